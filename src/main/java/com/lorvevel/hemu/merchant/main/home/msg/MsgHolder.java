/*
 * Binds one message row. The content, an optional title and the creation time go into text views,
 * and a section is hidden for msg_type 2. A tap anywhere on the row hands the bound MsgBean to the
 * click listener.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class MsgHolder extends BaseRecyclerViewHolder<SystemMsgData.MsgBean> {

    @BindView(R.id.textview_message_time)
    TextView textviewMessageTime;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_content)
    TextView textviewContent;
    @BindView(R.id.linearlayout_init)
    LinearLayout linearlayoutInit;
    @BindView(R.id.linearlayout_pad)
    LinearLayout linearLayoutPad;

    public interface OnItemClickListener extends ViewHolderListener {
        void itemClick(SystemMsgData.MsgBean data);
    }
    /**
     * The row's root view, which receives the click listener.
     */
    View view;

    private OnItemClickListener listener;

    public MsgHolder(Context context, View itemView, OnItemClickListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.listener = viewHolderListener;
        this.view=itemView;

    }

    @Override
    public void setContent(final SystemMsgData.MsgBean data) {
        textviewContent.setText(data.content);
        // TextUtils.isEmpty is true for both null and "", so a missing title collapses the title
        // line; both branches set visibility because a recycled row keeps its previous state.
        if (!TextUtils.isEmpty(data.title)) {
            textviewTitle.setVisibility(View.VISIBLE);
            textviewTitle.setText(data.title);
        } else {
            textviewTitle.setVisibility(View.GONE);
        }
        textviewMessageTime.setText(data.created_at);
        // Set again on every bind so a recycled row reports the item it now shows, not an earlier
        // one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemClick(data);
            }
        });
        // Type 2 hides linearlayoutInit; any other type shows it again, which matters after the
        // view held a type 2 row.
        if (data.msg_type == 2) {
            linearlayoutInit.setVisibility(View.GONE);
        } else {
            linearlayoutInit.setVisibility(View.VISIBLE);
        }


    }


}
