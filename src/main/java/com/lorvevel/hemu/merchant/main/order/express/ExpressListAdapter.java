/*
 * Binds a list of plain strings to rows inflated from item_service_item, one row per string.
 * setData swaps in a new list and redraws every row. Each holder forwards its tap to the listener
 * given to the constructor.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ExpressListAdapter extends BaseRecyclerAdapter<ExpressListHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until the first setData.
     */
    private List<String> dataList=new ArrayList<>();
    public ExpressListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ExpressListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_service_item,parent,false);
        return new ExpressListHolder(context,itemView,viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ExpressListHolder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    public void setData(List<String> data){
        // The given list itself is kept, not a copy, so the adapter shows whatever that list holds
        // at the next redraw.
        dataList=data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows.
        return dataList==null? 0:dataList.size();
    }
}
