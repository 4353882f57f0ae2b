package com.lorvevel.hemu.merchant.mvp.presenter;

import android.content.Context;

import com.lorvevel.hemu.merchant.application.GApplication;

/**
 * Base of the presenters. context is the application context, set here so that it is already
 * usable inside the subclass constructors; the view is attached by the MVP base screens.
 */
public class BasePresenter<V> {

    protected Context context;
    protected V view;

    public BasePresenter() {
        this.context = GApplication.getInstance();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
