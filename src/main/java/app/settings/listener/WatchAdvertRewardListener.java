/*
 * Click handler that sets result code 100 on the WatchAdvertDialog before finishing it. The close
 * listener finishes the same dialog without a result.
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.WatchAdvertDialog;

public final class WatchAdvertRewardListener implements View.OnClickListener {

    public final WatchAdvertDialog dialog;
    public WatchAdvertRewardListener(WatchAdvertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.setResult(100);
        dialog.finish();
    }
}
