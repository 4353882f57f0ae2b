/*
 * Fills one site row with the name, full address, category names and mobile from a
 * SiteData.SiteBean. A tap anywhere on the row is reported through the ViewHolderListener, which
 * must implement the nested OnItemClickListener or the cast in the click handler fails. The four
 * TextView fields are filled by AllotListHolder_ViewBinding.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

/**
 * 转派搜索结果的ViewHolder
 */
public class AllotListHolder extends BaseRecyclerViewHolder<SiteData.SiteBean> {

    @BindView(R.id.site_name)
    TextView itemName;

    @BindView(R.id.site_address)
    TextView siteAddress;

    @BindView(R.id.site_cats)
    TextView siteCats;

    @BindView(R.id.site_mobile)
    TextView siteMobile;

    private View view;

    public AllotListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(final SiteData.SiteBean listBean) {
        itemName.setText(listBean.name);
        siteAddress.setText(listBean.full_address);
        siteCats.setText(listBean.cat_names);
        siteMobile.setText(listBean.mobile);
        // A new listener is set on each bind, so a recycled row reports the bean it shows now, not
        // the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });
    }

    public interface OnItemClickListener extends ViewHolderListener {
        void itemClick(SiteData.SiteBean siteBean);
    }
}
