/*
 * Copies the bean's name to the clipboard and shows a centered, long custom toast naming it. Half
 * a second later it launches another app and closes the drainage activity. The delayed Runnable is
 * posted on the sub view, so it runs on the UI thread after the click has returned.
 */
package app.calendar.model;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evmenex.calendar.R;
import com.evmenex.calendar.activity.DrainageActivity;
import com.evmenex.calendar.bean.DrainageBean;

public class DrainageCopyClickListener implements View.OnClickListener {
    public final DrainageCallback callback;
    public final DrainageBean bean;

    public DrainageCopyClickListener(DrainageCallback callback, DrainageBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ClipData clipData = ClipData.newPlainText("simple_text", bean.getName());
        ((ClipboardManager) callback.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
        DrainageActivity context = callback.activity;
        String text = String.format("已复制公众号%s，请搜索关注", bean.getName());
        // The toast's look comes from view_toast_custom, which must contain tvToast, or setText
        // below fails on null.
        View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast_custom, null);
        TextView toastText = toastView.findViewById(R.id.tvToast);
        Toast toast = new Toast(context);
        toastText.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();

        // Open WeChat shortly after the toast appears
        callback.activity.binding.subView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launchIntent = callback.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // getLaunchIntentForPackage returns null when that package is absent or has no
                // launcher entry; the activity is then finished without launching anything.
                if (launchIntent != null) {
                    callback.activity.startActivity(launchIntent);
                }
                callback.activity.finish();
            }
        }, 500L);
    }
}
