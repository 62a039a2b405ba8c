/*
 * Click handler that asks the main activity's calendar data to change month with argument 1; the
 * popup is not dismissed here.
 */
package app.calendar.model;

import android.view.View;

import com.evmenex.calendar.activity.CalendarMainActivity;

public final class MainPopupSelectOneClickListener implements View.OnClickListener {
    public final CalendarMainActivity activity;

    public MainPopupSelectOneClickListener(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.calendarData.changeMonth(1);
    }
}
