package com.lorvevel.hemu.merchant.utils;

import android.content.Context;
import android.widget.Toast;

import com.lorvevel.hemu.merchant.R;

/**
 * Green toast for success messages, shown with the given window animation style.
 */
public class MyToastGreen {

    public static Toast makeTextAnim(Context context, String msg, int duration, int styleId) {
        return ToastStyler.make(context, msg, duration, styleId, R.drawable.core_toast_green_bg);
    }
}
