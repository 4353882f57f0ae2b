/*
 * Shows a fee's name and its price with the yuan suffix, and reports the whole FeeBean on tap. The
 * listener is cast to the nested OnItemClickListener at click time, so the object given to the
 * adapter must implement it.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class FeeListHolder extends BaseRecyclerViewHolder<OtherFeeData.FeeBean> {
    @BindView(R.id.service_item_name)
    TextView name;
    @BindView(R.id.service_item_price)
    TextView price;
    private View view;

    public FeeListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(final OtherFeeData.FeeBean listBean) {
        name.setText(listBean.name);
        // An empty price clears the recycled view's earlier text.
        if (!TextUtils.isEmpty(listBean.price)){
            // For example, a price of "15" shows as "15元".
            price.setText(listBean.price+"元");
        } else {
            price.setText("");
        }
        // Set on every bind, so a recycled row reports the bean it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });
    }

    /**
     * FeeListActivity implements this to receive the chosen bean.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(OtherFeeData.FeeBean listBean);
    }
}
