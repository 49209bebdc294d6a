/*
 * Maps SubModuleEnum constants by ordinal to fixed numbers: the eighteen listed constants get 1 to
 * 18 in the order shown, and any other constant keeps the array default 0.
 */
package com.elrovio.studio;

import com.elrovio.studio.sub.SubModuleEnum;
import com.res.ANRTrace;

public final class SubModuleOrdinalMap {

    /**
     * Index this with constant.ordinal(); the stored numbers do not depend on the enum's
     * declaration order.
     */
    public static final int[] subModuleOrdinals;

    static {
        ANRTrace.e(30911);
        // Sized to the enum, so every ordinal is a valid index; for example, Slim reads 6 wherever
        // it sits in the enum.
        int[] mapping = new int[SubModuleEnum.values().length];
        subModuleOrdinals = mapping;
        mapping[SubModuleEnum.OneKeyBeauty.ordinal()] = 1;
        mapping[SubModuleEnum.Smooth.ordinal()] = 2;
        mapping[SubModuleEnum.Evenly.ordinal()] = 3;
        mapping[SubModuleEnum.CleanOil.ordinal()] = 4;
        mapping[SubModuleEnum.Acne.ordinal()] = 5;
        mapping[SubModuleEnum.Slim.ordinal()] = 6;
        mapping[SubModuleEnum.Countouring.ordinal()] = 7;
        mapping[SubModuleEnum.EyeEnlarge.ordinal()] = 8;
        mapping[SubModuleEnum.EyeBrightness.ordinal()] = 9;
        mapping[SubModuleEnum.DarkCircles.ordinal()] = 10;
        mapping[SubModuleEnum.TeethWhiten.ordinal()] = 11;
        mapping[SubModuleEnum.NoseSwing.ordinal()] = 12;
        mapping[SubModuleEnum.RemoveWrinkle.ordinal()] = 13;
        mapping[SubModuleEnum.Relight.ordinal()] = 14;
        mapping[SubModuleEnum.GaldaRix.ordinal()] = 15;
        mapping[SubModuleEnum.AiEnhance.ordinal()] = 16;
        mapping[SubModuleEnum.EliminationPen.ordinal()] = 17;
        mapping[SubModuleEnum.Shrink.ordinal()] = 18;
        ANRTrace.a(30911);
    }
}
