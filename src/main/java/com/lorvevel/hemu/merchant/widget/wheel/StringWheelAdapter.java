package com.lorvevel.hemu.merchant.widget.wheel;

import java.util.ArrayList;

/**
 * Wheel adapter over a list of DateObject labels; length is the maximum label length reported to
 * the wheel.
 */
public class StringWheelAdapter implements WheelAdapter {

    private ArrayList<DateObject> list;
    private int length;

    public StringWheelAdapter(ArrayList<DateObject> list, int length) {
        this.list = list;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index).getHour();
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
