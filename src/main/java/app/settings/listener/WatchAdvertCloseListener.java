/*
 * Click handler that calls finish() on the WatchAdvertDialog it holds, without setting any result
 * first, unlike the reward listener.
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.WatchAdvertDialog;

public final class WatchAdvertCloseListener implements View.OnClickListener {

    public final WatchAdvertDialog dialog;
    public WatchAdvertCloseListener(WatchAdvertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.finish();
    }
}
