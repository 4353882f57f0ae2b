/*
 * Adapts a list of install entries to a RecyclerView: each row is inflated from the item layout
 * and filled by an InstallHolder, which gets the listener passed in at construction. The list
 * starts empty, and setData swaps it whole and redraws every row.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class InstallAdapter extends BaseRecyclerAdapter<InstallHolder> {
    private List<InstallMethodData.InstallBean> beanList = new ArrayList<>();

    public InstallAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public InstallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_install_method, parent, false);
        return new InstallHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(InstallHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<InstallMethodData.InstallBean> data) {
        // Keeps the caller's list object itself rather than a copy; a null list is allowed and
        // shows as zero rows through getItemCount.
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }
}
