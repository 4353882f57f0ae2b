package com.lorvevel.hemu.merchant.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvevel.hemu.merchant.R;

import java.lang.reflect.Field;

/**
 * Shared part of MyToast and MyToastGreen: a toast whose view is a text on the given background,
 * with the window animation set to the given style where the platform allows it.
 */
class ToastStyler {

    @SuppressWarnings("deprecation")
    static Toast make(Context context, String msg, int duration, int styleId, int backgroundRes) {
        Toast toast = Toast.makeText(context, msg, duration);
        View view = LayoutInflater.from(context).inflate(R.layout.core_toast, null);
        TextView textView = view.findViewById(R.id.core_toast_text);
        textView.setText(msg);
        textView.setBackgroundResource(backgroundRes);
        toast.setView(view);
        setAnimation(toast, styleId);
        return toast;
    }

    private static void setAnimation(Toast toast, int styleId) {
        try {
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field paramsField = tn.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            Object params = paramsField.get(tn);
            if (params instanceof WindowManager.LayoutParams) {
                ((WindowManager.LayoutParams) params).windowAnimations = styleId;
            }
        } catch (Throwable e) {
            // The platform keeps its own toast animation.
        }
    }
}
