/*
 * Mutable order record with a default for every field; bitMap is nullable, starts as null and is
 * held apart from imgurl.
 */
package com.evmenex.calendar.bean.me

import android.graphics.Bitmap

class ItemOrder {
    var orderiid     : Int     = 0
    var bitMap       : Bitmap? = null
    var imgurl       : String  = ""
    var stylename    : String  = ""
    var widem        : Int     = 0
    var heightm      : Int     = 0
    var widep        : Int     = 0
    var heightp      : Int     = 0
    var dsttype      : Int     = 0
    var orderstatus  : Int     = 0
    /**
     * createtime is a Long, unlike the Int fields, so it can hold values beyond the Int range.
     */
    var createtime   : Long    = 0
    var tradeoutno   : String  = ""
    var amount       : Int     = 0
    var devicesid    : String  = ""
    /**
     * This defaults to the string "0", so an unset style id reads as "0" rather than blank.
     */
    var styleiid     : String  = "0"
}
