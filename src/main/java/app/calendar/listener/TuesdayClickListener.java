/*
 * Click listener for a WeekDialog that builds a week event with 2 for all three numbers and the
 * label 周二, then posts it and dismisses the dialog.
 */
package app.calendar.listener;

import android.view.View;

import app.calendar.style.CommonHelper;
import com.evmenex.calendar.activity.common.WeekDialog;

public final class TuesdayClickListener implements View.OnClickListener {
    public final WeekDialog dialog;

    public TuesdayClickListener(WeekDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonHelper.postAndDismiss(CommonHelper.createWeekEvent(dialog, 2, 2, 2, "周二"), dialog);
    }
}
