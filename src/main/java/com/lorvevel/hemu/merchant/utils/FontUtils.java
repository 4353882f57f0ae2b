package com.lorvevel.hemu.merchant.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces the default typeface with a font from the assets.
 */
public class FontUtils {

    private static FontUtils instance;

    public static synchronized FontUtils getInstance() {
        if (instance == null) {
            instance = new FontUtils();
        }
        return instance;
    }

    /**
     * Loads fontAssetPath and puts it in Typeface.DEFAULT; if either step fails the system font
     * stays.
     */
    public void replaceSystemDefaultFontFromAsset(Context context, String fontAssetPath) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            replaceTypefaceField("DEFAULT", typeface);
        } catch (Throwable e) {
            LogUtil.w("FontUtils", "font not replaced: " + e);
        }
    }

    private void replaceTypefaceField(String fieldName, Object value) throws Exception {
        Field field = Typeface.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}
