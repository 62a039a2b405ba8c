/*
 * Plain mutable record of per-date fields, mostly strings that default to empty and three Ints
 * that default to zero.
 */
package com.evmenex.calendar.bean.home

/**
 * This is not a data class, so two instances compare equal only by reference.
 */
class ItemInfo {
    var buban   : Int     = 0
    var date    : String  = ""
    var isCheck : Boolean = false
    var ndate   : String  = ""
    var nyear   : String  = ""
    var nmonth  : String  = ""
    var nday    : String  = ""
    var tyear   : String  = ""
    var tmonth  : String  = ""
    var tday    : String  = ""
    var njie    : String  = ""
    var gjie    : String  = ""
    var xiuxi   : Int     = 0
    var solarterm: String = ""
}
