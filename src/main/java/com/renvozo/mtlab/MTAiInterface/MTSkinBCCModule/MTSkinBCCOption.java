/*
 * Wraps a native option instance for the skin BCC detector and holds only the inherited enable
 * mask. syncOption() pushes the mask to its own native instance, and syncOption(long) pushes it to
 * a handle the caller supplies. clearOption resets the mask in Java and clears the native option,
 * and finalize frees the instance.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinBCCModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTSkinBCCOption extends MTAiEngineOption {
    /*
     * option
     */
    public static final long MT_SKINBCC_ENABLE_NONE = 0;
    /**
     * Bits for the option mask. For example, BCC with TIME is 1 | 4 = 5, and adding DEPEND_OUTSIDE
     * (2) makes 7.
     */
    public static final long MT_SKINBCC_ENABLE_BCC = 1;
    public static final long MT_SKINBCC_ENABLE_DEPEND_OUTSIDE = 2;
    public static final long MT_SKINBCC_ENABLE_TIME = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    private long mNativeInstance;

    public MTSkinBCCOption() {
        mNativeInstance = 0;
        if (0 == mNativeInstance) {
            // Called directly with no link-error guard, so if the native code is not linked, the
            // UnsatisfiedLinkError propagates out of this constructor.
            mNativeInstance = nativeCreateInstance();
        }
    }


    /*
     * native interface
     */
    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long inst);

    private static native void nativeSetOption(long inst, long option);

    private static native void nativeClearOption(long inst);

    private static native void nativeEnableDetectSkinBCC(long inst, long option);


    @Override
    public void clearOption() {
        ANRTrace.e(48751);
        option = MT_SKINBCC_ENABLE_NONE;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48751);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48749);
        ANRTrace.a(48749);
        return 27;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48748);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48748);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48750);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48750);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48752);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48752);
    }

    public void syncOption(long nativeInst) {
        ANRTrace.e(48753);
        // Uses the caller's handle, not mNativeInstance, and a different native entry point than
        // syncOption().
        nativeEnableDetectSkinBCC(nativeInst, option);
        ANRTrace.a(48753);
    }

}
