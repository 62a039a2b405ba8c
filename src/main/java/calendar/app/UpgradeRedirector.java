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
     * Opens the upgrade screen on every callback, whatever isManual, isSilence or the result code
     * say.
     */
    @Override
    public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
        Intent intent = new Intent();
        intent.setClass(application.getApplicationContext(), UpgradeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK, needed when starting from an application context
        intent.setFlags(268435456);
        // strategy must be non-null here, or reading upgradeType throws.
        intent.putExtra("upgradeType", strategy.upgradeType);
        application.startActivity(intent);
    }
}
