/*
 * Data class that holds paytype, 0 by default, and tradeoutno, empty by default; equals and copy
 * cover only these two.
 */
package com.evmenex.calendar.bean.request

data class ToUpdateOrderPayTypeParameter(
    var paytype: Int = 0,
    var tradeoutno: String = ""
) : BaseParameter()
