/*
 * A LinearLayoutManager, horizontal by default, whose smooth scrolls bring the target item to the
 * start, end or centre of the list according to alignMode. Scroll duration grows with the distance
 * measured against itemSize. smoothScrollToPosition builds an inner scroller that reads both
 * fields while the scroll runs, so setAlignMode and setItemSize affect the next scroll. Layout
 * runs through the parent class, but an IndexOutOfBoundsException it throws is logged and dropped.
 */
package com.elrovio.easyeditor.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class CenterScrollLayoutManager extends LinearLayoutManager {
    private static final int DEFAULT_SIZE;
    /**
     * Pixel length that a full 350 ms scroll covers; it divides the scroll distance, so it must
     * not be 0.
     */
    private int itemSize = DEFAULT_SIZE;

    @AlignMode
    private int alignMode = AlignMode.CENTER;

    static {
        ANRTrace.enter(18918);
        DEFAULT_SIZE = DeviceUtils.dpToPxInt(200);
        ANRTrace.exit(18918);
    }

    public CenterScrollLayoutManager(Context context) {
        this(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public CenterScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public int getAlignMode() {
        ANRTrace.enter(18913);
        int value = alignMode;
        ANRTrace.exit(18913);
        return value;
    }

    /**
     * @param alignMode
     *            align mode
     */
    public void setAlignMode(@AlignMode int alignMode) {
        ANRTrace.enter(18912);
        this.alignMode = alignMode;
        ANRTrace.exit(18912);
    }

    /**
     * @param size
     *            px
     */
    public void setItemSize(int size) {
        ANRTrace.enter(18914);
        this.itemSize = size;
        ANRTrace.exit(18914);
    }
    
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        ANRTrace.enter(18915);
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignore) {
            Debug.printStackTrace(ignore);
        }
        ANRTrace.exit(18915);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ANRTrace.enter(18911);
        // Positions outside the adapter's range start no scroll.
        if (position < 0 || position >= getItemCount()) {
            ANRTrace.exit(18911);
            return;
        }
        CenterSmoothScroller linearSmoothScroller =
                new CenterSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
        ANRTrace.exit(18911);
    }
    
    public @interface AlignMode {
        int START = 0;
        int END = 1;
        int CENTER = 2;
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            ANRTrace.enter(12623);
            int value;
            if (alignMode == AlignMode.CENTER) {
                // Moves the view's midpoint onto the box's midpoint: box 0..1000 and view
                // 1200..1400 give 500 - 1300 = -800.
                value = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            } else if (alignMode == AlignMode.START) {
                value = boxStart - viewStart;
            } else if (alignMode == AlignMode.END) {
                value = boxEnd - viewEnd;
            } else {
                // Any value besides the three AlignMode constants yields no offset.
                value = 0;
            }
            ANRTrace.exit(12623);
            return value;
        }
        @Override
        protected int calculateTimeForScrolling(int dx) {
            ANRTrace.enter(12622);
            // Time is proportional to distance and clamped to 0..350 ms: with itemSize 600 px, dx
            // 300 gives 175 ms and dx 900 gives 350.
            int value = Math.max(Math.min(350, (350 * dx / itemSize)), 0);
            ANRTrace.exit(12622);
            return value;
        }
    }
}
