/*
 * A RecyclerView smooth scroller whose speed is one static milliseconds-per-inch value, shared by
 * every instance and divided by the screen dpi.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Describe：给recycleview设置滚动速度
 */
public abstract class ScrollSpeedSmoothScroller extends LinearSmoothScroller {
    private static final float DEFAULT_SPEED = 500f;
    private static float speed = DEFAULT_SPEED;

    public ScrollSpeedSmoothScroller(Context context) {
        super(context);
        // Each construction resets the shared speed to 500, replacing any value set earlier
        // through setSpeed.
        setSpeed(DEFAULT_SPEED);
    }


    /**
     * @param millisecondsPerInch 滑动速度 单位 ms
     */
    public static void setSpeed(float millisecondsPerInch) {
        speed = millisecondsPerInch;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return speed / displayMetrics.densityDpi;
    }
}
