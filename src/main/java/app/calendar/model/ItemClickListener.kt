/*
 * Handles a tap on a day cell: it skips blank cells, moves the single selection mark onto the
 * tapped day, stores that day as selectedDay and refreshes the date details.
 */
package app.calendar.model

import android.view.View
import app.listener.ItemClickCallback
import com.evmenex.calendar.activity.CalendarMainActivity

class ItemClickListener(private val activity: CalendarMainActivity) : ItemClickCallback {

    override fun onItemClick(view: View, position: Int) {
        // Blank cells (lunarYear -1) ignore taps.
        if (activity.calendarData!!.displayDays[position].lunarYear == -1) {
            return
        }
        val calendarDay = activity.calendarData!!.displayDays[position]
        activity.calendarData!!.selectedDay = calendarDay.day
        // Clearing every cell and redrawing the whole adapter happens only when the selection
        // changes; re-tapping the selected day skips the redraw but still refreshes the details
        // below.
        if (!calendarDay.isSelected) {
            for (day in activity.calendarData!!.displayDays) {
                day.isSelected = false
            }
            calendarDay.isSelected = true
            if (activity.dayAdapter != null) {
                activity.dayAdapter!!.notifyDataSetChanged()
            }
        }
        activity.updateDateInfo(activity.calendarData!!.displayDays[position])
    }
}
