/*
 * Carries type, index and a week String; all three decide equality.
 */
package com.evmenex.calendar.bean.event

data class WeekEvent(val type: Int, val index: Int, val week: String)
