/*
 * Holds a native option object for image recognition, a Java-side flag mask and a label level. The
 * constructor creates the native instance and finalize destroys it. syncOption() sends only the
 * mask to this object's own instance, while syncOption(long) sends the label level and then the
 * mask to a caller-supplied parameters handle. clearOption() resets the mask to 0 and the level to
 * THIRD_LEVEL before clearing the native side.
 */
package com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTImageRecognitionOption extends MTAiEngineOption {
    private long mNativeInstance = 0;
    public static final long MT_IMAGE_RECOGNITION_ENABLE_NONE = 0;
    public static final long MT_IMAGE_RECOGNITION_ENABLE_RECOGNITION = 1;
    /**
     * The non-zero flags are separate bits; RECOGNITION | TIME = 1 | 2 = 3 turns both on.
     */
    public static final long MT_IMAGE_RECOGNITION_ENABLE_TIME = 2;


    /**
     * Starts at THIRD_LEVEL (2) and returns there on clearOption(); it reaches native code only
     * through syncOption(long).
     */
    public int labelLevel = LabelLevel.THIRD_LEVEL;

    public MTImageRecognitionOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(48417);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.end(48417);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.begin(48418);
        ANRTrace.end(48418);
        return 9;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.begin(48419);
        ANRTrace.end(48419);
        return mNativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.begin(48420);
        option = 0;
        labelLevel = LabelLevel.THIRD_LEVEL;
        nativeClearOption(mNativeInstance);
        ANRTrace.end(48420);
    }

    @Override
    public void syncOption() {
        ANRTrace.begin(48421);
        // labelLevel is not sent here; only syncOption(long) forwards it.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.end(48421);
    }

    public void syncOption(long paramsInstance) {
        ANRTrace.begin(48422);
        // The level is set on the parameters handle before the mask is enabled there.
        nativeSetLabelLevel(paramsInstance, labelLevel);
        nativeEnableImageRecognition(paramsInstance, option);
        ANRTrace.end(48422);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long detector);

    private static native void nativeSetOption(long params, long option);

    private static native void nativeEnableImageRecognition(long params, long option);

    private static native void nativeClearOption(long params);

    private static native void nativeSetLabelLevel(long params, int level);

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {

    }

    /**
     * Label levels numbered 0 to 2. The Level annotation has source retention, so the compiler
     * drops it from the class file and it serves only for source-level checks.
     */
    public static class LabelLevel {
        public static final int FIRST_LEVEL = 0;
        public static final int SECOND_LEVEL = 1;
        public static final int THIRD_LEVEL = 2;
        @Retention(RetentionPolicy.SOURCE)
        public @interface Level {

        }
    }
}
