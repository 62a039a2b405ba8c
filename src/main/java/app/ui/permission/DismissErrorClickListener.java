package app.ui.permission;

import android.app.Activity;
import android.view.View;

import com.evmenex.calendar.fragment.PermissionErrorDialogFragment;

public final class DismissErrorClickListener implements View.OnClickListener {
    public final PermissionErrorDialogFragment fragment;
    public final Activity activity;

    @Override
    public final void onClick(final View view) {
        // The click never dismisses the dialog here. It only finishes the host activity, and only
        // when the fragment's forceClose flag is set.
        if (this.fragment.forceClose) {
            this.activity.finish();
        }
    }

    /**
     * @param fragment PermissionErrorDialogFragment
     * @param activity Activity
     */
    public DismissErrorClickListener(final PermissionErrorDialogFragment fragment, final Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
