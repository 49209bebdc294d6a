/*
 * Puts a RoundDelegate's rounded background on an IconFrontView, reached through getDelegate().
 * Height changes redraw it.
 */
package com.elrovio.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.elrovio.widget.IconFrontView;

/**
 * IconFrontView with a rounded, solid background drawn by its {@link RoundDelegate}.
 */
public class RoundIconfontTextView extends IconFrontView {

    private final RoundDelegate delegate = new RoundDelegate(this);

    public RoundIconfontTextView(Context context) {
        this(context, null);
    }

    public RoundIconfontTextView(Context context, @Nullable AttributeSet attrs) {
        // Both constructors end here, with no default style attribute passed on.
        super(context, attrs);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Redraws only after the delegate has drawn once, and only when the height moves, which
        // keeps a half-height (pill) radius at h / 2.
        if (h != oldh && delegate.isApplied()) {
            delegate.apply();
        }
    }
}
