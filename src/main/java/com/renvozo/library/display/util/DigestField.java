package com.renvozo.library.display.util;

import android.content.Context;

public class DigestField {

    public int computeLevel(Context context) {
        return 0;
    }

    /** The length in pixels of the given dp on this device's screen. */
    public static float dpToPx(float amount) {
        return amount * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}
