/*
 * Request parameter that adds a mutable tradeoutno string, empty by default, to BaseParameter.
 */
package com.evmenex.calendar.bean.request

class OrderOperationParameter(var tradeoutno: String="") : BaseParameter()
