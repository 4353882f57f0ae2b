package com.lorvevel.hemu.merchant.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list dialog, one DialogListHolder each; taps reach the listener given here, which
 * must be a DialogListHolder.ListSelectListener.
 */
public class DialogListAdapter extends BaseRecyclerAdapter<DialogListHolder> {

    private List<CommonInterface> dataList = new ArrayList<>();

    public DialogListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    /**
     * Replaces the rows shown; a null list shows none. Plain strings (BaseListDialog) are shown
     * as items named by the string.
     */
    public void setData(List<?> list) {
        dataList = new ArrayList<>();
        if (list != null) {
            for (final Object item : list) {
                dataList.add(item instanceof CommonInterface ? (CommonInterface) item : () -> String.valueOf(item));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public DialogListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_list, parent, false);
        return new DialogListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(DialogListHolder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
