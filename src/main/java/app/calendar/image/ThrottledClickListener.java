/*
 * Runs a click action at most once per interval milliseconds. The time of the last accepted click
 * is kept in the static ClickUtils.lastClickTime, so every listener of this type shares one
 * throttle.
 */
package app.calendar.image;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long interval;
    public final Function1 action;

    @Override
    public final void onClick(final View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ClickUtils.lastClickTime;
        // ignore clicks that follow the previous accepted one too closely
        if (lastClickTime == 0L || currentTimeMillis - lastClickTime >= this.interval) {
            // Only accepted clicks update the timestamp, so dropped clicks do not extend the wait.
            ClickUtils.lastClickTime = currentTimeMillis;
            this.action.invoke(view);
        }
    }

    public ThrottledClickListener(final long interval, final Function1 action) {
        this.interval = interval;
        this.action = action;
    }
}
