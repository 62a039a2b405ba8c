/*
 * Click handler that records "show_drainage" as true in the "app" preferences and then finishes
 * the drainage activity. DrainageBindTask attaches it to the cancel button only when the bean is
 * not forced.
 */
package app.calendar.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class DrainageConfirmClickListener implements View.OnClickListener {
    public final DrainageCallback callback;

    public DrainageConfirmClickListener(DrainageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // apply() writes asynchronously, so finishing right after is fine.
        SharedPreferences preferences = callback.activity.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_drainage", true);
        editor.apply();
        callback.activity.finish();
    }
}
