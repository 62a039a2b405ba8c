/*
 * Click handler for the share entry. It logs an analytics event, offers a fixed plain-text link
 * through the system chooser with the given title, and dismisses the popup. Wrapping the intent in
 * a chooser shows the app picker on each tap, even if the user has set a default for ACTION_SEND.
 */
package app.calendar.model;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.CalendarMainActivity;
import com.umeng.analytics.MobclickAgent;

public final class MainPopupShareClickListener implements View.OnClickListener {
    public final CalendarMainActivity activity;

    public MainPopupShareClickListener(CalendarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarMainActivity activity = this.activity;

        MobclickAgent.onEvent(CalendarApplication.instance, "main_click_pop_choice4");
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "http://203.0.113.10/share.html");
        activity.startActivity(Intent.createChooser(sendIntent, "分享好友"));
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
