/*
 * Row holder for the site list: the base holder receives the context, row view and listener, and
 * setContent writes the bean's name into the site_name TextView.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class AppointListHolder extends BaseRecyclerViewHolder<SiteData.SiteBean> {
    @BindView(R.id.site_name)
    TextView itemName;

    private View view;

    /**
     * Callback for a tapped row; it extends the shared holder listener so it can be passed
     * wherever a ViewHolderListener is expected.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(SiteData.SiteBean listBean);
    }

    public AppointListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    public void setContent(final SiteData.SiteBean listBean) {
        itemName.setText(listBean.name);
    }
}
