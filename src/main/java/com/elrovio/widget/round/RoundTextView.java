/*
 * Puts a RoundDelegate's rounded background on an AppCompatTextView. Callers configure it through
 * getDelegate(), and height changes redraw it.
 */
package com.elrovio.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView with a rounded, solid background drawn by its {@link RoundDelegate}.
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundDelegate delegate = new RoundDelegate(this);

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A text view's height can change with its text, for example when a line is added. With
        // half-height corners, the redraw resets the radius to h / 2, and nothing is drawn before
        // the delegate's first setter.
        if (h != oldh && delegate.isApplied()) {
            delegate.apply();
        }
    }
}
