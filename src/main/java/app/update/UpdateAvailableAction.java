/*
 * Runs after the update check finds a newer version. It builds an UpdateDialog from the callback's
 * activity and the stored bean, stores the dialog on the activity, blocks Back, wires the buttons
 * and shows it.
 */
package app.update;

import com.evmenex.calendar.base.BaseActivity;
import com.evmenex.calendar.bean.UpdateBean;
import com.evmenex.calendar.weight.UpdateDialog;

import app.permission.ActionCallback;

public class UpdateAvailableAction implements ActionCallback {

    public final UpdateCheckCallback callback;
    public final UpdateBean bean;

    public UpdateAvailableAction(UpdateCheckCallback callback, UpdateBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onFinished() {
        BaseActivity activity = callback.activity;
        UpdateDialogButtonListener listener = new UpdateDialogButtonListener(this);
        // 弹出更新对话框，返回键不可关闭
        (activity.updateDialog = new UpdateDialog(activity, bean)).setOnKeyListener(BackKeyListener.instance);
        activity.updateDialog.setOnClickBottomListener(listener);
        activity.updateDialog.show();
    }
}
