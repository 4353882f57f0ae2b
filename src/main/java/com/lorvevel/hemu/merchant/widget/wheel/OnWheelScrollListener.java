package com.lorvevel.hemu.merchant.widget.wheel;

/**
 * The <code>WheelView</code> scrolling listener interface
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended
     */
    void onScrollingFinished(WheelView wheel);
}
