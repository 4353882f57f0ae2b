/*
 * Base for plain list adapters. It only stores the Context and ViewHolderListener as protected
 * fields for subclasses to use when building rows.
 */
package com.lorvevel.hemu.merchant.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;

    protected ViewHolderListener viewHolderListener;

    public BaseListAdapter(Context context, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
    }
}
