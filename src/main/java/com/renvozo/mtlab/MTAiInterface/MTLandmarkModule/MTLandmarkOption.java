/*
 * Holds the landmark detector's enable flags and a multithread switch, and mirrors them into a
 * native option object that the constructor creates and finalize destroys. clearOption resets both
 * the Java fields and the native object. syncOption() pushes useMultiThread and then option into
 * that object. The syncOption(long) overload writes only the flag bits to an engine handle the
 * caller passes, so useMultiThread never reaches the engine that way.
 */
package com.renvozo.mtlab.MTAiInterface.MTLandmarkModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTLandmarkOption extends MTAiEngineOption {
    /**
     * Each flag is a separate bit, so they combine: ENABLE_LANDMARK | ENABLE_TIME equals 3.
     */
    public final static long MT_LANDMARK_ENABLE_NONE = 0;
    public final static long MT_LANDMARK_ENABLE_LANDMARK = 1;
    public final static long MT_LANDMARK_ENABLE_TIME = 1 << 1;

    /**
     * Source-retained marker for parameters that take these flag bits; the compiler discards it,
     * so it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    public MTLandmarkOption() {
        // Field initializers run before the constructor body, so mNativeInstance is always 0 here
        // and each object creates one native instance.
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    private native static long nativeCreateInstance();

    private native static void nativeDestroyInstance(long hNativeInstance);

    private native static void nativeEnableDetectLandmark(long hNativeInstance, @OptionParas long enable_flags);

    private native static void nativeSetUseMultiThread(long hNativeInstance, boolean use);

    private native static void nativeSetOption(long hNativeInstance, @OptionParas long enable_flags);

    private native static void nativeClearOption(long hNativeInstance);

    /**
     * Starts true and clearOption sets it back to true.
     */
    public boolean useMultiThread = true;
    /**
     * Handle to the native option object; getNativeInstance returns it, and every native call
     * except the one in syncOption(long) uses it.
     */
    private long mNativeInstance = 0;

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48692);
        // super.finalize sits in finally, so it still runs if the native destroy throws.
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48692);
        }
    }


    @Override
    public int detectorType() {
        ANRTrace.e(48693);
        ANRTrace.a(48693);
        // Fixed detector type code reported through the inherited interface.
        return 25;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48694);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48694);
        return nativeInstance;
    }


    @Override
    public void clearOption() {
        ANRTrace.e(48695);
        // Java state is reset before the native clear, so a later syncOption() sends
        // useMultiThread true and option 0.
        useMultiThread = true;
        option = MT_LANDMARK_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48695);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48696);
        nativeSetUseMultiThread(mNativeInstance, useMultiThread);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48696);
    }

    public void syncOption(long hAiEngine) {
        ANRTrace.e(48697);
        // Writes to the caller's engine handle, not mNativeInstance, and sends only the flags.
        nativeEnableDetectLandmark(hAiEngine, option);
        ANRTrace.a(48697);
    }
}
