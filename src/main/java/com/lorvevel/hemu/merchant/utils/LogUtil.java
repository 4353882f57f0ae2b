/*
 * Logging helpers: builds tags no longer than 23 characters and forwards messages to
 * android.util.Log, writing a null message as "null".
 */
package com.lorvevel.hemu.merchant.utils;

import android.util.Log;

/**
 * Log helpers with a common tag prefix.
 */
public class LogUtil {

    private static final String LOG_PREFIX = "hemu_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class<?> cls) {
        String str = cls.getSimpleName();
        // Android's tag limit is 23 characters and the prefix takes 5, so simple names keep at
        // most 18, e.g. a 20-character name loses its last 2.
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX.length()) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX.length());
        }
        return LOG_PREFIX + str;
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
