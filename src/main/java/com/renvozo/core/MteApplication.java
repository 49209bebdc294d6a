package com.renvozo.core;

public class MteApplication {

    public static boolean getInstance() {
        return false;
    }

    public static void loadLibrary() {
    }
}
