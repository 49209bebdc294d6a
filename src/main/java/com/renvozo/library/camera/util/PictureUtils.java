package com.renvozo.library.camera.util;

import android.content.Context;

public class PictureUtils {

    public static boolean needMirror(Context context, boolean enabled) {
        return false;
    }

    public static int getRotation(Context context, byte[] bytes, boolean enabled, int value) {
        return 0;
    }

    public static int toExifOrientation(int value, boolean enabled) {
        return 0;
    }

    public static int readExifOrientation(byte[] bytes) {
        return 0;
    }
}
