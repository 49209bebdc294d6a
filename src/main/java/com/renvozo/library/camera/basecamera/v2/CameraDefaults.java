/*
 * Static accessors that each return one fixed default number. Each body sits between
 * ANRTrace.enter and ANRTrace.exit calls that carry a per-method id. Only the pixel threshold is
 * computed rather than returned as a literal.
 */
package com.renvozo.library.camera.basecamera.v2;

import com.res.ANRTrace;

public class CameraDefaults {
    @Deprecated
    public static float getDefaultDampingRatio() {
        ANRTrace.enter(46051);
        ANRTrace.exit(46051);
        return 0.2f;
    }

    /**
     * Unlike every other getter here except the pixel threshold, this one is not deprecated. It
     * shares its literal with getDefaultZoomStep and supplies the factor used by
     * getDefaultPixelThreshold.
     */
    public static float getDefaultFocusRatio() {
        ANRTrace.enter(46050);
        ANRTrace.exit(46050);
        return 0.1225f;
    }

    @Deprecated
    public static float getDefaultZoomStep() {
        ANRTrace.enter(46054);
        ANRTrace.exit(46054);
        return 0.1225f;
    }

    @Deprecated
    public static float getDefaultTiltAngle() {
        ANRTrace.enter(46055);
        ANRTrace.exit(46055);
        return 45.0f;
    }

    @Deprecated
    public static float getDefaultTolerance() {
        ANRTrace.enter(46052);
        ANRTrace.exit(46052);
        return 0.3f;
    }

    @Deprecated
    public static float getDefaultThreshold() {
        ANRTrace.enter(46053);
        ANRTrace.exit(46053);
        return 0.022f;
    }

    /**
     * The sum is done in float and then truncated: 0 + 1000 × 0.1225f gives 122.5, which becomes
     * 122.
     */
    public static int getDefaultPixelThreshold() {
        ANRTrace.enter(46049);
        int result = 0;
        result = (int) (result + 1000 * 0.1225f);
        ANRTrace.exit(46049);
        return result;
    }

    @Deprecated
    public static int getDefaultFocusDelayMs() {
        ANRTrace.enter(46056);
        ANRTrace.exit(46056);
        return 3000;
    }

    @Deprecated
    public static int getDefaultTimeoutMs() {
        ANRTrace.enter(46057);
        ANRTrace.exit(46057);
        return 1000;
    }
}
