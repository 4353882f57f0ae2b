/*
 * Same holder base as the RecyclerView version, but with no adapter tie: it binds annotated fields
 * from a given view and keeps the context, the listener and the application and image-loader
 * instances, and subclasses render one item in setContent.
 */
package com.lorvevel.hemu.merchant.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.utils.GlideUtil;

public abstract class BaseViewHolder<T>{
    protected Context context;
    protected ViewHolderListener viewHolderListener;
    protected GApplication application = GApplication.getInstance();
    protected GlideUtil glideUtil = GlideUtil.getInstance();
    public BaseViewHolder(Context context,View itemView,ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
        ButterKnife.bind(this,itemView);
    }

    public abstract void setContent(T t);
}
