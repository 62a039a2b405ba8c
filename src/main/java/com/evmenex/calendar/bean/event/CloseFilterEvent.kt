/*
 * Carries an Int type and a String code; equality uses both fields.
 */
package com.evmenex.calendar.bean.event

data class CloseFilterEvent(val type: Int, val code: String)
