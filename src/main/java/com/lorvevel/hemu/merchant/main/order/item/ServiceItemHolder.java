/*
 * Shows one service item's name and price and passes a tap on the row to the listener, which must
 * implement OnItemClickListener.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class ServiceItemHolder extends BaseRecyclerViewHolder<ServiceItemData.ServiceItemBean> {

    @BindView(R.id.service_item_name)
    TextView name;
    @BindView(R.id.service_item_price)
    TextView price;

    private View view;

    public ServiceItemHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        // Kept so setContent can put the click listener on the whole row.
        view = itemView;
    }

    @Override
    public void setContent(ServiceItemData.ServiceItemBean listBean) {
        name.setText(listBean.name);
        price.setText(listBean.price + "元");

        // Set on each bind, replacing the previous listener, so a recycled row reports the item it
        // now shows. The cast fails if the listener does not implement OnItemClickListener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });
    }

    /**
     * Implemented by ServiceItemActivity to apply the tapped item.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(ServiceItemData.ServiceItemBean listBean);
    }

}
