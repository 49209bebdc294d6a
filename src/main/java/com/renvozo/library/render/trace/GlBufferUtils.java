package com.renvozo.library.render.trace;

public class GlBufferUtils {

    public static Object createFloatBuffer(float[] floats) {
        return null;
    }
}
