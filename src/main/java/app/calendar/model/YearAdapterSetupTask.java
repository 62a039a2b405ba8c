package app.calendar.model;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.adapter.home.YearAdapter;
import com.evmenex.calendar.bean.home.YearInfo;

import java.util.List;

public final class YearAdapterSetupTask implements Runnable {
    public final CalendarMainActivity activity;

    public YearAdapterSetupTask(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        CalendarMainActivity activity = this.activity;

        CalendarMonth calendarData = activity.calendarData;
        String todayDate = calendarData.todayDate;
        CalendarMonth calendarData2 = activity.calendarData;
        List<YearInfo> yearInfos = calendarData2.yearInfos;
        // Builds a fresh adapter from the current data on each run; calendarData must already be
        // non-null.
        activity.yearAdapter = new YearAdapter(activity, todayDate, yearInfos);

        activity.getBinding().rlYearList.setAdapter(activity.yearAdapter);

        YearAdapter adapter = activity.yearAdapter;
        if (adapter != null) {
            // The click callback is attached again every time because each run replaces the
            // adapter.
            MonthClickListener itemClickListener = new MonthClickListener(activity);
            adapter.itemClickCallback = itemClickListener;
        }
    }

}
