/*
 * Bottom-anchored dialog where the user picks a year and confirms it. onCreate inflates the
 * layout, stretches the window to full width at the screen bottom, wires the indicator and the two
 * buttons to this object, and then hides the day picker, the month picker and the indicator.
 * Confirm reads the picker's current date, posts it as a DateEvent on the default EventBus and
 * dismisses. onIndicatorChanged switches the picker between Gregorian and lunar display.
 */
package app.calendar.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Calendar;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.R;
import com.evmenex.calendar.bean.event.DateEvent;
import com.umeng.analytics.MobclickAgent;
import com.zhangqie.pickerlibrary.data.ChineseCalendar;
import com.zhangqie.pickerlibrary.view.GregorianLunarCalendarView;

import org.greenrobot.eventbus.EventBus;

public class CalendarPickerDialog extends Dialog implements View.OnClickListener, IndicatorView.OnIndicatorChangedListener {
    /**
     * Assigned in onCreate, like the other view fields, so it stays null until the dialog is first
     * created.
     */
    public GregorianLunarCalendarView calendarView;
    public TextView confirmButton;
    public TextView cancelButton;
    public IndicatorView indicatorView;

    public CalendarPickerDialog(Context context) {
        super(context, R.style.AppDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, which would otherwise return
        // null.
        setContentView(R.layout.main_calendar_picker_dialog);

        Window dialogWindow = getWindow();
        // The decor view's default padding is cleared so that MATCH_PARENT reaches the screen
        // edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        calendarView = findViewById(R.id.main_calendar_picker_dialog_calendar);
        indicatorView = findViewById(R.id.main_calendar_picker_dialog_indicator);
        indicatorView.setOnIndicatorChangedListener(this);

        confirmButton = findViewById(R.id.main_calendar_picker_dialog_confirm);
        confirmButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.main_calendar_picker_dialog_cancel);
        cancelButton.setOnClickListener(this);

        // Only the year column stays visible, but the confirm path still reads month and day from
        // the picker's current data.
        calendarView.setNumberPickerDayVisibility(View.GONE);
        calendarView.setNumberPickerMonthVisibility(View.GONE);

        indicatorView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_calendar_picker_dialog_cancel:
                dismiss();
                break;
            case R.id.main_calendar_picker_dialog_confirm:
                ChineseCalendar calendar = calendarView.getCalendarData().chineseCalendar;
                // Calendar.MONTH is zero-based, so a date in March gives 2 and is posted as month
                // 3.
                DateEvent event = new DateEvent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                EventBus.getDefault().post(event);
                // Dismissing comes after posting, so subscribers get the date even though the
                // dialog then closes.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndicatorChanged(int groupIndex, int pointIndex) {
        // Point 0 selects Gregorian and point 1 selects lunar; any other index changes nothing and
        // logs no event.
        if (pointIndex == 0) {
            // 阳历
            MobclickAgent.onEvent(CalendarApplication.instance, "main_dialog_gl");
            calendarView.setThemeColor(calendarView.mThemeColorG);
            calendarView.setGregorian(true, true);

        } else if (pointIndex == 1) {
            // 农历
            MobclickAgent.onEvent(CalendarApplication.instance, "main_dialog_nl");
            calendarView.setThemeColor(calendarView.mThemeColorL);
            calendarView.setGregorian(false, true);
        }
    }
}
