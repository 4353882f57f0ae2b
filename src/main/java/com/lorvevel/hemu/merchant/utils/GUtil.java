/*
 * Static helpers that read the manifest meta-data, version name and system release, identify the
 * device, detect a repeated tap and test whether the app's process is in the foreground. Lookups
 * return "" or false instead of throwing when package data or a system service is unavailable. The
 * tap check keeps the time of the last accepted tap in a static field shared by every caller.
 */
package com.lorvevel.hemu.merchant.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

/**
 * General helpers: app and device information, double-click guard, foreground check.
 */
public class GUtil {

    /**
     * Window in milliseconds within which a second tap counts as a repeat.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * elapsedRealtime of the last accepted tap; it starts at 0, so the first call is accepted.
     */
    private static long lastClickTime;

    /**
     * Reads a value from the application's manifest meta-data; "" when absent.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            // GET_META_DATA is needed for info.metaData to be filled.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                // Any value type is turned into text, e.g. an integer entry gives its decimal
                // string.
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("GUtil", e.getMessage());
        }
        return "";
    }

    /**
     * The app's version name, e.g. "1.0.0".
     */
    public static String getCurrentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("GUtil", e.getMessage());
            return "";
        }
    }

    /**
     * 设备系统版本
     */
    public static String getDeviceVerCode() {
        // Text of the Android release, or "" if the build reports none.
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /**
     * True when called again within 500 ms of the previous accepted click.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        // A rejected tap leaves lastClickTime unchanged, so a burst is measured from its first
        // accepted tap: taps at 1000, 1300 and 1600 ms give false, true, false. A zero difference
        // counts as a new tap.
        if (0 < timeD && timeD < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * True when the app's process is the one in the foreground.
     */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly as the package matches; other processes of the app,
            // named with a suffix, are not checked.
            if (TextUtils.equals(process.processName, packageName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The device's ANDROID_ID, or a random id when it has none.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            // A fresh random id of 32 hex characters without dashes; it is not stored, so each
            // such call gives a different value.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }
}
