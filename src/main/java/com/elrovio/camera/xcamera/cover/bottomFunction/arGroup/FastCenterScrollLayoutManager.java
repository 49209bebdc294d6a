package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout whose smooth scroll brings the target item to the middle of the list (moved by
 * the scroll offset), at one of three speeds.
 */
public class FastCenterScrollLayoutManager extends LinearLayoutManager {

    /** Speed modes: the default pace, faster, and fastest (for long jumps). */
    public static final int SPEED_NORMAL = 0;
    public static final int SPEED_FAST = 1;
    public static final int SPEED_FASTEST = 2;

    private int scrollMode = SPEED_NORMAL;
    /** Pixels the centred item ends up past the middle. */
    private int scrollOffset;

    public FastCenterScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * This writes the same field as setScrollMode.
     */
    public void setSpeedMode(int mode) {
        this.scrollMode = mode;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public void setScrollMode(int mode) {
        this.scrollMode = mode;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Out-of-range positions are dropped without scrolling, so on an empty list no smooth
        // scroll ever starts.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // This moves the view's centre onto the box's centre, then shifts it by
                // scrollOffset. For example, a box of 0..1000 and a view at 1200..1400 give 500 -
                // 1300 + 0 = -800. Integer halves can be a pixel off on odd sizes, and
                // snapPreference is ignored.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2 + scrollOffset;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Any mode other than FAST or FASTEST, including unknown values, uses 25. For
                // example, 25 / 480 dpi gives about 0.052 ms per pixel.
                float millisPerInch = scrollMode == SPEED_FASTEST ? 5f : scrollMode == SPEED_FAST ? 15f : 25f;
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
