package com.renvozo.library.renderarch.arch.data.snapshot;

import com.res.ANRTrace;

public class FlagState extends SnapshotState {
    public boolean enabled;
    /** Set by the preview pipeline when the frame comes from the back camera. */
    public boolean backFacing;

    /**
     * Copies the enabled and back-facing flags; the source must be non-null.
     */
    public void copyFlagFrom(FlagState flagState) {
        ANRTrace.begin(46164);
        this.enabled = flagState.enabled;
        this.backFacing = flagState.backFacing;
        ANRTrace.end(46164);
    }

    @Override
    public void reset() {
        ANRTrace.begin(46165);
        ANRTrace.end(46165);
    }

    @Override
    public void copyFrom(Object object) {
        ANRTrace.begin(46166);
        // Throws ClassCastException if the argument is not a FlagState.
        copyFlagFrom((FlagState) object);
        ANRTrace.end(46166);
    }
}
