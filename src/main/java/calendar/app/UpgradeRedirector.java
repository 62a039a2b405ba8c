package calendar.app;

import android.content.Intent;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.UpgradeActivity;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

public class UpgradeRedirector implements UpgradeListener {
    public final CalendarApplication application;

    public UpgradeRedirector(CalendarApplication application) {
        this.application = application;
    }

    /**
     * Opens the upgrade screen whenever a strategy comes, whatever isManual, isSilence or the
     * result code say; no strategy (no new version, or a failed check) opens nothing.
     */
    @Override
    public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
        if (strategy == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(application.getApplicationContext(), UpgradeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK, needed when starting from an application context
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upgradeType", strategy.upgradeType);
        application.startActivity(intent);
    }
}
