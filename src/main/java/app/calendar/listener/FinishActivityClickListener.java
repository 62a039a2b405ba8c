/*
 * Click listener that finishes the BackStyleActivity it holds whenever its view is clicked,
 * closing that screen.
 */
package app.calendar.listener;

import android.view.View;

import com.evmenex.calendar.activity.common.BackStyleActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final BackStyleActivity activity;

    public FinishActivityClickListener(BackStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
