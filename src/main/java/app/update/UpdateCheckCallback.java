/*
 * OkHttp callback for the update check. It parses a successful response body as an UpdateBean.
 * When the bean's last version is above the installed version code, it stores the bean on the
 * activity and passes an UpdateAvailableAction to ActivityHelper.runOnUiThread. Network failures
 * are only logged.
 */
package app.update;

import com.alibaba.fastjson.JSON;
import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.base.BaseActivity;
import com.evmenex.calendar.bean.UpdateBean;

import common.util.ActivityHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdateCheckCallback implements Callback {

    public final BaseActivity activity;
    public UpdateCheckCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // Errors from reading or parsing the body are caught and printed, so a bad body
                // leads to no dialog and no message.
                String res = response.body().string();
                UpdateBean updateBean = JSON.parseObject(res, UpdateBean.class);
                // For example, lastVersion 12 against versionCode 11 shows the dialog. An equal or
                // lower version, or a null parse result, does nothing.
                if (updateBean != null && updateBean.getLastVersion() > CalendarApplication.versionCode) {
                    activity.updateBean = updateBean;
                    ActivityHelper.runOnUiThread(new UpdateAvailableAction(this, updateBean));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after both successful and unsuccessful status codes, and after caught
        // exceptions, so the response is closed in each of those cases.
        response.close();
    }
}
