/*
 * Base for fragments that own a presenter of type T. onCreate builds the presenter through
 * createPresenter and attaches this fragment as its view before the superclass runs. onDestroy
 * detaches it again. onCreateView delegates to createView and keeps the result in rootView.
 */
package com.evmenex.calendar.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmenex.calendar.net.abstracts.FragmentAbstract;
import com.evmenex.calendar.net.presenter.FragmentPresenter;

import common.util.ActivityHelper;

import app.update.Marker;

public abstract class BaseFragment<T extends FragmentPresenter> extends FragmentAbstract implements Marker {
    public View rootView;
    public T presenter;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        // createPresenter may return null; every presenter call here is guarded, so such a
        // fragment simply has no presenter.
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDataSuccess(boolean isSuccess, Object data) {
    }

    @Override
    public void onSuccess(boolean isSuccess, String msg) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView holds the view returned to the framework, so subclasses can reach it after
        // creation.
        rootView = createView(inflater, container);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching on destroy means later presenter callbacks no longer reach this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showToast(String msg) {
        ActivityHelper.showToast(getContext(), msg);
    }
}
