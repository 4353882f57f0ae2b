/*
 * Builds a one-column wheel of the next 60 dates, today first, backed by a list of Calendar values
 * and a parallel list of labels at the same indices. The wheel's adapter reads the labels, and its
 * change listener maps the new index back to the dates to report year, month and day. Both lists
 * are filled once at construction and not changed afterwards.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lorvevel.hemu.merchant.widget.wheel.OnWheelChangedListener;
import com.lorvevel.hemu.merchant.widget.wheel.WheelAdapter;
import com.lorvevel.hemu.merchant.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheel of days starting today ("今天", then e.g. "3月6日 周三"). Reports year, month (1-12) and
 * day of the chosen entry to OnChangeListener.
 */
public class DatePicker extends LinearLayout {

    /**
     * How many days, today included, the wheel offers.
     */
    private static final int DAY_COUNT = 60;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; that field runs from Sunday (1) to Saturday (7),
     * so the array starts on Sunday.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * days.get(i) is the date shown as labels.get(i).
     */
    private final List<Calendar> days = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private WheelView dayWheel;
    private OnChangeListener onChangeListener;

    public DatePicker(Context context) {
        super(context);
        init(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Calendar start = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            // Each entry clones start so that adding i days leaves start unchanged; add rolls over
            // months and years, e.g. 31 January plus one day is 1 February.
            Calendar day = (Calendar) start.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day);
            if (i == 0) {
                labels.add("今天");
            } else {
                // MONTH is zero-based, hence the plus one.
                labels.add((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日 "
                        + WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
            }
        }
        dayWheel = new WheelView(context);
        // Fixed size in raw pixels, not scaled for screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(410, 410);
        dayWheel.setLayoutParams(params);
        dayWheel.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return labels.size();
            }

            @Override
            public String getItem(int index) {
                return labels.get(index);
            }

            @Override
            public int getMaximumLength() {
                return 8;
            }
        });
        dayWheel.setVisibleItems(5);
        dayWheel.setCyclic(false);
        // Set before the listener is added, so the initial selection of today is not reported;
        // callers see onChange only after the wheel moves.
        dayWheel.setCurrentItem(0);
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (onChangeListener != null) {
                    Calendar day = days.get(newValue);
                    onChangeListener.onChange(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                            day.get(Calendar.DAY_OF_MONTH));
                }
            }
        });
        setGravity(Gravity.CENTER);
        addView(dayWheel);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(int year, int month, int day);
    }
}
