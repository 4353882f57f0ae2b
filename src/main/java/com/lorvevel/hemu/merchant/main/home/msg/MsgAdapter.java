/*
 * Feeds a RecyclerView with message rows. Each row inflates item_msg_system into a MsgHolder,
 * which fills itself from one MsgBean and reports clicks to the listener given to the constructor.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseRecyclerAdapter<MsgHolder> {

    /**
     * Holds the caller's list itself, not a copy, so rows the caller appends to it show up on the
     * next notify.
     */
    private List<SystemMsgData.MsgBean> msgList = new ArrayList<>();

    public interface OnItemClickListener extends ViewHolderListener {
        void onItemClick(int position);
    }

    public MsgAdapter(Context context, MsgHolder.OnItemClickListener viewHolderListener) {
        super(context, viewHolderListener);
    }


    /**
     * Accepts null, which getItemCount treats as zero rows; every call redraws all rows.
     */
    public void refData(List<SystemMsgData.MsgBean> msgList) {
        this.msgList = msgList;
        notifyDataSetChanged();
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_system, parent, false);
        // The cast matches the only listener type the constructor accepts and passes to the base
        // class.
        return new MsgHolder(context, view, (MsgHolder.OnItemClickListener) viewHolderListener);
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        holder.setContent(msgList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as left by a failed first page, shows an empty list instead of throwing.
        return msgList != null ? msgList.size() : 0;
    }

}
