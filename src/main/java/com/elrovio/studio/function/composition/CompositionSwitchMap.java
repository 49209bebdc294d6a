/*
 * Builds four ordinal-indexed int tables, once at class initialization, that turn a CropEnum or
 * CompositionView.AdjustEnum constant into a small case number for switch statements. Each array
 * is sized from values().length, so every ordinal is a valid index. Any constant not assigned
 * below reads back as 0, the default for int arrays.
 */
package com.elrovio.studio.function.composition;

import com.elrovio.easyeditor.entity.CropEnum;
import com.res.ANRTrace;

/**
 * Ordinal lookup tables used when switching over {@link CropEnum} and {@link CompositionView.AdjustEnum}.
 */
public final class CompositionSwitchMap {
    public static final int[] cropSwitchMap;
    public static final int[] adjustSideSwitchMap;
    public static final int[] adjustCornerSwitchMap;
    public static final int[] cornerOrderSwitchMap;
    static {
        ANRTrace.e(4753);
        // Lookups go by ordinal, so reordering the enum still maps each named constant to the same
        // number: Origin gives 1, Free gives 2, and any other crop gives 0.
        cropSwitchMap = new int[CropEnum.values().length];
        cropSwitchMap[CropEnum.Origin.ordinal()] = 1;
        cropSwitchMap[CropEnum.Free.ordinal()] = 2;

        adjustSideSwitchMap = new int[CompositionView.AdjustEnum.values().length];
        adjustSideSwitchMap[CompositionView.AdjustEnum.Bottom.ordinal()] = 1;
        adjustSideSwitchMap[CompositionView.AdjustEnum.Top.ordinal()] = 2;
        adjustSideSwitchMap[CompositionView.AdjustEnum.Left.ordinal()] = 3;
        adjustSideSwitchMap[CompositionView.AdjustEnum.Right.ordinal()] = 4;

        // Corners take 1–4 and sides take 5–8, so the side numbers differ from
        // adjustSideSwitchMap: Bottom is 1 there but 8 here.
        adjustCornerSwitchMap = new int[CompositionView.AdjustEnum.values().length];
        adjustCornerSwitchMap[CompositionView.AdjustEnum.LeftTop.ordinal()] = 1;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.LeftBottom.ordinal()] = 2;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.RightTop.ordinal()] = 3;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.RightBottom.ordinal()] = 4;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.Left.ordinal()] = 5;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.Right.ordinal()] = 6;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.Top.ordinal()] = 7;
        adjustCornerSwitchMap[CompositionView.AdjustEnum.Bottom.ordinal()] = 8;


        // Only the four corners get non-zero entries; side constants read 0.
        cornerOrderSwitchMap = new int[CompositionView.AdjustEnum.values().length];
        cornerOrderSwitchMap[CompositionView.AdjustEnum.LeftBottom.ordinal()] = 1;
        cornerOrderSwitchMap[CompositionView.AdjustEnum.LeftTop.ordinal()] = 2;
        cornerOrderSwitchMap[CompositionView.AdjustEnum.RightBottom.ordinal()] = 3;
        cornerOrderSwitchMap[CompositionView.AdjustEnum.RightTop.ordinal()] = 4;
        ANRTrace.a(4753);
    }
}
