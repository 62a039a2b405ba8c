/*
 * Click handler that scans the installed packages for one fixed package name. If it finds the
 * name, it opens a chat URI built from a stored preference value. Otherwise it shows a toast
 * asking the user to install the client.
 */
package app.settings.listener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.evmenex.calendar.activity.me.FeedBackActivity;

import common.util.ActivityHelper;

import java.util.List;

public final class FeedBackQqListener implements View.OnClickListener {

    public final FeedBackActivity activity;
    public FeedBackQqListener(FeedBackActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {

        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
        boolean installed = false;
        if (packageInfos != null) {
            int index = 0;
            // size holds the last valid index, not the count. With 3 packages it is 2, and an
            // empty list gives -1, so the scan is skipped and installed stays false.
            int size = packageInfos.size() - 1;
            if (size >= 0) {
                while (true) {
                    int next = index + 1;
                    if ("com.tencent.mobileqq".equals(packageInfos.get(index).packageName)) {
                        installed = true;
                        break;
                    } else if (next > size) {
                        break;
                    } else {
                        index = next;
                    }
                }
            }
        }

        if (installed) {
            // The chat URI ends with the group_content value from the private "group" preferences,
            // or a built-in default when that key is unset.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + activity.getSharedPreferences("group", Context.MODE_PRIVATE).getString("group_content", "123456789"))));
            return;
        }
        ActivityHelper.showToast(activity, "请安装QQ客户端!");
    }
}
