/*
 * Enum of three lowercase constants whose ordinals follow declaration order, so other is 2.
 */
package com.evmenex.calendar.ext

enum class AdertType {
    tencent,
    ks,
    other
}
