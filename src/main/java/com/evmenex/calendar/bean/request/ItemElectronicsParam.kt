/*
 * Image-and-serve pair; plain class, so instances compare by reference.
 */
package com.evmenex.calendar.bean.request

class ItemElectronicsParam(var imgurl: String = "",// 原图请求路径
                           var serveiid: Long = 0)
