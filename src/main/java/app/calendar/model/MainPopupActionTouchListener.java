/*
 * Touch handler for one entry of the main screen's popup menu. On the first finger-down it logs an
 * analytics event, opens the date picker and dismisses the popup if one is set. It returns true
 * for every event, so the touch stream is consumed and no click listener on the same view fires.
 */
package app.calendar.model;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.CalendarMainActivity;
import com.umeng.analytics.MobclickAgent;

public final class MainPopupActionTouchListener implements View.OnTouchListener {
    public final CalendarMainActivity activity;

    public MainPopupActionTouchListener(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CalendarMainActivity activity = this.activity;

        // Reacts on ACTION_DOWN, opening the date picker before the popup closes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MobclickAgent.onEvent(CalendarApplication.instance, "main_click_pop_choice2");
            activity.showDatePicker();
            PopupWindow popupWindow = activity.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        return true;
    }
}
