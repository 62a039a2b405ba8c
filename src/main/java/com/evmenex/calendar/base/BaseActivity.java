/*
 * Base for the app's activities, run as a fixed template. onCreate makes the presenter, records
 * the activity in ActivityStack, calls the subclass hooks in a set order, and may start an update
 * check. The update path shares the updateBean and updateDialog fields: the permission result for
 * request 2048 calls installOrDownload. That method either installs an APK already saved under the
 * external files dir or downloads it with downloadApk. When the download completes, installApk
 * hands the file to the system installer. It also manages a loading dialog and hides the keyboard
 * on unconsumed touches.
 */
package com.evmenex.calendar.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.bean.UpdateBean;
import com.evmenex.calendar.net.abstracts.AllAbstract;
import com.evmenex.calendar.net.presenter.AllAbPresenter;
import com.evmenex.calendar.weight.CheckDialog;
import com.evmenex.calendar.weight.LoadingDailog;
import com.evmenex.calendar.weight.UpdateDialog;

import app.update.ActivityStack;
import app.update.BackKeyDialogListener;
import app.update.Marker;
import app.update.UpdateCheckCallback;
import app.update.UpdateErrorRunnable;
import app.permission.ActionCallback;
import app.permission.download.ApiClient;
import app.permission.download.DownloadService;
import app.permission.download.DownloadWriter;

