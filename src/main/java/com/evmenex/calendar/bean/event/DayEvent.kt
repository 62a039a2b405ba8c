/*
 * Carries an Int type and an Int index; equality compares both fields.
 */
package com.evmenex.calendar.bean.event

data class DayEvent(val type: Int, val index: Int)
