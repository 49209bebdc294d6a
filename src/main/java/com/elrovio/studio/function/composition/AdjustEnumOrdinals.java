/*
 * Builds a table once, at class initialisation, indexed by CompositionView.AdjustEnum ordinal,
 * that gives each of eight handle positions a fixed number from 1 to 8.
 */
package com.elrovio.studio.function.composition;

import com.res.ANRTrace;

public final class AdjustEnumOrdinals {
    public static final int[] ordinals;

    static {
        ANRTrace.begin(38034);
        // The table is sized from values(), so every constant has a slot. Any constant not
        // assigned below keeps the default 0, which differs from every assigned number.
        int[] iArr = new int[CompositionView.AdjustEnum.values().length];
        ordinals = iArr;
        iArr[CompositionView.AdjustEnum.LeftTop.ordinal()] = 1;
        ordinals[CompositionView.AdjustEnum.LeftBottom.ordinal()] = 2;
        ordinals[CompositionView.AdjustEnum.RightTop.ordinal()] = 3;
        ordinals[CompositionView.AdjustEnum.RightBottom.ordinal()] = 4;
        ordinals[CompositionView.AdjustEnum.Left.ordinal()] = 5;
        ordinals[CompositionView.AdjustEnum.Right.ordinal()] = 6;
        ordinals[CompositionView.AdjustEnum.Top.ordinal()] = 7;
        ordinals[CompositionView.AdjustEnum.Bottom.ordinal()] = 8;
        ANRTrace.end(38034);
    }
}
