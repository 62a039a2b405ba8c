/*
 * Holds shared constants in an interface's companion object, so callers read them as DataBean.NAME
 * without implementing anything. These include Long type codes, Chinese numeral labels and
 * eight-entry colour lists. The hex string lists pair up by index, with each translucent entry
 * repeating its base colour.
 */
package com.evmenex.calendar.bean

import com.evmenex.calendar.R

interface DataBean {
    companion object {
        /**
         * Long codes, so they compare against Long values without conversion; the values are not
         * contiguous.
         */
        const val SERVER_BASICS_COLOR = 4L //基本
        const val SERVER_SENIOR_COLOR = 5L //高级
        const val SERVER_CANDY_COLOR = 15L //糖果
        const val SERVER_MASS_SIZE_COLOR = 14L
        const val SERVER_CLOTHING_COLOR = 1L //服饰
        const val SERVER_TYPE_SETTING_COLOR = 6L
        const val SERVER_TRANSPARENT_COLOR = 3L

        /**
         * Week labels starting on Monday; index 6 is "日", the Sunday label.
         */
        val day_week = listOf("一", "二", "三", "四", "五", "六", "日")
        /**
         * Index equals the digit, so dateNumber[2] gives "二"; digits of a number map one by one.
         */
        val dateNumber = listOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val color1 = listOf("#BE4B46", "#A88C59", "#E89B38", "#3D3E4D", "#39779E", "#805529", "#56A99D", "#673D91")
        val colorInt1 = listOf(
            R.color.arm_red,
            R.color.arm_yellow,
            R.color.arm_orange,
            R.color.arm_black,
            R.color.arm_blue,
            R.color.arm_brown,
            R.color.aruna_green,
            R.color.arm_palatinate
        )
        /**
         * Matches color1 entry for entry with a "#33" alpha prefix, which is about 20% opacity in
         * ARGB (0x33 = 51 of 255).
         */
        val color1Tran = listOf("#33BE4B46", "#33A88C59", "#33E89B38", "#333D3E4D", "#3339779E", "#33805529", "#3356A99D", "#33673D91")
        val color2 = listOf(R.drawable.bg_arm_red, R.drawable.bg_arm_yellow, R.drawable.bg_arm_orange, R.drawable.bg_arm_black, R.drawable.bg_arm_blue, R.drawable.bg_arm_brown, R.drawable.bg_arm_palatinate, R.drawable.bg_aruna_green)
        val colorBack =
            listOf(
                R.drawable.calendar_bg_view_1, R.drawable.calendar_bg_view_3, R.drawable.calendar_bg_view_5, R.drawable.calendar_bg_view_0,
                R.drawable.calendar_bg_view_2, R.drawable.calendar_bg_view_4, R.drawable.calendar_bg_view_6, R.drawable.calendar_bg_view_7
            )
        val backImageColor = listOf("#97AEB7", "#91B7AC", "#1D3F86", "#D5907D", "#F0B1B5", "#D49D62", "#A1ABFF", "#00AEDF")
        /**
         * Matches backImageColor by index with the same 0x33 alpha prefix as color1Tran.
         */
        val backImageColorTran = listOf("#3397AEB7", "#3391B7AC", "#331D3F86", "#33D5907D","#33F0B1B5", "#33D49D62", "#33A1ABFF", "#3300AEDF")
        val backImageColorT= listOf(R.color.tran_arm_red, R.color.tran_arm_yellow, R.color.tran_arm_orange, R.color.tran_arm_black,R.color.tran_arm_blue,R.color.tran_arm_brown,R.color.tran_arm_palatinate,R.color.tran_aruna_green)
    }
}
