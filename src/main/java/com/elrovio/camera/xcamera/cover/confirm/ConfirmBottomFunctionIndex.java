/*
 * Builds a table that maps each ConfirmBottomFunction ordinal to a case number from 1 to 3 for
 * switch statements. The array is sized to every enum value, so any other constant maps to 0,
 * which matches no case.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.camera.xcamera.cover.confirmbottomfunction.ConfirmBottomFunction;
import com.res.ANRTrace;

/**
 * Maps {@link ConfirmBottomFunction} ordinals to switch case indices.
 */
public final class ConfirmBottomFunctionIndex {
    public static final int[] SWITCH_MAPPING;

    static {
        ANRTrace.e(28029);
        int[] mapping = new int[ConfirmBottomFunction.values().length];
        SWITCH_MAPPING = mapping;
        mapping[ConfirmBottomFunction.AI_BEAUTY.ordinal()] = 1;
        mapping[ConfirmBottomFunction.WATER_MARK.ordinal()] = 2;
        mapping[ConfirmBottomFunction.MOVIE_FLARE.ordinal()] = 3;
        ANRTrace.a(28029);
    }
}
