package com.renvozo.core.magicpen;

import android.graphics.Bitmap;

public class NativeGLMagicPen {
    public static int ANRTrace;
    private boolean mobileLevel;
    private int scaleWidth;
    private int scaleHeight;
    private float[] gestureMatrix;

    public void backGroundInit(Bitmap bitmap) {
    }

    public void SetParticleColor(int value, int value2, int value3, int value4) {
    }

    public void GLRelease() {
    }

    public void Release() {
    }

    public boolean resultIsFixedEffect() {
        return false;
    }

    public Bitmap RenderForSave2Bitmap() {
        return null;
    }

    public float[] RenderForSave2Rect() {
        return null;
    }

    public Bitmap RenderForSave2RectBitmap(float[] floats) {
        return null;
    }

    public void MagicColorPenInit(float[] floats, String text, int value) {
    }

    public boolean MagicPenInit(float[] floats, String text, String text2, int value) {
        return false;
    }

    public boolean CanUndo() {
        return false;
    }

    public boolean CanRedo() {
        return false;
    }

    public void Redo() {
    }

    public void Undo() {
    }

    public static Object OnFingerMove(float amount, float amount2, boolean enabled) {
        return null;
    }

    public static Object OnFingerDown(float amount, float amount2, boolean enabled) {
        return null;
    }

    public static Object OnFingerUp(float amount, float amount2, boolean enabled) {
        return null;
    }

    public void setMobileLevel(boolean enabled) {
        this.mobileLevel = enabled;
    }

    public void OnDrawFrame(int value, int value2, int value3, int value4, int value5, int value6) {
    }

    public void MosaicPenInit(float[] floats, String text, String text2, int value, boolean enabled) {
    }

    public void OnDrawFrame(float amount) {
    }

    public void OnDrawMagnifier(float[] floats, float[] floats2) {
    }

    public void OnSurfaceChanged(int value, int value2) {
    }

    public void OnSurfaceCreated() {
    }

    public int getScaleWidth() {
        return scaleWidth;
    }

    public int getScaleHeight() {
        return scaleHeight;
    }

    public void setGestureMatrix(float[] floats) {
        this.gestureMatrix = floats;
    }
}
