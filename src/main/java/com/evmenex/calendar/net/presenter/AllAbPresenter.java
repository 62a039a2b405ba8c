package com.evmenex.calendar.net.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmenex.calendar.bean.BaseReceiveBean;
import com.evmenex.calendar.bean.DeviceRequestBean;
import com.evmenex.calendar.bean.me.DeviceSidBean;
import com.evmenex.calendar.net.NetModel;
import com.evmenex.calendar.net.abstracts.AllAbstract;

import app.update.ResponseChecker;
import app.calendar.image.ClickUtils;

import j.n;
import j.v.b;

public class AllAbPresenter extends ResponseChecker {

    private final String TAG = "FastOrderPresenter";
    private Context context;

    /**
     * 统一接口
     */
    private AllAbstract allAbstract;
    private b compositeSubscription;//一堆RXjava
    private NetModel netModel;//网络请求方法
    //构造函数

    public AllAbPresenter(Context context, AllAbstract allAbstract) {
        this.context = context;
        this.allAbstract = allAbstract;
        netModel = new NetModel();
        compositeSubscription = new b();
    }

    /**
     * 获取sid
     * @param deviceRequestBean
     */
    public void getDeviceSerial(DeviceRequestBean deviceRequestBean) {
        n<BaseReceiveBean<DeviceSidBean>> subscriber = new n<BaseReceiveBean<DeviceSidBean>>() {
            @Override
            public void onError(Throwable th) {
                allAbstract.onDataSuccess(false,"nosid");
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(BaseReceiveBean<DeviceSidBean> baseReceiveBean) {
                ClickUtils.log("aaaagetSid", baseReceiveBean);
                boolean requestSuccessWithLogin = requestSuccessWithLogin(allAbstract, baseReceiveBean);

                if (requestSuccessWithLogin) {//如果是就成功的
                    //保存当前sid
                    String sid = baseReceiveBean.getData().getSid();
                    Context context1 = context;
                    SharedPreferences sharedPreferences = context1.getSharedPreferences("app", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("sid", sid);
                    edit.apply();

                } else {
                    allAbstract.onDataSuccess(false,"nosid");

                }
            }

            @Override
            public void onCompleted() {//完成请求
            }
        };
        netModel.getDeviceSerial(deviceRequestBean).d(subscriber);//Rx进行网络请求
        compositeSubscription.a(subscriber);//Rx操作;
    }


    /**
     * presenter解绑
     */
    public void onDestroy() {
        if (!compositeSubscription.b) {
            compositeSubscription.unsubscribe();
        }
        if (allAbstract != null)
            allAbstract = null;

    }


}
