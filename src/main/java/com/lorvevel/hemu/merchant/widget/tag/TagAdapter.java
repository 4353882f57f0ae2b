/*
 * Adapter that turns a list of items into tag views for FlowTagLayout. Each call to getView
 * inflates a new tag_item view labelled from the item. onlyAddAll appends items and clearAndAddAll
 * replaces them; both notify observers, which makes FlowTagLayout rebuild its tags.
 * isSelectedPosition reports no position as selected.
 */
package com.lorvevel.hemu.merchant.widget.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for FlowTagLayout: one tag per item, labelled with getName() for CommonInterface items
 * and with the item's text otherwise. No tag starts out selected.
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context context;
    private final List<T> dataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; FlowTagLayout passes null anyway and keeps the returned
        // view as its child.
        View view = LayoutInflater.from(context).inflate(R.layout.tag_item, parent, false);
        TextView textView = view.findViewById(R.id.tv_tag);
        T t = dataList.get(position);
        if (t instanceof CommonInterface) {
            textView.setText(((CommonInterface) t).getName());
        } else {
            textView.setText(String.valueOf(t));
        }
        return view;
    }

    /**
     * Appends the items to those already shown.
     */
    public void onlyAddAll(List<T> datas) {
        // A null list adds nothing but still notifies, so the layout rebuilds and clears its
        // selection.
        if (datas != null) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items shown.
     */
    public void clearAndAddAll(List<T> datas) {
        // Clearing and adding happen before the single notification in onlyAddAll, so observers
        // only ever see the new contents.
        dataList.clear();
        onlyAddAll(datas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Because this returns false, every reload of FlowTagLayout starts with nothing selected,
        // even in single or multi mode.
        return false;
    }
}
