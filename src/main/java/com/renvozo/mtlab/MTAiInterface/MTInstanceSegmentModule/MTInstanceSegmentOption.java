/*
 * Configures instance segmentation through a native option object that the constructor creates and
 * finalize destroys. Callers set bits from the MT_INSTANCE_SEGMENT_ENABLE_ constants in the
 * inherited option field, along with maxDetectNum and resizeMaskToOri. They then call syncOption()
 * to push these values to this object's own native instance, or syncOption(long) to push them to a
 * detector's native handle. clearOption resets the three Java values to their constructor defaults
 * and clears the native side.
 */
package com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTInstanceSegmentOption extends MTAiEngineOption {
    //要检测哪一些属性参数
    public static final long MT_INSTANCE_SEGMENT_ENABLE_NONE =              0;
    /**
     * Flags combine with bitwise OR, so enabling segmentation and timing gives 0x1 | 0x2 = 3.
     */
    public static final long MT_INSTANCE_SEGMENT_ENABLE_SEGMENT =           (0x1); //0000 0001
    public static final long MT_INSTANCE_SEGMENT_ENABLE_TIME =              (0x1 << 1); //0000 0010

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas{}

    //JNI
    private static native long nativeCreateInstance();
    private static native void nativeDestroyInstance(long addr);
    private static native void nativeSetOption(long addr, long option);
    private static native void nativeClearOption(long addr);
    private static native void nativeEnableDetectInstanceSeg(long addr, long enableParas);
    private static native void nativeSetMaxDetectNum(long addr, int num);
    private static native void nativeSetResizeMaskToOri(long addr, boolean needResize);
    private static native void nativeSetEnableMaxDetectNum(long addr, int num);
    private static native void nativeSetEnableResizeMaskToOri(long addr, boolean needResize);

    private long mNativeInstance = 0;

    public int maxDetectNum;
    public boolean resizeMaskToOri;

    public MTInstanceSegmentOption() {
        maxDetectNum = 0;
        resizeMaskToOri = false;
        // The field initializer leaves mNativeInstance at 0, so this check passes on every
        // construction.
        if (0 == mNativeInstance) {
            //创建初始化
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48619);
                    // The outer field is assigned from inside the Runnable. If this line does not
                    // complete, mNativeInstance stays 0 and every later native call receives 0.
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48619);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48289);
        try {
            //销毁
            nativeDestroyInstance(mNativeInstance);
        } finally {
            // This runs in finally so the parent finalizer still executes if the native destroy
            // throws.
            super.finalize();
            ANRTrace.a(48289);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48290);
        ANRTrace.a(48290);
        return 13;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48291);
        long ret = mNativeInstance;
        ANRTrace.a(48291);
        return ret;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48292);
        option = 0;
        maxDetectNum = 0;
        resizeMaskToOri = false;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48292);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48293);
        nativeSetMaxDetectNum(mNativeInstance, maxDetectNum);
        nativeSetResizeMaskToOri(mNativeInstance, resizeMaskToOri);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48293);
    }

    /**
     * Writes the same three settings as syncOption(), but to the detector handle passed in rather
     * than to mNativeInstance, using the enable-style native setters.
     */
    public void syncOption(long detectorNativeInstance) {
        ANRTrace.e(48294);
        nativeEnableDetectInstanceSeg(detectorNativeInstance, option);
        nativeSetEnableMaxDetectNum(detectorNativeInstance, maxDetectNum);
        nativeSetEnableResizeMaskToOri(detectorNativeInstance, resizeMaskToOri);
        ANRTrace.a(48294);
    }
}
