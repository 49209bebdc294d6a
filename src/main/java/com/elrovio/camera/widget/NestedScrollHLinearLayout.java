/*
 * Watches every touch in dispatchTouchEvent before its children see it, and turns it into a
 * left-drag flag. DOWN records the x and clears the flag, MOVE sets it once the finger is more
 * than touchSlop left of the DOWN point, and UP or CANCEL clears it. setDraggingLeft calls the
 * listener only when the flag flips. Every event is then passed on to super unchanged.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Horizontal LinearLayout that tells its listener whether the current touch drags to the left
 * (past the touch slop) and when the touch ends; the touches still go to its children.
 */
public class NestedScrollHLinearLayout extends LinearLayout {

    private final int touchSlop;
    private float downX;
    private boolean draggingLeft;
    @Nullable
    private OnDragLeftListener onDragLeftListener;

    public NestedScrollHLinearLayout(Context context) {
        this(context, null);
    }

    public NestedScrollHLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Slop scaled to the screen density; the leftward distance must go strictly past it to
        // count as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedScrollHLinearLayout setOnDragLeftListener(@Nullable OnDragLeftListener listener) {
        this.onDragLeftListener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                setDraggingLeft(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Worked example: slop 24, DOWN at x=300; a MOVE to 280 gives 20, no change; a
                // MOVE to 270 gives 30 > 24 and reports true. Moving back right does not clear the
                // flag until the touch ends.
                if (!draggingLeft && downX - ev.getX() > touchSlop) {
                    setDraggingLeft(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setDraggingLeft(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setDraggingLeft(boolean dragging) {
        // Unchanged values are skipped, so a DOWN on an idle layout reports nothing and each drag
        // reports true once and false once.
        if (draggingLeft != dragging) {
            draggingLeft = dragging;
            if (onDragLeftListener != null) {
                onDragLeftListener.onDragLeft(dragging);
            }
        }
    }

    public interface OnDragLeftListener {
        void onDragLeft(boolean draggingLeft);
    }
}
