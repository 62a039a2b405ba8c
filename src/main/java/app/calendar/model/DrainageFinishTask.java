/*
 * Posted to the UI thread after a failed drainage request or status; it hides the loading
 * indicator and then closes the activity.
 */
package app.calendar.model;

import app.permission.ActionCallback;

public final class DrainageFinishTask implements ActionCallback {
    public final DrainageCallback callback;

    @Override
    public final void onFinished() {
        DrainageCallback callback = this.callback;
        callback.activity.dismissLoading();
        callback.activity.finish();
    }

    public DrainageFinishTask(DrainageCallback callback) {
        this.callback = callback;
    }
}
