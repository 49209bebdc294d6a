/*
 * Wraps a native brush object behind a long handle. Constructing it first runs the overridden
 * library loader (base libraries, then Brush) and then nCreate. Every public method checks
 * isNativeInit and does nothing, or returns false, 0 or a zeroed array, while the handle is 0.
 * Touch calls forward two points plus the pressure stored by setTouchPressure. release frees the
 * native object and clears the handle, after which every method falls into the no-handle path.
 */
package com.renvozo.brush;

import android.graphics.Bitmap;
import android.util.Log;

import com.renvozo.beautypluseffecttools.MTOverseasBaseFilter;
import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class MTABBrushFilter extends MTOverseasBaseFilter {

    /**
     * Sent with every touch call; defaults to 1.0 until setTouchPressure changes it.
     */
    private float touchPressure = 1.0f;

    private static final String TAG = "MTABBrushFilter";

    public MTABBrushFilter() {
        try {
            // By this point super() has already run the overridden loadMTFilterLibrary, so Brush
            // has been tried before nCreate. If linking fails, the handle stays 0 and every method
            // below becomes a no-op.
            nativeInstance = nCreate();
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "nCreate catch fail, loadLibrary and try again");
            nativeInstance = 0;
        }
    }

    /**
     * Returns the handle that every other native method takes as ptr.
     */
    private native static long nCreate();

    private native static void nRelease(long ptr);

    private native static void nSetInputImage(long ptr, Bitmap bitmap);

    private native static void nSetBrushColor(long ptr, int inputR, int inputG, int inputB);

    private native static void nSetBrushMode(long ptr, int inputMode);

    private native static void nSetBrushSize(long ptr, int inputWidth, int inputHeight);

    private native static void nSetCachingSteps(long ptr, String cachePath);

    private native static void nTouchesBegan(long ptr, float inputFirstX, float inputFirstY, float inputSecondX,
                                             float inputSecondY, float touchPressure);

    private native static void nTouchesCancelled(long ptr, float inputFirstX, float inputFirstY, float inputSecondX,
                                                 float inputSecondY, float touchPressure);

    private native static void nTouchesEnded(long ptr, float inputFirstX, float inputFirstY, float inputSecondX,
                                             float inputSecondY, float touchPressure);

    private native static void nTouchesMoved(long ptr, float inputFirstX, float inputFirstY, float inputSecondX,
                                             float inputSecondY, float touchPressure);

    private native static void nUndo(long ptr);

    private native static void nRedo(long ptr);

    private native static boolean nCanUndo(long ptr);

    private native static boolean nCanRedo(long ptr);

    private native static void nSetShouldRestBrushColor(long ptr, boolean set);

    private native static void nBlendWithMask(long ptr, Bitmap mask, int brushMode, boolean initBlendParams,
                                              boolean resetBrushStack);

    private native static void nBlendWithRGBAMask(long ptr, Bitmap mask, boolean initBlendParams,
                                                  boolean resetBrushStack);

    private native static void nSetParam(long ptr, float alpha, float color, float mask, int type);

    private native static void nSetBrushPointDensity(long ptr, float density);

    /**
     * Writes its results into the array passed in rather than returning them.
     */
    private native static void nGetBrushTextureSize(long ptr, int[] method);

    private native static int nSetpNumber(long ptr);

    private native static int nGetResultTexture(long ptr);


    @Override
    public void loadMTFilterLibrary() {
        ANRTrace.e(49213);
        // Base libraries load first, so they are present before Brush is loaded.
        super.loadMTFilterLibrary();

        try {
            // A failure is only printed; nCreate in the constructor then throws
            // UnsatisfiedLinkError, which leaves the handle at 0.
            NativeLibLoader.loadLibrary("Brush");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ANRTrace.a(49213);
    }

    public void setInputImage(Bitmap bitmap) {
        ANRTrace.e(49189);
        // Like the setters below, this forwards only while a native object exists and does nothing
        // otherwise.
        if (isNativeInit()) nSetInputImage(nativeInstance, bitmap);
        ANRTrace.a(49189);
    }

    public void setBrushColor(int red, int green, int blue) {
        ANRTrace.e(49194);
        if (isNativeInit()) nSetBrushColor(nativeInstance, red, green, blue);
        ANRTrace.a(49194);
    }

    public void setBrushMode(int mode) {
        ANRTrace.e(49197);
        if (isNativeInit()) nSetBrushMode(nativeInstance, mode);
        ANRTrace.a(49197);
    }

    public void setBrushSize(int width, int heitht) {
        ANRTrace.e(49198);
        if (isNativeInit()) nSetBrushSize(nativeInstance, width, heitht);
        ANRTrace.a(49198);
    }

    public void setCachingSteps(String cachingSteps) {
        ANRTrace.e(49199);
        if (isNativeInit()) nSetCachingSteps(nativeInstance, cachingSteps);
        ANRTrace.a(49199);
    }

    public void setShouldRestBrushColor(boolean set) {
        ANRTrace.e(49204);
        if (isNativeInit()) nSetShouldRestBrushColor(nativeInstance, set);
        ANRTrace.a(49204);
    }

    public boolean canUndo() {
        ANRTrace.e(49202);
        // Reports false when no native object exists, so callers can use it directly to enable an
        // undo control.
        boolean canUndo = isNativeInit() ? nCanUndo(nativeInstance) : false;
        ANRTrace.a(49202);
        return canUndo;
    }

    public boolean canRedo() {
        ANRTrace.e(49203);
        boolean canRedo = isNativeInit() ? nCanRedo(nativeInstance) : false;
        ANRTrace.a(49203);
        return canRedo;
    }

    public void blendWithMask(Bitmap mask, int brushMode, boolean initBlendParams, boolean resetBrushStack) {
        ANRTrace.e(49205);
        if (isNativeInit()) {
            nBlendWithMask(nativeInstance, mask, brushMode, initBlendParams, resetBrushStack);
        }
        ANRTrace.a(49205);
    }

    public void blendWithRGBAMask(Bitmap mask, boolean initBlendParams, boolean resetBrushStack) {
        ANRTrace.e(49206);
        if (isNativeInit()) {
            nBlendWithRGBAMask(nativeInstance, mask, initBlendParams, resetBrushStack);
        }
        ANRTrace.a(49206);
    }

    public void setParam(float alpha, float color, float mask, int type) {
        ANRTrace.e(49207);
        if (isNativeInit()) {
            nSetParam(nativeInstance, alpha, color, mask, type);
        }
        ANRTrace.a(49207);
    }

    public void setBrushPointDensity(float density) {
        ANRTrace.e(49209);
        if (isNativeInit()) {
            nSetBrushPointDensity(nativeInstance, density);
        }
        ANRTrace.a(49209);
    }

    public void setTouchPressure(float pressure) {
        ANRTrace.e(49208);
        // Stored only on the Java side; it reaches native code at the next touch call.
        touchPressure = pressure;
        ANRTrace.a(49208);
    }

    public int getPointCount() {
        ANRTrace.e(49210);
        // Reads its value through nSetpNumber, and is 0 when no native object exists.
        int pointCount = isNativeInit() ? nSetpNumber(nativeInstance) : 0;
        ANRTrace.a(49210);
        return pointCount;
    }


    public int getResultTexture() {
        ANRTrace.e(49195);
        // Returns 0 when no native object exists.
        int resultTexture = isNativeInit() ? nGetResultTexture(nativeInstance) : 0;
        ANRTrace.a(49195);
        return resultTexture;
    }

    public void flush() {
        ANRTrace.e(49211);
        ANRTrace.a(49211);
    }

    public int[] getBrushTextureSize() {
        ANRTrace.e(49196);
        // Stays {0, 0} when no native object exists; otherwise nGetBrushTextureSize fills both
        // slots.
        int[] method = new int[2];

        if (isNativeInit()) {
            nGetBrushTextureSize(nativeInstance, method);
        }

        ANRTrace.a(49196);
        return method;
    }

    public void release() {
        ANRTrace.e(49212);
        if (isNativeInit()) {
            nRelease(nativeInstance);
            // Clearing the handle makes later calls skip native code, so a second release does
            // nothing.
            nativeInstance = 0;
        }
        ANRTrace.a(49212);
    }

    public void redo() {
        ANRTrace.e(49201);
        if (isNativeInit()) nRedo(nativeInstance);
        ANRTrace.a(49201);
    }

    public void undo() {
        ANRTrace.e(49200);
        if (isNativeInit()) nUndo(nativeInstance);
        ANRTrace.a(49200);
    }

    /**
     * The Java side does not enforce a begin, move, end or cancel order; each call forwards two
     * points and the current touchPressure.
     */
    public void beginTouches(float firstX, float firstY, float secondX, float secondY) {
        ANRTrace.e(49190);
        if (isNativeInit()) nTouchesBegan(nativeInstance, firstX, firstY, secondX, secondY, touchPressure);
        ANRTrace.a(49190);
    }

    public void cancelTouches(float firstX, float firstY, float secondX, float secondY) {
        ANRTrace.e(49193);
        // Same forwarding as beginTouches, ending the stroke through the cancel path.
        if (isNativeInit()) nTouchesCancelled(nativeInstance, firstX, firstY, secondX, secondY, touchPressure);
        ANRTrace.a(49193);
    }

    public void endTouches(float firstX, float firstY, float secondX, float secondY) {
        ANRTrace.e(49192);
        // Same forwarding as beginTouches, ending the stroke through the end path.
        if (isNativeInit()) nTouchesEnded(nativeInstance, firstX, firstY, secondX, secondY, touchPressure);
        ANRTrace.a(49192);
    }

    public void moveTouches(float firstX, float firstY, float secondX, float secondY) {
        ANRTrace.e(49191);
        // Same forwarding as beginTouches for each intermediate move.
        if (isNativeInit()) nTouchesMoved(nativeInstance, firstX, firstY, secondX, secondY, touchPressure);
        ANRTrace.a(49191);
    }
}
