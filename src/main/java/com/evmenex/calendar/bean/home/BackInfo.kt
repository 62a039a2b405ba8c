/*
 * Mutable holder pairing a color string and an id with a selection flag.
 */
package com.evmenex.calendar.bean.home

class BackInfo(
    var color: String = "",
    var id: Int = 0,
    var isCheck: Boolean = false
)
