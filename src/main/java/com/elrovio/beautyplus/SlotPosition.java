/*
 * Mutable pair of a long position and an int slot, where 0 and -1 mean not given; isSet tells
 * whether both have real values.
 */
package com.elrovio.beautyplus;

import com.res.ANRTrace;

public final class SlotPosition {
    private long position;
    /**
     * -1 marks no slot; reset restores it together with position 0.
     */
    private int slot = -1;

    public final void reset() {
        ANRTrace.e(12685);
        this.position = 0;
        this.slot = -1;
        ANRTrace.a(12685);
    }

    public final int getSlot() {
        ANRTrace.e(12683);
        int slot = this.slot;
        ANRTrace.a(12683);
        return slot;
    }

    public final long getPosition() {
        ANRTrace.e(12681);
        long position = this.position;
        ANRTrace.a(12681);
        return position;
    }

    /**
     * False if either field holds its unset value: position 5 with slot -1 gives false, position 0
     * with slot 2 gives false, and position 5 with slot 2 gives true.
     */
    public final boolean isSet() {
        boolean result = false;
        ANRTrace.e(12686);
        if (!(this.position == 0 || this.slot == -1)) {
            result = true;
        }
        ANRTrace.a(12686);
        return result;
    }

    public final void setSlot(int slot) {
        ANRTrace.e(12684);
        this.slot = slot;
        ANRTrace.a(12684);
    }

    public final void setPosition(long position) {
        ANRTrace.e(12682);
        this.position = position;
        ANRTrace.a(12682);
    }
}
