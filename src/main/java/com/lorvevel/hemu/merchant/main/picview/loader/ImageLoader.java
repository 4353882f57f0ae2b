/*
 * Contract for a pluggable image loader that draws a path into an ImageView at a requested size
 * and can drop its memory cache. It extends Serializable, so every implementation is serializable
 * too.
 */
package com.lorvevel.hemu.merchant.main.picview.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 说明：图片加载器的接口
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
