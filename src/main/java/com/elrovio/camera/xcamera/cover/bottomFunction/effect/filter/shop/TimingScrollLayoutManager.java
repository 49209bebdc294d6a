/*
 * Vertical-list layout manager whose smooth scrolls finish within a short, capped time.
 * smoothScrollToPosition ignores positions outside the adapter range and otherwise runs a
 * LinearSmoothScroller subclass that overrides only the per-distance timing. That timing scales
 * with the distance in pixels relative to 200 dp, so it behaves the same on screens of any
 * density.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class TimingScrollLayoutManager extends LinearLayoutManager {
    
    public TimingScrollLayoutManager(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void smoothScrollToPosition(@NonNull RecyclerView recyclerView, @Nullable RecyclerView.State state, int position) {
        ANRTrace.begin(20600);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A negative position or one at or beyond getItemCount is dropped without scrolling or
        // error. An empty adapter therefore never scrolls.
        if (position >= 0 && position < this.getItemCount()) {
            RecyclerView.SmoothScroller scroller = (RecyclerView.SmoothScroller)(new TimingScrollLayoutManager.TimingSmoothScroller(((ViewGroup)recyclerView).getContext()));
            scroller.setTargetPosition(position);
            this.startSmoothScroll((RecyclerView.SmoothScroller)scroller);
            ANRTrace.end(20600);
        } else {
            ANRTrace.end(20600);
        }

    }
    
    /**
     * Keeps LinearSmoothScroller's targeting and deceleration and changes only how long each
     * distance takes.
     */
    private static final class TimingSmoothScroller extends LinearSmoothScroller {
        
        public TimingSmoothScroller(@Nullable Context context) {
            super(context);
        }
        
        
        // scroll time is capped at 100 ms
        @Override
        protected int calculateTimeForScrolling(int dx) {
            ANRTrace.begin(767);
            // Integer math scales the distance against 200 dp. If 200 dp is 600 px, dx 300 gives
            // 300*150/600 = 75 ms, while dx 800 gives 200 and is held at the cap. Distances under
            // 4 px give 0.
            int time = Math.min(100, dx * 150 / DeviceUtils.dpToPxInt(200f));
            ANRTrace.end(767);
            return time;
        }
    }
}
