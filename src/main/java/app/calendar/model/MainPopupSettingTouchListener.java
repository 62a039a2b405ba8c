/*
 * Touch handler for the settings entry of the main popup. On finger-down it logs an analytics
 * event, starts SettingActivity and dismisses the popup if one is present.
 */
package app.calendar.model;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.activity.common.SettingActivity;
import com.umeng.analytics.MobclickAgent;

public final class MainPopupSettingTouchListener implements View.OnTouchListener {
    public final CalendarMainActivity activity;

    public MainPopupSettingTouchListener(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CalendarMainActivity activity = this.activity;

        int action = event.getAction();
        // The action fires on the first touch rather than on release.
        if (action == MotionEvent.ACTION_DOWN) {
            MobclickAgent.onEvent(CalendarApplication.instance, "main_click_pop_choice3");
            activity.startActivity(new Intent(activity, SettingActivity.class));
            PopupWindow popupWindow = activity.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        // True is returned for down, move and up alike, which consumes the whole gesture, so any
        // click listener on the view is never called.
        return true;
    }
}
