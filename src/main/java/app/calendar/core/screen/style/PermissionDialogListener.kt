/*
 * Routes the two bottom buttons of the refused-permission dialog. Either button closes it, and the
 * second also opens the system details page of this app.
 */
package app.calendar.core.screen.style

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.evmenex.calendar.activity.common.BackStyleActivity
import com.evmenex.calendar.weight.CheckDialog

/**
 * Buttons of the storage-permission-refused dialog on the background style screen: the first
 * (拒绝) closes it, the second (前往) opens the app's settings page.
 */
class PermissionDialogListener(private val activity: BackStyleActivity) : CheckDialog.OnClickBottomListener {
    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        // Dismissed before the settings screen starts, so the dialog is already gone when the user
        // comes back.
        dialog.dismiss()
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
