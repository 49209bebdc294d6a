/*
 * Builds lookup tables that turn a BottomFunction constant into a small branch number, indexed by
 * the constant's ordinal. Each table has one slot per constant, and any constant not assigned here
 * keeps the array default of 0.
 */
package com.elrovio.camera.xcamera.cover;

import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.res.ANRTrace;

/**
 * BottomFunction 到分支序号的映射
 */
public final class BottomFunctionIndexMap {
    public static final int[] montageMapping;
    public static final int[] secondMontageMapping;
    public static final int[] arEffectMontageMapping;

    static {
        ANRTrace.begin(2783);
        int[] mapping = new int[BottomFunction.values().length];
        montageMapping = mapping;
        BottomFunction adjust = BottomFunction.MONTAGE_ADJUST;
        mapping[adjust.ordinal()] = 1;
        BottomFunction dress = BottomFunction.MONTAGE_DRESS;
        mapping[dress.ordinal()] = 2;
        // Holds the same numbers as montageMapping, MONTAGE_ADJUST 1 and MONTAGE_DRESS 2, in a
        // separate array.
        int[] secondMapping = new int[BottomFunction.values().length];
        secondMontageMapping = secondMapping;
        secondMapping[adjust.ordinal()] = 1;
        secondMapping[dress.ordinal()] = 2;
        // The AR table numbers AR, AR_SEARCH, AR_GIPHY and EFFECT as 1 to 4 and then gives the
        // montage pair 5 and 6. So MONTAGE_ADJUST reads 5 here but 1 in the other two tables.
        int[] arMapping = new int[BottomFunction.values().length];
        arEffectMontageMapping = arMapping;
        arMapping[BottomFunction.AR.ordinal()] = 1;
        arMapping[BottomFunction.AR_SEARCH.ordinal()] = 2;
        arMapping[BottomFunction.AR_GIPHY.ordinal()] = 3;
        arMapping[BottomFunction.EFFECT.ordinal()] = 4;
        arMapping[adjust.ordinal()] = 5;
        arMapping[dress.ordinal()] = 6;
        ANRTrace.end(2783);
    }
}
