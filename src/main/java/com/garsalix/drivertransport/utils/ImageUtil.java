/*
 * Bitmap helpers: one shrinks a photo so its longer side is at most 800 px, the other stamps a
 * line of text near the bottom-right corner of a copy of a bitmap.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageUtil {

    /**
     * Scales the bitmap down so its longer side is at most 800 px.
     */
    public static Bitmap compressScale(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        // A 1600x1200 image gives scale 0.5 and comes out 800x600. An image already 800 px or
        // smaller gives 1 and is returned as the same object.
        float scale = Math.min(1f, 800f / Math.max(w, h));
        if (scale >= 1f) return image;
        return Bitmap.createScaledBitmap(image, Math.round(w * scale), Math.round(h * scale), true);
    }

    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color, int paddingRight, int paddingBottom) {
        // The text size and both paddings are in dp and are turned into pixels with the screen
        // density.
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getConfig can be null for some bitmaps, so ARGB_8888 is used then to get a mutable copy
        // that can be drawn on.
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        // x puts the text's right edge paddingRight dp from the right border. y is the text
        // baseline, so descenders hang below it.
        canvas.drawText(text, result.getWidth() - bounds.width() - paddingRight * density,
                result.getHeight() - paddingBottom * density, paint);
        return result;
    }
}
