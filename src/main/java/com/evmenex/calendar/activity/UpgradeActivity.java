/*
 * Shows an upgrade dialog driven by the Beta upgrade API. The base onCreate runs initLayout first
 * (theme and binding), then initWindow (width and upgradeType), then loadData (buttons and upgrade
 * details). The start button starts the download and relabels itself from the returned task's
 * status. A download listener registered in onResume keeps the progress text and button label
 * current, and onDestroy unregisters it. The back key is swallowed, so the dialog can only be left
 * through its buttons.
 */
package com.evmenex.calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.evmenex.calendar.R;
import com.evmenex.calendar.base.BaseActivity;
import com.evmenex.calendar.databinding.DialogUpgradeBinding;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import common.util.ActivityHelper;

public class UpgradeActivity extends BaseActivity {
    public DialogUpgradeBinding binding;
    /**
     * Set in initWindow, which the base onCreate runs before loadData, so the value is ready when
     * loadData tests it. It is 2 when the intent carries no "upgradeType" extra.
     */
    public int upgradeType;

    @Override
    public void loadData() {
        try {
            // Type 2 hides the cancel button and leaves start as the only way out, since onKeyDown
            // also swallows back.
            if (upgradeType == 2) {
                binding.cancel.setVisibility(View.GONE);
                binding.start.setBackground(getResources().getDrawable(R.drawable.upgrade_start_background));
            }
            // The buttons work even when the upgrade info below is missing.
            binding.start.setOnClickListener(view -> {
                // The label comes from the status of the task Beta returns, not from the click, so
                // repeated clicks show whatever state the download has actually reached.
                DownloadTask task = Beta.startDownload();
                updateDownloadButton(task);
            });
            binding.cancel.setOnClickListener(view -> {
                Beta.cancelDownload();
                finish();
            });
            // Labels the button from any download that already exists, so a finished or paused
            // download shows its state as soon as the dialog opens.
            updateDownloadButton(Beta.getStrategyTask());
            // Each of these lines appends its value to the text the layout already holds, so the
            // layout text acts as a prefix. If any Beta call throws, the catch skips every later
            // line, and those fields keep only their prefix.
            binding.progress.setText(binding.progress.getText().toString() + ActivityHelper.formatFileSize(Beta.getStrategyTask().getSavedLength()));
            binding.title.setText(binding.title.getText().toString() + Beta.getUpgradeInfo().title);
            binding.version.setText(binding.version.getText().toString() + Beta.getUpgradeInfo().versionName);
            binding.size.setText(binding.size.getText().toString() + ActivityHelper.formatFileSize(Beta.getUpgradeInfo().fileSize));
            binding.time.setText(binding.time.getText().toString() + Beta.getUpgradeInfo().publishTime);
            binding.content.setText(Beta.getUpgradeInfo().newFeature);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWindow() {
        Display display = getWindowManager().getDefaultDisplay();

        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();

        // The dialog is 80% of the display width; for example, a 1080 px wide display gives 864
        // px.
        params.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(params);

        Intent intent = getIntent();
        upgradeType = intent.getIntExtra("upgradeType", 2);
    }

    @Override
    public void initLayout() {
        setTheme(R.style.UpgradeDialogTheme);

        binding = DialogUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public boolean shouldCheckUpdate() {
        return false;
    }

    public final void updateDownloadButton(DownloadTask task) {
        // A null task leaves the label unchanged. So does any status not listed in the switch.
        if (task == null) {
            return;
        }
        switch (task.getStatus()) {
            case DownloadTask.COMPLETE:
                binding.start.setText("安装");
                break;
            case DownloadTask.DOWNLOADING:
                binding.start.setText("暂停");
                break;
            case DownloadTask.PAUSED:
                binding.start.setText("继续下载");
                break;

            case DownloadTask.INIT:
            case DownloadTask.FAILED:
            case DownloadTask.DELETED:
                binding.start.setText("开始下载");
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onResume, so download events stop reaching this
        // finished activity's views.
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming back means the dialog cannot be dismissed with it; all other keys keep
            // their default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //register download listener
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                try {
                    // Reads the saved length from Beta's strategy task rather than from the task
                    // passed in. Any exception is dropped, so one failed progress update does not
                    // stop later ones.
                    binding.progress.setText("已下载：" + ActivityHelper.formatFileSize(Beta.getStrategyTask().getSavedLength()));
                } catch (Exception e) {

                }
            }

            @Override
            public void onCompleted(DownloadTask task) {
                updateDownloadButton(task);
                Beta.startDownload();
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                updateDownloadButton(task);
                // Replaces the whole progress text, so the prefix set in loadData is lost.
                binding.progress.setText("failed");
            }
        });
    }
}
