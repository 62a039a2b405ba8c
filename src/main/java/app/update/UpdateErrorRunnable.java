/*
 * Runnable that shows a short toast made of a fixed download-error prefix, a newline and the
 * throwable's message, using the application instance as context.
 */
package app.update;

import android.widget.Toast;

import com.evmenex.calendar.CalendarApplication;

public final class UpdateErrorRunnable implements Runnable {

    public final Throwable error;
    public UpdateErrorRunnable(Throwable error) {
        super();
        this.error = error;
    }

    @Override
    public final void run() {
        // For a throwable with no message, string concatenation appends the text null.
        Toast.makeText(CalendarApplication.instance, "下载更新出错\n" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
