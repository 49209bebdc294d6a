/*
 * Cubic Bézier easing with control points (0.55, 0.55) and (0, 0.99).
 */
package com.elrovio.widget;

import android.view.animation.PathInterpolator;

public final class SmoothInterpolator extends PathInterpolator {

    public SmoothInterpolator() {
        super(0.55f, 0.55f,0,0.99f);
    }
}
