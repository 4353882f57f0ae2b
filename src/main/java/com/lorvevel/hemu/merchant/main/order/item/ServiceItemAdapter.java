/*
 * Feeds service item rows to a RecyclerView: each row is inflated from item_service_item and bound
 * through ServiceItemHolder, which receives the adapter's listener.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemAdapter extends BaseRecyclerAdapter<ServiceItemHolder> {

    /**
     * Starts empty so getItemCount is 0 before the first setData.
     */
    private List<ServiceItemData.ServiceItemBean> beanList = new ArrayList<>();

    public ServiceItemAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ServiceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_item,parent,false);
        return new ServiceItemHolder(context,view,viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ServiceItemHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<ServiceItemData.ServiceItemBean> data){
        // Keeps the given reference rather than a copy; null is allowed and shows no rows.
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, stored by setData(null), counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }
}
