package com.evmenex.calendar.bean.request

/**
 * @param adtype 插入广告的类型
 * @param transid 广告的交易ID
 * @param userid 广告主id
 * @param extra 扩展字段
 * @param adprice 广告的单价
 */
data class AdvertInfoParameter(
    var adtype: Int = -1,
    var transid: String = "",
    var userid: String = "",
    var extra: String = "",
    var adprice: Int = 0
)
