/*
 * Groups YearInfo entries under an Int year and month, both defaulting to 1.
 */
package com.evmenex.calendar.bean.home

class YearInfoV(){
    var year   : Int                  = 1
    var month  : Int                  = 1
    var list   : MutableList<YearInfo> = mutableListOf()
}
