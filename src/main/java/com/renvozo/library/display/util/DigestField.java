package com.renvozo.library.display.util;

import android.content.Context;

public class DigestField {

    public int computeLevel(Context context) {
        return 0;
    }

    public static Object dpToPx(float amount) {
        return null;
    }
}
