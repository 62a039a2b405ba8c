/*
 * Click listener that finishes the SettingActivity it was constructed with whenever the attached
 * view is clicked.
 */
package app.calendar.listener;

import android.view.View;

import com.evmenex.calendar.activity.common.SettingActivity;

public final class FinishSettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FinishSettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
