/*
 * Binds a list of SiteData.SiteBean entries to RecyclerView rows. setData swaps in a new list and
 * redraws everything, onCreateViewHolder inflates item_site_list into an AppointListHolder, and
 * onBindViewHolder hands the bean at each position to that holder's setContent.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;

import java.util.ArrayList;
import java.util.List;

public class AppointListAdapter extends BaseRecyclerAdapter<AppointListHolder> {
    private List<SiteData.SiteBean> beanList = new ArrayList<>();

    public AppointListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public AppointListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_site_list, null);
        return new AppointListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(AppointListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<SiteData.SiteBean> data) {
        // The caller's list is kept by reference, so later changes to it show up only after the
        // next notify.
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData yields zero rows instead of a NullPointerException.
        return beanList == null ? 0 : beanList.size();
    }
}
