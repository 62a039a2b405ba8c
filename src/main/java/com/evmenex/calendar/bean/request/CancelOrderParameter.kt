package com.evmenex.calendar.bean.request

/**
 * 电子证件取消订单请求参数
 */
data class CancelOrderParameter(
    var tradeoutno: String = ""
) : BaseParameter()
