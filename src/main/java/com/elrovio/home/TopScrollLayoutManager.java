/*
 * LinearLayoutManager whose smooth scrolls line the target item up with the start, end or center
 * of the list, as set by snapMode, ignoring the snap preference LinearSmoothScroller passes in.
 * Scrolls finish within 250 ms, and positions outside 0 to itemCount − 1 are ignored.
 */
package com.elrovio.home;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;

public class TopScrollLayoutManager extends LinearLayoutManager {
    /**
     * The distance that takes the full 250 ms; shorter moves take proportionally less.
     */
    private static final int SCROLL_OFFSET = DeviceUtils.dpToPxInt(120);
    @SnapMode
    private int snapMode = SnapMode.SNAP_TO_START;

    public TopScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSnapMode(@SnapMode int snapMode) {
        this.snapMode = snapMode;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position >= 0 && position < getItemCount()) {
            RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    private class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns how far to move the view. For example, a view at 100–300 in a box at 0–1000
            // gives 0 − 100 = −100 for start, 1000 − 300 = 700 for end and 500 − 200 = 300 for
            // center.
            if (snapMode == SnapMode.SNAP_TO_CENTER) {
                int boxCenter = (boxStart + boxEnd) / 2;
                int viewCenter = (viewStart + viewEnd) / 2;
                return boxCenter - viewCenter;
            } else if (snapMode == SnapMode.SNAP_TO_START) {
                return boxStart - viewStart;
            } else if (snapMode == SnapMode.SNAP_TO_END) {
                return boxEnd - viewEnd;
            }
            // An unknown mode gives 0, so the view is treated as already in place.
            return 0;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Time grows linearly with dx up to SCROLL_OFFSET and is then capped. If SCROLL_OFFSET
            // is 360px, dx 180 takes 125 ms and dx 720 takes 250 ms.
            return Math.min(250, dx * 250 / SCROLL_OFFSET);
        }
    }

    @IntDef(flag = false,
            value = {
                    SnapMode.SNAP_TO_START, SnapMode.SNAP_TO_END,
                    SnapMode.SNAP_TO_CENTER}
    )
    public @interface SnapMode {
        int SNAP_TO_START = 0;
        int SNAP_TO_END = 1;
        int SNAP_TO_CENTER = 2;
    }
}
