/*
 * Data class holding one sid string, which must be passed because it has no default.
 */
package com.evmenex.calendar.bean.me

data class DeviceSidBean(var sid: String)
