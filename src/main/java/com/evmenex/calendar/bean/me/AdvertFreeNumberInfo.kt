/*
 * Data class carrying a single freecnt count that defaults to zero.
 */
package com.evmenex.calendar.bean.me

data class AdvertFreeNumberInfo(
    var freecnt: Int = 0
)
