/*
 * Handles a tap on the drainage prompt. It uses the fetched bean's name as the link and closes the
 * prompt through the callback's activity.
 */
package app.calendar.model;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evmenex.calendar.bean.DrainageBean;

public class DrainageOpenClickListener implements View.OnClickListener {
    public final DrainageCallback callback;
    public final DrainageBean bean;

    public DrainageOpenClickListener(DrainageCallback callback, DrainageBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Opens the prompt's name as a link when some app can show it, then closes the prompt.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getName()));
        // Without this check, startActivity would throw ActivityNotFoundException when nothing can
        // handle the URI.
        if (intent.resolveActivity(callback.activity.getPackageManager()) != null) {
            callback.activity.startActivity(intent);
        }
        // Runs whether or not a link opened, so a name that is not a link still closes the prompt.
        callback.activity.finish();
    }
}
