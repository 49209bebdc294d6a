/*
 * Builds two lookup tables from a blend type's enum ordinal to a small case number. Both are
 * filled in a single static initializer when the class first loads. indexMap covers the eight core
 * modes. indexMapWithScreen covers the same eight with the same numbers and also gives
 * MTPSBlend_Screen the number 9.
 */
package com.elrovio.studio.mixlayer;

import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;

public final class BlendTypeIndexMaps {

    /**
     * Numbers the eight core modes from 1 to 8; any other constant, Screen included, reads 0.
     */
    public final static int[] indexMap;
    /**
     * The same numbering as indexMap, so the two tables agree on every core mode; they differ only
     * in Screen, which reads 9 here and 0 in indexMap.
     */
    public final static int[] indexMapWithScreen;

    static {
        ANRTrace.begin(1634);
        indexMap = new int[MTPasterRenderFilter.MtPsBlendType.values().length];
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal.ordinal()] = 1;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_ColorDeep.ordinal()] = 2;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Overlay.ordinal()] = 3;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Multiply.ordinal()] = 4;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_SoftLight.ordinal()] = 5;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_HardLight.ordinal()] = 6;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Different.ordinal()] = 7;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Divide.ordinal()] = 8;
        // Sized by values().length like indexMap, so an ordinal that is valid in one table is also
        // valid in the other.
        indexMapWithScreen = new int[MTPasterRenderFilter.MtPsBlendType.values().length];
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal.ordinal()] = 1;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_ColorDeep.ordinal()] = 2;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Overlay.ordinal()] = 3;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Multiply.ordinal()] = 4;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_SoftLight.ordinal()] = 5;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_HardLight.ordinal()] = 6;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Different.ordinal()] = 7;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Divide.ordinal()] = 8;
        indexMapWithScreen[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Screen.ordinal()] = 9;
        ANRTrace.end(1634);
    }
}
