/*
 * Builds, once at class load, a lookup from each RemoldEnum constant's ordinal to a fixed index
 * from 1 to 22. The array is sized to the whole enum, so any constant not listed keeps Java's
 * default 0, which lets a caller tell unmapped values from mapped ones. Because lookups go through
 * ordinal(), reordering the enum keeps the mapping right, but newly added constants read as 0
 * until listed here.
 */
package com.elrovio.studio.effectrender;

import com.elrovio.studio.effect.remold.RemoldEnum;
import com.res.ANRTrace;

public final class RemoldIndexTable {
    public static final int[] indexByEnum;

    static {
        ANRTrace.enter(9215);
        int[] iArr = new int[RemoldEnum.values().length];
        indexByEnum = iArr;
        iArr[RemoldEnum.MouthThick.ordinal()] = 1;
        iArr[RemoldEnum.SlimFace.ordinal()] = 2;
        iArr[RemoldEnum.FaceWidth.ordinal()] = 3;
        iArr[RemoldEnum.JawReduction.ordinal()] = 4;
        iArr[RemoldEnum.BottomHalfOfFace.ordinal()] = 5;
        iArr[RemoldEnum.Chin.ordinal()] = 6;
        iArr[RemoldEnum.HairLine.ordinal()] = 7;
        iArr[RemoldEnum.EyeEnlarge.ordinal()] = 8;
        iArr[RemoldEnum.EyeHeight.ordinal()] = 9;
        iArr[RemoldEnum.EyeWidth.ordinal()] = 10;
        iArr[RemoldEnum.EyeAngle.ordinal()] = 11;
        iArr[RemoldEnum.EyeBrowHeight.ordinal()] = 12;
        iArr[RemoldEnum.EyeBrowAngle.ordinal()] = 13;
        iArr[RemoldEnum.EyeBrowSize.ordinal()] = 14;
        iArr[RemoldEnum.NoseSize.ordinal()] = 15;
        iArr[RemoldEnum.NoseHeight.ordinal()] = 16;
        iArr[RemoldEnum.NoseSwing.ordinal()] = 17;
        iArr[RemoldEnum.NoseBridge.ordinal()] = 18;
        iArr[RemoldEnum.NoseTip.ordinal()] = 19;
        iArr[RemoldEnum.MouthSize.ordinal()] = 20;
        iArr[RemoldEnum.Smile.ordinal()] = 21;
        iArr[RemoldEnum.MouthHeight.ordinal()] = 22;
        ANRTrace.exit(9215);
    }
}
