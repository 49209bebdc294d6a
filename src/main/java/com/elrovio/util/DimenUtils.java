package com.elrovio.util;

import android.content.res.Resources;

/** dp to pixel conversions with the system display density. */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * Read on every call from the system resources, not from an Activity, so it follows the
     * display density but not per-context overrides.
     */
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** Pixels for a dp value, rounded to the nearest whole pixel. */
    public static int dpIntToPx(int dp) {
        // Example: at density 2.75, 10 dp is 27.5 px, which rounds to 28; Math.round rounds halves
        // up, so -27.5 gives -27.
        return Math.round(dp * density());
    }

    /** Pixels for a dp value, unrounded. */
    public static float dpIntToPxFloat(int dp) {
        return dp * density();
    }

    /** Pixels for a dp value, rounded to the nearest whole pixel. */
    public static int dpToPx(float dp) {
        return Math.round(dp * density());
    }

    /** dp for a pixel value. */
    public static float pxToDp(float px) {
        // Inverse of the conversions above without rounding: 28 px at density 2.75 gives about
        // 10.18 dp.
        return px / density();
    }
}
