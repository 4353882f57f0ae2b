package com.lorvevel.hemu.merchant.widget.wheel;

/**
 * One wheel entry holding the label shown for a time slot, e.g. "上午 09:30".
 */
public class DateObject {

    private String hour;

    public DateObject(String hour) {
        this.hour = hour;
    }

    public String getHour() {
        return hour;
    }
}
