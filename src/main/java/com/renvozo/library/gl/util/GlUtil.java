package com.renvozo.library.gl.util;

public class GlUtil {

    public static void createTextures(int[] ints, int value, int value2) {
    }

    public static java.nio.FloatBuffer createFloatBuffer(float[] floats) {
        return com.renvozo.library.render.trace.GlBufferUtils.createFloatBuffer(floats);
    }
}
