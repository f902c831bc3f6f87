/*
 * Stand-in for com.chaos.view.PinView (the PinView library). The registry serves PinView only
 * built on androidx, which this support-library app can't take beside its own AppCompat for one
 * field. This is a plain 4-digit numeric field; setAnimationEnable is the one member LoginActivity
 * calls beyond EditText's.
 */
package com.chaos.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class PinView extends AppCompatEditText {

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * The stand-in draws no cursor animation, so there is nothing to switch.
     */
    public void setAnimationEnable(boolean enable) {
    }
}
