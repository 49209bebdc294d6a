/*
 * Keeps a two-slot ring of readiness flags. Each push flips the index between 0 and 1 and writes
 * to that slot, so the pair holds the last two pushed values. isIdle is true only when both are
 * false.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public final class BufferSwapFlags {

    private final boolean[] flags = new boolean[2];

    private int index;

    public final boolean isIdle() {
        ANRTrace.e(7754);
        boolean ret = !flags[0] && !flags[1];
        ANRTrace.a(7754);
        return ret;
    }

    public final void push(boolean textureReady) {
        ANRTrace.e(7753);
        // 1 - index toggles 0 and 1, so index must stay 0 or 1. For example, setIndex(5) gives -4
        // here, and the write that follows throws.
        index = 1 - index;
        flags[index] = textureReady;
        ANRTrace.a(7753);
    }

    @NonNull
    public final boolean[] getFlags() {
        ANRTrace.e(7750);
        // Returns the live array, so writes by the caller change this object's state.
        boolean[] ret = flags;
        ANRTrace.a(7750);
        return ret;
    }

    public final int getIndex() {
        ANRTrace.e(7751);
        int ret = index;
        ANRTrace.a(7751);
        return ret;
    }

    public final void setIndex(int index) {
        ANRTrace.e(7752);
        this.index = index;
        ANRTrace.a(7752);
    }
}
