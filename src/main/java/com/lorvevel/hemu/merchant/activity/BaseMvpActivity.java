package com.lorvevel.hemu.merchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Base of the MVP screens. The presenter is created before BaseActivity's template runs, because
 * subclasses use it in setListener and initLogic.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = initPresenter();
        if (presenter != null && this instanceof BaseView) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    public abstract P initPresenter();

    /**
     * 获取intent；默认无需读取
     */
    @Override
    public void initIntent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
