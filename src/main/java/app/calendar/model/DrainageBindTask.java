/*
 * Fills the drainage screen's views from a parsed DrainageBean on the UI thread after
 * DrainageCallback posts it, and wires its two buttons. A forced bean hides the cancel button;
 * otherwise that button records consent and closes. The sub button's behaviour is picked by the
 * bean's type.
 */
package app.calendar.model;

import android.view.View;

import com.evmenex.calendar.bean.DrainageBean;

import app.permission.ActionCallback;

public final class DrainageBindTask implements ActionCallback {
    public final DrainageCallback callback;
    public final DrainageBean bean;

    @Override
    public final void onFinished() {
        DrainageCallback callback = this.callback;
        DrainageBean bean = this.bean;
        try {
            callback.activity.binding.titleView.setText(bean.getTitle());
            callback.activity.binding.contentView.setText(bean.getContent());
            if (bean.isForce()) {
                callback.activity.binding.cancelView.setVisibility(View.GONE);
            } else {
                callback.activity.binding.cancelView.setOnClickListener(new DrainageConfirmClickListener(callback));
            }

            callback.activity.binding.subView.setText(bean.getSub());
            callback.activity.binding.cancelView.setText(bean.getCancel());
            // Type 0 gets DrainageOpenClickListener and type 1 DrainageCloseClickListener; any
            // other value, such as 2 or -1, gets the copy listener.
            if (bean.getType() == 0) {
                callback.activity.binding.subView.setOnClickListener(new DrainageOpenClickListener(callback, bean));
            } else if (bean.getType() == 1) {
                callback.activity.binding.subView.setOnClickListener(new DrainageCloseClickListener(callback));
            } else {
                callback.activity.binding.subView.setOnClickListener(new DrainageCopyClickListener(callback, bean));
            }
        } catch (Exception ex) {
            // A null field or missing view ends binding here, leaving the views set so far as they
            // are.
            ex.printStackTrace();
        }
    }

    public DrainageBindTask(DrainageCallback callback, DrainageBean bean) {
        this.callback = callback;
        this.bean = bean;
    }
}
