/*
 * Handles a tap in the month list: tapping the month already shown switches to view mode 1, and
 * any other tap loads that month.
 */
package app.calendar.model

import android.view.View
import app.listener.ItemClickCallback
import com.evmenex.calendar.activity.CalendarMainActivity

class MonthClickListener(private val activity: CalendarMainActivity) : ItemClickCallback {
    override fun onItemClick(view: View, position: Int) {
        val yearInfo = activity.calendarData!!.yearInfos[position]
        // The ninth displayed cell's year stands for the shown year; selectedYear is a String, so
        // a non-numeric value makes toInt throw.
        if (activity.calendarData!!.displayDays[8].year == activity.calendarData!!.selectedYear.toInt() && yearInfo.month == activity.calendarData!!.selectedMonth.toInt()) {
                activity.switchViewMode(1)
        } else {
            // Pads the month to two digits, so 3 becomes "03" and 12 stays "12".
            if (yearInfo.month < 10) {
                activity.calendarData!!.selectedMonth = "0" + yearInfo.month
            } else {
                activity.calendarData!!.selectedMonth = yearInfo.month.toString()
            }
            activity.calendarData!!.loadMonth()
        }
    }
}
