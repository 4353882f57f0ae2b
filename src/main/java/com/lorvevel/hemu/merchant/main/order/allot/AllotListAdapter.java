/*
 * Feeds search results of SiteData.SiteBean entries into a RecyclerView. Each row is inflated from
 * item_site_list and filled by AllotListHolder, and taps on a row go to the ViewHolderListener
 * given here. setData swaps in a whole new list and redraws every row; a null list shows as zero
 * rows.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 转派搜寻列表
 */
public class AllotListAdapter extends BaseRecyclerAdapter<AllotListHolder> {
    private List<SiteData.SiteBean> beanList = new ArrayList<>();

    public AllotListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public AllotListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_site_list, null);
        return new AllotListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(AllotListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<SiteData.SiteBean> data) {
        // Keeps the caller's list object itself, so later changes to it show only after another
        // setData or notify call.
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
