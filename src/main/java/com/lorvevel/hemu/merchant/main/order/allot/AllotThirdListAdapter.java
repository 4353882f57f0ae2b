/*
 * Shows the chosen third parties in a RecyclerView, one item_third_list row each. Each row is
 * given its position, so a delete tap can name the entry to remove. setData keeps the given list
 * object itself and redraws all rows; a null list shows nothing.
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

public class AllotThirdListAdapter extends BaseRecyclerAdapter<AllotThirdListHolder> {
    private List<ThirdListData.ThirdBean> beanList = new ArrayList<>();

    public AllotThirdListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public AllotThirdListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_third_list, parent, false);
        return new AllotThirdListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(AllotThirdListHolder holder, int position) {
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<ThirdListData.ThirdBean> data) {
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
