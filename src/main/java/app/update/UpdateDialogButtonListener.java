/*
 * Handles the two buttons of the update dialog. Agree collects whichever storage permissions are
 * missing. It then either calls installOrDownload at once or requests those permissions with
 * request code 2048. Refuse writes show_update to the private "app" preferences and dismisses the
 * dialog.
 */
package app.update;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evmenex.calendar.base.BaseActivity;
import com.evmenex.calendar.bean.UpdateBean;
import com.evmenex.calendar.weight.UpdateDialog;

import java.util.ArrayList;

public class UpdateDialogButtonListener implements UpdateDialog.OnClickBottomListener {

    public final UpdateAvailableAction action;

    public UpdateDialogButtonListener(UpdateAvailableAction action) {
        this.action = action;
    }

    @Override
    public void onAgreeClick(Dialog dialog) {
        UpdateAvailableAction availableAction = action;
        BaseActivity activity = availableAction.callback.activity;
        UpdateBean updateBean = availableAction.bean;
        // 收集尚未授予的存储权限
        ArrayList<String> permissionList = new ArrayList<>();
        // checkSelfPermission returns PERMISSION_GRANTED when the permission is held, so any
        // other value marks it missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // With both permissions held, the list is empty and the download or install starts now. If
        // either permission is missing, this method does not call installOrDownload.
        if (permissionList.size() == 0) {
            activity.installOrDownload(updateBean);
        } else {
            // The list is copied into an array sized to its count, 1 or 2, because
            // requestPermissions takes a String array.
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ActivityCompat.requestPermissions(activity, permissions, 2048);
        }
    }

    @Override
    public void onRefuseClick(Dialog dialog) {
        SharedPreferences sharedPreferences = action.callback.activity.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Refusing always stores true for show_update. The agree path never writes this key.
        editor.putBoolean("show_update", true);
        editor.apply();
        dialog.dismiss();
    }
}
