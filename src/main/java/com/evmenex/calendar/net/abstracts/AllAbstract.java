/*
 * Activity base that presenters report request outcomes to, leaving each screen to decide how to
 * react.
 */
package com.evmenex.calendar.net.abstracts;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AllAbstract extends AppCompatActivity {
    /**
     * 是否成功
     *
     * @param success   结果
     */
    public abstract void onSuccess(boolean success,String msgType);//msgType 用于确定是哪种信息
    /**
     * 是否成功
     *
     * @param success   结果
     * @param requestType   数据type
     */
    public abstract void onDataSuccess(boolean success,Object requestType);
    /**
     * AllAbPresenter never calls this directly; it only passes the activity to
     * requestSuccessWithLogin.
     */
    public abstract void goLogin();
    /**
     * 展示吐司提示
     *
     * @param msg 提示文字
     */
    public abstract void showToast(String msg);
}
