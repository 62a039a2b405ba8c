/*
 * Click handler that asks the AboutActivity it holds to open a web page at a fixed address, titled
 * 用户协议 (user agreement).
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.AboutActivity;

public final class AboutAgreementListener implements View.OnClickListener {

    public final AboutActivity activity;
    public AboutAgreementListener(AboutActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {
        activity.openWebPage("https://legal.example/service.html", "用户协议");
    }
}
