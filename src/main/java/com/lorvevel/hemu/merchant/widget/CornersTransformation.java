/*
 * Glide transformation that paints the source bitmap, through a clamped shader, into a rounded
 * rectangle of the source's own size, with corners of the given pixel radius.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners of the bitmap by a radius in pixels.
 */
public class CornersTransformation extends BitmapTransformation {

    private final int radius;

    public CornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size and ignores outWidth and outHeight. A pooled bitmap is
        // reused when available, otherwise a new one is allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Only the rounded shape is painted, so the corners of a newly created bitmap stay
        // transparent; e.g. a 200×100 source with radius 20 gets a 20 px arc at each corner.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide cache key; including the radius keeps bitmaps rounded with different radii apart.
        return "com.lorvevel.hemu.merchant.widget.CornersTransformation(radius=" + radius + ")";
    }
}
