package com.renvozo.library.gl.util;

public class GlUtil {

    public static void createTextures(int[] ints, int value, int value2) {
    }

    public static Object createFloatBuffer(float[] floats) {
        return null;
    }
}
