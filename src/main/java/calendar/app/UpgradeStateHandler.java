/*
 * Upgrade state listener that turns check results into toasts, but only while ActivityStack
 * reports SettingActivity as opened. Checking, failure and no new version each show a fixed
 * message. Download completion and success do nothing, and isManual is read by none of the
 * methods.
 */
package calendar.app;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.common.SettingActivity;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import app.update.ActivityStack;
import common.util.ActivityHelper;

public class UpgradeStateHandler implements UpgradeStateListener {
    public final CalendarApplication application;

    public UpgradeStateHandler(CalendarApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgrading(boolean isManual) {
        // A check running while settings is closed shows nothing.
        if (ActivityStack.getInstance().isActivityOpened(SettingActivity.class)) {
            ActivityHelper.showToast(application.getApplicationContext(), "正在检查更新..");
        }
    }

    @Override
    public void onDownloadCompleted(boolean isManual) {

    }

    @Override
    public void onUpgradeSuccess(boolean isManual) {

    }

    @Override
    public void onUpgradeFailed(boolean isManual) {
        if (ActivityStack.getInstance().isActivityOpened(SettingActivity.class)) {
            ActivityHelper.showToast(application.getApplicationContext(), "检查更新失败");
        }
    }

    @Override
    public void onUpgradeNoVersion(boolean isManual) {
        if (ActivityStack.getInstance().isActivityOpened(SettingActivity.class)) {
            ActivityHelper.showToast(application.getApplicationContext(), "您已是最新版本");
        }
    }
}
