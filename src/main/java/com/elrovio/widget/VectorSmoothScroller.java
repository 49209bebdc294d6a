/*
 * A smooth scroller that asks its owning MTLinearLayoutManager which direction to scroll to reach
 * a target position, so LinearLayoutManager's own scroll-vector logic steers it.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.PointF;

import com.res.ANRTrace;

class VectorSmoothScroller extends ScrollSpeedSmoothScroller {

    final MTLinearLayoutManager layoutManager;

    VectorSmoothScroller(MTLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int position) {
        ANRTrace.e(36470);
        PointF vector = layoutManager.computeScrollVectorForPosition(position);
        ANRTrace.a(36470);
        return vector;
    }
}
