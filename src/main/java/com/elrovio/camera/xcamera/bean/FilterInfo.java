/*
 * Serializable holder of one flag, filterBeforeAR, which is true until setFilterBeforeAR changes
 * it.
 */
package com.elrovio.camera.xcamera.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public final class FilterInfo implements Serializable {
    private boolean filterBeforeAR = true;

    public final boolean getFilterBeforeAR() {
        ANRTrace.e(18842);
        boolean filterBeforeAR = this.filterBeforeAR;
        ANRTrace.a(18842);
        return filterBeforeAR;
    }

    public final void setFilterBeforeAR(boolean filterBeforeAR) {
        ANRTrace.e(18843);
        this.filterBeforeAR = filterBeforeAR;
        ANRTrace.a(18843);
    }
}
