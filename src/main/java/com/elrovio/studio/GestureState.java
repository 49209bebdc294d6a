/*
 * Holds three independent flags for pan, rotate and zoom, each set and read on its own; isIdle
 * reports true only when all three are false.
 */
package com.elrovio.studio;

import com.res.ANRTrace;

/**
 * Gesture state for editing.
 */
public final class GestureState {
    /**
     * All three flags start false, so a new instance is idle.
     */
    private boolean panning;
    private boolean rotating;
    private boolean zooming;

    /**
     * No setter touches the other flags, so a pan and a zoom can both be set at once; this returns
     * true only after every flag that was set has been set back to false.
     */
    public final boolean isIdle() {
        ANRTrace.enter(18794);
        boolean idle;
        if (!this.panning && !this.zooming && !this.rotating) {
            idle = true;
        } else {
            idle = false;
        }

        ANRTrace.exit(18794);
        return idle;
    }

    public final boolean isPanning() {
        ANRTrace.enter(18788);
        boolean value = this.panning;
        ANRTrace.exit(18788);
        return value;
    }

    public final boolean isRotating() {
        ANRTrace.enter(18792);
        boolean value = this.rotating;
        ANRTrace.exit(18792);
        return value;
    }

    public final boolean isZooming() {
        ANRTrace.enter(18790);
        boolean value = this.zooming;
        ANRTrace.exit(18790);
        return value;
    }

    public final void setPanning(boolean panning) {
        ANRTrace.enter(18789);
        this.panning = panning;
        ANRTrace.exit(18789);
    }

    public final void setRotating(boolean rotating) {
        ANRTrace.enter(18793);
        this.rotating = rotating;
        ANRTrace.exit(18793);
    }

    public final void setZooming(boolean zooming) {
        ANRTrace.enter(18791);
        this.zooming = zooming;
        ANRTrace.exit(18791);
    }
}
