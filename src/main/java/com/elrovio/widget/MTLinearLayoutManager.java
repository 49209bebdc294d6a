/*
 * A linear layout manager whose smooth scrolls use a VectorSmoothScroller built for the current
 * RecyclerView and reused while that RecyclerView stays the same. A positive speed set through
 * setSpeed is pushed to ScrollSpeedSmoothScroller before each scroll.
 */
package com.elrovio.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

public class MTLinearLayoutManager extends LinearLayoutManager {
    private float speed = 0;
    private ScrollSpeedSmoothScroller smoothScroller = null;
    private WeakReference<RecyclerView> recyclerView;


    public MTLinearLayoutManager(Context context) {
        super(context);
    }

    public MTLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSpeed(float speed) {
        ANRTrace.e(28735);
        this.speed = speed;
        ANRTrace.a(28735);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ANRTrace.e(28736);
        try {
            if (speed > 0) {
                // setSpeed is called on the class itself, so the value is shared by every
                // scroller. With speed 0, the last value set anywhere stays in effect.
                ScrollSpeedSmoothScroller.setSpeed(speed);
            }
            // A new scroller is built when none is held, when the RecyclerView differs, or when
            // the weakly held one was collected and get returns null.
            if (this.recyclerView == null || this.recyclerView.get() != recyclerView) {
                smoothScroller = new VectorSmoothScroller(this, recyclerView.getContext());
                if (this.recyclerView != null) {
                    this.recyclerView.clear();
                }
                this.recyclerView = new WeakReference<>(recyclerView);
            }
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
        ANRTrace.a(28736);
    }
}
