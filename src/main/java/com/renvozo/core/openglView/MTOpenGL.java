/*
 * Holds an adjust cube, a scale width and height and a matrix, and offers getters and GL
 * operations whose bodies are empty. Only setMatrix assigns a field here, so getAdjustCube gives
 * null, the scale getters give 0, and getResultBitmapFromTexture returns null.
 */
package com.renvozo.core.openglView;

import com.renvozo.core.types.NativeBitmap;

public class MTOpenGL {
    private float[] adjustCube;
    private int scaleHeight;
    private int scaleWidth;
    private float[] matrix;

    public void release() {
    }

    public void init() {
    }

    public float[] getAdjustCube() {
        return adjustCube;
    }

    public NativeBitmap getResultBitmapFromTexture(int value) {
        return null;
    }

    public int getScaleHeight() {
        return scaleHeight;
    }

    public int getScaleWidth() {
        return scaleWidth;
    }

    public void setMatrix(float[] floats) {
        // Keeps the caller's array itself, so later changes to it show through.
        this.matrix = floats;
    }

    public void setOutputSize(int value, int value2, int value3, int value4) {
    }

    public void copyTexture(int value, int value2) {
    }

    public void drawToScreen(int value) {
    }
}
