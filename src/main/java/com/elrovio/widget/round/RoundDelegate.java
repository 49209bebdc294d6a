package com.elrovio.widget.round;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Background of the round views: a solid colour with rounded corners and an optional stroke,
 * rebuilt on the view each time a value changes.
 */
public class RoundDelegate {

    private final View view;
    private int backgroundColor;
    /** Corner radius in px. */
    private float cornerRadius;
    /**
     * When true, cornerRadius is ignored and the corners follow the view's height.
     */
    private boolean radiusHalfHeight;
    private int strokeWidth;
    private int strokeColor;
    /** Set once the delegate has drawn the background; until then the view keeps its own. */
    private boolean applied;

    public RoundDelegate(View view) {
        this.view = view;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        apply();
    }

    /** Same as {@link #setBackgroundColor}. */
    public void setSolidColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * @param radius corner radius in dp
     */
    public void setCornerRadius(int radius) {
        // Stored in px, e.g. 8dp at density 2.0 is 16px.
        this.cornerRadius = dp(radius);
        apply();
    }

    /** Corners of half the view's height: a pill shape. */
    public void setRadiusHalfHeight(boolean radiusHalfHeight) {
        this.radiusHalfHeight = radiusHalfHeight;
        apply();
    }

    /**
     * @param width stroke width in dp
     */
    public void setStrokeWidth(int width) {
        // Cut to whole px, e.g. 1dp at density 1.5 is 1.5, stored as 1.
        this.strokeWidth = (int) dp(width);
        apply();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        apply();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isApplied() {
        return applied;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Sets the drawable on the view; the round views call it again when their height changes.
     */
    public void apply() {
        // Every setter rebuilds a new drawable, so setting several values redraws several times.
        applied = true;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // Before layout the height is 0, which gives square corners; apply must run again once the
        // height is known, e.g. height 40 gives radius 20.
        drawable.setCornerRadius(radiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        // A width of 0 draws no stroke, whatever the stroke colour.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }

    /** Whether a press held for the delay drags the view around; false keeps it in place. */
    private boolean movable;
    /** How long, in ms, a press is held before a drag moves the view. */
    private int delay;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public void setMovable(boolean movable) {
        this.movable = movable;
        // Turning movement off mid-drag ends the drag, so the remaining events are not treated as
        // one.
        if (!movable) {
            dragging = false;
        }
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Drags a movable view by its translation once the press has lasted the delay. Returns true
     * while the touch is a drag, so the view's click does not fire for it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!movable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, because the view itself moves and its own coordinates
                // would shift with it.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // The delay counts from the down event; with a delay of 0 the first move starts
                // the drag.
                if (!dragging && event.getEventTime() - event.getDownTime() >= delay) {
                    dragging = true;
                    // Drops the long press and pressed state, so neither fires once the view is
                    // being dragged.
                    view.cancelLongPress();
                    view.setPressed(false);
                }
                if (dragging) {
                    view.setTranslationX(startTranslationX + event.getRawX() - downX);
                    view.setTranslationY(startTranslationY + event.getRawY() - downY);
                }
                // Before the delay has passed, moves return false and go to the view's normal
                // handling.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up after a drag returns true, so the view's click doesn't fire for it.
                boolean dragged = dragging;
                dragging = false;
                return dragged;
            default:
                return dragging;
        }
    }
}
