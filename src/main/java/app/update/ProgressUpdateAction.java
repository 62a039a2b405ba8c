/*
 * Callback that, when finished, sets the stored progress value on the update dialog of the owner's
 * activity and then calls setProgressStart on it.
 */
package app.update;

import com.evmenex.calendar.base.DownloadProgress;

import app.permission.ActionCallback;

public class ProgressUpdateAction implements ActionCallback {

    public final DownloadProgress owner;
    public final int progress;

    public ProgressUpdateAction(DownloadProgress owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onFinished() {
        // updateDialog must already be assigned on the activity; if it is null, this throws
        // NullPointerException.
        owner.activity.updateDialog.setProgress(progress);
        owner.activity.updateDialog.setProgressStart();
    }
}
