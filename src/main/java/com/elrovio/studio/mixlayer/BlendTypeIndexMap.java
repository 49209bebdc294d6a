/*
 * Builds a lookup table that turns a blend type's enum ordinal into a fixed number from 1 to 8, so
 * code can branch on a small integer instead of on the enum constant.
 */
package com.elrovio.studio.mixlayer;

import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;

public final class BlendTypeIndexMap {


    /**
     * Has one slot per enum constant, so any ordinal is a valid index. Types given no entry,
     * Screen among them, keep Java's default of 0. For example,
     * indexMap[MTPSBlend_Overlay.ordinal()] is 3.
     */
    public final static int[] indexMap;

    static {
        ANRTrace.begin(3621);
        indexMap = new int[MTPasterRenderFilter.MtPsBlendType.values().length];
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal.ordinal()] = 1;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_ColorDeep.ordinal()] = 2;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Overlay.ordinal()] = 3;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Multiply.ordinal()] = 4;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_SoftLight.ordinal()] = 5;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_HardLight.ordinal()] = 6;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Different.ordinal()] = 7;
        indexMap[MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Divide.ordinal()] = 8;
        ANRTrace.end(3621);
    }
}
