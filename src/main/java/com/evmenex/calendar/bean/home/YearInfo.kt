/*
 * Mutable record of a year string, a month that defaults to 1, and maxDay.
 */
package com.evmenex.calendar.bean.home

class YearInfo {
    var year   : String    = ""
    var month  : Int       = 1
    var maxDay : Int       = 0
}
