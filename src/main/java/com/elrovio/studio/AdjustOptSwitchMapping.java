/*
 * Builds a lookup from each AdjustOptEnum constant's ordinal to a case number from 1 to 12. It is
 * filled once when the class loads and read through the public indexes array.
 */
package com.elrovio.studio;

import com.elrovio.studio.gesture.AdjustOptEnum;
import com.res.ANRTrace;

/**
 * Maps each AdjustOptEnum constant to its case index for switches over it.
 */
public final class AdjustOptSwitchMapping {
    public static final int[] indexes;

    static {
        ANRTrace.enter(11454);
        // The array is sized by values().length, so every ordinal has a slot. A constant not
        // assigned below keeps Java's default 0 and so matches none of the numbered cases.
        int[] mapping = new int[AdjustOptEnum.values().length];
        indexes = mapping;
        mapping[AdjustOptEnum.Cutout.ordinal()] = 1;
        mapping[AdjustOptEnum.Flip.ordinal()] = 2;
        mapping[AdjustOptEnum.Duplicate.ordinal()] = 3;
        mapping[AdjustOptEnum.Edit.ordinal()] = 4;
        mapping[AdjustOptEnum.Eraser.ordinal()] = 5;
        mapping[AdjustOptEnum.ToFront.ordinal()] = 6;
        mapping[AdjustOptEnum.ToBack.ordinal()] = 7;
        mapping[AdjustOptEnum.Forward.ordinal()] = 8;
        mapping[AdjustOptEnum.Backward.ordinal()] = 9;
        mapping[AdjustOptEnum.Layers.ordinal()] = 10;
        mapping[AdjustOptEnum.MakeupGroup.ordinal()] = 11;
        mapping[AdjustOptEnum.CancelGroup.ordinal()] = 12;
        ANRTrace.exit(11454);
    }
}
