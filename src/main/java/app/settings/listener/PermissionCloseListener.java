/*
 * Click handler that calls finish() on the PermissionActivity passed to its constructor. The
 * reference is final, so each instance closes only that activity.
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.PermissionActivity;

public final class PermissionCloseListener implements View.OnClickListener {

    public final PermissionActivity activity;
    public PermissionCloseListener(PermissionActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
