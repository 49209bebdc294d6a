package com.renvozo.library.camera.util;

public class RotationUtils {

    public static int getRotation(boolean enabled, int value) {
        return 0;
    }

    public static int fromDegrees(int value) {
        return 0;
    }

    public static int computeRotation(boolean enabled, int value) {
        return 0;
    }
}
