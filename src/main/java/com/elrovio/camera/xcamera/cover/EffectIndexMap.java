/*
 * Maps EffectFunction constants by ordinal to branch numbers, Look 1, Beauty 2, Makeup 3 and
 * Filter 4; any constant not listed reads 0.
 */
package com.elrovio.camera.xcamera.cover;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.res.ANRTrace;

/**
 * EffectFunction 到分支序号的映射
 */
public final class EffectIndexMap {
    public static final int[] effectMapping;

    static {
        ANRTrace.begin(5141);
        int[] mapping = new int[EffectFunction.values().length];
        effectMapping = mapping;
        mapping[EffectFunction.Look.ordinal()] = 1;
        mapping[EffectFunction.Beauty.ordinal()] = 2;
        mapping[EffectFunction.Makeup.ordinal()] = 3;
        mapping[EffectFunction.Filter.ordinal()] = 4;
        ANRTrace.end(5141);
    }
}
