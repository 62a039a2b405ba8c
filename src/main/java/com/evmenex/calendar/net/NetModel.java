/*
 * Wraps the two server calls as RxJava observables. Each one builds the HttpImpl API from the
 * shared Retrofit, runs the request and its unsubscription on the io scheduler, and delivers
 * results on the Android main thread, so subscribers can update views.
 */
package com.evmenex.calendar.net;

import com.evmenex.calendar.bean.BaseReceiveBean;
import com.evmenex.calendar.bean.DeviceRequestBean;
import com.evmenex.calendar.bean.me.DeviceSidBean;
import com.evmenex.calendar.bean.request.FeedBackParam;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetModel {
    public Observable<BaseReceiveBean<DeviceSidBean>> getDeviceSerial(DeviceRequestBean deviceRequestBean) {
        // A new API proxy is created on every call; if MyHttpHelper returns a null Retrofit, this
        // throws NullPointerException.
        return MyHttpHelper.getInstance().getRetrofit().create(HttpImpl.class)
                .getDeviceSerial(deviceRequestBean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseReceiveBean<Object>> feedBack(FeedBackParam feedBackParam) {
        return MyHttpHelper.getInstance().getRetrofit().create(HttpImpl.class)
                .feedBack(feedBackParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
