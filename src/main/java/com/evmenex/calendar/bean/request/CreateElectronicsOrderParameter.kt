package com.evmenex.calendar.bean.request

/**
 * 创建电子证件订单请求参数
 */
data class CreateElectronicsOrderParameter(
    var paytype: Int = 0,
    var orderiid: String = "",
    var adtype: Int = -1,
    var imgstyleiid: Long = 0,
    var color: String = "",
    var items: MutableList<ItemElectronicsParam> = mutableListOf(),
    var serves: MutableList<Long> = mutableListOf(),
    var adinfoes: MutableList<ItemIdvertParam> = mutableListOf()
) : BaseParameter()
