/*
 * Adapter for the track list with two modes chosen by whether its list is null. A null list shows
 * one message row, and a non-null list shows one timeline row per entry. refData swaps the list
 * and redraws everything. getItemViewType, onCreateViewHolder and onBindViewHolder each repeat the
 * same null check to pick the row kind.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderTrackRecyclerAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The list starts empty rather than null, so before the first refData the view shows zero
     * rows, not the message row.
     */
    private List<TrackDataModel> trackDataModelList = new ArrayList<TrackDataModel>();


    public WorkOrderTrackRecyclerAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }


    public void refData(List<TrackDataModel> list) {
        // Stores the caller's reference, and null switches to the message row. Example: a 3-entry
        // list gives 3 rows, while null gives 1.
        trackDataModelList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRecyclerViewHolder vh;
        // The choice follows the current list, which getItemViewType reports as the viewType, so
        // every holder made while the list is null is an empty-row holder.
        if (trackDataModelList == null) {

            View view = LayoutInflater.from(context).inflate(R.layout.list_item_empty, parent, false);
            vh = new ListEmptyViewHolder(context, view, viewHolderListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.work_order_track_list_item, parent, false);
            vh = new WorkOrderTrackItemViewHolder(context, view, viewHolderListener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (trackDataModelList == null) {
            if (holder instanceof ListEmptyViewHolder) {
                ((ListEmptyViewHolder) holder).setContent("未查询到工单信息");

            }

        } else {
         int type;
            // Type 2 on the last position hides the connector line. Example: size 3 gives types 1,
            // 1, 2, and size 1 gives 2.
            if (trackDataModelList.size() == 1) {
                type = 2;
            } else if (position == trackDataModelList.size() - 1) {
                type = 2;
            } else {
                type = 1;
            }
            // Holders are never reused.
            holder.setIsRecyclable(false);

            if (holder instanceof WorkOrderTrackItemViewHolder) {
                ((WorkOrderTrackItemViewHolder) holder).setContent(trackDataModelList.get(position),type);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The empty row has a view type of its own, so its holder is never offered for a track row.
        return trackDataModelList == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Null counts as one row so the message is visible. An empty list gives zero rows and
        // therefore shows nothing.
        return trackDataModelList == null ? 1 : trackDataModelList.size();

    }


}
