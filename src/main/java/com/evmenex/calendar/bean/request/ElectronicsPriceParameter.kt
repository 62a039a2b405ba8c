/*
 * Price request combining imgstyleiid, serve ids, paytype, integral and vipfree; every field
 * defaults to zero or an empty list.
 */
package com.evmenex.calendar.bean.request

data class ElectronicsPriceParameter(var imgstyleiid: Int = 0,
                                     var serves: MutableList<Long> = mutableListOf(),
                                     var paytype: Int = 0,
                                     var integral: Int = 0,
                                     var vipfree: Int = 0)
    : BaseParameter()
