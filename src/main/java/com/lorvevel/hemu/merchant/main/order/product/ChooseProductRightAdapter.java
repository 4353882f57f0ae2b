/*
 * Adapter for the product pane. It keeps the list last given to setData and binds each CommonData
 * item, with its position, to ChooseProductRightHolder, whose clicks go to the listener passed in.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.order.add.CommonData;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductRightAdapter extends BaseRecyclerAdapter<ChooseProductRightHolder> {

    private List<CommonData> beanList = new ArrayList<>();

    public ChooseProductRightAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ChooseProductRightHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflates the same row layout as the category pane, which is why the right holder binds
        // the same two view ids.
        View view= LayoutInflater.from(context).inflate(R.layout.item_product_left,viewGroup,false);
        return new ChooseProductRightHolder(context, view,viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ChooseProductRightHolder viewHolder, int position) {
        viewHolder.setContent(position, beanList.get(position));
    }

    public void setData(List<CommonData> list) {
        // A null list, such as a response without one, shows no rows because getItemCount treats
        // it as empty.
        beanList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList==null?0:beanList.size();
    }
}
