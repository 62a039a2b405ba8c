/*
 * Click listener for a WeekDialog that builds a week event with 4 for all three numbers and the
 * label 周四, then posts it and dismisses the dialog.
 */
package app.calendar.listener;

import android.view.View;

import app.calendar.style.CommonHelper;
import com.evmenex.calendar.activity.common.WeekDialog;

public final class ThursdayClickListener implements View.OnClickListener {
    public final WeekDialog dialog;

    public ThursdayClickListener(WeekDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonHelper.postAndDismiss(CommonHelper.createWeekEvent(dialog, 4, 4, 4, "周四"), dialog);
    }
}
