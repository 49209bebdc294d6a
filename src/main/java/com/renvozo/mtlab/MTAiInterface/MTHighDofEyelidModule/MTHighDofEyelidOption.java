/*
 * Holds a native option object for the high-DOF eyelid detector and a Java-side bit mask of
 * feature flags in the inherited option field. The constructor allocates the native instance and
 * finalize releases it, so the handle lives as long as this Java object. Callers set flags and
 * then call syncOption() to copy the mask into this object's own native instance, or
 * syncOption(long) to push it into a separate parameters handle. clearOption() zeroes both the
 * Java mask and the native copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTHighDofEyelidModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTHighDofEyelidOption extends MTAiEngineOption {

    public static final long MT_HIGHDOFEYELID_ENABLE_NONE = 0;
    /**
     * The non-zero flags are distinct powers of two, so they can be OR-ed together; for example
     * TIME | CROP_IMAGE = 1 | 4 = 5.
     */
    public static final long MT_HIGHDOFEYELID_ENABLE_TIME = 1;
    public static final long MT_HIGHDOFEYELID_ENABLE_DEPEND_OUTSIDE_FACE = 2;
    //需要进行裁剪图像
    public static final long MT_HIGHDOFEYELID_ENABLE_CROP_IMAGE = 4;
    public static final long MT_HIGHDOFEYELID_ENABLE_POSTPROCESS = 8;

    /**
     * Handle to the native option object; it holds 0 until the constructor stores the value
     * returned by nativeCreateInstance().
     */
    private long mNativeInstance = 0;

    public MTHighDofEyelidOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(48440);
        try {
            // Releases the native object behind this handle when the garbage collector finalizes
            // this Java object.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48440);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.begin(48441);
        ANRTrace.end(48441);
        return 43;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.begin(48442);
        ANRTrace.end(48442);
        return mNativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.begin(48443);
        // Both the Java mask and the native copy are reset, so a later syncOption() sends 0.
        option = 0;
        nativeClearOption(mNativeInstance);
        ANRTrace.end(48443);
    }

    @Override
    public void syncOption() {
        ANRTrace.begin(48444);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.end(48444);
    }

    /**
     * Writes the mask into the parameters object whose handle is passed in, not into this option's
     * own instance; that handle comes from the caller and is neither created nor freed here.
     */
    public void syncOption(long paramsInstance) {
        ANRTrace.begin(48445);
        nativeEnableDetectHighDofEyelid(paramsInstance, option);
        ANRTrace.end(48445);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long detector);

    private static native void nativeSetOption(long params, long option);

    private static native void nativeClearOption(long params);

    private static native void nativeEnableDetectHighDofEyelid(long params, long option);

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {}
}
