package com.renvozo.library.camera.util;

public class Debug {

    public static boolean isEnabled() {
        return false;
    }

    public static void logStatistics(String text, String text2) {
    }
}
