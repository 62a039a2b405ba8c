package app.update;

import android.widget.Toast;

import com.evmenex.calendar.CalendarApplication;

import app.calendar.style.CommonHelper;

/**
 * A Runnable, so the error toast can be posted to the main thread, since Toast needs a Looper
 * thread.
 */
public final class UpdateErrorRunnable implements Runnable {

    public final Throwable error;
    public UpdateErrorRunnable(Throwable error) {
        super();
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(CalendarApplication.instance, CommonHelper.newBuilder("下载更新出错\n").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
