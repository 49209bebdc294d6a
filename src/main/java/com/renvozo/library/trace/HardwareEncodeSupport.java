package com.renvozo.library.trace;

public class HardwareEncodeSupport {

    public static boolean shouldRotate(boolean enabled) {
        return false;
    }

    public static boolean shouldFlipOrientation(boolean enabled) {
        return false;
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isEncodeSupported() {
        return false;
    }
}
