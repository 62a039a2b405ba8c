/*
 * Carries a Long type id and a name as one immutable value.
 */
package com.evmenex.calendar.bean.event

data class BackEventFent(val typeIid: Long, val name: String)
