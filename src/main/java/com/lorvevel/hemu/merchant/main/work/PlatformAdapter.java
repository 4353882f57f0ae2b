/*
 * Recycler adapter for platform entries. Each row inflates item_work_bench_list, and
 * PlatformHolder binds bean N with its name, order count and click. setData replaces the list
 * reference and refreshes all rows; a null list counts as zero rows.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class PlatformAdapter extends BaseRecyclerAdapter<PlatformHolder> {
    private List<PlatformData.PlatformBean> beanList = new ArrayList<>();

    public PlatformAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public PlatformHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bench_list, parent, false);
        return new PlatformHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(PlatformHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<PlatformData.PlatformBean> data) {
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList==null?0:beanList.size();
    }
}
