/*
 * Handles a button on the permission confirmation dialog. It dismisses the dialog, then finishes
 * the host activity when the dialog's forceClose flag asks for that, so the screen can close
 * together with the dialog.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.evmenex.calendar.utils.PermissionConfirmDialogFragment;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final PermissionConfirmDialogFragment dialog;
    public final Fragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The dialog is always dismissed first. Finishing happens only when the fragment's
        // forceClose flag is set.
        dialog.dismiss();
        if (this.dialog.forceClose) {
            // getActivity returns null once the fragment is detached, and in that case finish is
            // skipped.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public ConfirmDialogListener(final PermissionConfirmDialogFragment dialog, final Fragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
