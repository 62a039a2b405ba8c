/*
 * Carries an Int type and a name; data class equality compares both fields.
 */
package com.evmenex.calendar.bean.event

data class BackContrastEvent(val type: Int, val name: String)
