/*
 * Builds the FileProvider authority by appending ".provider" to the app's package name; for
 * example, package a.b gives "a.b.provider".
 */
package com.lorvevel.hemu.merchant.main.picview.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context){
        return context.getPackageName() + ".provider";
    }
}
