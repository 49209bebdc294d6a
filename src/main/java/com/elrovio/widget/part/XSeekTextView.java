package com.elrovio.widget.part;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Text under or beside an {@link com.elrovio.widget.XSeekBar} that always shows its value and
 * follows the thumb.
 */
public class XSeekTextView extends XSeekBubbleView {

    public XSeekTextView(Context context) {
        super(context);
    }

    public XSeekTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XSeekTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean showsOnlyWhileDragging() {
        // False keeps alpha at 1, so touches never fade the text in or out.
        return false;
    }
}
