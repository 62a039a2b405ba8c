/*
 * Closes the drainage activity held by the callback when its view is clicked, writing no
 * preference.
 */
package app.calendar.model;

import android.view.View;

public class DrainageCloseClickListener implements View.OnClickListener {
    public final DrainageCallback callback;

    public DrainageCloseClickListener(DrainageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
