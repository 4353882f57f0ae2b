/*
 * Recycler row holder that shows a CommonInterface item's name and, when the whole row is tapped,
 * hands that item to the listener it was built with. The listener is stored as a plain
 * ViewHolderListener and cast to ListSelectListener only at click time, so a holder built with any
 * other listener type throws ClassCastException on the first tap rather than at construction.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class DialogListHolder extends BaseRecyclerViewHolder<CommonInterface> {

    private View view;
    private TextView textView;
    private ViewHolderListener listener;

    public interface ListSelectListener extends ViewHolderListener {
        void onSelect(CommonInterface common);
    }

    public DialogListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
        textView = view.findViewById(R.id.item_dialog_list_tv);
        listener = viewHolderListener;
    }

    @Override
    public void setContent(final CommonInterface t) {
        textView.setText(t.getName());
        // The click listener is replaced on every bind, so a recycled row reports the item it was
        // last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListSelectListener) listener).onSelect(t);
            }
        });
    }
}
