package com.elrovio.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import android.widget.LinearLayout;

/**
 * LinearLayout with a rounded, solid background drawn by its {@link RoundDelegate}.
 */
public class RoundLinearLayout extends LinearLayout {

    /**
     * One delegate per layout; it also decides which touches become drags.
     */
    private final RoundDelegate delegate = new RoundDelegate(this);

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies only on a height change, and only after the delegate was applied once.
        if (h != oldh && delegate.isApplied()) {
            delegate.apply();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A movable layout is dragged by its delegate; the press is then cancelled so the drag
        // does not end in a click. Other touches keep their click handling.
        if (delegate.onTouchEvent(event)) {
            // The cancel goes out as a copy, so the caller's event keeps its own action. The copy
            // is recycled right after use.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
