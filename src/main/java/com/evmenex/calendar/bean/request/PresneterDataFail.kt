/*
 * Five outcome constants in order, from SUCCESS at ordinal 0 to ERROR at 4.
 */
package com.evmenex.calendar.bean.request

enum class PresneterDataFail{
    SUCCESS,
    NODATA,
    OPEN_FAIL,
    DELETE,
    ERROR
}
