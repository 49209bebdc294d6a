/*
 * Builds two lookup tables, one for edit effects and one for face effects, that map enum ordinals
 * to small fixed integers. Each listed constant gets a number that doesn't depend on its
 * declaration order. Each table is sized to its enum's value count and filled once when the class
 * loads. Entries for constants not listed keep the default 0.
 */
package com.elrovio.easyeditor.blur;

import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.res.ANRTrace;

class EffectEnumMap {

    /**
     * Indexed by EditEffectEnum ordinal: Filter through Temperature map to 1 through 7, and 0
     * means unlisted; e.g. editEffectMap[Blur.ordinal()] is 2 wherever Blur is declared.
     */
    static final int[] editEffectMap;

    /**
     * Indexed by FaceEffectEnum ordinal: Smooth through EyeBrowSize map to 1 through 24 in the
     * order assigned below, and any other constant reads 0.
     */
    static final int[] faceEffectMap;

    static {
        ANRTrace.e(29570);
        // The length comes from values() of the enum loaded at run time, so every ordinal that
        // exists is in range.
        int[] iArr = new int[EditEffectEnum.values().length];
        editEffectMap = iArr;
        // Each assignment has its own try: a constant missing from the enum at run time throws
        // NoSuchFieldError on access, which leaves only that entry at 0 while the rest still fill.
        try {
            iArr[EditEffectEnum.Filter.ordinal()] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            editEffectMap[EditEffectEnum.Blur.ordinal()] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            editEffectMap[EditEffectEnum.Brighten.ordinal()] = 3;
        } catch (NoSuchFieldError e4) {
        }
        try {
            editEffectMap[EditEffectEnum.Contrast.ordinal()] = 4;
        } catch (NoSuchFieldError e5) {
        }
        try {
            editEffectMap[EditEffectEnum.Definition.ordinal()] = 5;
        } catch (NoSuchFieldError e6) {
        }
        try {
            editEffectMap[EditEffectEnum.Saturation.ordinal()] = 6;
        } catch (NoSuchFieldError e7) {
        }
        try {
            editEffectMap[EditEffectEnum.Temperature.ordinal()] = 7;
        } catch (NoSuchFieldError e8) {
        }

        // Filled the same way as the edit table, one guarded assignment per constant, so a missing
        // face constant doesn't stop the entries after it.
        int[] iArr1 = new int[FaceEffectEnum.values().length];
        faceEffectMap = iArr1;
        try {
            iArr1[FaceEffectEnum.Smooth.ordinal()] = 1;
        } catch (NoSuchFieldError e9) {
        }
        try {
            faceEffectMap[FaceEffectEnum.Tone.ordinal()] = 2;
        } catch (NoSuchFieldError e10) {
        }
        try {
            faceEffectMap[FaceEffectEnum.Acne.ordinal()] = 3;
        } catch (NoSuchFieldError e11) {
        }
        try {
            faceEffectMap[FaceEffectEnum.FaceFeatures.ordinal()] = 4;
        } catch (NoSuchFieldError e12) {
        }
        try {
            faceEffectMap[FaceEffectEnum.NoseWing.ordinal()] = 5;
        } catch (NoSuchFieldError e13) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeEnlarge.ordinal()] = 6;
        } catch (NoSuchFieldError e14) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeBright.ordinal()] = 7;
        } catch (NoSuchFieldError e15) {
        }
        try {
            faceEffectMap[FaceEffectEnum.RemoveEyeDarkCircle.ordinal()] = 8;
        } catch (NoSuchFieldError e16) {
        }
        try {
            faceEffectMap[FaceEffectEnum.Slim.ordinal()] = 9;
        } catch (NoSuchFieldError e17) {
        }
        try {
            faceEffectMap[FaceEffectEnum.HeadScale.ordinal()] = 10;
        } catch (NoSuchFieldError e18) {
        }
        try {
            faceEffectMap[FaceEffectEnum.MouthEnlarge.ordinal()] = 11;
        } catch (NoSuchFieldError e19) {
        }
        try {
            faceEffectMap[FaceEffectEnum.TeethWhiten.ordinal()] = 12;
        } catch (NoSuchFieldError e20) {
        }
        try {
            faceEffectMap[FaceEffectEnum.LipStick.ordinal()] = 13;
        } catch (NoSuchFieldError e21) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeBrow.ordinal()] = 14;
        } catch (NoSuchFieldError e22) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeMakeup.ordinal()] = 15;
        } catch (NoSuchFieldError e23) {
        }
        try {
            faceEffectMap[FaceEffectEnum.Blush.ordinal()] = 16;
        } catch (NoSuchFieldError e24) {
        }
        try {
            faceEffectMap[FaceEffectEnum.Beard.ordinal()] = 17;
        } catch (NoSuchFieldError e25) {
        }
        try {
            faceEffectMap[FaceEffectEnum.NoseHeight.ordinal()] = 18;
        } catch (NoSuchFieldError e26) {
        }
        try {
            faceEffectMap[FaceEffectEnum.HairLine.ordinal()] = 19;
        } catch (NoSuchFieldError e27) {
        }
        try {
            faceEffectMap[FaceEffectEnum.Smile.ordinal()] = 20;
        } catch (NoSuchFieldError e28) {
        }
        try {
            faceEffectMap[FaceEffectEnum.MouseLip.ordinal()] = 21;
        } catch (NoSuchFieldError e29) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeBrowHeight.ordinal()] = 22;
        } catch (NoSuchFieldError e30) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeBrowRotate.ordinal()] = 23;
        } catch (NoSuchFieldError e31) {
        }
        try {
            faceEffectMap[FaceEffectEnum.EyeBrowSize.ordinal()] = 24;
        } catch (NoSuchFieldError e32) {
        }
        ANRTrace.a(29570);
    }


}
