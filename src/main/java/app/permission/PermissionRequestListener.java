/*
 * Handles the confirm button of the permission dialog. After dismissing it, the dialog's
 * requestCode picks camera (1), storage read (2) or microphone (3), and the fragment asks the
 * system for that one permission. Any other code only dismisses the dialog.
 */
package app.permission;

import android.Manifest;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.evmenex.calendar.utils.PermissionConfirmDialogFragment;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final PermissionConfirmDialogFragment dialog;
    public final Fragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        int permissionType = this.dialog.requestCode;
        // the permission type doubles as the request code
        if (permissionType == 1) {
            // The same number is passed as the request code, so the fragment's
            // onRequestPermissionsResult can tell which permission an answer belongs to.
            this.fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else if (permissionType == 2) {
            this.fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else if (permissionType == 3) {
            this.fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 3);
        }
    }

    public PermissionRequestListener(final PermissionConfirmDialogFragment dialog, final Fragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
