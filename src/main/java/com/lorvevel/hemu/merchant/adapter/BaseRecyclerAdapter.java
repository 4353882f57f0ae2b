/*
 * Base RecyclerView adapter, generic over its ViewHolder type. It only stores the Context and
 * ViewHolderListener, which RegionSelectRecyclerAdapter passes to each holder it creates.
 */
package com.lorvevel.hemu.merchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    protected Context context;

    protected ViewHolderListener viewHolderListener;

    public BaseRecyclerAdapter(Context context, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
    }
}
