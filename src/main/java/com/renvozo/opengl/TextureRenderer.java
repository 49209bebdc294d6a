package com.renvozo.opengl;

import java.nio.FloatBuffer;

public class TextureRenderer {

    public void release() {
    }

    public void draw(FloatBuffer floatBuffer, FloatBuffer floatBuffer2, int[] ints, int value, int value2, float[] floats, float[] floats2) {
    }
}
