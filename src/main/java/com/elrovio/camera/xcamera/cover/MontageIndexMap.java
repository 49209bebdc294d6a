/*
 * Maps the two montage BottomFunction constants by ordinal: MONTAGE_DRESS to 1 and MONTAGE_ADJUST
 * to 2, the reverse of BottomFunctionIndexMap; other constants read 0.
 */
package com.elrovio.camera.xcamera.cover;

import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.res.ANRTrace;

/**
 * 拼图相关 BottomFunction 到分支序号的映射
 */
public final class MontageIndexMap {
    public static final int[] montageMapping;

    static {
        ANRTrace.begin(19064);
        int[] mapping = new int[BottomFunction.values().length];
        montageMapping = mapping;
        mapping[BottomFunction.MONTAGE_DRESS.ordinal()] = 1;
        mapping[BottomFunction.MONTAGE_ADJUST.ordinal()] = 2;
        ANRTrace.end(19064);
    }
}
