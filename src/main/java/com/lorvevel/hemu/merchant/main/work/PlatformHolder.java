/*
 * Holder for one platform row showing its name and order count. A tap opens OrderListActivity and
 * passes the tapped bean in a Bundle under the key "PlatformData", so that screen must read the
 * same key. PlatformHolder_ViewBinding assigns the fields.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.order.OrderListActivity;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class PlatformHolder extends BaseRecyclerViewHolder<PlatformData.PlatformBean> {
    @BindView(R.id.item_product_cats_name)
    TextView itemProductCatsName;
    @BindView(R.id.item_order_count)
    TextView itemOrderCount;

    View view;

    public PlatformHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(final PlatformData.PlatformBean data) {
        itemProductCatsName.setText(data.name);
        // Appending "" turns the count into text; setText given a bare int would read it as a
        // string resource id.
        itemOrderCount.setText(data.order_count + "");

        // The listener is replaced on every bind, so a recycled row opens the bean it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PlatformData", data);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
