/*
 * Precomputes lookup tables from BottomFunction ordinal to a small case number, one for the
 * montage group and one for AR; each table is sized to the enum, so every ordinal has a slot.
 */
package com.elrovio.camera.xcamera.cover.window;

import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.res.ANRTrace;

public final class BottomFunctionIndexMap {
    public static final int[] montageOrdinals;
    public static final int[] arOrdinals;

    static {
    	ANRTrace.e(11743);

        montageOrdinals = new int[BottomFunction.values().length];
        montageOrdinals[BottomFunction.AR_GIPHY.ordinal()] = 1;
        montageOrdinals[BottomFunction.MONTAGE_DRESS.ordinal()] = 2;
        montageOrdinals[BottomFunction.MONTAGE_ADJUST.ordinal()] = 3;

        // Unlisted ordinals stay 0; only AR maps to 1 here.
        arOrdinals = new int[BottomFunction.values().length];
        arOrdinals[BottomFunction.AR.ordinal()] = 1;

        ANRTrace.a(11743);
    }
}
