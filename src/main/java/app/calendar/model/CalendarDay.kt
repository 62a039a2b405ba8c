/*
 * Holds the solar date, lunar date, stem-branch names, festivals and official holiday flags of one
 * month-grid cell, plus whether the user picked it.
 */
package app.calendar.model

/**
 * One cell of the month grid, filled by CalendarMonth.loadMonth. A cell with lunarYear -1 is a
 * blank before day 1.
 */
class CalendarDay {
    var year = 0
    var month = 0
    var day = 0
    /** 0 Sunday .. 6 Saturday. */
    var weekIndex = 0
    var lunarYear = 0
    /** Lunar month name, e.g. "闰二月". */
    var lunarMonth = ""
    /** Lunar day name, e.g. "初一". */
    var lunarDay = ""
    var animal = ""
    var yearGanZhi = ""
    var monthGanZhi = ""
    var dayGanZhi = ""
    var solarTerm = ""
    /**
     * Nullable, unlike the other names; festival and otherFestival turn null into "".
     */
    var solarFestival: String? = ""
    var lunarFestival: String? = ""
    /** 1 on an official rest day. */
    var holidayType = 0
    /** 1 on an official make-up working day. */
    var holidayStatus = 0
    var isSelected = false

    /** The lunar festival, or "" if none. */
    val festival get() = lunarFestival ?: ""
    /** The solar festival, or "" if none. */
    val otherFestival get() = solarFestival ?: ""

    /**
     * Month and day are not padded. For example, 2024-02-10 with lunar 正月初一 and festival 春节 gives
     * "2024-2-10 正月初一  春节 ", where the empty term leaves two spaces.
     */
    override fun toString() = "$year-$month-$day $lunarMonth$lunarDay $solarTerm $festival $otherFestival"
}
