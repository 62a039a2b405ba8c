/*
 * Shows a permission prompt whose camera and storage rows reflect the host activity's current
 * grants and pass taps to a caller-supplied listener. The views are built on a context whose
 * resources are rescaled to a 360-wide design, while the permission checks use the original
 * activity. onCreate inflates the layout and sizes the window. initView then finds the views,
 * wires the row and close clicks and calls refresh, and after that initEvent wires the open
 * button. The dialog never requests permissions itself; its checkboxes change only when refresh
 * runs.
 */
package com.evmenex.calendar.weight;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmenex.calendar.R;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.ScreenUtils;

public class PermissionDialog extends Dialog {

    private TextView tvOpen;
    private RoundCheckBox cbCamera;
    private RoundCheckBox cbStore;
    private LinearLayout llCamera;
    private LinearLayout llStore;
    private ImageView ivClose;

    private Activity activity;

    // Wraps the context so its resources are density-adapted to a 360-wide design
    private static Context adjustAutoSize(Context context) {
        // Each getResources call reapplies the width-based density conversion to a separate
        // Resources built from the base context's assets, metrics and configuration, so views
        // inflated through this context are laid out against a 360-wide design.
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 360);
                return mResources;
            }
        };
    }

    public PermissionDialog(Activity activity) {
        // The density-adjusted wrapper backs the dialog's views, while the raw activity is kept
        // for the permission checks in refresh.
        super(adjustAutoSize(activity), R.style.PrivacyDialogStyle);
        this.activity = activity;
    }



    /**
     * Relies on initView having already assigned tvOpen, so it must run after initView.
     */
    private void initEvent() {
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onOpenClick(PermissionDialog.this);
                }
            }
        });
    }

    private void initView() {
        tvOpen = findViewById(R.id.tv_open);
        llCamera = findViewById(R.id.ll_camera);
        llStore = findViewById(R.id.ll_store);
        cbCamera = findViewById(R.id.cb_camera);
        cbStore = findViewById(R.id.cb_store);
        ivClose = findViewById(R.id.iv_close);
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onOpenCameraClick(PermissionDialog.this);
                }
            }
        });
        llStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onClickBottomListener != null) {
                    onClickBottomListener.onOpenStoreClick(PermissionDialog.this);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionDialog.this.dismiss();
            }
        });
        refresh();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int[] screenSize = ScreenUtils.getScreenSize(getContext());

        // Window width is 80% of the screen width, truncated to int: a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (screenSize[0] * 0.8f);
        dialogWindow.setAttributes(lp);
        // Outside taps are ignored, but setCancelable keeps its default, so the back key can still
        // dismiss the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Must run after onCreate has found the checkboxes. Storage shows checked only when both read
     * and write external storage are granted, and either one missing unchecks it. Camera follows
     * the single CAMERA grant.
     */
    public void refresh() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            cbStore.setChecked(true);
        } else {
            cbStore.setChecked(false);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                ) {
            cbCamera.setChecked(true);
        } else {
            cbCamera.setChecked(false);
        }
    }

    /**
     * Each callback receives this dialog so the receiver can dismiss it; the dialog does not
     * dismiss itself on these taps.
     */
    public interface OnClickBottomListener {
        void onOpenClick(Dialog dialog);

        void onOpenCameraClick(Dialog dialog);

        void onOpenStoreClick(Dialog dialog);
    }

    public PermissionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * With no listener set, the open button and both rows do nothing and only the close icon acts.
     */
    public OnClickBottomListener onClickBottomListener;

    @Override
    public void show() {
        super.show();
    }
}
