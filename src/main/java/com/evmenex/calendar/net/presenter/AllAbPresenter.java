/*
 * Runs the device-serial and feedback requests for an AllAbstract activity and reports outcomes
 * back to it. Each request gets its own Subscriber, which is subscribed to the NetModel observable
 * and then added to one CompositeSubscription, so onDestroy can cancel everything still in flight.
 * A successful serial response is saved to SharedPreferences and is not sent to the view. Call
 * onDestroy last, because the presenter cannot be reused after it.
 */
package com.evmenex.calendar.net.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmenex.calendar.bean.BaseReceiveBean;
import com.evmenex.calendar.bean.DeviceRequestBean;
import com.evmenex.calendar.bean.me.DeviceSidBean;
import com.evmenex.calendar.bean.request.FeedBackParam;
import com.evmenex.calendar.net.NetModel;
import com.evmenex.calendar.net.abstracts.AllAbstract;

import app.update.ResponseChecker;
import app.calendar.image.ClickUtils;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AllAbPresenter extends ResponseChecker {

    private final String TAG = "FastOrderPresenter";
    /**
     * Used only to open the app SharedPreferences when a sid arrives.
     */
    private Context context;

    /**
     * 统一接口
     */
    private AllAbstract allAbstract;
    private CompositeSubscription compositeSubscription;//一堆RXjava
    private NetModel netModel;//网络请求方法
    //构造函数

    public AllAbPresenter(Context context, AllAbstract allAbstract) {
        this.context = context;
        this.allAbstract = allAbstract;
        netModel = new NetModel();
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * 获取sid
     * @param deviceRequestBean
     */
    public void getDeviceSerial(DeviceRequestBean deviceRequestBean) {
        // A network error and a rejected response both report onDataSuccess(false, "nosid"); a
        // successful response reports nothing to the view.
        Subscriber<BaseReceiveBean<DeviceSidBean>> subscriber = new Subscriber<BaseReceiveBean<DeviceSidBean>>() {
            @Override
            public void onError(Throwable e) {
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
                    SharedPreferences sharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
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
        netModel.getDeviceSerial(deviceRequestBean).subscribe(subscriber);//Rx进行网络请求
        // The subscriber is added after subscribing: if onDestroy already ran,
        // CompositeSubscription unsubscribes the new subscriber at once, so no callback arrives.
        compositeSubscription.add(subscriber);//Rx操作;
    }


    /**
     * 提交反馈，结果经 onSuccess 交给界面
     * @param feedBackParam
     */
    public void feedBack(FeedBackParam feedBackParam) {
        Subscriber<BaseReceiveBean<Object>> subscriber = new Subscriber<BaseReceiveBean<Object>>() {
            @Override
            public void onError(Throwable e) {
                // Any thrown error, such as a timeout, becomes a false result with a fixed failure
                // message.
                allAbstract.onSuccess(false, "提交失败");
            }

            @Override
            public void onNext(BaseReceiveBean<Object> baseReceiveBean) {
                // requestSuccess from ResponseChecker decides the flag; the server's message is
                // passed as msgType whatever the flag is.
                allAbstract.onSuccess(requestSuccess(baseReceiveBean), baseReceiveBean.getMsg());
            }

            @Override
            public void onCompleted() {
            }
        };
        netModel.feedBack(feedBackParam).subscribe(subscriber);
        compositeSubscription.add(subscriber);
    }

    /**
     * presenter解绑
     */
    public void onDestroy() {
        // Cancels every request added so far; requests added later are dropped at once because the
        // composite stays unsubscribed.
        if (!compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        if (allAbstract != null)
            allAbstract = null;

    }


}
