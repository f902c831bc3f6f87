package com.dalbelor.ops.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for photo uploads.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Scales so that the longer side becomes maxSize, keeping the aspect ratio. For example,
     * 4000x3000 with maxSize 2048 gives 2048x1536. Smaller images are scaled up the same way.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width >= height) {
            height = Math.round((float) height * maxSize / width);
            width = maxSize;
        } else {
            width = Math.round((float) width * maxSize / height);
            height = maxSize;
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * JPEG at quality 80, base64 without line breaks.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
