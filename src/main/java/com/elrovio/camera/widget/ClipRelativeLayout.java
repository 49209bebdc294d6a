package com.elrovio.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * RelativeLayout that can hide a strip of its left edge: children are drawn only right of the
 * clip, so a list can slide under a fixed header.
 */
public class ClipRelativeLayout extends RelativeLayout {

    private int leftClip;
    private int appliedLeftClip;

    public ClipRelativeLayout(Context context) {
        super(context);
    }

    public ClipRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Width of the hidden strip in px; takes effect on {@link #applyClip()}. */
    public void setLeftClip(int leftClip) {
        // Negative widths become 0, which turns clipping off.
        this.leftClip = Math.max(0, leftClip);
    }

    public void applyClip() {
        // Redraws only when the value changed; setLeftClip alone never redraws.
        if (appliedLeftClip != leftClip) {
            appliedLeftClip = leftClip;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (appliedLeftClip <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The clip is saved and restored so it ends with the children's drawing; with no clip the
        // canvas is left untouched.
        int save = canvas.save();
        canvas.clipRect(appliedLeftClip, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
