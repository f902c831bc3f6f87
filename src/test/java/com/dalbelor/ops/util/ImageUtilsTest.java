/*
 * Checks that getResizedBitmap scales a bitmap so its longer side becomes 2048 while keeping the
 * aspect ratio, shrinking or enlarging as needed.
 */
package com.dalbelor.ops.util;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    private static String resized(int width, int height) {
        Bitmap bitmap = ImageUtils.getResizedBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), 2048);
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void resizeScalesLongerSideToMaxKeepingAspectRatio() {
        // 4000x3000 scales by 2048/4000 = 0.512, so the height becomes 3000 × 0.512 = 1536.
        assertEquals("2048x1536", resized(4000, 3000));
        // 300x600 grows by 2048/600, so the width becomes 1024.
        assertEquals("1024x2048", resized(300, 600));
    }
}