import common.util.ActivityHelper;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends AllAbstract implements Marker {
    public LoadingDailog loadingDialog;
    public UpdateDialog updateDialog;
    public AllAbPresenter presenter;

    public abstract void initLayout();

    public void loadData() {
    }

    public abstract void initWindow();

    public void initExtras() {
    }

    public void initData() {
    }

    public void bindView() {
    }

    public void bindEvent() {
    }

    public abstract boolean shouldCheckUpdate();

    public BaseActivity() {
        getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AllAbPresenter(this, this);

        if (getIntent() != null) {
            getIntent().getBooleanExtra("isRecreate", false);
            getIntent().getBooleanExtra("start_with_share_ele", false);
        }
        ActivityStack.getInstance();
        // A weak reference lets the stack list this activity without keeping it alive after it is
        // gone; onDestroy removes the entry.
        ActivityStack.activities.add(new WeakReference(this));
        // Subclasses rely on this order. initLayout inflates views before loadData touches them,
        // and initWindow reads intent extras before loadData uses them.
        initLayout();
        initExtras();
        initWindow();
        loadData();
        initData();
        bindView();
        bindEvent();
        // The check runs only when the subclass opts in and the "show_update" flag in the "app"
        // preferences is not true. A missing flag counts as false.
        if (shouldCheckUpdate() && !getSharedPreferences("app", MODE_PRIVATE).getBoolean("show_update", false)) {
            checkUpdate();
        }
    }

    @Override
    public void goLogin() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showToast(String msg) {
        // Any loading dialog is closed first, so the toast is never hidden behind it.
        dismissLoading();
        ActivityHelper.showToast(this, msg);
    }

    @Override
    public void recreate() {
        // Marks the intent before recreating, so the new instance reads isRecreate as true from
        // getIntent.
        getIntent().putExtra("isRecreate", true);
        super.recreate();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts true and turns false at the first denial. For example, [GRANTED, DENIED] gives
        // false. An empty result array leaves it true, so the install path runs.
        boolean grantAllPermissions = true;
        switch (requestCode) {
            // Only request code 2048 is handled here; every other code falls to default and does
            // nothing.
            case 2048:
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        grantAllPermissions = false;
                        break;
                    }
                }

                if (grantAllPermissions) {
                    // Depends on the updateBean field having been set earlier. If it is null, the
                    // exception from getUrl is caught inside installOrDownload and nothing
                    // happens.
                    installOrDownload(updateBean);
                } else {
                    // On denial a dialog offers to open this app's details screen in Settings so
                    // storage access can be granted there; refusing just closes the dialog.
                    CheckDialog.OnClickBottomListener listener = new CheckDialog.OnClickBottomListener() {
                        @Override
                        public void onAgreeClick(Dialog dialog) {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onRefuseClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    };
                    CheckDialog checkDialog = new CheckDialog(this, false,
                            "百家历下载更新需要存储权限，请前往设置页面开启"
                            , "前往", "拒绝", false);
                    checkDialog.setOnKeyListener(new BackKeyDialogListener(this));
                    checkDialog.setOnClickBottomListener(listener);
                    checkDialog.show();

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        ActivityStack.getInstance();
        // Removes only this instance's entry. Stopping right after the removal means the loop
        // never advances over the list it just changed.
        for (WeakReference reference : ActivityStack.activities) {
            if (reference.get() != null && reference.get() == this) {
                ActivityStack.activities.remove(reference);
                break;
            }
        }
    }

    public UpdateBean updateBean;

    public void checkUpdate() {

        // The URL is the configured "calendar.download" server, or the given default, plus a fixed
        // path to Update.json. enqueue is asynchronous, so UpdateCheckCallback handles the reply
        // off the main thread.
        CalendarApplication.createHttpClient().newCall(
                new Request.Builder().url(CalendarApplication.server("calendar.download", "https://downloads.example") + "/product/android/update_rili/Update.json").build())
                .enqueue(new UpdateCheckCallback(this));

    }

    public final void installOrDownload(UpdateBean updateBean) {
        String filename = "";
        try {
            // The name keeps the leading slash. For example, ".../rili/app.apk" gives "/app.apk",
            // which the File constructor resolves as a child of the files dir. A URL without "/"
            // makes substring throw, and the catch absorbs it.
            filename = updateBean.getUrl().substring(updateBean.getUrl().lastIndexOf("/"));
            File file = new File(getExternalFilesDir(null), filename);
            // A file already on disk is treated as a finished download: the dialog's progress is
            // set to complete on the UI thread and the file goes straight to install.
            if (file.exists()) {
                if (updateDialog != null) {
                    ActivityHelper.runOnUiThread(new ActionCallback() {
                        @Override
                        public void onFinished() {
                            updateDialog.setProgressComplete();
                        }
                    });
                }
                installApk(file);
            } else {
                downloadApk(updateBean.getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public final void downloadApk(String url) {
        final String filename = url.substring(url.lastIndexOf("/"));
        final File file = new File(getExternalFilesDir(null), filename);
        if (file.exists()) {

        } else {
            // Parent directories are created only when the target file is missing, so the writer
            // has a directory to write into.
            file.getParentFile().mkdirs();
        }
        ApiClient apiClient = new ApiClient(CalendarApplication.server("calendar.download", "https://downloads.example"), new DownloadProgress(this));

        Observer<InputStream> observer = new Observer<InputStream>() {


            // Runs on the main thread after the whole stream has been written to the file. This is
            // why installing here is safe to do immediately.
            @Override
            public void onCompleted() {

                if (updateDialog != null) {
                    ActivityHelper.runOnUiThread(new ActionCallback() {
                        @Override
                        public void onFinished() {
                            updateDialog.setProgressComplete();
                        }
                    });
                }
                installApk(file);

            }

            @Override
            public void onError(Throwable e) {
                // Errors from any stage, including the write, arrive here; they are handed to
                // UpdateErrorRunnable on the main looper.
                new Handler(Looper.getMainLooper()).post(new UpdateErrorRunnable(e));

            }

            // The stream is ignored here because DownloadWriter has already consumed it in
            // doOnNext before this call.
            @Override
            public void onNext(InputStream inputStream) {

            }
        };

        // Fetch on the io scheduler, then write the stream to the file on the computation scheduler
        apiClient.retrofit.create(DownloadService.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .observeOn(Schedulers.computation())
                .doOnNext(new DownloadWriter(apiClient, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public void installApk(File file) {

        // A missing file ends the method silently, with no install attempt.
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri apkUri = FileProvider.getUriForFile(this, "com.evmenex.calendar.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // A failure to start the installer, such as no handler being found, is ignored.
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //getCurrentFocus()不为null
        if (getCurrentFocus() != null &&
                //window的token不为null
                getCurrentFocus().getWindowToken() != null) {
            //隐藏软键盘
            View v = getCurrentFocus();

            if (v != null) {
                // Touches reach this method only when no view consumed them. Tapping empty space
                // therefore hides the keyboard of the focused view.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDataSuccess(boolean isSuccess, Object data) {
    }

    @Override
    public void onSuccess(boolean isSuccess, String msg) {

    }

    public void showLoading(String msg) {
        // While a dialog is showing nothing changes, and the new message is not applied. A dialog
        // that exists but is hidden is replaced by a new fullscreen one. When there is no dialog
        // at all, one is built without the fullscreen flag.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {

            } else {
                loadingDialog = new LoadingDailog.Builder(this)
                        .setMessage(msg)
                        .setCancelable(false)
                        .setCancelOutside(false)
                        .create();
                loadingDialog.show();
                loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
        } else {
            loadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            loadingDialog.show();

        }

    }

}
