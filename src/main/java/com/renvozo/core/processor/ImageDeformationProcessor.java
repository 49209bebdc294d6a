/*
 * Wraps one native deformation object whose handle is stored in nativeInstance. The constructor
 * creates it, the setters pass an effect float and a model int, drawToTexture renders a texture of
 * the given size, and reset, release and finalize hand the handle to native code. Every instance
 * method passes the stored handle, which is 0 until the creation Runnable has run.
 */
package com.renvozo.core.processor;

import com.renvozo.core.NativeBaseClass;
import com.res.ANRTrace;

public class ImageDeformationProcessor extends NativeBaseClass {
    /**
     * Stays 0 until nCreate's result is stored; finalize sets it back to 0, but release does not.
     */
    private long nativeInstance = 0L;

    private static native void nChangeEffectNumber(long instance, float value);

    private static native void nChanngeModelNumber(long instance, int value);

    private static native long nCreate();

    private static native void nDrawTexture(long instance, int textureId, int matrixID, int width, int height);

    private static native void nFinalize(long instance);

    /**
     * Public and static, so it can be called without an instance; it works on a NativeBitmap
     * handle and a framebuffer region, not on the stored handle.
     */
    public static native void nGetNativeBitmapByReadPixelsFromFbo(long nativeBitmap, int frameBuffer, int x, int y, int width, int height);

    private static native void nRelease(long instance);

    private static native void nReset(long instance);

    public ImageDeformationProcessor() {
        // The handle is created inside a Runnable given to trySyncRunNativeMethod and is assigned
        // through the outer instance.
        NativeBaseClass.trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(48078);
                ImageDeformationProcessor.this.nativeInstance = ImageDeformationProcessor.nCreate();
                ANRTrace.exit(48078);
            }
        });
    }

    public void reset() {
        ANRTrace.enter(47812);
        nReset(this.nativeInstance);
        ANRTrace.exit(47812);
    }

    public void setEffectValues(float value) {
        ANRTrace.enter(47813);
        nChangeEffectNumber(this.nativeInstance, value);
        ANRTrace.exit(47813);
    }

    public void setModelValues(int value) {
        ANRTrace.enter(47814);
        nChanngeModelNumber(this.nativeInstance, value);
        ANRTrace.exit(47814);
    }

    public void drawToTexture(int textureId, int matrixID, int width, int height) {
        ANRTrace.enter(47815);
        nDrawTexture(this.nativeInstance, textureId, matrixID, width, height);
        ANRTrace.exit(47815);
    }

    /**
     * The handle keeps its value after release, so later calls on this object still pass it.
     */
    public void release() {
        ANRTrace.enter(47816);
        nRelease(this.nativeInstance);
        ANRTrace.exit(47816);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(47817);
        nFinalize(this.nativeInstance);
        // Zeroing after nFinalize means any later call on this object passes 0 instead of the
        // finalized handle.
        this.nativeInstance = 0;
        super.finalize();
        ANRTrace.exit(47817);
    }
}
