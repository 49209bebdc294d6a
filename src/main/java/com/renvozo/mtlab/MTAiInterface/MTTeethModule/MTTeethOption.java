/*
 * Holds the teeth detector's settings and pushes them to native code. The constructor sets default
 * thresholds of 0.1 and 0.4 and creates a native handle, which finalize destroys. The two sync
 * paths carry different fields. syncOption() sends the flags and both thresholds to this handle.
 * syncOption(long) sends the flags, the mouth mask switch and the strengths array to a module
 * handle. Flags combine bitwise, for example CLASSIFY | REFINE = 1 | 2 = 3.
 */
package com.renvozo.mtlab.MTAiInterface.MTTeethModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTTeethOption extends MTAiEngineOption{
    /**
     * Lower threshold, default 0.1. It is sent together with fUpThreshold only by syncOption(),
     * never by syncOption(long).
     */
    public float fDownThreshold;
    public float fUpThreshold;
    /**
     * Passed unchanged to the module by syncOption(long). It is null by default and after
     * clearOption.
     */
    public int[] nStrengths;
    /**
     * Sent to the module by syncOption(long). It is false by default and is reset to false by
     * clearOption.
     */
    public boolean bUseMouthMask;
    /**
     * 开关选项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {}

    //关闭所有开关
    public final static long MT_TEETH_ENABLE_NONE = 0;
    //开启检测口腔状态
    public final static long MT_TEETH_ENABLE_CLASSIFY = 1;
    //开启refine
    public final static long MT_TEETH_ENABLE_REFINE = 1 << 1;
    //在外部检测是否有人
    public final static long MT_TEETH_ENABLE_DEPEND_OUTSIDE = 1 << 2;
    //开启耗时统计
    public final static long MT_TEETH_ENABLE_TIME = 1 << 3;


    /**
     * Frees the native handle on collection. super.finalize runs in finally even if the native
     * call throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48637);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize ();
            ANRTrace.a(48637);
        }
    }

    /*
     *构造函数
     */
    public MTTeethOption() {
        fDownThreshold = 0.1f;
        fUpThreshold = 0.4f;
        nStrengths = null;
        bUseMouthMask = false;
        // mNativeInstance is still 0 from its initializer at this point, so each instance creates
        // its own handle.
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48638);
        ANRTrace.a(48638);
        return 26;
    }

    /**
     * 获取AI引擎的句柄
     * @return 返回AI引擎的指针（jlong）
     */
    @Override
    public long getNativeInstance() {
        ANRTrace.e(48639);
        long l = mNativeInstance;
        ANRTrace.a(48639);
        return l;
    }

    /**
     * 清除成员变量
     */
    @Override
    public void clearOption() {

        ANRTrace.e(48640);
        // Resets the flags, the strengths and the mouth mask, but leaves both thresholds as they
        // are, so a later syncOption() still sends, e.g., 0.1 and 0.4.
        option = 0;
        nativeClearOption(mNativeInstance);
        nStrengths = null;
        bUseMouthMask = false;
        ANRTrace.a(48640);
    }

    /**
     * 同步成员变量到native
     */
    @Override
    public void syncOption() {

        ANRTrace.e(48641);
        nativeSetOption(mNativeInstance, option);
        // The thresholds go out after the flags on every call.
        nativeSetThreshold(mNativeInstance, fDownThreshold, fUpThreshold);
        ANRTrace.a(48641);
    }

    /**
     * 同步成员变量到native
     */
    public void syncOption(long module) {

        ANRTrace.e(48642);
        // Targets the module handle argument. Thresholds are not sent on this path, only the
        // flags, the mask switch and the strengths.
        nativeEnableDetectTeeth(module, option);
        nativeSetTeethUseMouthMask(module, bUseMouthMask);
        // A null nStrengths, the default, is handed to native code as null.
        nativeSetTeethStrengths(module, nStrengths);
        ANRTrace.a(48642);
    }

    //jni call
    private native static long nativeCreateInstance();
    //jni call
    private native static void nativeDestroyInstance(long instance);
    //jni call
    private native static void nativeSetOption(long instance, long option);
    //jni call
    private native static void nativeClearOption(long instance);
    //jni call
    private native static void nativeEnableDetectTeeth(long instance, long option);
    //jni call
    private native static void nativeSetThreshold(long instance, float downThreshold, float upThreshold);
    //jni call
    private native static void nativeSetTeethStrengths(long instance, int [] nStrengths);
    //jni call
    private native static void nativeSetTeethUseMouthMask(long instance, boolean bUseMouthMask);

    /**
     * Native handle. A value of 0 means none has been created.
     */
    private long mNativeInstance = 0;
}
