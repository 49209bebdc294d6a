/*
 * Holds the settings for single-person body detection and mirrors them into a native option object
 * that this instance creates in its constructor and frees in finalize. Callers set the option
 * bitmask and the public tuning fields, then call syncOption() to push most of them into that
 * native object. syncOption(long) instead pushes the enable mask, the clearBuffer flag and the box
 * into a different native handle supplied by the caller. clearOption returns the Java fields to
 * their initial values, sets the mask to none and calls the native clear on the owned object.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyInOneModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 单人人体识别配置选项
 */
public class MTBodyInOneOption extends MTAiEngineOption {
    /**
     * The enable flags are distinct powers of two (1, 2, 4, 8, 16), so they can be OR-ed into
     * option; for example TIME | BOX | POSE gives 7, and NONE (0) leaves every feature off.
     */
    public static final long MT_BODYINONE_ENABLE_NONE = 0;
    public static final long MT_BODYINONE_ENABLE_TIME = 1;       // 时间平滑
    public static final long MT_BODYINONE_ENABLE_BOX = 2;
    public static final long MT_BODYINONE_ENABLE_POSE = 4;
    public static final long MT_BODYINONE_ENABLE_CONTOUR = 8;
    public static final long MT_BODYINONE_ENABLE_SHOULDER = 16;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Handle of the native option object, created in the constructor, destroyed in finalize and
     * passed to every native setter that syncOption() and clearOption() call.
     */
    private long mNativeInstance = 0;

    /**
     * smoothRadius through poseFastMode are each sent by their own setter in syncOption(); their
     * ranges are not checked on the Java side.
     */
    public int smoothRadius = 5;
    public float smoothSigma = 15f;
    public int detectPeriod = 10;
    public float boxRatio = 1.1f;
    public int smoothKernelSize = 5;
    public int boxSmoothLenth = 5;
    public float boxSmoothSigma = 5.0f;
    //追踪引擎参数
    public float iouThres = 0.7f;
    public boolean multiThread = true;
    public boolean trackEnable = true;
    public boolean clearBuffer = false;
    //适用素材
    public boolean enforceSingleBox = false;
    public int boxMultiPerson = 1;
    public boolean boxInstanceMode = false;
    public boolean poseFastMode = true;

    /**
     * 参数 box : 人体框位置
     */
    public float[] box = null;

    public MTBodyInOneOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48374);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48374);
        }
    }

    /**
     * Returns the same handle for the life of the object, since nothing in this class reassigns it
     * after construction.
     */
    @Override
    public long getNativeInstance() {
        ANRTrace.e(48376);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48376);
        return nativeInstance;
    }

    /**
     * The defaults written here match the field initializers, so after this call the Java fields
     * look freshly constructed; keep both places in step when changing a default.
     */
    @Override
    public void clearOption() {
        ANRTrace.e(48377);
        this.option = MT_BODYINONE_ENABLE_NONE;
        nativeClearOption(mNativeInstance);

        smoothRadius = 5;
        smoothSigma = 15f;
        detectPeriod = 10;
        boxRatio = 1.1f;
        smoothKernelSize = 5;
        boxSmoothLenth = 5;
        boxSmoothSigma = 5.0f;
        iouThres = 0.7f;
        multiThread = true;
        trackEnable = true;
        clearBuffer = false;
        enforceSingleBox = false;
        boxMultiPerson = 1;
        boxInstanceMode = false;
        poseFastMode = true;
        box = null;
        ANRTrace.a(48377);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48375);
        ANRTrace.a(48375);
        return 30;
    }

    /**
     * Every public tuning field goes to the owned native object here except clearBuffer and box,
     * which only syncOption(long) sends; the option mask is sent last, after all the parameters.
     */
    @Override
    public void syncOption() {
        ANRTrace.e(48378);

        nativeSetSmoothRadius(mNativeInstance, smoothRadius);
        nativeSetSmoothSigma(mNativeInstance, smoothSigma);
        nativeSetDetectPeriod(mNativeInstance, detectPeriod);
        nativeSetBoxRatio(mNativeInstance, boxRatio);
        nativeSetSmoothKernelSize(mNativeInstance, smoothKernelSize);
        nativeSetBoxSmoothLenth(mNativeInstance, boxSmoothLenth);
        nativeSetBoxSmoothSigma(mNativeInstance, boxSmoothSigma);
        nativeSetIouThres(mNativeInstance, iouThres);
        nativeSetMultiThread(mNativeInstance, multiThread);
        nativeSetTrackEnable(mNativeInstance, trackEnable);
        nativeSetEnforceSingleBox(mNativeInstance, enforceSingleBox);
        nativeSetBoxMultiPerson(mNativeInstance, boxMultiPerson);
        nativeSetBoxInstanceMode(mNativeInstance, boxInstanceMode);
        nativeSetPoseFastMode(mNativeInstance, poseFastMode);
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48378);
    }

    /**
     * Targets the handle passed in rather than mNativeInstance; a null box array is handed to
     * native code as it is.
     */
    public void syncOption(long nativeInstance) {
        ANRTrace.e(48379);
        nativeEnableDetectBodyInOne(nativeInstance, option);
        nativeSetClearBuffer(nativeInstance, clearBuffer);
        nativeSetBox(nativeInstance, box);
        ANRTrace.a(48379);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeEnableDetectBodyInOne(long nativeInstance, long option);

    private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeSetDetectPeriod(long nativeInstance, int detectPeriod);

    private static native void nativeSetBoxRatio(long nativeInstance, float boxRatio);

    private static native void nativeSetSmoothKernelSize(long nativeInstance, int smoothKernelSize);

    private static native void nativeSetBoxSmoothLenth(long nativeInstance, int boxSmoothLenth);

    private static native void nativeSetBoxSmoothSigma(long nativeInstance, float boxSmoothSigma);

    private static native void nativeSetClearBuffer(long nativeInstance, boolean clearBuffer);

    private static native void nativeSetBox(long nativeInstance, float[] box);

    private static native void nativeSetIouThres(long nativeInstance, float iouThres);

    private static native void nativeSetMultiThread(long nativeInstance, boolean multiThread);

    private static native void nativeSetTrackEnable(long nativeInstance, boolean trackEnable);

    private static native void nativeSetEnforceSingleBox(long nativeInstance, boolean enforceSingleBox);

    private static native void nativeSetBoxMultiPerson(long nativeInstance, int boxMultiPerson);

    private static native void nativeSetBoxInstanceMode(long nativeInstance, boolean boxInstanceMode);

    private static native void nativeSetPoseFastMode(long nativeInstance, boolean poseFastMode);

    private static native void nativeSetSmoothRadius(long nativeInstance, int smoothRadius);

    private static native void nativeSetSmoothSigma(long nativeInstance, float smoothSigma);
}
