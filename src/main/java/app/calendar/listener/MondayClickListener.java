/*
 * Click listener for a WeekDialog that builds a week event with 1 for all three numbers and the
 * label 周一, then posts it and dismisses the dialog.
 */
package app.calendar.listener;

import android.view.View;

import app.calendar.style.CommonHelper;
import com.evmenex.calendar.activity.common.WeekDialog;

public final class MondayClickListener implements View.OnClickListener {
    public final WeekDialog dialog;

    public MondayClickListener(WeekDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonHelper.postAndDismiss(CommonHelper.createWeekEvent(dialog, 1, 1, 1, "周一"), dialog);
    }
}
