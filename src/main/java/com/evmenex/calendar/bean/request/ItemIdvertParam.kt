/*
 * Advert entry like AdvertInfoParameter minus adtype; plain class, compared by reference.
 */
package com.evmenex.calendar.bean.request

class ItemIdvertParam(var transid: String = "",// 订单交易号
                      var userid: String = "",// 广告主id
                      var extra: String = "",// 扩展字段
                      var adprice: Int = 0)// 广告的单价
