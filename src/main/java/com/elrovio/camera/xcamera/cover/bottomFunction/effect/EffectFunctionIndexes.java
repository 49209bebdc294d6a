/*
 * Holds lookup tables indexed by EffectFunction.ordinal() that map an effect function to a 1-based
 * position within a group: all functions, beauty plus filter, or beauty, filter and makeup.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import com.res.ANRTrace;

/**
 * 特效功能索引
 */
public final class EffectFunctionIndexes {
    /**
     * 所有 特效功能索引
     */
    public static final int[] allFunctionIndexes;
    /**
     * 美颜和滤镜的索引
     */
    public static final int[] beautyFilterIndexes;
    /**
     * 美颜 滤镜 和 美妆的所有 索引
     */
    public static final int[] beautyFilterMakeupIndexes;

    static {
        ANRTrace.e(23339);
        // Ordinals not assigned below keep Java's default of 0, so a 0 means the function is not
        // in that group; for example, Look's entry here is 0.
        beautyFilterIndexes = new int[EffectFunction.values().length];
        EffectFunctionIndexes.beautyFilterIndexes[EffectFunction.Beauty.ordinal()] = 1;
        EffectFunctionIndexes.beautyFilterIndexes[EffectFunction.Filter.ordinal()] = 2;
        allFunctionIndexes = new int[EffectFunction.values().length];
        EffectFunctionIndexes.allFunctionIndexes[EffectFunction.Look.ordinal()] = 1;
        EffectFunctionIndexes.allFunctionIndexes[EffectFunction.Beauty.ordinal()] = 2;
        EffectFunctionIndexes.allFunctionIndexes[EffectFunction.Makeup.ordinal()] = 3;
        EffectFunctionIndexes.allFunctionIndexes[EffectFunction.Filter.ordinal()] = 4;
        beautyFilterMakeupIndexes = new int[EffectFunction.values().length];
        EffectFunctionIndexes.beautyFilterMakeupIndexes[EffectFunction.Beauty.ordinal()] = 1;
        EffectFunctionIndexes.beautyFilterMakeupIndexes[EffectFunction.Filter.ordinal()] = 2;
        EffectFunctionIndexes.beautyFilterMakeupIndexes[EffectFunction.Makeup.ordinal()] = 3;
        ANRTrace.a(23339);
    }
}
