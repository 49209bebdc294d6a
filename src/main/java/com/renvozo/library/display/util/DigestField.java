package com.renvozo.library.display.util;

public class DigestField {
    public static int ANRTrace;
    public static Object AppContext;

    public static Object dpToPx(float amount) {
        return null;
    }
}
