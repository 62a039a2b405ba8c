package app.update;

import android.widget.Toast;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.base.DownloadProgress;

import app.permission.ActionCallback;

/**
 * Callback that shows its stored message as a short toast, using the application instance as
 * context, so no activity reference is needed.
 */
public class ToastAction implements ActionCallback {

    public final String message;

    public ToastAction(final DownloadProgress owner, String message) {
        this.message = message;
    }

    @Override
    public void onFinished() {
        Toast.makeText(CalendarApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
