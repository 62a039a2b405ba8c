/*
 * Carries an Int type and a name as one immutable value.
 */
package com.evmenex.calendar.bean.event

data class ClothEventFent(val type: Int, val name: String)
