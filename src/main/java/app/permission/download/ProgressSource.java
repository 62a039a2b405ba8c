/*
 * Forwards reads from the body's source and keeps a running total of bytes read. After each read
 * that returns data, it turns the total into a percentage of the body's length. If the update
 * dialog of the DownloadProgress listener is showing, it posts that value to the UI thread.
 */
package app.permission.download;

import android.app.Dialog;

import com.evmenex.calendar.base.DownloadProgress;

import common.util.ActivityHelper;
import app.update.ProgressUpdateAction;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody owner;
    public long bytesRead = 0L;

    public ProgressSource(final ProgressResponseBody owner, final Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(final Buffer sink, final long byteCount) throws IOException {
        final long read = super.read(sink, byteCount);
        // End of stream returns -1, which must not lower the total.
        this.bytesRead += (read != -1L ? read : 0L);

        final ProgressResponseBody owner = this.owner;
        final DownloadListener2 listener = owner.listener;
        // An unknown (-1) or empty length gives no percentage.
        if (listener != null && read != -1L && owner.body.contentLength() > 0) {
            // Multiplying first keeps whole percents: 500,000 bytes of 2,000,000 gives 50,000,000
            // / 2,000,000 = 25, while dividing first would give 0. Long arithmetic keeps the
            // product from overflowing.
            final int percent = (int) (this.bytesRead * 100L / owner.body.contentLength());

            final DownloadProgress progress = (DownloadProgress) listener;
            final Dialog dialog = progress.activity.updateDialog;
            // progress is only posted while the dialog is on screen
            if (dialog != null && dialog.isShowing()) {
                // The dialog is changed on the UI thread, as Android views require.
                ActivityHelper.runOnUiThread(new ProgressUpdateAction(progress, percent));
            }
        }
        return read;
    }
}
