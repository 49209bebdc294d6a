/*
 * Mutable holder for a capture mode integer and a mirrored flag, with unvalidated getters and
 * setters. FaceFrameProcessor takes one in its constructor.
 */
package com.elrovio.camera.xcamera;

import com.res.ANRTrace;

public final class CaptureState {
    private int mode;
    private boolean mirrored;

    public final int getMode() {
        ANRTrace.e(18571);
        int mode = this.mode;
        ANRTrace.a(18571);
        return mode;
    }

    public final boolean isMirrored() {
        ANRTrace.e(18573);
        boolean mirrored = this.mirrored;
        ANRTrace.a(18573);
        return mirrored;
    }

    public final void setMirrored(boolean mirrored) {
        ANRTrace.e(18574);
        this.mirrored = mirrored;
        ANRTrace.a(18574);
    }

    public final void setMode(int mode) {
        ANRTrace.e(18572);
        this.mode = mode;
        ANRTrace.a(18572);
    }
}
