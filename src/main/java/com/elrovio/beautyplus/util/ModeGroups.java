/*
 * Groups the integer beauty modes into sets and answers membership checks, with groups that
 * overlap: 10 and 11 are regular, core and extended at once. The arrays and the boolean checks
 * each list the special and regular values separately, so a mode added to one must be added to the
 * other.
 */
package com.elrovio.beautyplus.util;

import com.elrovio.camera.BeautyDefaults;
import com.res.ANRTrace;

/**
 * 修图模式的分组，分组可以有重叠的 modes
 */

public class ModeGroups {
    /**
     * Public and not final, so callers can replace or change these arrays; the check methods never
     * read them.
     */
    public static int[] specialModes;

    public static int[] regularModes;

    static {
        ANRTrace.e(2814);
        specialModes = new int[]{5, 6, 7};
        regularModes = new int[]{0, 1, 2, 3, 4, 8, 9, 10, 11, 12, 13};
        ANRTrace.a(2814);
    }

    public static boolean isSpecialMode(@BeautyDefaults.BeautyType int mode) {
        ANRTrace.e(2808);
        boolean result = mode == 5 ||
                mode == 6 ||
                mode == 7;
        ANRTrace.a(2808);
        return result;
    }


    public static boolean isRegularMode(@BeautyDefaults.BeautyType int mode) {
        ANRTrace.e(2809);
        boolean result = mode == 0 ||
                mode == 1 ||
                mode == 2 ||
                mode == 3 ||
                mode == 4 ||
                mode == 8 ||
                mode == 9 ||
                mode == 10 ||
                mode == 11 ||
                mode == 12 ||
                mode == 13;
        ANRTrace.a(2809);
        return result;
    }

    public static boolean isModeEight(@BeautyDefaults.BeautyType int mode) {
        ANRTrace.e(2810);
        boolean result = mode == 8;
        ANRTrace.a(2810);
        return result;
    }

    public static boolean isModeNine(int mode) {
        ANRTrace.e(2812);
        boolean result = mode == 9;
        ANRTrace.a(2812);
        return result;
    }

    /**
     * Core is the regular set without 8, 9 and 13.
     */
    public static boolean isCoreMode(int mode) {
        ANRTrace.e(2811);
        boolean result = mode == 0 ||
                mode == 1 ||
                mode == 2 ||
                mode == 3 ||
                mode == 4 ||
                mode == 10 ||
                mode == 11 ||
                mode == 12;
        ANRTrace.a(2811);
        return result;
    }

    /**
     * Extended is 9, 10 and 11 plus every special mode, giving 5, 6, 7, 9, 10 and 11.
     */
    public static boolean isExtendedMode(int mode) {
        ANRTrace.e(2813);
        boolean result = mode == 9 ||
                mode == 11 ||
                mode == 10 ||
                isSpecialMode(mode);
        ANRTrace.a(2813);
        return result;
    }

}
