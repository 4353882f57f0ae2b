/*
 * Shows a list of RegionModel rows, one RegionSelectRecyclerViewHolder each, and gives every
 * holder the listener so that row taps reach the screen. The whole list is swapped at once through
 * refData.
 */
package com.lorvevel.hemu.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.entity.RegionModel;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.RegionSelectRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectRecyclerAdapter extends BaseRecyclerAdapter<RegionSelectRecyclerViewHolder> {

    private List<RegionModel> dataList = new ArrayList<>();
    public RegionSelectRecyclerAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row. A null list is
     * tolerated by getItemCount, which then reports no rows.
     */
    public void refData(List<RegionModel> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RegionSelectRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.region_select_recycler_item, parent, false);
        return new RegionSelectRecyclerViewHolder(context,view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(RegionSelectRecyclerViewHolder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }
}
