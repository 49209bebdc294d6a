/*
 * LinearLayoutManager whose smooth scrolls use a custom LinearSmoothScroller that runs faster than
 * the default. Per-pixel speed comes from millisPerInch, and long scrolls are timed as if capped
 * at maxSpeed pixels. Scrolls toward a target that is not yet laid out get shorter as the target
 * lies farther from the visible range, scaled by speedScale. An IndexOutOfBoundsException during
 * layout is logged instead of thrown.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.Debug.Debug;

/**
 * <p>
 * 快速滑动的LinearLayoutManager
 */

public class FastLinearLayoutManager extends LinearLayoutManager {

    private Context context;
    private final static String TAG = FastLinearLayoutManager.class.getSimpleName();
    /**
     * Pixel cap used only for timing: any distance above 300 px is timed as if it were 300 px.
     */
    private final float maxSpeed = 300f;
    /**
     * Milliseconds to scroll one inch; dividing by the screen dpi gives milliseconds per pixel.
     */
    private float millisPerInch = 300f;
    private int speedScale = 100;

    /**
     * 设置目标项不可见时平滑滚动的速度系数，值越大滚动越快
     */
    public void setSpeedScale(int speed) {
        speedScale = speed;
    }

    public FastLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is logged and swallowed instead of crashing the app, so that layout pass
        // may be left incomplete.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Debug.printStackTrace(e);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call, and starting it stops any smooth scroll still
        // running.
        FastSmoothScroller fastSmoothScroller = new FastSmoothScroller(context);
        fastSmoothScroller.setTargetPosition(position);
        startSmoothScroll(fastSmoothScroller);
    }

    private class FastSmoothScroller extends LinearSmoothScroller {

        public FastSmoothScroller(Context context) {
            super(context);
        }


        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: at 480 dpi, 300 / 480 = 0.625 ms per pixel.
            return millisPerInch / displayMetrics.densityDpi;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // 目标项尚未布局时的试探滚动距离
            if (dx == 10000) {
                // For the 10000 px probe, the time comes from how many items lie between the
                // visible range and the target, not from the probe distance.
                int targetPosition = getTargetPosition();
                //第一个可见的条目位置
                int firstVisiblePosition = findFirstVisibleItemPosition();
                //最后一个可见条目的位置
                int lastVisiblePosition = findLastVisibleItemPosition();
                // Example: with speedScale 100, target 50 and items 0 to 10 visible, time = 100 ×
                // (50 − 10) = 4000. With target 2 and first visible 8, time = 100 × 6 = 600. A
                // target inside the visible range gives zero or a negative value.
                int time = speedScale * (targetPosition <= firstVisiblePosition ? firstVisiblePosition - targetPosition : targetPosition - lastVisiblePosition);

                int supposedTime;
                // A larger time gives a shorter pseudo distance (3000000 / 4000 = 750 px), so
                // farther targets are reached in quicker steps. A time of zero or below maps to 0
                // px and so 0 ms.
                if (time < 1) // 避免除0
                    supposedTime = 0;
                else
                    supposedTime = 3000000 / time;

                return super.calculateTimeForScrolling(supposedTime);
            }
            // Example: a dx of 1200 is cut to 300, so at 0.625 ms per pixel the step takes about
            // 188 ms instead of 750 ms.
            dx = dx > maxSpeed ? (int) maxSpeed : dx;
            return super.calculateTimeForScrolling(dx);

        }

        /**
         * Delegates to the outer manager, so the direction follows its orientation and
         * reverseLayout setting.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return FastLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
