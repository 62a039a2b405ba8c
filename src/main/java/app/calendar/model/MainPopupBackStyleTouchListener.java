/*
 * Touch handler for a popup menu entry that starts BackStyleActivity on finger-down and then
 * dismisses the popup when it is set. Unlike the action and settings handlers it logs no analytics
 * event. Returning true for every event keeps later moves and the release from reaching other
 * listeners.
 */
package app.calendar.model;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.activity.common.BackStyleActivity;

public final class MainPopupBackStyleTouchListener implements View.OnTouchListener {
    public final CalendarMainActivity activity;

    public MainPopupBackStyleTouchListener(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CalendarMainActivity activity = this.activity;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.startActivity(new Intent(activity, BackStyleActivity.class));
            PopupWindow popupWindow = activity.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        return true;
    }
}
