/*
 * RecyclerView adapter that shows PartBean entries in PartListHolder rows, one row per entry.
 * setData keeps the caller's list object itself, so count changes made in the rows land in the
 * caller's list.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class PartListAdapter extends BaseRecyclerAdapter<PartListHolder> {

    private List<PartListData.PartBean> beanList = new ArrayList<>();

    public PartListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public PartListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_part_list, parent, false);
        return new PartListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(PartListHolder holder, int position) {
        // Uses the position-taking setContent so the row can report its position on item clicks.
        holder.setContent(position,beanList.get(position));
    }

    public void setData(List<PartListData.PartBean> list) {
        this.beanList = list;
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list, which setData accepts, shows zero rows.
        return beanList == null ? 0 : beanList.size();
    }

}
