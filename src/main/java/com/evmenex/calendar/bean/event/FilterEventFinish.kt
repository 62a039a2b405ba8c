/*
 * Carries an Int type and a String code as one immutable value.
 */
package com.evmenex.calendar.bean.event

data class FilterEventFinish(val type: Int, val code: String)
