/*
 * Holds four lookup tables, built once when the class is first loaded, that turn a
 * CompositionView.AdjustEnum constant into a small case number. Each table is indexed by the
 * constant's ordinal, so a switch can branch on the stored number instead of on the constant
 * itself. The first two tables cover only the four corner constants, the third covers only the
 * four edge constants, and the fourth covers all eight.
 */
package com.elrovio.studio;

import com.elrovio.studio.function.composition.CompositionView;

public final class AdjustEnumMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Each table is sized from values().length so every constant has a slot. Any constant not
        // assigned below keeps the default 0, which matches no numbered case.
        $EnumSwitchMapping$0 = new int[CompositionView.AdjustEnum.values().length];
        $EnumSwitchMapping$0[CompositionView.AdjustEnum.LeftTop.ordinal()] = 1;
        $EnumSwitchMapping$0[CompositionView.AdjustEnum.RightTop.ordinal()] = 2;
        $EnumSwitchMapping$0[CompositionView.AdjustEnum.LeftBottom.ordinal()] = 3;
        $EnumSwitchMapping$0[CompositionView.AdjustEnum.RightBottom.ordinal()] = 4;

        $EnumSwitchMapping$1 = new int[CompositionView.AdjustEnum.values().length];
        $EnumSwitchMapping$1[CompositionView.AdjustEnum.LeftTop.ordinal()] = 1;
        $EnumSwitchMapping$1[CompositionView.AdjustEnum.RightTop.ordinal()] = 2;
        $EnumSwitchMapping$1[CompositionView.AdjustEnum.LeftBottom.ordinal()] = 3;
        $EnumSwitchMapping$1[CompositionView.AdjustEnum.RightBottom.ordinal()] = 4;

        $EnumSwitchMapping$2 = new int[CompositionView.AdjustEnum.values().length];
        $EnumSwitchMapping$2[CompositionView.AdjustEnum.Left.ordinal()] = 1;
        $EnumSwitchMapping$2[CompositionView.AdjustEnum.Top.ordinal()] = 2;
        $EnumSwitchMapping$2[CompositionView.AdjustEnum.Right.ordinal()] = 3;
        $EnumSwitchMapping$2[CompositionView.AdjustEnum.Bottom.ordinal()] = 4;

        // Edges take 1 to 4 and corners take 5 to 8, so RightTop's slot holds 6.
        $EnumSwitchMapping$3 = new int[CompositionView.AdjustEnum.values().length];
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.Left.ordinal()] = 1;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.Top.ordinal()] = 2;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.Right.ordinal()] = 3;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.Bottom.ordinal()] = 4;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.LeftTop.ordinal()] = 5;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.RightTop.ordinal()] = 6;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.LeftBottom.ordinal()] = 7;
        $EnumSwitchMapping$3[CompositionView.AdjustEnum.RightBottom.ordinal()] = 8;
    }
}
