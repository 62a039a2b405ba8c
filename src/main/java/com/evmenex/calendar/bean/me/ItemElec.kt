/*
 * Fixed index and price with a mutable selection flag, all with defaults.
 */
package com.evmenex.calendar.bean.me

class ItemElec(
    val index: Int = 0,
    val price: Int = 0,
    var isCheck: Boolean = false
)
