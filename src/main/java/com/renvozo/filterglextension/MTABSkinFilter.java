/*
 * Wraps one native brush-based skin editing object, held through a long handle, for Android
 * bitmaps and GL textures. create() loads the shared libraries and gets the handle. Every other
 * public method checks the handle first; while it is 0 the native call is skipped and a fixed
 * fallback is returned. Touch events, brush settings and undo/redo all act on that one native
 * object, and renderToOutTexture or getResultRGBA read back its result. release() frees the object
 * and returns the wrapper to the not-ready state, where calls are no-ops until create() runs
 * again.
 */
package com.renvozo.filterglextension;

import android.graphics.Bitmap;
import android.util.Log;

import app.util.loader.LibraryLoader;

import com.res.ANRTrace;

import java.io.File;

public class MTABSkinFilter {

    private static final String TAG = "MTABSkinFilter";

    /**
     * Handle to the native object. It is 0 before create(), after a create() whose nCreate failed
     * to link, and after release().
     */
    private long nativePtr = 0;

    private static native long nCreate();

    private static native void nRelease(long ptr);

    private static native void nSetInputImage(long ptr, Bitmap bitmap);

    private static native void nSetBrushColor(long ptr, int r, int g, int b);

    private static native void nTouchesBegan(long ptr, float x1, float y1, float x2, float y2);

    private static native void nTouchesMoved(long ptr, float x1, float y1, float x2, float y2);

    private static native void nTouchesEnded(long ptr, float x1, float y1, float x2, float y2);

    private static native void nTouchesCancelled(long ptr, float x1, float y1, float x2, float y2);

    private static native void nSetSkinAlpha(long ptr, float alphaFactor);

    private static native void nSetBrushMode(long ptr, int mode);

    private static native void nSetBrushCachingSteps(long ptr, String cachingPath);

    private static native void nUndo(long ptr);

    private static native void nRedo(long ptr);

    private static native boolean nCanUndo(long ptr);

    private static native boolean nCanRedo(long ptr);

    private static native void nSetBrushSize(long ptr, int width, int height);

    private static native int nRenderToOutTexture(long ptr, int srcFbo, int srcTextureID,
            int dstFbo, int dstTextureID, int width, int height);

    private static native void nSetInputMask(long ptr, Bitmap bitmap, int radius);

    private static native void nSetBrushParam(long ptr, float radiusX, float radiusY, float hardness,
            int roundness);

    private static native int nGetBrushMaskTexture(long ptr);

    private static native void nSetShouldRestBrushColor(long ptr, boolean rest);

    private static native void nSetPointDensity(long ptr, float density);

    private static native boolean nGetResultRGBA(long ptr, int x, int y, int width, int height,
        int rowPadding, int format, int[] pixels);

