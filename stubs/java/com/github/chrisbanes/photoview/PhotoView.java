/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library), which no
 * registry reached here serves. A plain image view without zoom: ImageViewActivity only shows an
 * image in it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
