/*
 * Carries an Int type and an Int position as one immutable value.
 */
package com.evmenex.calendar.bean.event

data class ClothPositionEvent(val type: Int, val position: Int)
