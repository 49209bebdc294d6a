package com.renvozo.library.camera.engine;

import java.nio.FloatBuffer;

public class TextureDrawer {

    public Object draw(Object value, Object value2, int[] ints, int value3, int value4, float[] floats, float[] floats2) {
        return null;
    }

    public void drawTexture(FloatBuffer floatBuffer, FloatBuffer floatBuffer2, int[] ints, int value, int value2, float[] floats, float[] floats2) {
    }

    public void release() {
    }

    public void draw(FloatBuffer floatBuffer, FloatBuffer floatBuffer2, int[] ints, int value, int value2, float[] floats, float[] floats2) {
    }
}
