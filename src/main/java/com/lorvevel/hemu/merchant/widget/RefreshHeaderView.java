/*
 * Pull-to-refresh header for the swipe-to-load layout: it inflates a single text label and
 * rewrites it in each callback the layout sends, so the label follows the pull, the refresh and
 * its end.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.lorvevel.hemu.merchant.R;

public class RefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
    TextView refreshTextview;

    public RefreshHeaderView(Context context) {
        super(context);
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.refresh_header_view, this);
        // The inflated layout must contain textview_refresh, or every callback below would hit a
        // null label.
        refreshTextview = view.findViewById(R.id.textview_refresh);
    }

    @Override
    public void onRefresh() {
        refreshTextview.setText("正在刷新");
    }

    @Override
    public void onPrepare() {
        refreshTextview.setText("");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Before completion the label depends on whether the pull distance has reached the
        // header's full height, e.g. with a 60 px header y 45 shows the second text and y 60 the
        // first; after completion one fixed text is shown.
        if (!isComplete) {
            if (y >= getHeight()) {
                refreshTextview.setText("开始刷新");
            } else {
                refreshTextview.setText("准备刷新");
            }
        } else {
            refreshTextview.setText("返回刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        refreshTextview.setText("刷新成功");
    }

    @Override
    public void onReset() {
        refreshTextview.setText("");
    }

}
