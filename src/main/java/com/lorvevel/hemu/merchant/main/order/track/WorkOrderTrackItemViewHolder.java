/*
 * Holder for one timeline row that fills title, time and content from a track entry. It shows or
 * hides the vertical connector line depending on whether the adapter marks the row as last. The
 * adapter calls the two-argument setContent; the one-argument override does nothing.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.utils.DensityUtil;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class WorkOrderTrackItemViewHolder extends BaseRecyclerViewHolder<TrackDataModel> {
    @BindView(R.id.view_longline)
    View viewLongline;
    @BindView(R.id.textview_title)
    TextView textViewTitle;
    @BindView(R.id.textview_time)
    TextView textViewTime;
    @BindView(R.id.textview_content)
    TextView textViewContent;

    View view;

    public WorkOrderTrackItemViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(TrackDataModel s) {


    }

    public void setContent(TrackDataModel trackDataModel, int type) {


        textViewTitle.setText(trackDataModel.title);
        textViewTime.setText(trackDataModel.created_at);
        textViewContent.setText(trackDataModel.content);


        // Type 2 marks the last or only row, whose line is hidden so the timeline stops at that
        // entry. Any other value shows the line.
        if (type == 2) {
            viewLongline.setVisibility(View.GONE);
        } else {
            viewLongline.setVisibility(View.VISIBLE);

            // stretch the timeline line to the height of the item, which the row's layout gives it
            // once the content is measured at its real width

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLongline.getLayoutParams();
            // 0.5 dp is converted to pixels for the current screen density.
            lp.width = DensityUtil.dip2px(context, 0.5f);
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewLongline.setLayoutParams(lp);

        }


    }


    public static String ToDBC(String input) {
        // A null input throws here.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Trace: a char of 12288 becomes 32, and one of 65313 becomes 65313 - 65248 = 65. Both
            // bounds below are exclusive, so 65280 and 65375 stay unchanged.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
