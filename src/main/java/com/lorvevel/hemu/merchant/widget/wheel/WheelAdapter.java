package com.lorvevel.hemu.merchant.widget.wheel;

/**
 * Supplies the items shown by a <code>WheelView</code>
 */
public interface WheelAdapter {
    /**
     * the items count
     */
    int getItemsCount();

    /**
     * the item string by index
     */
    String getItem(int index);

    /**
     * the maximum length of item
     * */
    int getMaximumLength();
}
