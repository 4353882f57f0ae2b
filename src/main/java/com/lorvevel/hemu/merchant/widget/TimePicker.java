/*
 * Single-wheel picker of half-hour slots across one day, starting from the next slot after the
 * current time. It keeps two parallel lists of 48 entries, one of display labels with a morning or
 * afternoon prefix and one in 24-hour HH:mm form, and copies the same index range of both into the
 * lists the wheel reads, so a wheel position maps to one entry in each. setChangedAdapter switches
 * between the remaining slots and the whole day, and every wheel change is reported through
 * OnChangeListener.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lorvevel.hemu.merchant.widget.wheel.DateObject;
import com.lorvevel.hemu.merchant.widget.wheel.OnWheelChangedListener;
import com.lorvevel.hemu.merchant.widget.wheel.StringWheelAdapter;
import com.lorvevel.hemu.merchant.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePicker extends LinearLayout {
    /**
     * Display labels parallel to strTimeFm; both must keep 48 entries in the same order.
     */
    List<String> strTime;
    /**
     * 24-hour slot strings where index i is i times 30 minutes after midnight, e.g. index 19 is
     * 09:30.
     */
    List<String> strTimeFm;
    /**
     * The strTimeFm entries now on the wheel, taken from the same start index as hourList so both
     * lists are read with one wheel position.
     */
    List<String> strTimeFmz;
    private ArrayList<DateObject> hourList;
    private WheelView hours;
    /**
     * init reads the current hour and minute from it.
     */
    private Calendar calendar = Calendar.getInstance();
    private OnChangeListener onChangeListener;
    private DateObject dateObject;
    public TimePicker(Context context) {
        super(context);
        init(context);
    }

    private final int MARGIN_RIGHT = 15;
    /**
     * Index into the 48 slots of the first slot offered; computed once in init.
     */
    int selectInt=0;
    /**
     * Reports every wheel change to the listener through change().
     */
    private OnWheelChangedListener onHoursChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            calendar.set(Calendar.HOUR_OF_DAY, newValue);
            change();
        }
    };

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The time is sampled once, so a picker kept open across a half-hour boundary keeps its
        // original starting slot.
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        hourList = new ArrayList<>();
        strTime = new ArrayList<>();
        strTime.add("上午 00:00");
        strTime.add("上午 00:30");
        strTime.add("上午 01:00");
        strTime.add("上午 01:30");
        strTime.add("上午 02:00");
        strTime.add("上午 02:30");
        strTime.add("上午 03:00");
        strTime.add("上午 03:30");
        strTime.add("上午 04:00");
        strTime.add("上午 04:30");
        strTime.add("上午 05:00");
        strTime.add("上午 05:30");
        strTime.add("上午 06:00");
        strTime.add("上午 06:30");
        strTime.add("上午 07:00");
        strTime.add("上午 07:30");
        strTime.add("上午 08:00");
        strTime.add("上午 08:30");
        strTime.add("上午 09:00");
        strTime.add("上午 09:30");
        strTime.add("上午 10:00");
        strTime.add("上午 10:30");
        strTime.add("上午 11:00");
        strTime.add("上午 11:30");
        strTime.add("上午 12:00");
        strTime.add("下午 12:30");
        strTime.add("下午 01:00");
        strTime.add("下午 01:30");
        strTime.add("下午 02:00");
        strTime.add("下午 02:30");
        strTime.add("下午 03:00");
        strTime.add("下午 03:30");
        strTime.add("下午 04:00");
        strTime.add("下午 04:30");
        strTime.add("下午 05:00");
        strTime.add("下午 05:30");
        strTime.add("下午 06:00");
        strTime.add("下午 06:30");
        strTime.add("下午 07:00");
        strTime.add("下午 07:30");
        strTime.add("下午 08:00");
        strTime.add("下午 08:30");
        strTime.add("下午 09:00");
        strTime.add("下午 09:30");
        strTime.add("下午 10:00");
        strTime.add("下午 10:30");
        strTime.add("下午 11:00");
        strTime.add("下午 11:30");

        strTimeFm = new ArrayList<>();
        strTimeFm.add("00:00");
        strTimeFm.add("00:30");
        strTimeFm.add("01:00");
        strTimeFm.add("01:30");
        strTimeFm.add("02:00");
        strTimeFm.add("02:30");
        strTimeFm.add("03:00");
        strTimeFm.add("03:30");
        strTimeFm.add("04:00");
        strTimeFm.add("04:30");
        strTimeFm.add("05:00");
        strTimeFm.add("05:30");
        strTimeFm.add("06:00");
        strTimeFm.add("06:30");
        strTimeFm.add("07:00");
        strTimeFm.add("07:30");
        strTimeFm.add("08:00");
        strTimeFm.add("08:30");
        strTimeFm.add("09:00");
        strTimeFm.add("09:30");
        strTimeFm.add("10:00");
        strTimeFm.add("10:30");
        strTimeFm.add("11:00");
        strTimeFm.add("11:30");
        strTimeFm.add("12:00");
        strTimeFm.add("12:30");
        strTimeFm.add("13:00");
        strTimeFm.add("13:30");
        strTimeFm.add("14:00");
        strTimeFm.add("14:30");
        strTimeFm.add("15:00");
        strTimeFm.add("15:30");
        strTimeFm.add("16:00");
        strTimeFm.add("16:30");
        strTimeFm.add("17:00");
        strTimeFm.add("17:30");
        strTimeFm.add("18:00");
        strTimeFm.add("18:30");
        strTimeFm.add("19:00");
        strTimeFm.add("19:30");
        strTimeFm.add("20:00");
        strTimeFm.add("20:30");
        strTimeFm.add("21:00");
        strTimeFm.add("21:30");
        strTimeFm.add("22:00");
        strTimeFm.add("22:30");
        strTimeFm.add("23:00");
        strTimeFm.add("23:30");
        String hString;
        // Both branches look for the slot h:30, at index 2h+1; under 30 minutes past the hour that
        // slot is chosen, otherwise the one after it. E.g. 09:10 gives 19 (09:30), 09:40 gives 20
        // (10:00), and 23:45 wraps to 0 because 23:30 is the last slot.
        for (int i = 0; i < strTimeFm.size(); i++) {
            if (m < 30) {
                if (h < 10) {
                    hString = "0" + h + ":30";
                } else {
                    hString = h + ":30";
                }
                if (TextUtils.equals(hString, strTimeFm.get(i))) {
                    selectInt = i;
                }
            } else {

                if (h < 10) {
                    hString = "0" + h + ":30";
                } else {
                    hString = h + ":30";
                }

                if (TextUtils.equals(hString, strTimeFm.get(i))) {
                    if (i == strTimeFm.size() - 1) {
                        selectInt = 0;
                    } else {
                        selectInt = i + 1;
                    }
                }
            }
        }
        // Only slots from selectInt onward go on the wheel, e.g. selectInt 20 leaves 28 entries.
        for (int i = selectInt; i < strTime.size(); i++) {
             dateObject= new DateObject(strTime.get(i));
            hourList.add(dateObject);
        }
        strTimeFmz = new ArrayList<>();
        // Uses the same range as hourList so the two lists stay index-aligned.
        for (int i = selectInt; i < strTime.size(); i++) {
            strTimeFmz.add(strTimeFm.get(i));
        }
        hours = new WheelView(context);
        // 410 by 410 with a 15 right margin, all in raw pixels, not dp.
        LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(410,
                410);
        lparams_hours.setMargins(0, 0, MARGIN_RIGHT, 0);
        hours.setLayoutParams(lparams_hours);
        hours.setAdapter(new StringWheelAdapter(hourList, strTime.size()));
        hours.setVisibleItems(5);
        hours.setCyclic(false);
        hours.addChangingListener(onHoursChangedListener);
        // Item 0 is the first offered slot, which is index selectInt in the full lists.
        hours.setCurrentItem(0);
        setGravity(Gravity.CENTER);
        addView(hours);
    }

    /**
     * true rebuilds the wheel from selectInt with item 0 selected; false shows all 48 slots and
     * selects item selectInt, so the same slot stays chosen either way. Both lists are replaced
     * together, which the getters rely on.
     */
    public void setChangedAdapter(boolean bool) {
        hourList = new ArrayList<>();
        strTimeFmz = new ArrayList<>();
        if (bool) {
            for (int i = selectInt; i < strTime.size(); i++) {
                dateObject= new DateObject(strTime.get(i));
                hourList.add(dateObject);
            }
            for (int i = selectInt; i < strTime.size(); i++) {
                strTimeFmz.add(strTimeFm.get(i));
            }
            hours.setAdapter(new StringWheelAdapter(hourList, strTime.size()));
            hours.setCurrentItem(0);
        } else {
            for (int i = 0; i < strTime.size(); i++) {
                 dateObject= new DateObject(strTime.get(i));
                hourList.add(dateObject);
            }
            for (int i = 0; i < strTime.size(); i++) {
                strTimeFmz.add(strTimeFm.get(i));
            }
            hours.setAdapter(new StringWheelAdapter(hourList, strTime.size()));
            hours.setCurrentItem(selectInt);
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Does nothing until setOnChangeListener has supplied a listener.
     */
    private void change() {
        if (onChangeListener != null)
            onChangeListener.onChange(getHourOfDay(), getHourOfDayFm());
    }

    /**
     * Reads hourList at the wheel position, which holds only while the adapter built from this
     * hourList is installed.
     */
    public String getHourOfDay() {
        return hourList.get(hours.getCurrentItem()).getHour();
    }

    /**
     * Uses the same wheel position as getHourOfDay, relying on strTimeFmz covering the same range
     * as hourList.
     */
    public String getHourOfDayFm() {
        return strTimeFmz.get(hours.getCurrentItem());
    }

    public interface OnChangeListener {
        public void onChange(String hour,
                             String hourFm);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