    /**
     * Tries each library in the listed order, each in its own try/catch, so a failed load is
     * printed and the remaining libraries are still attempted. Because failures are swallowed
     * here, a missing library can surface later as an UnsatisfiedLinkError from a native call,
     * which create() handles.
     */
    public static void loadLibraries() {
        ANRTrace.begin(49188);
        try {
            LibraryLoader.loadLibrary("gnustl_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("c++_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("mttypes");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("android-skia");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("BeautyPlusEffectTools");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("Brush");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("FilterGLExtension");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ANRTrace.end(49188);
    }

    /**
     * Every public method's guard goes through this single check, so the meaning of "ready" is
     * defined in one place.
     */
    private boolean isNativeReady() {
        ANRTrace.begin(49164);
        boolean isReady = (nativePtr != 0);
        ANRTrace.end(49164);
        return isReady;
    }

    /**
     * nativePtr is simply overwritten here, so a handle from an earlier create() is not freed by
     * this method; release() is what frees it.
     */
    public void create() {
        ANRTrace.begin(49165);
        try {
            loadLibraries();
            nativePtr = nCreate();
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "nCreate catch fail, loadLibrary and try again");
            nativePtr = 0;
        }
        ANRTrace.end(49165);
    }

    public void release() {
        ANRTrace.begin(49166);
        if (isNativeReady()) {
            nRelease(nativePtr);
            // Zeroing the handle after freeing it makes a second release() a no-op and keeps later
            // calls from passing the freed handle to native code.
            nativePtr = 0;
        }
        ANRTrace.end(49166);
    }

    public void setInputImage(Bitmap bitmap) {
        ANRTrace.begin(49167);
        if (isNativeReady()) {
            nSetInputImage(nativePtr, bitmap);
        }
        ANRTrace.end(49167);
    }

    public void setBrushColor(int r, int g, int b) {
        ANRTrace.begin(49168);
        if (isNativeReady()) {
            nSetBrushColor(nativePtr, r, g, b);
        }
        ANRTrace.end(49168);
    }

    /**
     * Each of the four touch methods forwards its two x/y pairs unchanged to its own native entry
     * point, so the gesture phase is carried by which method is called, not by a parameter.
     */
    public void touchesBegan(float x1, float y1, float x2, float y2) {
        ANRTrace.begin(49169);
        if (isNativeReady()) {
            nTouchesBegan(nativePtr, x1, y1, x2, y2);
        }
        ANRTrace.end(49169);
    }

    public void touchesMoved(float x1, float y1, float x2, float y2) {
        ANRTrace.begin(49170);
        if (isNativeReady()) {
            nTouchesMoved(nativePtr, x1, y1, x2, y2);
        }
        ANRTrace.end(49170);
    }

    public void touchesEnded(float x1, float y1, float x2, float y2) {
        ANRTrace.begin(49171);
        if (isNativeReady()) {
            nTouchesEnded(nativePtr, x1, y1, x2, y2);
        }
        ANRTrace.end(49171);
    }

    public void touchesCancelled(float x1, float y1, float x2, float y2) {
        ANRTrace.begin(49172);
        if (isNativeReady()) {
            nTouchesCancelled(nativePtr, x1, y1, x2, y2);
        }
        ANRTrace.end(49172);
    }

    public void setSkinAlpha(float alphaFactor) {
        ANRTrace.begin(49173);
        if (isNativeReady()) {
            nSetSkinAlpha(nativePtr, alphaFactor);
        }
        ANRTrace.end(49173);
    }

    public void setBrushMode(int mode) {
        ANRTrace.begin(49174);
        if (isNativeReady()) {
            nSetBrushMode(nativePtr, mode);
        }
        ANRTrace.end(49174);
    }

    public void setBrushSize(int width, int height) {
        ANRTrace.begin(49175);
        if (isNativeReady()) {
            nSetBrushSize(nativePtr, width, height);
        }
        ANRTrace.end(49175);
    }

    /**
     * When the filter is not ready, no directory is made and the path is dropped.
     */
    public void setBrushCachingPath(String cachingPath) {
        ANRTrace.begin(49176);
        if (isNativeReady()) {
            // Missing parent directories are created as well. The mkdirs result is not checked, so
            // the path is passed on even if creation failed.
            File file = new File(cachingPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            nSetBrushCachingSteps(nativePtr, cachingPath);
        }
        ANRTrace.end(49176);
    }

    public void undo() {
        ANRTrace.begin(49177);
        if (isNativeReady()) {
            nUndo(nativePtr);
        }
        ANRTrace.end(49177);
    }

    public void redo() {
        ANRTrace.begin(49178);
        if (isNativeReady()) {
            nRedo(nativePtr);
        }
        ANRTrace.end(49178);
    }

    /**
     * Returns false both when there is no native object and when there is nothing to undo, so
     * callers cannot tell these two cases apart from the result.
     */
    public boolean canUndo() {
        ANRTrace.begin(49179);
        if (isNativeReady()) {
            boolean canUndo = nCanUndo(nativePtr);
            // ANRTrace.end has to run before each return, so the ready and not-ready branches each
            // end the trace themselves.
            ANRTrace.end(49179);
            return canUndo;
        }
        ANRTrace.end(49179);
        return false;
    }

    public boolean canRedo() {
        ANRTrace.begin(49180);
        if (isNativeReady()) {
            boolean canRedo = nCanRedo(nativePtr);
            ANRTrace.end(49180);
            return canRedo;
        }
        ANRTrace.end(49180);
        return false;
    }

    /**
     * Returns the texture id that native code reports. When the filter is not ready, srcTextureID
     * is returned unchanged, so a caller can use the result as the next stage's input in both
     * cases. For example, with srcTextureID 5 and no native object, the result is 5.
     */
    public int renderToOutTexture(int srcFbo, int srcTextureID, int dstFbo, int dstTextureID,
            int width, int height) {
        ANRTrace.begin(49181);
        if (isNativeReady()) {
            int textureID = nRenderToOutTexture(nativePtr, srcFbo, srcTextureID, dstFbo,
                    dstTextureID, width, height);
            ANRTrace.end(49181);
            return textureID;
        }
        ANRTrace.end(49181);
        return srcTextureID;
    }

    public void setInputMask(Bitmap bitmap, int radius) {
        ANRTrace.begin(49182);
        if (isNativeReady()) {
            nSetInputMask(nativePtr, bitmap, radius);
        }
        ANRTrace.end(49182);
    }

    public void setBrushParam(float radiusX, float radiusY, float hardness, int roundness) {
        ANRTrace.begin(49183);
        if (isNativeReady()) {
            nSetBrushParam(nativePtr, radiusX, radiusY, hardness, roundness);
        }
        ANRTrace.end(49183);
    }

    /**
     * Falls back to 0, which glGenTextures never hands out, so callers can test for 0 to detect
     * that no mask texture is available.
     */
    public int getBrushMaskTexture() {
        ANRTrace.begin(49184);
        if (isNativeReady()) {
            int textureID = nGetBrushMaskTexture(nativePtr);
            ANRTrace.end(49184);
            return textureID;
        }
        ANRTrace.end(49184);
        return 0;
    }

    /**
     * Native code fills pixels for the given region, padding and format. When the filter is not
     * ready, the method returns false and pixels is left untouched.
     */
    public boolean getResultRGBA(int x, int y, int width, int height, int rowPadding, int format, int[] pixels) {
        ANRTrace.begin(49185);
        if (isNativeReady()) {
            boolean ret = nGetResultRGBA(nativePtr, x, y, width, height, rowPadding, format, pixels);
            ANRTrace.end(49185);
            return ret;
        }
        ANRTrace.end(49185);
        return false;
    }

    /**
     * Passes the flag unchanged. Like every other setter here, it is dropped while the handle is
     * 0.
     */
    public void setShouldRestBrushColor(boolean rest) {
        ANRTrace.begin(49186);
        if (isNativeReady()) {
            nSetShouldRestBrushColor(nativePtr, rest);
        }
        ANRTrace.end(49186);
    }

    /**
     * Passes density unchanged to native code. No range is checked on the Java side.
     */
    public void setPointDensity(float density) {
        ANRTrace.begin(49187);
        if (isNativeReady()) {
            nSetPointDensity(nativePtr, density);
        }
        ANRTrace.end(49187);
    }
}
