/*
 * Base for expandable-list adapters. It keeps the Context and ViewHolderListener given at
 * construction as protected fields for subclasses and adds no adapter behaviour of its own.
 */
package com.lorvevel.hemu.merchant.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

public abstract class BaseExpandListAdapter extends BaseExpandableListAdapter {

    protected Context context;

    protected ViewHolderListener viewHolderListener;

    public BaseExpandListAdapter(Context context, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
    }
}
