/*
 * Wraps one native pen instance. The constructor gets a handle from nativeCreate, and every other
 * public method passes that handle first, with its own arguments unchanged, to a static native
 * method and returns the native result as is. The only Java-side state is the handle, so any
 * required call order is set by the native library, not by this class. The library loads in the
 * static initializer, before any instance can exist.
 */
package com.renvozo.core.magicpen;

import android.graphics.Bitmap;

/**
 * The magic, colour and mosaic pens: strokes drawn natively over a background image in GL, with undo and redo, rendered to the screen or to a bitmap for saving.
 */
public class NativeGLMagicPen {

    static {
        // Runs once when the class initialises, so the library is in place before the constructor
        // calls nativeCreate; if loading fails, the class fails to initialise and no instance can
        // be made.
        System.loadLibrary("MTMagicPen");
    }

    /**
     * Opaque handle from nativeCreate, set once in the constructor. The native methods are static
     * and carry no instance, so this handle is the first argument of each call.
     */
    private final long nativeInstance;

    public NativeGLMagicPen() {
        nativeInstance = nativeCreate();
    }

    public long nativeInstance() {
        // Exposes the raw handle; a holder of it reaches the same native pen as this object.
        return nativeInstance;
    }

    public void backGroundInit(Bitmap bitmap) {
        nBackGroundInit(nativeInstance, bitmap);
    }

    public void SetParticleColor(int value, int value2, int value3, int value4) {
        // The four ints go through in the given order; nothing here checks or clamps them.
        nSetParticleColor(nativeInstance, value, value2, value3, value4);
    }

    public void GLRelease() {
        // GLRelease and Release reach two different native entry points, and neither changes any
        // Java-side state.
        nGLRelease(nativeInstance);
    }

    public void Release() {
        nRelease(nativeInstance);
    }

    public boolean resultIsFixedEffect() {
        // The boolean comes straight from native.
        return nResultIsFixedEffect(nativeInstance);
    }

    public Bitmap RenderForSave2Bitmap() {
        return nRenderForSave2Bitmap(nativeInstance);
    }

    public float[] RenderForSave2Rect() {
        // The array comes back from native as is; its length and layout are set there.
        return nRenderForSave2Rect(nativeInstance);
    }

    public Bitmap RenderForSave2RectBitmap(float[] floats) {
        // The float array goes to native unchanged.
        return nRenderForSave2RectBitmap(nativeInstance, floats);
    }

    public boolean MagicColorPenInit(float[] floats, String text, int value) {
        // Both magic pen inits report the native result as a boolean, while MosaicPenInit returns
        // void.
        return nMagicColorPenInit(nativeInstance, floats, text, value);
    }

    public boolean MagicPenInit(float[] floats, String text, String text2, int value) {
        return nMagicPenInit(nativeInstance, floats, text, text2, value);
    }

    public boolean CanUndo() {
        return nCanUndo(nativeInstance);
    }

    public boolean CanRedo() {
        return nCanRedo(nativeInstance);
    }

    public void Redo() {
        nRedo(nativeInstance);
    }

    public void Undo() {
        nUndo(nativeInstance);
    }

    public void OnFingerMove(float amount, float amount2, boolean enabled) {
        // Coordinates and flag pass straight through; no mapping between view and image space
        // happens on the Java side.
        nOnFingerMove(nativeInstance, amount, amount2, enabled);
    }

    public void OnFingerDown(float amount, float amount2, boolean enabled) {
        nOnFingerDown(nativeInstance, amount, amount2, enabled);
    }

    public void OnFingerUp(float amount, float amount2, boolean enabled) {
        nOnFingerUp(nativeInstance, amount, amount2, enabled);
    }

    public void setMobileLevel(boolean enabled) {
        nSetMobileLevel(nativeInstance, enabled);
    }

    public void OnDrawFrame(int value, int value2, int value3, int value4, int value5, int value6) {
        // The two OnDrawFrame overloads reach two native overloads. Java picks by argument list,
        // so a call with a single int, such as OnDrawFrame(3), widens to float and uses the
        // one-argument form.
        nOnDrawFrame(nativeInstance, value, value2, value3, value4, value5, value6);
    }

    public void MosaicPenInit(float[] floats, String text, String text2, int value, boolean enabled) {
        nMosaicPenInit(nativeInstance, floats, text, text2, value, enabled);
    }

