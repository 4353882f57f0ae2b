/*
 * Adds a presenter to BaseFragment. It is created and attached in onCreate and detached in
 * onDestroy, so it outlives each view the fragment builds and is ready for setListener and
 * initData. As a BaseView, the fragment forwards loading and toast requests to its activity when
 * that activity is a BaseActivity.
 */
package com.lorvevel.hemu.merchant.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Base of the MVP fragments. The presenter is created in onCreate, before the view and its
 * setListener/initData. Loading and toasts go through the hosting BaseActivity.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {

    protected P presenter;
    /**
     * True until the subclass clears it after its first view creation.
     */
    protected boolean isFirstCreate = true;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            // The cast to V is unchecked; it holds only when the subclass itself implements the V
            // that its presenter expects.
            presenter.attachView((V) this);
        }
    }

    public abstract P initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading(int type) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading(type);
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(msg);
        } else if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
