package com.zaltetro.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers for chat messages.
 */
public class KFImageUtils {

    /** Thumbnail edge in dp. */
    private static final int THUMBNAIL_DP = 120;

    /**
     * A thumbnail of the image file, about THUMBNAIL_DP on its longer edge; the placeholder
     * picture when the file can't be read.
     */
    public static Bitmap loadImgThumbnail(String path, Context context) {
        int edge = (int) (THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = decode(path, edge);
        if (bitmap == null) {
            return BitmapFactory.decodeResource(context.getResources(),
                    KFResUtil.getResofR(context).getDrawable("zaltetro_favoritespic_pic"));
        }
        float scale = (float) edge / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return scale >= 1 ? bitmap : Bitmap.createScaledBitmap(bitmap,
                Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /** Decodes the file sampled down to about maxEdge pixels on its longer side; null if unreadable. */
    public static Bitmap decode(String path, int maxEdge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxEdge) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
