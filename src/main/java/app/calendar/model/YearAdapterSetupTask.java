/*
 * Runnable that builds a YearAdapter from the activity's today date and year list, installs it on
 * the year list view, and sets a MonthClickListener as its item callback. It needs calendarData to
 * hold those values first, and it must run on the UI thread because it changes a view.
 */
package app.calendar.model;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.adapter.home.YearAdapter;

public final class YearAdapterSetupTask implements Runnable {
    public final CalendarMainActivity activity;

    public YearAdapterSetupTask(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        CalendarMainActivity activity = this.activity;

        activity.yearAdapter = new YearAdapter(activity, activity.calendarData.todayDate, activity.calendarData.yearInfos);

        activity.getBinding().rlYearList.setAdapter(activity.yearAdapter);

        YearAdapter adapter = activity.yearAdapter;
        if (adapter != null) {
            adapter.itemClickCallback = new MonthClickListener(activity);
        }
    }

}
