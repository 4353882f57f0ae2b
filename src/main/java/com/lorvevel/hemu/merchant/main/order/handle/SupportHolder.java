/*
 * Row holder that shows an entry's name and, on tap, reports its position and entry to the
 * listener given at construction. The adapter calls the two-argument setContent; the one-argument
 * override does nothing.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class SupportHolder extends BaseRecyclerViewHolder<SupportData.ListBean> {

    private  View view;
    @BindView(R.id.item_product_cats_name)
    TextView itemProductName;
    @BindView(R.id.item_product_select)
    View itemSelectView;

    public SupportHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {

        super(context,itemView,viewHolderListener);
        // The whole row view is kept so the click covers the entire row, not just the text.
        view=itemView;
    }

    @Override
    public void setContent(SupportData.ListBean listBean) {

    }

    public void  setContent(final int position, final SupportData.ListBean listBean) {

        itemProductName.setText(listBean.name);
        // The listener must implement OnItemClickListener or the cast throws ClassCastException on
        // tap; each bind replaces the previous click listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((OnItemClickListener)viewHolderListener).itemClick(position, listBean);
            }
        });

    }

    interface OnItemClickListener extends ViewHolderListener{
         void itemClick(int position, SupportData.ListBean listBean);
    }
}
