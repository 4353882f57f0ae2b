/*
 * Header row with two clickable entries, add order and starred orders, each starting its own
 * activity from the holder's context. OrderListHeadHolder_ViewBinding assigns the three layout
 * fields, and that must happen before setContent can use them.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.order.StarOrderListActivity;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class OrderListHeadHolder extends BaseRecyclerViewHolder<Object> {
    @BindView(R.id.home_add_order_layout)
    LinearLayout addOrder;
    @BindView(R.id.home_star_order_layout)
    LinearLayout starOrder;
    @BindView(R.id.home_recent_order_layout)
    LinearLayout recentOrder;
    private View view;

    public OrderListHeadHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(Object data) {
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts AddOrderActivity with no extras.
                Intent intent = new Intent(context, AddOrderActivity.class);
                context.startActivity(intent);
            }
        });

        starOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StarOrderListActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
