/*
 * Draws one product row with its name and forwards a click, with its position and bean, to the
 * listener, which must implement OnRightItemClickListener. Unlike the category row, it never
 * changes the background or the marker view.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.order.add.CommonData;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class ChooseProductRightHolder extends BaseRecyclerViewHolder<CommonData> {

    @BindView(R.id.item_product_cats_name)
    TextView itemProductName;
    @BindView(R.id.item_product_select)
    View itemSelectView;

    private View view;

    public ChooseProductRightHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    /**
     * Left empty; the adapter calls the form that takes a position.
     */
    @Override
    public void setContent(CommonData listBean) {

    }

    public void setContent(final int position, final CommonData listBean) {
        itemProductName.setText(listBean.name);
        // Each bind replaces the listener, so a recycled row reports its current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnRightItemClickListener)viewHolderListener).itemClick(position, listBean);
            }
        });
    }

    /**
     * The activity implements this, and the cast in the click handler relies on it.
     */
    interface OnRightItemClickListener extends ViewHolderListener{
        void itemClick(int position, CommonData listBean);
    }
}
