package com.lorvevel.hemu.merchant.widget.wheel;

/**
 * The <code>WheelView</code> change listener interface
 */
public interface OnWheelChangedListener {
    /**
     * Reports the wheel's previous and new values after it changes.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
