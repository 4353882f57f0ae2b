/*
 * Region list row: it shows a region's name and, when the name is tapped, passes that region's id
 * and name back through the listener given to the constructor.
 */
package com.lorvevel.hemu.merchant.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.entity.RegionModel;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;

public class RegionSelectRecyclerViewHolder extends BaseRecyclerViewHolder<RegionModel>{

    @BindView(R.id.textview_name)
    TextView textviewName;
    View view;
    public RegionSelectRecyclerViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(final RegionModel regionModel) {

        textviewName.setText(regionModel.getName());

        // The constructor's listener must implement OnItemClickDataListener, or the cast throws
        // ClassCastException on the first tap. Each setContent call on a reused holder replaces
        // the click listener, so the tap always reports the region shown now.
        textviewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickDataListener)viewHolderListener).onItemClickData(regionModel.getId(),regionModel.getName());
            }
        });
    }


    /**
     * Narrows the generic holder listener to one that receives the region id and name.
     */
    public interface OnItemClickDataListener extends ViewHolderListener {
        void onItemClickData(Long regionId,String regionName);
    }
}
