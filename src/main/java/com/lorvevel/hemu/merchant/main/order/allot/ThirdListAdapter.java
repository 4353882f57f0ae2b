/*
 * Binds ThirdBean items to ThirdListHolder rows inflated from item_third_list, and gives each
 * holder the listener passed in at construction. setData swaps in a new list and redraws the rows.
 * A null list shows no rows.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ThirdListAdapter extends BaseRecyclerAdapter<ThirdListHolder> {
    private List<ThirdListData.ThirdBean> beanList = new  ArrayList<>();

    public ThirdListAdapter(Context context, ViewHolderListener   onItemClickListener) {
        super(context, onItemClickListener);


    }

    @Override
    public ThirdListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_third_list, parent, false);
        // Each holder gets the same listener, which it casts to its OnItemClickListener when a row
        // is tapped.
        return new  ThirdListHolder(context, view,viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ThirdListHolder holder, final int position) {

        holder.setContent(beanList.get(position));


    }

    public void setData(List<ThirdListData.ThirdBean> data ){
        // Keeps the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show after the next notify.
        beanList = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return beanList==null?0: beanList.size();
    }
}
