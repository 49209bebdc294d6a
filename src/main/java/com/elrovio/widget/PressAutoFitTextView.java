/*
 * A text view that dims to half opacity while pressed and returns to full opacity when released,
 * leaving views with an alpha of 0 or less unchanged.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * des 带有pressed效果的TextView
 */
public class PressAutoFitTextView extends AutoFitTextView {


    public PressAutoFitTextView(Context context) {
        super(context);
    }

    public PressAutoFitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressAutoFitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        ANRTrace.enter(35812);
        super.setPressed(pressed);
        // An alpha of 0 or less skips the change, so pressing does not reveal a hidden view; any
        // other alpha, such as 0.8, becomes 1 after a release.
        if (getAlpha() <= 0) {
            ANRTrace.exit(35812);
            return;
        }
        if (pressed) {
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
        ANRTrace.exit(35812);
    }

}
