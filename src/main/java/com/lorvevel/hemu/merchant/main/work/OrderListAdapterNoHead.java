/*
 * Header-less adapter that inflates item_home_order_list for every row and binds bean N to row N
 * through OrderListHolder. setData replaces the list reference and redraws everything.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.home.HomeData;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapterNoHead extends BaseRecyclerAdapter<OrderListHolder> {
    private List<HomeData.OrdersBean> beanList = new ArrayList<>();

    public OrderListAdapterNoHead(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_order_list, parent, false);
        // Every row shares the adapter's listener, which must implement
        // OrderListHolder.OnOrderItemClickListener for row clicks to work.
        return new OrderListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(OrderListHolder orderViewHolder, int position) {
        orderViewHolder.setContent(position, beanList.get(position));
    }

    public void setData(List<HomeData.OrdersBean> data) {
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list passed to setData counts as empty, so no rows are bound.
        return beanList==null?0:beanList.size();
    }
}
