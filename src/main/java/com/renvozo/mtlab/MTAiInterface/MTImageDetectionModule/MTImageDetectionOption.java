/*
 * Holds a native option object for image detection, a Java-side flag mask and a model type. The
 * constructor creates the native instance and finalize destroys it. syncOption() pushes the mask
 * and then modelType into this object's own native instance, while syncOption(long) pushes only
 * the mask into a caller-supplied parameters handle. clearOption() resets the mask and modelType
 * to 0 and clears the native side, and Java-side changes reach native code only on the next sync.
 */
package com.renvozo.mtlab.MTAiInterface.MTImageDetectionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTImageDetectionOption extends MTAiEngineOption {
    private long mNativeInstance = 0;
    public static final long MT_IMAGE_DETECTION_ENABLE_NONE = 0;
    /**
     * The non-zero flags are separate bits; enabling detection and timing together gives 1 | 2 =
     * 3.
     */
    public static final long MT_IMAGE_DETECTION_ENABLE_DETECTION = 1;
    public static final long MT_IMAGE_DETECTION_ENABLE_TIME = 2;


    /**
     * Model selector sent to the native instance by syncOption(); 0 is both its default and the
     * value clearOption() restores.
     */
    public int modelType = 0;

    public MTImageDetectionOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(48336);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48336);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.begin(48337);
        ANRTrace.end(48337);
        return 22;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.begin(48338);
        ANRTrace.end(48338);
        return mNativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.begin(48339);
        option = 0;
        nativeClearOption(mNativeInstance);
        // modelType is reset in Java here; it reaches the native instance with the next
        // syncOption().
        modelType = 0;
        ANRTrace.end(48339);
    }

    @Override
    public void syncOption() {
        ANRTrace.begin(48340);
        // The mask is sent first and then the model type, both to this object's own handle.
        nativeSetOption(mNativeInstance, option);
        nativeSetModelType(mNativeInstance, modelType);
        ANRTrace.end(48340);
    }

    public void syncOption(long paramsInstance) {
        ANRTrace.begin(48341);
        // Only the mask goes to the parameters handle; modelType is not passed along this path.
        nativeEnableDetectImageDetection(paramsInstance, option);
        ANRTrace.end(48341);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long detector);

    private static native void nativeSetOption(long params, long option);

    private static native void nativeClearOption(long params);

    private static native void nativeEnableDetectImageDetection(long params, long option);

    private static native void nativeSetModelType(long params, int modelType);

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {

    }
}
