/*
 * Plain mutable class of VIP counters, rates and times, with every field defaulting to zero or
 * empty.
 */
package com.evmenex.calendar.bean.me

/**
 * starttime, endtime and nextstarttime are Long, while nextvalidtime is an Int.
 */
class VipInfo(
    var name: String = "",
    var isserial: Int = 0,
    var integralfactor: Int = 0,
    var imgleftcnt: Int = 0,
    var printleftcnt: Int = 0,
    var imgdisrate: Int = 0,
    var printdisrate: Int = 0,
    var starttime: Long = 0,
    var endtime: Long = 0,
    var status: Int = 0,
    var integral: Int = 0,
    var intexccash: Int = 0,
    var imgcnt: Int = 0,
    var printcnt: Int = 0,
    var cny2int: Int = 0,
    var nextstarttime: Long = 0,
    var nextvalidtime: Int = 0
)
