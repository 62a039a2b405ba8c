/*
 * Data class of three order counts, each defaulting to zero.
 */
package com.evmenex.calendar.bean.me

data class OrderNumberInfo(
    var unpaycnt: Int = 0,
    var unsendcnt: Int = 0,
    var sendcnt: Int = 0
)
