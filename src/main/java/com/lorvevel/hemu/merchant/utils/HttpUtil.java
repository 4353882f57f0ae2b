package com.lorvevel.hemu.merchant.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvevel.hemu.merchant.application.GApplication;

/**
 * Network state through the application's ConnectivityManager.
 */
public class HttpUtil {

    /**
     * True when the active network is connected. Before the application exists there is no way to
     * ask, so the request is let through.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        Context context = GApplication.getInstance();
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
