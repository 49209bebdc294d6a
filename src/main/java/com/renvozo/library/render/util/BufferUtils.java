package com.renvozo.library.render.util;

public class BufferUtils {

    public static Object createFloatBuffer(int value, Object value2) {
        return null;
    }
}
