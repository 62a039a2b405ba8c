package app.calendar.listener;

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
        // The event is logged on every click, before the permission check, so denied attempts are
        // counted too.
        MobclickAgent.onEvent(CalendarApplication.instance, "back_style3");
        // Zero is PackageManager.PERMISSION_GRANTED. Without it, request code 1 asks for the
        // permission and this click does not pick an image.
        if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return;
        }
        activity.pickImage();
    }
}
