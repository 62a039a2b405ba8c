/*
 * Bottom-anchored date picker dialog that posts the confirmed date on the default EventBus. Unlike
 * the year-only variant, its onCreate leaves the day and month pickers and the indicator visible,
 * so the user can pick a full date and switch between Gregorian and lunar display. Cancel only
 * dismisses, while confirm converts the picker's ChineseCalendar into a DateEvent with a one-based
 * month, posts it and then dismisses.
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

public class CalendarPickerDialogAlt extends Dialog implements View.OnClickListener, IndicatorView.OnIndicatorChangedListener {
    /**
     * All four view fields are set in onCreate and are null until the dialog is first shown.
     */
    public GregorianLunarCalendarView calendarView;
    public TextView confirmButton;
    public TextView cancelButton;
    public IndicatorView indicatorView;

    public CalendarPickerDialogAlt(Context context) {
        super(context, R.style.AppDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_calendar_picker_dialog);

        Window dialogWindow = getWindow();
        // The decor padding is zeroed so the full-width layout set next is not inset from the
        // screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // BOTTOM gravity with WRAP_CONTENT height docks the dialog at the screen bottom, sized to
        // its content.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        calendarView = findViewById(R.id.main_calendar_picker_dialog_calendar);
        indicatorView = findViewById(R.id.main_calendar_picker_dialog_indicator);
        // Registering here routes indicator changes to onIndicatorChanged(), which restyles the picker.
        indicatorView.setOnIndicatorChangedListener(this);

        confirmButton = findViewById(R.id.main_calendar_picker_dialog_confirm);
        confirmButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.main_calendar_picker_dialog_cancel);
        cancelButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_calendar_picker_dialog_cancel:
                dismiss();
                break;
            case R.id.main_calendar_picker_dialog_confirm:
                ChineseCalendar calendar = calendarView.getCalendarData().chineseCalendar;
                // The month is shifted from zero-based Calendar.MONTH, so January, read as 0, is
                // posted as 1.
                DateEvent event = new DateEvent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                EventBus.getDefault().post(event);

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndicatorChanged(int groupIndex, int pointIndex) {
        // Each branch logs its own analytics key before restyling the picker, and indices other
        // than 0 and 1 are ignored.
        if (pointIndex == 0) {
            // 阳历
            MobclickAgent.onEvent(CalendarApplication.instance, "main_dialog_gl");
            calendarView.setThemeColor(calendarView.mThemeColorG);
            // The theme colour is applied before setGregorian, so the picker's redraw uses the
            // matching colour.
            calendarView.setGregorian(true, true);

        } else if (pointIndex == 1) {
            // 农历
            MobclickAgent.onEvent(CalendarApplication.instance, "main_dialog_nl");
            calendarView.setThemeColor(calendarView.mThemeColorL);
            calendarView.setGregorian(false, true);
        }
    }
}
