/*
 * Holds one frame's inputs for the native engine: callers fill the public image, flag and texture
 * fields, then call syncFrame to push them into the native frame object whose handle
 * getNativeInstance returns. The native object is created in the constructor and destroyed in
 * finalize, so its lifetime follows this Java object. clearFrame resets both the Java fields and
 * the native side, while syncFrame only sends values and never removes any.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import com.res.ANRTrace;

import java.util.HashMap;

public class MTAiEngineFrame extends MTAiEngineNativeBase {
    public MTAiEngineImage colorImage = null;
    public MTAiEngineImage colorImagePL = null;
    public MTAiEngineImage colorImageUV = null;
    public MTAiEngineImage grayImage = null;
    public MTAiEngineImage p2pAlpha = null;
    public boolean firstFrame = false;
    public boolean captureFrame = false;
    public int frameTextureID = 0;
    public int frameTextureW = 0;
    public int frameTextureH = 0;

    /**
     * Map of extra named images; syncFrame sends it as a whole, and only when it is non-null.
     */
    public HashMap<String, MTAiEngineImage> imageDict = null;

    /**
     * Handle of the native frame; it stays 0 if nativeCreateInstance never succeeded, and every
     * native call below passes it as it is.
     */
    private long mNativeInstance = 0;

    public static final String LEFT_MASK = "LEFT_MASK";
    public static final String MIDDLE_MASK = "MIDDLE_MASK";
    public static final String RIGHT_MASK = "RIGHT_MASK";

    public static final String LEFT_IMAGE = "LEFT_IMAGE";
    public static final String MIDDLE_IMAGE = "MIDDLE_IMAGE";
    public static final String RIGHT_IMAGE = "RIGHT_IMAGE";

    public MTAiEngineFrame() {
        // The field still holds its initial 0 here, so creation runs for every new frame.
        // handleUnsatisfiedLinkError runs the task and, if it throws, loads the native libraries
        // and runs it once more.
        if (mNativeInstance == 0) {
            handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(48486);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.exit(48486);
                }
            });
        }
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeSetColorImage(long instance, long image);

    private static native void nativeSetColorImagePL(long instance, long image);

    private static native void nativeSetColorImageUV(long instance, long image);

    private static native void nativeSetGrayImage(long instance, long image);

    private static native void nativeSetP2pAlphaImage(long instance, long image);

    private static native void nativeSetIsFirstFrame(long instance, boolean isFirstFrame);

    private static native void nativeSetIsCaptureFrame(long instance, boolean isCaptureFrame);

    private static native void nativeSetFrameTextureID(long instance, int frameTextureID, int frameTextureW, int frameTextureH);

    private static native void nativeSetImageDict(long instance, HashMap<String, MTAiEngineImage> imageDict);

    private static native void nativeClearFrame(long instance);

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(48568);
        try {
            // Only the native frame is freed here; the MTAiEngineImage fields are not released,
            // and each of them has its own finalize.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.exit(48568);
        }
    }

    public long getNativeInstance() {
        ANRTrace.enter(48569);
        long nativeInstance = mNativeInstance;
        ANRTrace.exit(48569);
        return nativeInstance;
    }

    public void clearFrame() {
        ANRTrace.enter(48570);
        colorImage = null;
        colorImagePL = null;
        colorImageUV = null;
        grayImage = null;
        p2pAlpha = null;
        firstFrame = false;
        captureFrame = false;
        frameTextureID = 0;
        frameTextureW = 0;
        frameTextureH = 0;
        imageDict = null;
        // Resetting the Java fields alone would not reach the native side, because syncFrame makes
        // no call for a null image or a null dictionary.
        nativeClearFrame(mNativeInstance);
        ANRTrace.exit(48570);
    }

    public void syncFrame() {
        ANRTrace.enter(48571);
        // Each image is passed as its own native handle, and a null field makes no native call for
        // that slot.
        if (colorImage != null) {
            nativeSetColorImage(mNativeInstance, colorImage.getNativeInstance());
        }

        if (colorImagePL != null) {
            nativeSetColorImagePL(mNativeInstance, colorImagePL.getNativeInstance());
        }

        if (colorImageUV != null) {
            nativeSetColorImageUV(mNativeInstance, colorImageUV.getNativeInstance());
        }

        if (grayImage != null) {
            nativeSetGrayImage(mNativeInstance, grayImage.getNativeInstance());
        }

        if (p2pAlpha != null) {
            nativeSetP2pAlphaImage(mNativeInstance, p2pAlpha.getNativeInstance());
        }

        // Flags and texture values are sent on every sync whatever they hold; with the defaults
        // this sends false, false and texture 0 with a size of 0 by 0.
        nativeSetIsFirstFrame(mNativeInstance, firstFrame);
        nativeSetIsCaptureFrame(mNativeInstance, captureFrame);
        nativeSetFrameTextureID(mNativeInstance, frameTextureID, frameTextureW, frameTextureH);

        if (imageDict != null) {
            nativeSetImageDict(mNativeInstance, imageDict);
        }
        ANRTrace.exit(48571);
    }
}
