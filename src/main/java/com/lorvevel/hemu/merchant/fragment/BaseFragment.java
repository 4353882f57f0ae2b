/*
 * Keeps the host context and the application instance from onAttach, and holds the ButterKnife
 * Unbinder from onCreateView to onDestroyView, so the bindings last as long as the view.
 * Subclasses supply the layout, the listeners and the data, and may override the empty onClick.
 */
package com.lorvevel.hemu.merchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvevel.hemu.merchant.application.GApplication;

/**
 * Base of the tab fragments: initView supplies the view, which is bound by ButterKnife, then
 * setListener and initData run once the view exists.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context context;
    protected GApplication gApplication;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.gApplication = GApplication.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container);
        // bind has to follow initView because it looks the annotated fields up inside the view
        // that initView returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields; clearing unbinder keeps a later onDestroyView without a
        // new view from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 加载布局
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 加载数据
     */
    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }
}
