package com.evmenex.calendar.net;

import com.evmenex.calendar.bean.BaseReceiveBean;
import com.evmenex.calendar.bean.DeviceRequestBean;
import com.evmenex.calendar.bean.me.DeviceSidBean;
import com.evmenex.calendar.bean.request.FeedBackParam;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend API, relative to MyHttpHelper's base address.
 */
public interface HttpImpl {
    /** Issues a sid for the described device. */
    @POST("device/sid")
    Observable<BaseReceiveBean<DeviceSidBean>> getDeviceSerial(@Body DeviceRequestBean deviceRequestBean);

    /** Sends a feedback; the answer's msg is shown to the user. */
    @POST("feedback")
    Observable<BaseReceiveBean<Object>> feedBack(@Body FeedBackParam feedBackParam);
}
