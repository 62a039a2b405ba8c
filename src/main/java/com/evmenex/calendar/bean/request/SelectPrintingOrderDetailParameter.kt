/*
 * Data class that adds a mutable orderiid, 0 by default; the generated equals compares only this
 * field.
 */
package com.evmenex.calendar.bean.request

data class SelectPrintingOrderDetailParameter(var orderiid: Long = 0) : BaseParameter()
