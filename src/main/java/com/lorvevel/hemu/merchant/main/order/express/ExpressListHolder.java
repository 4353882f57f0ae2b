/*
 * Shows one express name per row and, on tap, reports that name by casting the listener to the
 * nested OnItemClickListener. If the listener does not implement that interface, the click throws
 * ClassCastException.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class ExpressListHolder extends BaseRecyclerViewHolder<String> {
    @BindView(R.id.service_item_name)
    TextView itemName;
    private View view;
    public ExpressListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        // The root item view is kept so the whole row takes the click, not only the text.
        view=itemView;
    }

    @Override
    public void setContent(final String name) {
        itemName.setText(name);
        // The listener is set again on each bind, so a recycled row reports the name it shows now,
        // not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener)viewHolderListener).itemClick(name);
            }
        });
    }


    /**
     * ExpressListActivity implements this to receive the tapped name.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(String name);
    }
}
