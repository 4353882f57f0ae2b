/*
 * Recycler adapter that shows support entries in rows built from item_product_left, one
 * SupportHolder per row. setData swaps in the caller's list and redraws everything; each bind
 * passes the row position and its entry to the holder, which wires the click.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class SupportAdapter extends BaseRecyclerAdapter<SupportHolder> {

    private List<SupportData.ListBean> beanList = new ArrayList<>();

    public SupportAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public SupportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_left, parent, false);
        return new SupportHolder(context, view, viewHolderListener);
    }


    @Override
    public void onBindViewHolder(SupportHolder holder, int position) {
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<SupportData.ListBean> data) {
        // Keeps the caller's list object rather than a copy, so the caller's later appends show
        // after the next notify.
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

}
