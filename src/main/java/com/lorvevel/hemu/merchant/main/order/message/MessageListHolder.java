/*
 * Binds one message to a row, showing user name, creation time and content, and sizes a vertical
 * line to the row's full height.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.utils.DensityUtil;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class MessageListHolder  extends BaseRecyclerViewHolder<MessageListData.MessageBean> {




    @BindView(R.id.view_longline)
    View viewLongline;
    @BindView(R.id.textview_title)
    TextView textViewTitle;
    @BindView(R.id.textview_time)
    TextView textViewTime;
    @BindView(R.id.textview_content)
    TextView textViewContent;

    View view;

    public MessageListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }


    @Override
    public void setContent(MessageListData.MessageBean data) {
        textViewTitle.setText(data.user_name);
        textViewTime.setText(data.created_at);
        textViewContent.setText(data.content);
        viewLongline.setVisibility(View.VISIBLE);
        // The line takes the row's height, which the row's layout gives it once the content is
        // measured at its real width, so long content wraps as shown and a reused row shrinks too.
        // The cast requires the line's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLongline.getLayoutParams();

        // 0.5 dp is converted to pixels for the screen density, giving a hairline as tall as the
        // row.
        lp.width= DensityUtil.dip2px(context,0.5f);
        lp.height=LinearLayout.LayoutParams.MATCH_PARENT;
        viewLongline.setLayoutParams(lp);
    }
}
