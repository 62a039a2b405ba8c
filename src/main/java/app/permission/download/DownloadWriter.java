/*
 * Writes a downloaded body, handed over as an InputStream through RxJava's Action1, into the
 * target file in 1024-byte chunks. A finished copy returns at once and keeps the file. Either
 * failure shows a toast on the UI thread through the owner's listener, which is cast to
 * DownloadProgress, and then deletes the partial file.
 */
package app.permission.download;

import com.evmenex.calendar.base.DownloadProgress;

import common.util.ActivityHelper;
import app.update.ToastAction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.functions.Action1;

public final class DownloadWriter implements Action1 {
    public final ApiClient owner;
    public final File file;

    @Override
    public final void call(final Object t) {
        InputStream inputStream = (InputStream) t;
        // An older file at this path is removed first, so only this download's bytes end up there.
        if (this.file.exists()) {
            this.file.delete();
        }
        // try-with-resources closes both streams on success and on error.
        try (InputStream in = inputStream; FileOutputStream outputStream = new FileOutputStream(this.file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the bytes actually read are written, since the last chunk is usually
                // shorter than the buffer.
                outputStream.write(buffer, 0, read);
            }
            // Returning here skips the delete below, so a complete file stays in place.
            return;
        } catch (FileNotFoundException e) {
            DownloadProgress progress = (DownloadProgress) this.owner.listener;
            ActivityHelper.runOnUiThread(new ToastAction(progress, "FileNotFoundException"));
        } catch (IOException e) {
            DownloadProgress progress = (DownloadProgress) this.owner.listener;
            ActivityHelper.runOnUiThread(new ToastAction(progress, "IOException"));
        }
        // A partial file is not kept, so it is neither installed nor taken for a finished download.
        this.file.delete();
    }

    public DownloadWriter(final ApiClient owner, final File file) {
        this.owner = owner;
        this.file = file;
    }
}
