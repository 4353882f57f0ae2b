/*
 * A ViewGroup that builds one child view per adapter item and places the children left to right,
 * wrapping to a new row when the next one would pass the padded width. Spacing between tags is
 * 10dp in both directions. Selection state lives in checkedTags, keyed by child position, and is
 * rebuilt with the views whenever the adapter is set or reports a change. Taps go through
 * onTagClicked, which updates checkedTags and each child's selected flag for the current mode,
 * then calls the click listener and then the select listener.
 */
package com.lorvevel.hemu.merchant.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's tag views out left to right, wrapping to new rows. In single mode (1) a tap
 * selects that tag and clears the others, a tap on the selected tag clears it; in multi mode (2)
 * taps toggle. Selection changes go to OnTagSelectListener as the selected positions.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private DataSetObserver dataSetObserver;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Maps a child position to whether it is selected. It is cleared on every reload, so any data
     * change drops the user's selection.
     */
    private final SparseBooleanArray checkedTags = new SparseBooleanArray();
    private OnTagSelectListener onTagSelectListener;
    private OnTagClickListener onTagClickListener;
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowTagLayout(Context context) {
        super(context);
        init();
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Converts 10dp to pixels, truncating; at density 1.5 this gives 15px.
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag fits on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A child that does not fit starts a new line unless the line is empty, so a tag wider
            // than the limit still gets a line of its own. Example: limit 300, spacing 10, widths
            // 120, 120, 120. The first line grows to 120, then 250; the third tag would make 380,
            // so it wraps, usedWidth becomes 250 and totalHeight gains the first line's height
            // plus 10.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last line is never closed inside the loop, so its width and height are added here,
        // without trailing vertical spacing.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // An exact width is kept as given. Otherwise the widest line plus padding is used, capped
        // by resolveSize under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the measuring pass with x as the pen position. x already includes the spacing
        // after the previous tag, so x + cw against maxRight matches the lineWidth + spacing + cw
        // test used in onMeasure when the measured width is the width actually laid out.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The wrap is skipped at the start of a line, so an oversized tag is placed anyway and
            // runs past the right edge.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Parameters that are not MarginLayoutParams are replaced through
     * generateLayoutParams(LayoutParams) when a child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaching the old observer stops changes in the old adapter from rebuilding this layout.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            // Both callbacks rebuild all tags, so notifyDataSetChanged on the adapter recreates
            // every view and resets selection.
            dataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(dataSetObserver);
        }
        reloadData();
    }

    /**
     * Rebuilds the tag views from the adapter; selections are taken from the adapter's
     * OnInitSelectedPosition when it has one, otherwise cleared.
     */
    private void reloadData() {
        removeAllViews();
        checkedTags.clear();
        if (adapter == null) {
            return;
        }
        // convertView is passed as null, so the adapter creates a new view for every item on each
        // reload.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View childView = adapter.getView(i, null, this);
            boolean selected = false;
            // Initial selection is read from the adapter only when it implements
            // OnInitSelectedPosition and the mode is not none. The mode in force at reload time
            // decides this; setTagCheckedMode does not trigger a reload.
            if (adapter instanceof OnInitSelectedPosition && tagCheckMode != FLOW_TAG_CHECKED_NONE) {
                selected = ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
                // In single mode, only the first position the adapter reports as selected is kept,
                // because a later one finds a true value already in checkedTags.
                if (selected && tagCheckMode == FLOW_TAG_CHECKED_SINGLE && checkedTags.indexOfValue(true) >= 0) {
                    selected = false;
                }
            }
            checkedTags.put(i, selected);
            childView.setSelected(selected);
            addView(childView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(position, childView);
                }
            });
        }
    }

    private void onTagClicked(int position, View childView) {
        // In none mode a tap changes no selection and the select listener is not called.
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (onTagClickListener != null) {
                onTagClickListener.onItemClick(this, childView, position);
            }
            return;
        }
        // The old state is read before single mode clears everything, so tapping the selected tag
        // leaves nothing selected. Example: tag 0 selected and tag 2 tapped gives only tag 2;
        // tapping tag 2 again gives none.
        boolean wasChecked = checkedTags.get(position, false);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                checkedTags.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        // Any mode other than none or single toggles only the tapped tag, as multi mode does.
        checkedTags.put(position, !wasChecked);
        childView.setSelected(!wasChecked);
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, childView, position);
        }
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, getSelectedList());
        }
    }

    /**
     * Returns the selected positions in ascending order, checking only positions that have a
     * child.
     */
    private List<Integer> getSelectedList() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (checkedTags.get(i, false)) {
                selected.add(i);
            }
        }
        return selected;
    }

    public int getTagCheckMode() {
        return tagCheckMode;
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Clears every selection without notifying the select listener.
     */
    public void clearAllOption() {
        for (int i = 0; i < getChildCount(); i++) {
            checkedTags.put(i, false);
            getChildAt(i).setSelected(false);
        }
    }
}
