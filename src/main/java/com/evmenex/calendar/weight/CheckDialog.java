/*
 * Shows a dialog with a title, an agree button, a refuse button and an optional close icon, sized
 * to 80% of the screen width. A constructor stores the text and flags. onCreate inflates the
 * layout and sizes the window. initView then copies the stored values into the views, and
 * initEvent sends button taps to the OnClickBottomListener. Resources come through a wrapped
 * context that scales density against a 360-wide design.
 */
package com.evmenex.calendar.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmenex.calendar.R;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.ScreenUtils;

public class CheckDialog extends Dialog {

    private String title;

    private String agreeTitle;
    private String refuseTitle;

    private boolean canceledOnTouchOutside = false;
    private boolean showClose = false;
    /**
     * Only the second constructor replaces this left-aligned default for the title.
     */
    private int gravity = Gravity.LEFT;

    private TextView titleTv;
    private TextView messageTv;
    private ImageView ivClose;

    private TextView agree, refuse;

    public CheckDialog(@NonNull Context context, boolean canceledOnTouchOutside, String title,String agreeTitle, String refuseTitle, boolean showClose) {
        super(adjustAutoSize(context), R.style.LibDialog);

        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.title = title;
        this.agreeTitle = agreeTitle;
        this.refuseTitle = refuseTitle;
        this.showClose = showClose;
    }

    /**
     * Wraps the context so the dialog reads a private Resources copy built from the base's assets,
     * metrics and configuration. The density conversion is applied to that copy, not to the base
     * context's Resources object.
     */
    private static Context adjustAutoSize(Context base) {
        return new ContextWrapper(base) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // The conversion runs again on every getResources call, so it is applied each time
                // resources are fetched.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(this.mResources, 360);
                return mResources;
            }
        };
    }

    /**
     * The listener field is read at tap time, so setting it before or after show both work. With
     * no listener, taps do nothing and the dialog stays open. The listener gets the dialog and
     * must dismiss it itself.
     */
    private void initEvent(){
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onAgreeClick(CheckDialog.this);
                }
            }
        });

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onRefuseClick(CheckDialog.this);
                }
            }
        });
    }


    /**
     * Must run after setContentView, because before that findViewById finds none of these views.
     */
    private void initView() {
        agree = findViewById(R.id.tv_cd_sure);
        refuse = findViewById(R.id.tv_refuse);

        titleTv = findViewById(R.id.title);
        ivClose = findViewById(R.id.btn_close);

        titleTv.setText(title);
        titleTv.setGravity(gravity);

        // TextUtils.isEmpty treats both null and "" as empty, so passing a null label hides that
        // button.
        agree.setVisibility(TextUtils.isEmpty(agreeTitle) ? View.GONE : View.VISIBLE);
        agree.setText(agreeTitle);
        refuse.setVisibility(TextUtils.isEmpty(refuseTitle) ? View.GONE : View.VISIBLE);
        refuse.setText(refuseTitle);


        ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // The close icon only dismisses the dialog and never calls the listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_layout);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Index 0 of the screen size is the width. For example, 1080 px × 0.80 gives 864 px.
        layoutParams.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.80f);
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Views are filled before the click handlers are attached. Both steps need the content
        // view set above.
        initView();
        initEvent();
    }

    public OnClickBottomListener onClickBottomListener;

    public CheckDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Before onCreate, titleTv is null, so the value is only stored and initView applies it later.
     * After onCreate, the view is updated at once.
     */
    public void setTitle(String dialogTitle) {
        title = dialogTitle;
        if (titleTv != null) {
            titleTv.setText(dialogTitle);
        }
    }

    @Override
    public void show() {
        super.show();

    }

    public interface OnClickBottomListener {

        void onAgreeClick(Dialog dialog);
        void onRefuseClick(Dialog dialog);

    }

    /**
     * Same as the first constructor, but also sets the title gravity.
     */
    public CheckDialog(@NonNull Context context, int gravity, boolean canceledOnTouchOutside, String title,String agreeTitle, String refuseTitle, boolean showClose) {
        super(adjustAutoSize(context), R.style.LibDialog);

        this.gravity = gravity;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.title = title;
        this.agreeTitle = agreeTitle;
        this.refuseTitle = refuseTitle;
        this.showClose = showClose;
    }

}
