/*
 * Carries two Int fields, index and position; copy() changes either one.
 */
package com.evmenex.calendar.bean.event

data class ClothIndexEvent(val index: Int, val position: Int)
