/*
 * Shows one third party's name in a row and reports taps on the whole row to the listener. That
 * listener must implement the nested OnItemClickListener.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class ThirdListHolder extends BaseRecyclerViewHolder<ThirdListData.ThirdBean> {
    @BindView(R.id.third_name)
    TextView itemName;
    private   View    view;

    public ThirdListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        // Kept so the click handler covers the whole row, not just the name text.
        view=itemView;
    }

    @Override
    public void setContent(final ThirdListData.ThirdBean listBean) {
        itemName.setText(listBean.name);

        // The listener is cast on each tap, so a listener that does not implement
        // OnItemClickListener fails with ClassCastException when the row is clicked, not when the
        // holder is built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ThirdListHolder.OnItemClickListener) viewHolderListener).itemClick(listBean);

            }
        });
    }

    /**
     * ThirdListActivity implements this to receive the tapped bean.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(ThirdListData.ThirdBean listBean);
    }
}
