package app.calendar.model;

import com.alibaba.fastjson.JSON;
import com.evmenex.calendar.activity.DrainageActivity;
import com.evmenex.calendar.bean.DrainageBean;

import java.io.IOException;

import app.permission.ActionCallback;
import common.util.ActivityHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Receives the drainage request's reply off the main thread and hands every view change to the UI
 * thread through ActivityHelper. The loading indicator is dismissed on every path. A parsed bean
 * is then bound by DrainageBindTask, while a transport failure or an unsuccessful status finishes
 * the activity through DrainageFinishTask.
 */
public class DrainageCallback implements Callback {

    public final DrainageActivity activity;

    public DrainageCallback(DrainageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ActivityHelper.runOnUiThread(new DrainageFinishTask(this));
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ActivityHelper.runOnUiThread(new ActionCallback() {
            @Override
            public void onFinished() {
                activity.dismissLoading();
            }
        });
        // A failed status closes the activity, as a failed request does.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            // A null parse result posts nothing more, so the activity stays open with its views
            // unfilled; read or parse errors leave onResponse as exceptions.
            DrainageBean drainage = JSON.parseObject(body.string(), DrainageBean.class);
            if (drainage != null) {
                ActivityHelper.runOnUiThread(new DrainageBindTask(this, drainage));
            }
        } else {
            response.close();
            ActivityHelper.runOnUiThread(new DrainageFinishTask(this));
        }
    }
}
