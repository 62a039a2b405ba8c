/*
 * Click handler that moves the main screen between view modes and then dismisses the popup. Mode 1
 * always goes to mode 2. Otherwise the year of the ninth displayed day is compared with the
 * selected year.
 */
package app.calendar.model;

import android.view.View;
import android.widget.PopupWindow;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.CalendarMainActivity;
import com.umeng.analytics.MobclickAgent;

public final class MainPopupToggleClickListener implements View.OnClickListener {
    public final CalendarMainActivity activity;

    public MainPopupToggleClickListener(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarMainActivity activity = this.activity;

        MobclickAgent.onEvent(CalendarApplication.instance, "main_click_pop_choice1");
        // For mode 2, if the ninth day's year is 2023 and the selected year is "2024", the month
        // is loaded; with 2024 against "2024" mode 1 is shown. parseInt throws if the selected
        // year is not numeric text.
        if (activity.viewMode == 1) {
            activity.switchViewMode(2);
        } else if (activity.calendarData.getDisplayDays().get(8).getYear() != Integer.parseInt(activity.calendarData.getSelectedYear())) {
            // A year picked in the year view: its selected month is built, which shows mode 1.
            activity.calendarData.loadMonth();
        } else {
            activity.switchViewMode(1);
        }

        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
