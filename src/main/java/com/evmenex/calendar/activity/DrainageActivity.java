/*
 * Shows a loading state, requests the drainage endpoint relative to the Retrofit base URL, and
 * hands the reply to DrainageCallback, which holds this activity.
 */
package com.evmenex.calendar.activity;

import com.evmenex.calendar.CalendarApplication;
import com.evmenex.calendar.base.BaseActivity;
import com.evmenex.calendar.databinding.ActivityDrainageBinding;
import com.evmenex.calendar.net.MyHttpHelper;

import app.calendar.model.DrainageCallback;
import okhttp3.Request;

/**
 * The drainage prompt shown over the main calendar: fetched from the backend, bound by
 * DrainageBindTask, closed by DrainageFinishTask when the fetch fails.
 */
public class DrainageActivity extends BaseActivity {
    public ActivityDrainageBinding binding;

    @Override
    public void initLayout() {
        binding = ActivityDrainageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initWindow() {
    }

    @Override
    public void loadData() {
        // Shown before the request is sent, so the screen is not blank while the reply is pending.
        showLoading("加载中");
        Request request = new Request.Builder()
                .url(MyHttpHelper.getInstance().getRetrofit().baseUrl().resolve("drainage"))
                .build();
        // Builds a fresh client for this request. The callback runs on an OkHttp worker thread,
        // not the main thread.
        CalendarApplication.createHttpClient().newCall(request).enqueue(new DrainageCallback(this));
    }

    @Override
    public boolean shouldCheckUpdate() {
        return false;
    }
}
