/*
 * One part row that shows brand, name, type and price and lets the merchant raise or lower the
 * part's count. The count is written straight into the bound PartBean, so the list the activity
 * reads through getList holds the changes. The minus button and count text are hidden while the
 * count is 0 and shown when it is above 0.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class PartListHolder extends BaseRecyclerViewHolder<PartListData.PartBean> {

    /**
     * The whole row, kept so setContent can attach the item-click listener.
     */
    private View view;

    @BindView(R.id.part_brand)
    TextView partBrand;
    @BindView(R.id.part_name)
    TextView partName;
    @BindView(R.id.part_type)
    TextView partType;
    @BindView(R.id.part_price)
    TextView partPrice;
    @BindView(R.id.part_num_sub)
    ImageView partCountSub;
    @BindView(R.id.part_count)
    TextView partCount;
    @BindView(R.id.part_num_add)
    ImageView partCountAdd;

    public PartListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    /**
     * Left empty; the adapter binds through the position-taking overload below.
     */
    @Override
    public void setContent(PartListData.PartBean listBean) {

    }

    /**
     * Runs on every bind, so the listeners are replaced each time and point at the PartBean now
     * shown, not one from before the row was recycled.
     */
    public void setContent(final int position, final PartListData.PartBean listBean) {
        partBrand.setText("品牌：" + listBean.brand_name);
        partName.setText(listBean.name);
        partType.setText("型号：" + listBean.type);
        partPrice.setText(listBean.price + "元");
        partCountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at count 0 gives 1, and the minus button and number appear.
                listBean.count++;
                partCountSub.setVisibility(View.VISIBLE);
                partCount.setVisibility(View.VISIBLE);
                partCount.setText(listBean.count + "");

            }
        });
        partCountSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus is hidden at 0, so taps from the screen stop at 0; reaching 0 hides the
                // controls again.
                listBean.count--;
                if (listBean.count == 0) {
                    partCountSub.setVisibility(View.GONE);
                    partCount.setVisibility(View.GONE);
                }
                partCount.setText(listBean.count + "");
            }
        });
        if (listBean.count == 0) {
            partCountSub.setVisibility(View.GONE);
            partCount.setVisibility(View.GONE);
        } else {
            // a recycled holder may still have these hidden from a previous item
            partCountSub.setVisibility(View.VISIBLE);
            partCount.setVisibility(View.VISIBLE);
        }
        partCount.setText(listBean.count + "");
        // The listener given to the adapter must implement OnItemClickListener, as
        // PartListActivity does; otherwise the cast in this click throws ClassCastException.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(position, listBean);
            }
        });
    }

    /**
     * Row-tap callback. It extends ViewHolderListener so the adapter can carry it as that type.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(int position, PartListData.PartBean listBean);
    }

}
