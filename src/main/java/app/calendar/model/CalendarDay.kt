package app.calendar.model

/**
 * One cell of the month grid, filled by CalendarMonth.loadMonth. A cell with lunarYear -1 is a
 * blank before day 1. The screens read some values under other names; those are the derived
 * properties at the end.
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
    var solarFestival: String? = ""
    var lunarFestival: String? = ""
    /** 1 on an official rest day. */
    var holidayType = 0
    /** 1 on an official make-up working day. */
    var holidayStatus = 0
    var isSelected = false

    var selected: Boolean
        @JvmName("getSelectedAlias") get() = isSelected
        @JvmName("setSelectedAlias") set(value) {
            isSelected = value
        }
    val index get() = lunarYear
    val ganZhiYear get() = yearGanZhi
    val zodiac get() = animal
    val lunarMonthName get() = monthGanZhi
    val lunarDayName get() = dayGanZhi
    val festival get() = lunarFestival ?: ""
    val otherFestival get() = solarFestival ?: ""
    val gregorianFestival get() = otherFestival
    val primaryText get() = festival
    val secondaryText get() = otherFestival
    val tertiaryText get() = solarTerm
    val text get() = lunarDay
    val isRest get() = holidayType
    val isWork get() = holidayStatus

    override fun toString() = "$year-$month-$day $lunarMonth$lunarDay $solarTerm $festival $otherFestival"
}
