/*
 * Carries year, month and day as Ints; no range is checked here.
 */
package com.evmenex.calendar.bean.event

data class DateEvent(val year: Int, val month: Int, val day: Int){}
