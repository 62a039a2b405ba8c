/*
 * Data class pairing a required total with an ItemOrder list that starts empty; total is set on
 * its own and is not derived from the list's size.
 */
package com.evmenex.calendar.bean.me

data class OrderInfo(
    var total: Int,
    var items: MutableList<ItemOrder> =  mutableListOf()
)
