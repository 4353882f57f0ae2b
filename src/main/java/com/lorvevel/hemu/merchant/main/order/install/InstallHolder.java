/*
 * Binds one install entry into a list row: the title view shows the entry's title, and a click
 * anywhere on the row reports that entry to the holder's listener.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class InstallHolder extends BaseRecyclerViewHolder<InstallMethodData.InstallBean> {

    @BindView(R.id.install_title)
    TextView title;

    private View view;

    public InstallHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        // The row's root view is kept so setContent can attach the click listener to the whole
        // row, not just the title.
        view = itemView;
    }

    @Override
    public void setContent(final InstallMethodData.InstallBean listBean) {
        title.setText(listBean.title);

        // The listener is replaced on every bind, so a recycled row reports its current entry; the
        // listener given to the holder must implement OnItemClickListener or the cast fails on
        // click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });
    }

    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(InstallMethodData.InstallBean listBean);
    }

}
