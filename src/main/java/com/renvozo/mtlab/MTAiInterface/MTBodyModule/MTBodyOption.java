/*
 * Holds the settings for multi-person body detection and mirrors them into a native option object
 * created in the constructor and freed in finalize. syncOption() pushes the multi-thread flag, the
 * enable mask, humanMaxNum and the model-loading flags into that owned object. syncOption(long)
 * pushes the mask, the smoothing values, the contour thresholds, the box, humanBoundScore and
 * aiFilterContour into a handle supplied by the caller. clearOption resets the Java fields to
 * their initial values and calls the native clear on the owned object.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 多人人体识别配置选项
 */
public class MTBodyOption extends MTAiEngineOption {
    /**
     * The enable values are distinct powers of two (2, 4, 8, 16, 32), so they can be OR-ed into
     * option; for example POSE | CONTOUR | TIME gives 38, and no flag uses the value 1.
     */
    public static final long MT_BODY_ENABLE_NONE = 0;
    public static final long MT_BODY_ENABLE_POSE = 2;          // 人体边界框和姿态关键点
    public static final long MT_BODY_ENABLE_CONTOUR = 4;      // 轮廓
    public static final long MT_BODY_ENABLE_HUMAN = 8;
    public static final long MT_BODY_ENABLE_POSE_PHOTO = 16;
    public static final long MT_BODY_ENABLE_TIME = 32;         // 时间平滑

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Handle passed to every native call in syncOption() and clearOption(); it stays 0 if
     * nativeCreateInstance throws inside the constructor's Runnable.
     */
    private long mNativeInstance = 0;

    public boolean useMultiThread = true;

    /**
     * 最大支持检测的人体数
     */
    public int humanMaxNum = 5;

    public boolean unloadBoxModel = false;

    public boolean useVideoModelForImage = false;

    public boolean contour_detect_per_frame = false;

    /**
     * 参数 smooth_sigma : 平滑参数sigma<br>
     * 参数 smooth_frames : 控制平滑数据的帧数<br>
     * 参数 smooth_type : 平滑方法<br>
     */
    public float smooth_sigma = 2.0f;
    public int smooth_frames = 5;
    public int smooth_type = 0;

    /**
     * 参数 boundScore : 输出人体边界框得分阈值<br>
     * 参数 pointsScore : 输出点的得分阈值<br>
     * 参数 pointsNum : 输出点的个数<br>
     */
    public float boundScore = 0.9f;
    public float pointsScore = 0.2f;
    public int pointsNum = 25;
    public float[] box = null;
    public float humanBoundScore = 0.99f;
    public boolean aiFilterContour = true;

    /**
     * Native creation runs inside a Runnable handed to
     * MTAiEngineNativeBase.handleUnsatisfiedLinkError, so the handle is assigned from within that
     * callback rather than directly.
     */
    public MTBodyOption() {
        if (0 == mNativeInstance) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48365);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48365);
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48677);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48677);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48679);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48679);
        return nativeInstance;
    }

    /**
     * The defaults here repeat the field initializers, including humanMaxNum 5 and pointsNum 25;
     * change both places together.
     */
    @Override
    public void clearOption() {
        ANRTrace.e(48680);
        useMultiThread = true;
        this.option = MT_BODY_ENABLE_NONE;
        nativeClearOption(mNativeInstance);

        smooth_sigma = 2.0f;
        smooth_frames = 5;
        smooth_type = 0;
        boundScore = 0.9f;
        pointsScore = 0.2f;
        pointsNum = 25;
        box = null;
        humanBoundScore = 0.99f;
        humanMaxNum = 5;
        unloadBoxModel = false;
        useVideoModelForImage = false;
        contour_detect_per_frame = false;
        aiFilterContour = true;
        ANRTrace.a(48680);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48678);
        ANRTrace.a(48678);
        return 3;
    }

    /**
     * Only the owned handle is touched here; smoothing, the thresholds, box, humanBoundScore and
     * aiFilterContour are not sent and reach native code only through syncOption(long).
     */
    @Override
    public void syncOption() {
        ANRTrace.e(48681);
        nativeSetUseMultiThread(mNativeInstance, useMultiThread);
        nativeSetOption(mNativeInstance, option);
        nativeSetHumanMaxNum(mNativeInstance, humanMaxNum);
        nativeSetUnloadBoxModel(mNativeInstance, unloadBoxModel);
        nativeSetUseVideoModelForImage(mNativeInstance, useVideoModelForImage);
        nativeSetContourDetectPerFrame(mNativeInstance, contour_detect_per_frame);
        ANRTrace.a(48681);
    }

    /**
     * The three smoothing fields go in one call and boundScore, pointsScore and pointsNum in
     * another, so with the defaults the calls send (2.0, 5, 0) and (0.9, 0.2, 25).
     */
    public void syncOption(long nativeInstance) {
        ANRTrace.e(48682);
        nativeEnableDetectBody(nativeInstance, option);
        nativeSetSmoothParam(nativeInstance, smooth_sigma, smooth_frames, smooth_type);
        nativeSetContourThreshold(nativeInstance, boundScore, pointsScore, pointsNum);
        nativeSetBox(nativeInstance, box);
        nativeSetHumanBoundScore(nativeInstance, humanBoundScore);
        nativeSetAiFilterContour(nativeInstance, aiFilterContour);
        ANRTrace.a(48682);
    }

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native void nativeClearOption(long nativeInstance);

    private static native void nativeEnableDetectBody(long nativeInstance, long option);

    private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeSetUseMultiThread(long nativeInstance, boolean useMultiThread);

    private static native void nativeSetSmoothParam(long nativeInstance, float sigma, int frames, int type);

    private static native void nativeSetContourThreshold(long nativeInstance, float boundScore, float pointScore, int pointNum);

    private static native void nativeSetBox(long nativeInstance, float[] box);

    private static native void nativeSetHumanBoundScore(long nativeInstance, float humanBoundScore);

    private static native void nativeSetHumanMaxNum(long nativeInstance, int maxNum);

    private static native void nativeSetUnloadBoxModel(long nativeInstance, boolean unloadModel);

    private static native void nativeSetUseVideoModelForImage(long nativeInstance, boolean useVideoModelForImage);

    private static native void nativeSetContourDetectPerFrame(long nativeInstance, boolean countourDetectPerFrame);

    private static native void nativeSetAiFilterContour(long nativeInstance, boolean aiFilterContour);
}
