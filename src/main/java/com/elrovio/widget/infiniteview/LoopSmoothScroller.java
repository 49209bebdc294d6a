/*
 * A smooth scroller for LoopLayoutManager that takes its direction from that manager and sets its
 * own speed per pixel.
 */
package com.elrovio.widget.infiniteview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.res.ANRTrace;

class LoopSmoothScroller extends LinearSmoothScroller {

    final LoopLayoutManager layoutManager;

    LoopSmoothScroller(LoopLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    @Nullable
    public PointF computeScrollVectorForPosition(int targetPosition) {
        ANRTrace.enter(6920);
        // Passes the call through, so the direction follows the manager's leftmost-child
        // comparison.
        PointF vector = layoutManager.computeScrollVectorForPosition(targetPosition);
        ANRTrace.exit(6920);
        return vector;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        ANRTrace.enter(6921);
        float dpi = displayMetrics.density;
        float spee = 0.5f / dpi;
        ANRTrace.exit(6921);
        return spee;
    }
}
