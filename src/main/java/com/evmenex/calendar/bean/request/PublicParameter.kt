/*
 * Adds read-only anchor and limit values to BaseParameter, both 0 when omitted.
 */
package com.evmenex.calendar.bean.request

class PublicParameter(val anchor: Int = 0, val limit:Int = 0) : BaseParameter()
