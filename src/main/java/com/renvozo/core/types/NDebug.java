package com.renvozo.core.types;

public class NDebug {
    public static Object TAG;

    public static void e(String text, String text2) {
    }

    public static void d(String text, String text2) {
    }

    public static void e(String text) {
    }

    public static void i(String text, String text2) {
    }

    public static void i(String text) {
    }
}
