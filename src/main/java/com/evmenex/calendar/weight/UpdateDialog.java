/*
 * Shows an app-update prompt with the title and detail from an UpdateBean, and forwards agree and
 * refuse taps to an optional OnClickBottomListener. The constructor wraps the context so the
 * dialog's resources are density-adapted to a 360 design width through AutoSizeCompat. onCreate
 * must bind the views before the title, message and listeners can be set. The progress and
 * button-text methods check for null first, so calling them before the dialog has been created
 * does nothing.
 */
package com.evmenex.calendar.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmenex.calendar.R;
import com.evmenex.calendar.bean.UpdateBean;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.ScreenUtils;

public class UpdateDialog extends Dialog {
    private TextView agree;
    private TextView refuse;
    private TextView titleTv;
    private TextView messageTv;
    private UpdateBean updateBean;
    private TextView progress;

    public UpdateDialog(@NonNull Context context, UpdateBean updateBean) {
        // adjustAutoSize is static because it runs inside the super call, before this instance
        // exists.
        super(adjustAutoSize(context), R.style.simple_dialog);
        this.updateBean = updateBean;

    }

    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                final Resources resources = super.getResources();
                // The wrapper builds its own Resources object once, from the base context's
                // assets, metrics and configuration.
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // The conversion is applied again on every getResources call, with 360 as the
                // design width.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 360);
                return mResources;
            }
        };
    }

    private void initEvent() {
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing, and these handlers never dismiss the
                // dialog themselves.
                if (null != onClickBottomListener) {
                    onClickBottomListener.onAgreeClick(UpdateDialog.this);
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onRefuseClick(UpdateDialog.this);
                }
            }
        });
    }

    /**
     * Setting this after onCreate still works, because each click reads the field at tap time.
     */
    public OnClickBottomListener onClickBottomListener;

    private void initView() {
        agree = findViewById(R.id.sure);
        refuse = findViewById(R.id.cancel);
        titleTv = findViewById(com.evmenex.calendar.R.id.title);
        messageTv = findViewById(com.evmenex.calendar.R.id.content);
        progress = findViewById(R.id.progress);
        titleTv.setText(updateBean.getTitle());
        messageTv.setText(updateBean.getDetail());

        // A forced update hides the refuse button, leaving agree as the only choice.
        refuse.setVisibility(updateBean.getForce() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_view);//这行一定要写在前面
        //设置宽度
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives a dialog width of 864 px.
        params.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8f);
        window.setAttributes(params);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    public UpdateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onAgreeClick(Dialog dialog);

        void onRefuseClick(Dialog dialog);
    }


    public void setProgress(int progress_value) {

        // The progress view is null until onCreate has run, so updates sent before show() are
        // dropped.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
            progress.setText("下载进度：" + progress_value + "/100");
        }
    }

    public void setProgressComplete() {
        // This re-enables the agree button that setProgressStart disabled, and relabels it for
        // installing.
        if (agree != null) {
            agree.setText("安装");
            agree.setEnabled(true);
        }
    }

    public void setProgressStart() {
        if (agree != null) {
            agree.setText("下载中");
            // The agree button is disabled while downloading so it cannot be tapped again.
            agree.setEnabled(false);
        }

    }

    @Override
    public void show() {
        super.show();
    }

    public void updateDownloadText(String text) {
        if (agree != null) {
            agree.setText(text);
        }
    }
}
