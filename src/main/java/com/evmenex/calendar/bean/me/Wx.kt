/*
 * Data holder whose total property defaults to 100 when omitted.
 */
package com.evmenex.calendar.bean.me

data class Wx(var total: Int = 100)
