/*
 * Request holding advert entries as nested lists, plus inherited sid and token.
 */
package com.evmenex.calendar.bean.request

data class AddAdvertParameter(var adinfoes: List<MutableList<AdvertInfoParameter>> = mutableListOf()) : BaseParameter()
