package com.renvozo.library.camera.util;

public class Debug {

    public static Object logWarning(String text, String text2) {
        return null;
    }

    public static Object logInfo(String text, String text2) {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void logStatistics(String text, String text2) {
    }
}
