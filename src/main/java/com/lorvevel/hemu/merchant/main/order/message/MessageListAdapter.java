/*
 * RecyclerView adapter that inflates one work-order track row per message and has
 * MessageListHolder fill it from the bean at that position; setData swaps in a new list and
 * redraws every row.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseRecyclerAdapter<MessageListHolder>{

    /**
     * Starts empty so getItemCount returns 0 before data arrives; setData replaces the reference,
     * so it must never receive a null list.
     */
    private List<MessageListData.MessageBean> beanList = new ArrayList<MessageListData.MessageBean>();

    public MessageListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context,viewHolderListener);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_order_track_list_item,parent,false);
        return new MessageListHolder(context,view,viewHolderListener);

    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(MessageListData data){
        beanList = data.list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void clearData(){
        // Clears the very list object passed in by the last setData, so that MessageListData's
        // list is emptied too.
        beanList.clear();
        notifyDataSetChanged();
    }


}
