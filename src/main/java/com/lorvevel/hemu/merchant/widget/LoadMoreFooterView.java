/*
 * Footer for a swipetoloadlayout load-more swipe that sets one TextView's status text from the
 * swipe callbacks. The text is blank on prepare and reset, and shows a pull or release prompt
 * while moving. It shows a loading text on load and a done text on completion.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.lorvevel.hemu.merchant.R;

/**
 * Load-more footer that shows status text for each stage of the swipe; the twin of
 * RefreshHeaderView.
 */
public class LoadMoreFooterView extends RelativeLayout implements SwipeLoadMoreTrigger, SwipeTrigger {
    TextView loadMoreTextview;

    public LoadMoreFooterView(Context context) {
        super(context);
        init();
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.load_more_footer_view, this);
        loadMoreTextview = view.findViewById(R.id.textview_load_more);
    }

    @Override
    public void onLoadMore() {
        loadMoreTextview.setText("正在加载");
    }

    @Override
    public void onPrepare() {
        loadMoreTextview.setText("");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // While dragging, the prompt switches to release once the drag distance, as an absolute
        // value, reaches the footer's own height; e.g. with a 60 px footer, y of -59 keeps the
        // pull prompt and -60 shows release.
        if (!isComplete) {
            if (Math.abs(y) >= getHeight()) {
                loadMoreTextview.setText("释放加载更多");
            } else {
                loadMoreTextview.setText("上拉加载更多");
            }
        } else {
            loadMoreTextview.setText("加载完成");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        loadMoreTextview.setText("加载完成");
    }

    @Override
    public void onReset() {
        loadMoreTextview.setText("");
    }
}