    public void OnDrawFrame(float amount) {
        nOnDrawFrame(nativeInstance, amount);
    }

    public void OnDrawMagnifier(float[] floats, float[] floats2) {
        nOnDrawMagnifier(nativeInstance, floats, floats2);
    }

    public void OnSurfaceChanged(int value, int value2) {
        nOnSurfaceChanged(nativeInstance, value, value2);
    }

    public void OnSurfaceCreated() {
        nOnSurfaceCreated(nativeInstance);
    }

    public int getScaleWidth() {
        // Returns an int from native, while AbsBasicRender declares getScaleWidth as float.
        return nGetScaleWidth(nativeInstance);
    }

    public int getScaleHeight() {
        return nGetScaleHeight(nativeInstance);
    }

    public void setGestureMatrix(float[] floats) {
        // The array is handed to native without a Java-side copy.
        nSetGestureMatrix(nativeInstance, floats);
    }

    /**
     * Static and takes no handle, because it is the call that creates one.
     */
    private static native long nativeCreate();

    private static native void nBackGroundInit(long instance, Bitmap bitmap);

    private static native void nSetParticleColor(long instance, int value, int value2, int value3, int value4);

    private static native void nGLRelease(long instance);

    private static native void nRelease(long instance);

    private static native boolean nResultIsFixedEffect(long instance);

    private static native Bitmap nRenderForSave2Bitmap(long instance);

    private static native float[] nRenderForSave2Rect(long instance);

    private static native Bitmap nRenderForSave2RectBitmap(long instance, float[] floats);

    private static native boolean nMagicColorPenInit(long instance, float[] floats, String text, int value);

    private static native boolean nMagicPenInit(long instance, float[] floats, String text, String text2, int value);

    private static native boolean nCanUndo(long instance);

    private static native boolean nCanRedo(long instance);

    private static native void nRedo(long instance);

    private static native void nUndo(long instance);

    private static native void nOnFingerMove(long instance, float amount, float amount2, boolean enabled);

    private static native void nOnFingerDown(long instance, float amount, float amount2, boolean enabled);

    private static native void nOnFingerUp(long instance, float amount, float amount2, boolean enabled);

    private static native void nSetMobileLevel(long instance, boolean enabled);

    private static native void nOnDrawFrame(long instance, int value, int value2, int value3, int value4, int value5, int value6);

    private static native void nMosaicPenInit(long instance, float[] floats, String text, String text2, int value, boolean enabled);

    private static native void nOnDrawFrame(long instance, float amount);

    private static native void nOnDrawMagnifier(long instance, float[] floats, float[] floats2);

    private static native void nOnSurfaceChanged(long instance, int value, int value2);

    private static native void nOnSurfaceCreated(long instance);

    private static native int nGetScaleWidth(long instance);

    private static native int nGetScaleHeight(long instance);

    private static native void nSetGestureMatrix(long instance, float[] floats);

    /** Pen size in canvas units; scaled tells that the size is already corrected for the zoom. */
    public void SetMosaicPenSize(float size, boolean scaled) {
        nSetMosaicPenSize(nativeInstance, size, scaled);
    }

    /** The background from a bitmap, drawn with the given mosaic block size onto a GL texture. */
    public void backGroundInit(Bitmap bitmap, int blockSize, int textureId) {
        // Overloads backGroundInit(Bitmap); Java selects this form by its three arguments, and it
        // calls a different native method.
        nBackGroundInitWithTexture(nativeInstance, bitmap, blockSize, textureId);
    }

    private static native void nSetMosaicPenSize(long instance, float size, boolean scaled);

    private static native void nBackGroundInitWithTexture(long instance, Bitmap bitmap, int blockSize, int textureId);

    /** The screen density, which the pen sizes are scaled by. */
    public void SetDensity(float density) {
        // Forwarded as is; nothing here orders it against the pen size setters.
        nSetDensity(nativeInstance, density);
    }

    /** The magic pen's stroke size; scaled: the size is in screen pixels and follows the view's zoom. */
    public void SetMagicPenSize(float size, boolean scaled) {
        nSetMagicPenSize(nativeInstance, size, scaled);
    }

    private static native void nSetDensity(long instance, float density);

    private static native void nSetMagicPenSize(long instance, float size, boolean scaled);
}
