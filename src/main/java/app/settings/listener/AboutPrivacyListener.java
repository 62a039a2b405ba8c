/*
 * Click handler that asks the AboutActivity it holds to open a web page at a fixed address, titled
 * 隐私协议 (privacy agreement).
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.AboutActivity;

public final class AboutPrivacyListener implements View.OnClickListener {

    public final AboutActivity activity;
    public AboutPrivacyListener(AboutActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {
        activity.openWebPage("https://legal.example/private.html", "隐私协议");
    }
}
