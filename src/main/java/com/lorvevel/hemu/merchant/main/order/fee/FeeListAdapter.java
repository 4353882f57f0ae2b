/*
 * Binds a list of OtherFeeData.FeeBean to rows from the same item_service_item layout the express
 * list uses, one row per bean. setData replaces the list and redraws all rows, and taps go through
 * each holder to the listener given here.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class FeeListAdapter extends BaseRecyclerAdapter<FeeListHolder> {

    /**
     * Empty at first, so no rows show before setData is called.
     */
    private List<OtherFeeData.FeeBean> beanList=new ArrayList<>();

    public FeeListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public FeeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_service_item, parent, false);
        return new FeeListHolder(context, itemView, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(FeeListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<OtherFeeData.FeeBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }
}
