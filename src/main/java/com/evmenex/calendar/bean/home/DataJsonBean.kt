/*
 * Data class wrapping a mutable ItemInfo list that starts out empty.
 */
package com.evmenex.calendar.bean.home

data class DataJsonBean(
    var items: MutableList<ItemInfo> = mutableListOf()
)
