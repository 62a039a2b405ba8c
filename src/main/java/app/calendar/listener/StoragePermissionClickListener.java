/*
 * Click handler that records an analytics event, then opens the activity's image picker only once
 * write-external-storage permission is granted, otherwise asking for it.
 */
package app.calendar.listener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.common.BackStyleActivity;
import com.umeng.analytics.MobclickAgent;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final BackStyleActivity activity;

    public StoragePermissionClickListener(BackStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BackStyleActivity activity = this.activity;
        // Logged on every click, before the permission check, so both granted and denied clicks
        // are counted.
        MobclickAgent.onEvent(CalendarApplication.instance, "back_style3");
        // Without the permission, request code 1 asks for it and this click does not pick an image.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The activity's permission-result callback receives the answer under request code 1.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        // Reached only when the permission is already granted.
        activity.pickImage();
    }
}
