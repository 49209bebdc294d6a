/*
 * Horizontal linear layout manager whose smooth scroll uses a scroller that aligns the target
 * item's start with the list's start and gives each scroll step a fixed time.
 */
package com.renvozo.puckerrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

/**
 * 指定选项滑动.
 */
public class ScrollLeftLinearLayoutManager extends LinearLayoutManager {

    private final class FixedTimeSmoothScroller extends LinearSmoothScroller {

        public FixedTimeSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            ANRTrace.e(28636);
            ANRTrace.a(28636);
            // SNAP_TO_START puts the target view's start edge at the RecyclerView's start edge,
            // whichever side it scrolls in from.
            return SNAP_TO_START;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            ANRTrace.e(28637);
            ANRTrace.a(28637);
            // Same 200 ms for any distance dx; the library also derives its final deceleration
            // time from this value.
            return 200;
        }
    }

    public ScrollLeftLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        ANRTrace.e(28669);
        // -1 is RecyclerView.NO_POSITION and also what List.indexOf gives for a missing item; such
        // calls are ignored.
        if (-1 == position) {
            ANRTrace.a(28669);
            return;
        }
        final FixedTimeSmoothScroller smoothScroller = new FixedTimeSmoothScroller(((ViewGroup) recyclerView).getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        ANRTrace.a(28669);

    }
}
