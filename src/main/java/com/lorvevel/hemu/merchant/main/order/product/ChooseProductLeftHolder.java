/*
 * Draws one category row: its name, plus a white background with the marker view shown when
 * selected, or a grey background with the marker gone otherwise. A click is forwarded with the row
 * position and bean to the listener, which must implement OnItemClickListener.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class ChooseProductLeftHolder extends BaseRecyclerViewHolder<LeftData> {

    @BindView(R.id.item_product_cats_name)
    TextView itemProductName; //种类名字
    @BindView(R.id.item_product_select)
    View itemSelectView;

    private View view;

    public ChooseProductLeftHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    /**
     * Not used by the adapter, which calls the two-argument form below.
     */
    @Override
    public void setContent(LeftData listBean) {

    }

    public void setContent(final int position, final LeftData listBean) {
        itemProductName.setText(listBean.name);
        if(listBean.isSelect) {
            view.setBackgroundResource(R.color.white);
            itemSelectView.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(R.color.color_F4F4F4);
            itemSelectView.setVisibility(View.GONE);
        }
        // The listener is set again on each bind, so a recycled view reports the row it shows now,
        // not the one it was created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener)viewHolderListener).itemClick(position, listBean);
            }
        });
    }

    /**
     * The listener given to the constructor is cast to this type on click, so it must implement it
     * or the click throws ClassCastException.
     */
    interface OnItemClickListener extends ViewHolderListener{
        void itemClick(int position, LeftData listBean);
    }
}
