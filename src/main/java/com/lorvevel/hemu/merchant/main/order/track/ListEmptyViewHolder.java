/*
 * Row holder that shows one message string in place of track rows. The adapter creates it while
 * its list is null and passes the text in through setContent.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class ListEmptyViewHolder extends BaseRecyclerViewHolder<String> {
    @BindView(R.id.text_erro)
    TextView textViewError;
    View view;


    public ListEmptyViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(String s) {

        // Relies on textViewError having been bound before the first call.
        textViewError.setText(s);
    }
}
