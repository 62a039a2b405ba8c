/*
 * Click handler that calls finish() on the AboutActivity passed to its constructor. The reference
 * is final, so each instance closes only that activity.
 */
package app.settings.listener;

import android.view.View;

import com.evmenex.calendar.activity.me.AboutActivity;

public final class AboutCloseListener implements View.OnClickListener {

    public final AboutActivity activity;
    public AboutCloseListener(AboutActivity activity) {super(); this.activity = activity;}

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
