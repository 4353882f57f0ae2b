/*
 * Loads remote images into ImageViews through one lazily created instance, showing a placeholder
 * while loading, on failure and when there is no url, and optionally bypassing Glide's caches.
 */
package com.lorvevel.hemu.merchant.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvevel.hemu.merchant.R;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    private static GlideUtil instance;

    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * Loads url into imageView. skipCache true loads it afresh without the memory and disk caches.
     */
    public void loadImage(Context context, ImageView imageView, String url, boolean skipCache) {
        // Without a context or target view there is nothing to load into, so the call does
        // nothing.
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // A null or empty url shows the placeholder directly rather than starting a request.
            imageView.setImageResource(R.drawable.pic_empty);
            return;
        }
        try {
            DrawableRequestBuilder<String> builder = Glide.with(context).load(url)
                    .placeholder(R.drawable.pic_empty)
                    .error(R.drawable.pic_empty);
            if (skipCache) {
                // Neither cache is read or written, so a changed image at the same url is fetched
                // again.
                builder = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            builder.into(imageView);
        } catch (IllegalArgumentException e) {
            // The activity behind context is already destroyed.
            LogUtil.w("GlideUtil", e.getMessage());
        }
    }
}
