/*
 * A custom View that draws a vertical wheel of adapter texts centered on currentItem, with two
 * lines framing the middle row. Touch drags move scrollOffset, and each time the offset passes
 * half an item height, currentItem steps by one, changing listeners are notified and the offset is
 * pulled back. On release the offset returns to 0, so the wheel rests on currentItem. A tap
 * without a drag moves by the rounded number of rows between the tap and the center. Cyclic mode
 * wraps indexes around the item count; otherwise moves past either end are refused.
 */
package com.lorvevel.hemu.merchant.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems entries of a WheelAdapter with the current one in the
 * middle. Dragging scrolls it; on release it settles on the nearest entry.
 */
public class WheelView extends View {

    /**
     * The default number of rows used for the measured height.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean cyclic = false;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, set once to 2.4 times the text size. For 16sp at scale 2 (32px) that
     * is 76px.
     */
    private int itemHeight;

    private float lastTouchY;
    /**
     * Pixel shift of all rows during a drag. It is kept within half a row height either way;
     * positive values move the rows down.
     */
    private float scrollOffset;
    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
        itemHeight = (int) (textSize * 2.4f);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // An index past the new adapter's end is pulled back to the last item, or to 0 when the
        // adapter is empty. Listeners are not notified of this change.
        if (currentItem >= count) {
            currentItem = count > 0 ? count - 1 : 0;
        }
        // A drag still in progress loses its partial shift when the data changes.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.cyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects index (wrapped round when cyclic, ignored when out of range otherwise) and tells the
     * changing listeners if it differs from the current one.
     */
    public void setCurrentItem(int index) {
        // Example of the wrap: with 5 items, -1 becomes ((-1 % 5) + 5) % 5 = 4 and 7 becomes 2;
        // Java's % keeps the sign of the dividend, hence the added count.
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        // Setting the current index again does nothing, so listeners only hear real changes.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Returns null for an index outside the list when not cyclic, and onDraw skips such rows,
     * leaving blank space above the first item and below the last.
     */
    private String getTextAt(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        // The desired width allows the width of "0" per character of the adapter's maximum length,
        // at least 4. A parent's AT_MOST or EXACTLY spec can override it through resolveSize.
        int desiredWidth = (int) (itemPaint.measureText("0") * Math.max(maxLength, 4)) + getPaddingLeft() + getPaddingRight();
        // The height fits visibleItems rows; with the default 5 and 76px rows, that is 380px plus
        // padding.
        int desiredHeight = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The two lines mark the top and bottom of the middle row.
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);

        // One row beyond each visible half is drawn, so rows partly shifted in by scrollOffset
        // appear. With 5 visible rows, half is 3 and indexes -3 to 3 are drawn.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = valuePaint.getFontMetrics();
        // Moves the baseline so the text's ascent-to-descent span is centered on the row's center.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            String text = getTextAt(currentItem + i);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset + baselineShift;
            // Only the middle row uses the black valuePaint; the others are gray, even when the
            // drag shifts them.
            canvas.drawText(text, centerX, y, i == 0 ? valuePaint : itemPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty lets the touch pass to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The started callback fires once per drag, at the first move, not on touch down.
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // Rows follow the finger: dragging down makes the offset positive and brings
                // earlier items into the middle.
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Move whole items as the drag passes them so the offset stays within one item.
                while (scrollOffset > itemHeight / 2f && canMove(-1)) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && canMove(1)) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // When canMove refuses at an end of a non-cyclic list, the loops stop, and this
                // clamp keeps the shift within half a row.
                scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing drops the partial shift with no animation; the loops above have
                // already picked the nearest item.
                scrollOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle row steps one item that way.
                    float centerY = getHeight() / 2f;
                    // Steps are counted in whole rows from the center. Example: height 380, center
                    // 190, itemHeight 76. A tap at y 300 gives round(1.45) = 1; a tap at y 40
                    // gives round(-1.97) = -2.
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    // Outside cyclic mode, a tap whose target falls outside the list is ignored.
                    if (steps != 0 && canMove(steps)) {
                        setCurrentItem(currentItem + steps);
                    }
                    // Runs only for a tap without a drag, so click listeners and accessibility see
                    // it.
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Cyclic wheels can always move; otherwise the target index must lie in 0 to count - 1.
     */
    private boolean canMove(int steps) {
        if (cyclic) {
            return true;
        }
        int target = currentItem + steps;
        return target >= 0 && target < getItemsCount();
    }
}
