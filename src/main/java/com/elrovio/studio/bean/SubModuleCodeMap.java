/*
 * Builds a table, filled once in a static initializer, that maps each SubModuleEnum constant's
 * ordinal to a fixed numeric code. Callers index it with ordinal(); for example,
 * subModuleCodes[SubModuleEnum.Smooth.ordinal()] yields 2.
 */
package com.elrovio.studio.bean;

import com.elrovio.studio.sub.SubModuleEnum;

public final class SubModuleCodeMap {
    /**
     * The array has one slot per enum constant, so a constant with no assignment below reads 0.
     * Because ordinals are looked up when the class loads, reordering the enum keeps each code
     * attached to its constant.
     */
    public static final int[] subModuleCodes = new int[SubModuleEnum.values().length];
    static {
        subModuleCodes[SubModuleEnum.OneKeyBeauty.ordinal()] = 1;
        subModuleCodes[SubModuleEnum.Smooth.ordinal()] = 2;
        subModuleCodes[SubModuleEnum.Evenly.ordinal()] = 3;
        subModuleCodes[SubModuleEnum.CleanOil.ordinal()] = 4;
        subModuleCodes[SubModuleEnum.Acne.ordinal()] = 5;
        subModuleCodes[SubModuleEnum.Slim.ordinal()] = 6;
        subModuleCodes[SubModuleEnum.Countouring.ordinal()] = 7;
        subModuleCodes[SubModuleEnum.EyeEnlarge.ordinal()] =8;
        subModuleCodes[SubModuleEnum.EyeBrightness.ordinal()] = 9;
        subModuleCodes[SubModuleEnum.DarkCircles.ordinal()] = 10;
        subModuleCodes[SubModuleEnum.TeethWhiten.ordinal()] = 11;
        subModuleCodes[SubModuleEnum.NoseSwing.ordinal()] = 12;
        subModuleCodes[SubModuleEnum.RemoveWrinkle.ordinal()] = 13;
        subModuleCodes[SubModuleEnum.Relight.ordinal()] = 14;
        subModuleCodes[SubModuleEnum.GaldaRix.ordinal()] = 15;
        subModuleCodes[SubModuleEnum.AiEnhance.ordinal()] = 16;
        subModuleCodes[SubModuleEnum.EliminationPen.ordinal()] = 17;
        subModuleCodes[SubModuleEnum.Shrink.ordinal()] = 18;
    }
}
