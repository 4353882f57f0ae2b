// Stand-in for the SwipeToLoadLayout library: a pull-to-refresh / pull-to-load-more container. Its children are
// found by id: @id/swipe_refresh_header (shown above the target while pulled down or refreshing),
// @id/swipe_target (the scrolling content, filling the layout) and @id/swipe_load_more_footer (shown below the
// target while pulled up or loading more). Pulling past the header's (footer's) height and letting go starts a
// refresh (load more); setRefreshing(true) / setLoadingMore(true) start one from code. Header and footer views that
// implement SwipeTrigger / SwipeRefreshTrigger / SwipeLoadMoreTrigger are told about each stage.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lorvevel.hemu.merchant.R;

public class SwipeToLoadLayout extends ViewGroup {

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    /** Distance pulled by the finger: above 0 the header shows, below 0 the footer. */
    private int dragOffset;
    private boolean dragging;
    private boolean draggingDown;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == R.id.swipe_refresh_header) {
                header = child;
            } else if (id == R.id.swipe_target) {
                target = child;
            } else if (id == R.id.swipe_load_more_footer) {
                footer = child;
            }
        }
        updateVisibility();
    }

    public void setRefreshHeaderView(View view) {
        if (view != null && view != header) {
            if (header != null) {
                removeView(header);
            }
            header = view;
            if (view.getParent() == null) {
                addView(view);
            }
            updateVisibility();
        }
    }

    public void setLoadMoreFooterView(View view) {
        if (view != null && view != footer) {
            if (footer != null) {
                removeView(footer);
            }
            footer = view;
            if (view.getParent() == null) {
                addView(view);
            }
            updateVisibility();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true shows the header and calls the refresh listener; false ends the refresh and hides the header. */
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (!refreshing && !loadingMore) {
                if (header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onPrepare();
                }
                startRefresh();
            }
        } else if (refreshing) {
            refreshing = false;
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onComplete();
                ((SwipeTrigger) header).onReset();
            }
            updateVisibility();
        }
    }

    /** true (when load more is enabled) shows the footer and calls the load-more listener; false ends it. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (!loadingMore && !refreshing && loadMoreEnabled) {
                if (footer instanceof SwipeTrigger) {
                    ((SwipeTrigger) footer).onPrepare();
                }
                startLoadMore();
            }
        } else if (loadingMore) {
            loadingMore = false;
            if (footer instanceof SwipeTrigger) {
                ((SwipeTrigger) footer).onComplete();
                ((SwipeTrigger) footer).onReset();
            }
            updateVisibility();
        }
    }

    private void startRefresh() {
        refreshing = true;
        dragOffset = 0;
        updateVisibility();
        if (header instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) header).onRefresh();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        dragOffset = 0;
        updateVisibility();
        if (footer instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void updateVisibility() {
        if (header != null) {
            header.setVisibility(refreshing || dragOffset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(loadingMore || dragOffset < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
    }

    // ---- touch: pulling the target past its ends ----

    private boolean canStartDrag(float dy) {
        if (!isEnabled() || target == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > touchSlop) {
            return onRefreshListener != null && !target.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return loadMoreEnabled && onLoadMoreListener != null && !target.canScrollVertically(1);
        }
        return false;
    }

    private void startDrag(float dy) {
        dragging = true;
        draggingDown = dy > 0;
        View v = draggingDown ? header : footer;
        if (v instanceof SwipeTrigger) {
            ((SwipeTrigger) v).onPrepare();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && canStartDrag(dy)) {
                    startDrag(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (!canStartDrag(dy)) {
                        return true;
                    }
                    startDrag(dy);
                }
                int pulled = (int) (dy / 2);
                dragOffset = draggingDown ? Math.max(0, pulled) : Math.min(0, pulled);
                View v = draggingDown ? header : footer;
                // onMove is called only from here, during a finger drag, and always with
                // isComplete and automatic false; the library also calls it while it scrolls the
                // header or footer by itself, and sets those flags then.
                if (v instanceof SwipeTrigger) {
                    ((SwipeTrigger) v).onMove(Math.abs(dragOffset), false, false);
                }
                updateVisibility();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    finishDrag();
                }
                return true;
            default:
                return true;
        }
    }

    private void finishDrag() {
        View v = draggingDown ? header : footer;
        int pulled = Math.abs(dragOffset);
        if (v instanceof SwipeTrigger) {
            ((SwipeTrigger) v).onRelease();
        }
        if (pulled > 0 && pulled >= threshold(v)) {
            if (draggingDown) {
                startRefresh();
            } else {
                startLoadMore();
            }
        } else {
            // The header or footer snaps back at once here, and startRefresh and setRefreshing do
            // the same, unlike the library, which scrolls them into place with an animation.
            dragOffset = 0;
            if (v instanceof SwipeTrigger) {
                ((SwipeTrigger) v).onReset();
            }
            updateVisibility();
        }
    }

    private int threshold(View v) {
        int min = Math.round(48 * getResources().getDisplayMetrics().density);
        return v != null && v.getHeight() > 0 ? v.getHeight() : min;
    }

    // ---- measure and layout: header above the target, footer below it ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int vPad = getPaddingTop() + getPaddingBottom();
        if (target != null && target.getVisibility() != GONE) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                target.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, target.getMeasuredHeight() + vPad);
            } else {
                target.measure(childWidth, MeasureSpec.makeMeasureSpec(Math.max(0, height - vPad),
                        MeasureSpec.EXACTLY));
            }
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != target && child.getVisibility() != GONE) {
                child.measure(childWidth, getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        int headerHeight = header != null ? header.getMeasuredHeight() : 0;
        int footerHeight = footer != null ? footer.getMeasuredHeight() : 0;
        int offset = refreshing ? headerHeight : loadingMore ? -footerHeight : dragOffset;
        if (target != null) {
            target.layout(left, top + offset, right, bottom + offset);
        }
        if (header != null) {
            int headerBottom = top + Math.max(offset, 0);
            header.layout(left, headerBottom - headerHeight, right, headerBottom);
        }
        if (footer != null) {
            int footerTop = bottom + Math.min(offset, 0);
            footer.layout(left, footerTop, right, footerTop + footerHeight);
        }
    }
}
