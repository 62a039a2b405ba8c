/*
 * Gives subclasses sid and token, excluded from their data-class equals.
 */
package com.evmenex.calendar.bean.request

open class BaseParameter {
    var sid: String = ""
    var token: String = ""
}
