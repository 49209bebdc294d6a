/*
 * Builds, once when the class is first used, a table indexed by DrawMaskLayer.DrawMode ordinal
 * that holds 1 for DRAW_PATH, 2 for DRAW_POINT and 0 for any other mode.
 */
package com.renvozo.widget.layeredimageview.layer;

import com.res.ANRTrace;

// Maps each DrawMaskLayer.DrawMode ordinal to its switch case index
class DrawModeMap {

    static final int[] drawModeMap;

    static {
        ANRTrace.e(42537);
        drawModeMap = new int[DrawMaskLayer.DrawMode.values().length];
        try {
            drawModeMap[DrawMaskLayer.DrawMode.DRAW_PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            drawModeMap[DrawMaskLayer.DrawMode.DRAW_POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        ANRTrace.a(42537);
    }
}
