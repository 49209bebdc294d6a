package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.view.animation.PathInterpolator;

/**
 * Easing of a panel sliding out: starts slowly and speeds up to the end, the counterpart of
 * {@link EaseInterpolator} for the way in.
 */
public class ExitInterpolator extends PathInterpolator {

    public ExitInterpolator() {
        // Control points (0.4, 0) and (1, 1): a slow start and full speed at the end.
        super(0.4f, 0f, 1f, 1f);
    }
}
