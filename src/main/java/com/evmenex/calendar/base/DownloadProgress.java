/*
 * Keeps the activity referenced for as long as the listener lives, so download progress can reach
 * that activity's dialog.
 */
package com.evmenex.calendar.base;

import app.permission.download.DownloadListener2;

/**
 * The download listener BaseActivity.downloadApk hands to ApiClient: it holds the activity whose
 * updateDialog shows the progress.
 */
public class DownloadProgress implements DownloadListener2 {
    public final BaseActivity activity;

    public DownloadProgress(BaseActivity activity) {
        this.activity = activity;
    }
}
