/*
 * Handles the two buttons of the privacy dialog on the start screen. Agreeing stores
 * "private_agree" in the "app" preferences, starts the third-party SDKs, closes the dialog and
 * moves to the next screen. Refusing finishes the activity, closes the dialog, tells the analytics
 * agent the process is ending, and exits.
 */
package app.calendar.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.StartActivity;
import com.evmenex.calendar.weight.PrivateDialog;
import com.umeng.analytics.MobclickAgent;

public class PrivacyDialogListener implements PrivateDialog.OnClickBottomListener {
    public final StartActivity activity;
    public final PrivateDialog dialog;

    public PrivacyDialogListener(StartActivity activity, PrivateDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAgreeClick() {
        SharedPreferences preferences = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("private_agree", true);
        editor.apply();
        CalendarApplication.instance.initThirdPartySdks();
        dialog.dismiss();
        activity.startNextScreen();
    }

    @Override
    public void onRefuseClick() {
        activity.finish();
        dialog.dismiss();
        MobclickAgent.onKillProcess(activity);
        // System.exit(0) ends the process at once, so nothing queued after this call runs.
        System.exit(0);
    }
}
