/*
 * Configures the native shoulder detector. Public fields hold an enable bitmask and tuning values,
 * the constructor creates a native option instance, and the sync methods copy the Java fields into
 * native code. Callers set fields and then call syncOption so the native side sees them.
 * clearOption resets the Java fields and clears the native option, and finalize releases the
 * native instance when the object is collected. syncOption(long) instead writes the enable mask
 * and two camera flags to a handle the caller passes in.
 */
package com.renvozo.mtlab.MTAiInterface.MTShoulderModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTShoulderOption extends MTAiEngineOption {
    /*
     * option
     */
    public static final long MT_SHOULDER_ENABLE_NONE = 0;
    /**
     * These are bits for the inherited option field. SHOULDER plus TIME gives 1 | 2 = 3, while
     * NONE (0) turns everything off.
     */
    public static final long MT_SHOULDER_ENABLE_SHOULDER = 1;
    public static final long MT_SHOULDER_ENABLE_TIME = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Handle of the native option object. It stays 0 until nativeCreateInstance returns, and
     * clearOption, syncOption() and finalize all pass it to their native calls.
     */
    private long mNativeInstance;

    /**
     * This and the tuning fields below reach native code only when a sync method runs. Editing one
     * afterwards has no effect until the next sync.
     */
    public boolean useMultiThread;

    public int shoulder_time_smooth_radius_;
    public float shoulder_smooth_sigma_;
    public int shoulder_detect_period_;
    public float shoulder_box_ratio_;
    public int shoulder_smooth_kernel_size_;
    public int shoulder_box_smooth_lenth_;
    public float shoulder_box_smooth_sigma_;
    public float shoulder_iou_thread_;
    /**
     * Unlike the tuning values above, the photo and front-camera flags are sent only by
     * syncOption(long), not by syncOption().
     */
    public boolean shoulder_detect_photo_;
    public boolean shoulder_is_front_camera_;

    public MTShoulderOption() {
        mNativeInstance = 0;
        useMultiThread = true;

        shoulder_time_smooth_radius_ = 7;
        shoulder_smooth_sigma_ = 15.0f;
        shoulder_detect_period_ = 4;
        shoulder_box_ratio_ = 1.1f;
        shoulder_smooth_kernel_size_ = 5;
        shoulder_box_smooth_lenth_ = 5;
        shoulder_box_smooth_sigma_ = 5.0f;
        shoulder_iou_thread_ = 0.7f;
        shoulder_detect_photo_ = false;
        shoulder_is_front_camera_ = false;

        // Native creation runs inside a Runnable handed to handleUnsatisfiedLinkError, so the
        // handle is assigned only if nativeCreateInstance returns. Otherwise it keeps 0.
        if (0 == mNativeInstance) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48437);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48437);
                }
            };
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(runnable);
        }
    }

    /*
     * native interface
     */
    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long inst);

    private static native void nativeSetUseMultiThread(long inst, boolean multiThread);

    private static native void nativeSetOption(long inst, long option);

    private static native void nativeClearOption(long inst);

    private static native void nativeEnableDetectShoulder(long inst, long option);

    private static native void nativeSetShoulderDetectPeriod(long inst, int detect_perioid_);

    private static native void nativeSetShoulderDetectPhoto(long inst, boolean detect_photo);

    private static native void nativeSetShoulderIsFrontCamera(long inst, boolean is_front);

    private static native void nativeSetShoulderTimeSmoothRadius(long inst, int time_smooth_radius);

    private static native void nativeSetShoulderSmoothSigma(long inst, float smooth_sigma);

    private static native void nativeSetShoulderBoxRatio(long inst, float shoulder_box_ratio);

    private static native void nativeSetShoulderSmoothKernelSize(long inst, int smooth_kernel_size);

    private static native void nativeSetShoulderBoxSmoothLenght(long inst, int shoulder_smooth_lenght);

    private static native void nativeSetShoulderBoxSmoothSigma(long inst, float shoulder_smooth_sigma);

    private static native void nativeSetShoulderIouThread(long inst, float iou_thread);

    @Override
    public void clearOption() {
        ANRTrace.e(48718);
        useMultiThread = true;
        // Resets the Java mask and clears the native option. The tuning values restored below stay
        // on the Java side until the next syncOption().
        option = MTShoulderOption.MT_SHOULDER_ENABLE_NONE;

        nativeClearOption(mNativeInstance);

        shoulder_time_smooth_radius_ = 5;
        shoulder_smooth_sigma_ = 15.0f;
        shoulder_detect_period_ = 4;
        shoulder_box_ratio_ = 1.1f;
        shoulder_smooth_kernel_size_ = 5;
        shoulder_box_smooth_lenth_ = 5;
        shoulder_box_smooth_sigma_ = 5.0f;
        shoulder_iou_thread_ = 0.7f;
        shoulder_detect_photo_ = false;
        shoulder_is_front_camera_ = false;
        ANRTrace.a(48718);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48716);
        ANRTrace.a(48716);
        // Constant type code, independent of any field.
        return 9;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48715);
        try {
            // Frees the native instance when the collector finalizes this object. super.finalize
            // still runs if the native call throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48715);
        }
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48717);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48717);
        return nativeInstance;
    }

    public void syncOption(long nativeInst) {
        ANRTrace.e(48720);
        // Writes to the handle given by the caller rather than to mNativeInstance, and sends only
        // the enable mask and the photo and front-camera flags.
        nativeEnableDetectShoulder(nativeInst, option);
        nativeSetShoulderDetectPhoto(nativeInst, shoulder_detect_photo_);
        nativeSetShoulderIsFrontCamera(nativeInst, shoulder_is_front_camera_);
        ANRTrace.a(48720);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48719);
        nativeSetUseMultiThread(mNativeInstance, useMultiThread);
        nativeSetShoulderTimeSmoothRadius(mNativeInstance, shoulder_time_smooth_radius_);
        nativeSetShoulderSmoothSigma(mNativeInstance, shoulder_smooth_sigma_);
        nativeSetShoulderDetectPeriod(mNativeInstance, shoulder_detect_period_);
        nativeSetShoulderBoxRatio(mNativeInstance, shoulder_box_ratio_);
        nativeSetShoulderSmoothKernelSize(mNativeInstance, shoulder_smooth_kernel_size_);
        nativeSetShoulderBoxSmoothLenght(mNativeInstance, shoulder_box_smooth_lenth_);
        nativeSetShoulderBoxSmoothSigma(mNativeInstance, shoulder_box_smooth_sigma_);
        nativeSetShoulderIouThread(mNativeInstance, shoulder_iou_thread_);

        // The nine tuning values go out both before and after the option mask is set, so the last
        // values written after nativeSetOption are the current field values.
        nativeSetOption(mNativeInstance, option);

        nativeSetShoulderTimeSmoothRadius(mNativeInstance, shoulder_time_smooth_radius_);
        nativeSetShoulderSmoothSigma(mNativeInstance, shoulder_smooth_sigma_);
        nativeSetShoulderDetectPeriod(mNativeInstance, shoulder_detect_period_);
        nativeSetShoulderBoxRatio(mNativeInstance, shoulder_box_ratio_);
        nativeSetShoulderSmoothKernelSize(mNativeInstance, shoulder_smooth_kernel_size_);
        nativeSetShoulderBoxSmoothLenght(mNativeInstance, shoulder_box_smooth_lenth_);
        nativeSetShoulderBoxSmoothSigma(mNativeInstance, shoulder_box_smooth_sigma_);
        nativeSetShoulderIouThread(mNativeInstance, shoulder_iou_thread_);
        ANRTrace.a(48719);
    }
}
