package com.evmenex.calendar.net;

import com.evmenex.calendar.bean.BaseReceiveBean;
import com.evmenex.calendar.bean.DeviceRequestBean;
import com.evmenex.calendar.bean.me.DeviceSidBean;

import core.support.common.util.ActivityHelper;

import j.f_2;
import j.r.a.x;
import j.u.c_2;

public class NetModel {
    public f_2<BaseReceiveBean<DeviceSidBean>> getDeviceSerial(DeviceRequestBean deviceRequestBean) {
        return MyHttpHelper.getInstance().getRetrofit().create(HttpImpl.class)
                .getDeviceSerial(deviceRequestBean)
                .e(c_2.c.b_3)
                .b(new x(c_2.c.b_3))
                .c(ActivityHelper.mainScheduler());
    }
}
