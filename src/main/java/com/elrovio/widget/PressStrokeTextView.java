/*
 * A StrokeTextView that dims itself to half opacity while pressed and returns to full opacity when
 * released, with no switch to turn the effect off.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.elrovio.comic.widget.StrokeTextView;
import com.res.ANRTrace;

public class PressStrokeTextView extends StrokeTextView {

    public PressStrokeTextView(Context context) {
        super(context);
    }

    public PressStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        ANRTrace.begin(28438);
        super.setPressed(pressed);
        // Alpha is written on every pressed change, so any alpha set elsewhere is overwritten at
        // the next press or release.
        setAlpha(pressed ? 0.5f : 1);
        ANRTrace.end(28438);
    }

}
