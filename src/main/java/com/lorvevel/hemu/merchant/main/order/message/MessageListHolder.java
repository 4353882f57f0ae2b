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
        // Measured at the list's full screen width, so long content wraps as it will be shown and
        // the row reports its real height for the texts just set, before layout runs.
        view.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
        int list_child_item_height=view.getMeasuredHeight();
        // The cast requires the line's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLongline.getLayoutParams();

        // 0.5 dp is converted to pixels for the screen density, giving a hairline as tall as the
        // measured row.
        lp.width= DensityUtil.dip2px(context,0.5f);
        lp.height=list_child_item_height;
        viewLongline.setLayoutParams(lp);
    }
}
