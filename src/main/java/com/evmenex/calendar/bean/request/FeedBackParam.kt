package com.evmenex.calendar.bean.request

/**
 * @param contact 联系人
 */
class FeedBackParam(var value: String = "",
                    var contact: String = "") : BaseParameter()
