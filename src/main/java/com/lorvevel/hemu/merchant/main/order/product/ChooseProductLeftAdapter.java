/*
 * Adapter for the category pane. It holds the list last given to setData and hands each row, with
 * its position, to ChooseProductLeftHolder, which draws it and reports clicks to the listener
 * passed in.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductLeftAdapter extends BaseRecyclerAdapter<ChooseProductLeftHolder> {

    private List<LeftData> beanList = new ArrayList<>();

    public ChooseProductLeftAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ChooseProductLeftHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_product_left,viewGroup,false);
        return new ChooseProductLeftHolder(context, view,viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ChooseProductLeftHolder viewHolder, int position) {
        viewHolder.setContent(position, beanList.get(position));
    }

    public void setData(List<LeftData> list) {
        // Keeps the caller's list itself, so when the activity flips isSelect on its entries and
        // calls setData again, every row is redrawn.
        beanList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beanList==null?0:beanList.size();
    }
}
