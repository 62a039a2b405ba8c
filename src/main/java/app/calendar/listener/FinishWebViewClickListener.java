/*
 * Click listener that finishes the WebViewActivity it was constructed with whenever the attached
 * view is clicked.
 */
package app.calendar.listener;

import android.view.View;

import com.evmenex.calendar.activity.common.WebViewActivity;

public final class FinishWebViewClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public FinishWebViewClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
