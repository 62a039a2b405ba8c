package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.WatchAdvertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class WatchAdvertCloseListener implements View.OnClickListener {

    public final WatchAdvertDialog dialog;
    public WatchAdvertCloseListener(WatchAdvertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Closes without calling setResult, so callers can tell this apart from the reward button.
        dialog.finish();
    }
}
