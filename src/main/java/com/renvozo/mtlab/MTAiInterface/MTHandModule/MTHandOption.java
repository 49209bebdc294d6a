/*
 * Wraps a native hand-detection option object and mirrors its settings in Java fields: the
 * inherited option bitmask, threading and hand-count settings, and nail segmentation parameters.
 * Callers set these fields and then call syncOption() to push all of them into this object's
 * native instance, or syncOption(long) to push only the mask and the maximum hand count into a
 * handle they supply. clearOption resets the fields and the native options together, and finalize
 * destroys the native instance.
 */
package com.renvozo.mtlab.MTAiInterface.MTHandModule;

import androidx.annotation.LongDef;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTHandOption extends MTAiEngineOption {

    /**
     * Bits combine by OR; for example MT_HAND_ENABLE_GESTURE | MT_HAND_ENABLE_POSE = 1 | 2 = 3
     * turns on both gestures and key points.
     */
    @LongDef(flag = true, value = {
            MTHandOption.MT_HAND_ENABLE_NONE,
            MTHandOption.MT_HAND_ENABLE_GESTURE,
            MTHandOption.MT_HAND_ENABLE_POSE,
            MTHandOption.MT_HAND_ENABLE_TIME
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }
    /**
     * 关闭手检测,不能获取手矩形和手部手势
     */
    public static final long MT_HAND_ENABLE_NONE = 0;

    /**
     * 开启手部手势检测, 可获取手矩形和手部手势
     */
    public static final long MT_HAND_ENABLE_GESTURE = 1 << 0;

    /**
     * 开启手部骨骼点检测，可获取手关键点
     */
    public static final long MT_HAND_ENABLE_POSE = 1 << 1;

    /**
     * 开启time参数，可获取算法耗时
     */
    public static final long MT_HAND_ENABLE_TIME = 1 << 2;

    /**
     * 开启指甲分割
     */
    public static final long MT_HAND_ENABLE_NAIL = 1 << 3;

    /**
     * Native handle created in the constructor; it stays 0 until the runnable assigns it, and
     * every native call below passes it unchanged.
     */
    private long mNativeInstance;

    public boolean useMultiThread = false;
    public boolean isBigHandFirst = false;
    /**
     * Sent by both sync methods; -1 is both the starting value and the value clearOption restores.
     */
    public int maxHandNum = -1;

    /**
     * Nail segmentation settings that only syncOption() sends, through nativeSetNailParams;
     * syncOption(long) does not pass them to the target handle.
     */
    public int maxNailNum = 5;
    public int nailThreadNum = 1;
    public int nailThreadPeriod = 2;
    public int nailInputMaxSize = 256;
    public boolean nailUseBezierSeg;

    public MTHandOption() {
        mNativeInstance = 0;
        if (mNativeInstance == 0) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48271);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48271);
                }
            });
        }
    }

    private static native long nativeCreateInstance();

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeSetUseMultiThread(long nativeInstance, boolean useMultiThread);

    private static native void nativeSetBigHandFirstOn(long nativeInstance, boolean isOpen);

    private static native void nativeSetMaxHandNum(long nativeInstance, int maxHandNum);

    private static native void nativeEnableDetectHand(long nativeInstance, long option);

    private static native void nativeEnableMaxHandNum(long nativeInstance, int maxHandNum);

    private static native void nativeSetNailParams(long nativeInstance, int maxNailNum, int nailThreadNum, int nailThreadPeriod, int nailInputMaxSize, boolean nailUseBezierSeg);

    @Override
    public void clearOption() {
        ANRTrace.e(48736);
        useMultiThread = false;
        isBigHandFirst = false;
        maxHandNum = -1;

        maxNailNum = 5;
        nailThreadNum = 1;
        nailThreadPeriod = 2;
        nailInputMaxSize = 256;
        // clearOption turns Bezier segmentation on, while a newly constructed object starts with
        // it off.
        nailUseBezierSeg = true;

        option = MT_HAND_ENABLE_NONE;
        // The reset fields are not pushed here; they reach the native instance on the next
        // syncOption() call.
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48736);
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48735);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48735);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48737);
        // Every Java setting is pushed, not just the mask, so a change to any field takes effect
        // only after this call.
        nativeSetOption(mNativeInstance, option);
        nativeSetUseMultiThread(mNativeInstance, useMultiThread);
        nativeSetBigHandFirstOn(mNativeInstance, isBigHandFirst);
        nativeSetMaxHandNum(mNativeInstance, maxHandNum);
        nativeSetNailParams(mNativeInstance, maxNailNum, nailThreadNum, nailThreadPeriod, nailInputMaxSize, nailUseBezierSeg);
        ANRTrace.a(48737);
    }

    public void syncOption(long nativeInstance) {
        ANRTrace.e(48738);
        nativeEnableDetectHand(nativeInstance, option);
        nativeEnableMaxHandNum(nativeInstance, this.maxHandNum);
        ANRTrace.a(48738);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48734);
        ANRTrace.a(48734);
        return 1;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48733);
        try {
            // super.finalize runs in the finally block even if nativeDestroyInstance throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48733);
        }
    }
}
