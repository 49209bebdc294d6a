/*
 * Maps each LayerPolicy ordinal to a fixed number from 1 to 5, filled once when the class loads.
 */
package com.elrovio.puzzle.patchedworld;

import com.res.ANRTrace;

/*
 * LayerPolicy 序号到分支值的映射表
 */
class LayerPolicyOrdinals {
    static final int[] ordinalMap;

    static {
        ANRTrace.enter(32637);
        // Sized to hold every LayerPolicy value, and ordinals not assigned below stay 0. A
        // constant missing at run time throws NoSuchFieldError, which is caught, so its slot stays
        // 0.
        int[] map = new int[LayerPolicy.values().length];
        ordinalMap = map;
        try {
            map[LayerPolicy.FOLLOW_SEQUENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[LayerPolicy.ON_TOP_OF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[LayerPolicy.BELOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[LayerPolicy.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[LayerPolicy.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        ANRTrace.exit(32637);
    }
}
