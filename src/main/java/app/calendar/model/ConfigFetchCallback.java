/*
 * Handles the reply to a configuration request. On a successful status the JSON body is parsed
 * into a ConfigBean and six of its values are written to SharedPreferences: four to the "app" file
 * through the application instance, and two to "system_config" through the held StartActivity. A
 * failed request only prints its stack trace. An unsuccessful status or a null parse writes
 * nothing. Each value is committed by its own editor with apply(), so the writes are queued in
 * order and the method does not wait for disk.
 */
package app.calendar.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.activity.StartActivity;
import com.evmenex.calendar.bean.ConfigBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ConfigFetchCallback implements Callback {
    /**
     * Start screen whose preferences receive the sign and url values; here it is used only as a
     * Context.
     */
    public final StartActivity activity;

    public ConfigFetchCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, @NonNull Response response) {
        ConfigBean config;
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                // Any exception from reading or parsing the body, or from the getters below, lands
                // in the outer catch, so a failure part way leaves the keys already applied in
                // place and skips the rest.
                config = JSON.parseObject(body.string(), ConfigBean.class);
                if (config != null) {
                    // Persist the remote configuration values
                    Context context = CalendarApplication.instance;
                    // These first four keys go to the "app" file of the application context, so
                    // they do not depend on the start activity staying alive.
                    String channels = config.getHideChannel();
                    SharedPreferences preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("hidden_channel", channels);
                    editor.apply();

                    context = CalendarApplication.instance;
                    int version = config.getHideVersion();
                    preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putInt("hidden_version", version);
                    editor.apply();

                    context = CalendarApplication.instance;
                    boolean show = config.getDrainageOpen();
                    preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putBoolean("drainage_open", show);
                    editor.apply();

                    context = CalendarApplication.instance;
                    // The count is narrowed through intValue() before widening to long, so 5 is
                    // stored as 5L; a null count throws here and is caught, leaving sign and url
                    // unwritten.
                    long times = config.getDrainageTimes().intValue();
                    preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putLong("drainage_open_times", times);
                    editor.apply();

                    // These two keys go to "system_config" rather than "app", opened through the
                    // activity's context.
                    context = this.activity;
                    String sign = config.getSms1();
                    preferences = context.getSharedPreferences("system_config", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putString("sign", sign);
                    editor.apply();

                    context = this.activity;
                    String url = config.getUrl();
                    preferences = context.getSharedPreferences("system_config", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putString("url", url);
                    editor.apply();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs after the try, so the response is closed whether parsing succeeded, failed or was
        // skipped for an unsuccessful status.
        response.close();
    }
}
