/*
 * Abstract RecyclerView row holder: it binds the annotated view fields of a subclass from the row
 * view and keeps the context, the callback listener and the shared application and image-loader
 * instances for subclasses, which fill one item into the row in setContent.
 */
package com.lorvevel.hemu.merchant.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.utils.GlideUtil;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder{
    protected Context context;
    protected GApplication application = GApplication.getInstance();
    protected ViewHolderListener viewHolderListener;
    protected GlideUtil glideUtil = GlideUtil.getInstance();
    public BaseRecyclerViewHolder(Context context,View itemView,ViewHolderListener viewHolderListener) {
        super(itemView);
        this.context = context;
        this.viewHolderListener = viewHolderListener;
        // This runs inside the base constructor, before the subclass field initializers run, so a
        // subclass @BindView field that has an initializer would overwrite the bound view.
        ButterKnife.bind(this,itemView);
    }



    public abstract void setContent(T t);
}
