/*
 * Fixed cubic Bézier interpolator with control points (0.55, 0.55) and (0, 0.99).
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.view.animation.PathInterpolator;

public class EaseInterpolator extends PathInterpolator {

    public EaseInterpolator() {
        super(0.55f, 0.55f, 0.f, 0.99f);
    }

}
