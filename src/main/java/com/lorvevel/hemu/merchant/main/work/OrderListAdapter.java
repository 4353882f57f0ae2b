/*
 * Recycler adapter for the order list, shaped to mix a header row with order rows.
 * onCreateViewHolder picks the layout and holder by view type, and onBindViewHolder binds each
 * holder by its own type. Because getItemViewType returns TYPE_LIST for every position, only
 * OrderListHolder rows are made, and position N binds beanList.get(N). setData swaps the list
 * reference and refreshes the whole view.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.home.HomeData;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private List<HomeData.OrdersBean> beanList = new ArrayList<>();
    /**
     * View-type codes; the checks in onCreateViewHolder and onBindViewHolder only need them to
     * differ.
     */
    private static final int TYPE_HEAD = 200;
    private static final int TYPE_LIST = 201;

    public OrderListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        if (TYPE_HEAD == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_list_head, parent, false);
            // The header holder gets a null listener because its clicks start activities directly.
            holder = new OrderListHeadHolder(context, view, null);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
            // Rows share the adapter's listener, which OrderListHolder casts to
            // OnOrderItemClickListener when a row is clicked.
            holder = new OrderListHolder(context, view, viewHolderListener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == TYPE_HEAD){
            OrderListHeadHolder headHolder = (OrderListHeadHolder) holder;
            headHolder.setContent(null);
        }else {
            OrderListHolder itemHolder = (OrderListHolder) holder;
            itemHolder.setContent(position, beanList.get(position));
        }

    }

    public void setData(List<HomeData.OrdersBean> data) {
        // Keeps the caller's list object rather than a copy, so later edits to that list show on
        // the next refresh.
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, with no extra slot for a header.
        return beanList.size();
    }
}
