/*
 * Sets up the same pieces as AllAbPresenter, a NetModel, a CompositeSubscription and the fragment
 * callback, but issues no requests. attachView and detachView have empty bodies, so calling them
 * changes no state.
 */
package com.evmenex.calendar.net.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmenex.calendar.net.NetModel;
import com.evmenex.calendar.net.abstracts.FragmentAbstract;

import app.update.Marker;
import app.update.ResponseChecker;

import rx.subscriptions.CompositeSubscription;

public class FragmentPresenter extends ResponseChecker {

    private final String TAG = "FragmentPresenter";
    private Context context;
    private FragmentAbstract fragmentAbstract;//网络请求结果回调
    private CompositeSubscription compositeSubscription;//Rx操作;
    private NetModel netModel;//网络请求方法

    /**
     * Context and callback are stored as given; nothing here checks them for null.
     */
    public FragmentPresenter(Context context, FragmentAbstract fragmentAbstract) {
        this.context = context;
        this.netModel = new NetModel();
        this.compositeSubscription = new CompositeSubscription();
        this.fragmentAbstract = fragmentAbstract;

    }

    public void attachView(@NonNull Marker marker) {
    }


    public void detachView() {
    }
}
