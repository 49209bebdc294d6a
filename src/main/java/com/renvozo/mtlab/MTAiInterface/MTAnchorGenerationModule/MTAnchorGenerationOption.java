/*
 * Configures anchor generation, regeneration and matching by keeping four tunable values and an
 * option bit mask in Java and copying them into a native option object. The constructor sets the
 * defaults and creates the native handle. Callers then adjust the fields and the inherited option
 * and call syncOption() so the native side receives them. clearOption() restores the same defaults
 * and empties the mask, and finalize releases the handle.
 */
package com.renvozo.mtlab.MTAiInterface.MTAnchorGenerationModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTAnchorGenerationOption extends MTAiEngineOption {
    /**
     * Bits are ORed together: GENERATION | MATCH = 1 | 4 = 5, and adding TIME gives 5 | 8 = 13.
     */
    public static final long MT_ANCHOR_GENERATION_ENABLE_NONE     = 0;
    // 业务：锚点生成
    public static final long MT_ANCHOR_GENERATION_ENABLE_GENERATION  = 1;
    // 业务：锚点重新生成
    public static final long MT_ANCHOR_GENERATION_ENABLE_REGENERATION  = 1 << 1;
    // 业务：锚点匹配
    public static final long MT_ANCHOR_GENERATION_ENABLE_MATCH  = 1 << 2;
    // 干预项：时间。
    public static final long MT_ANCHOR_GENERATION_ENABLE_TIME     = 1 << 3;


    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {}

    /**
     * 检测阈值（默认值0.83）
     */
    public float anchor_detectionThreshold;

    /**
     * 匹配阈值（默认值0.3）
     */
    public float anchor_matchThreshold;

    /**
     * 锚点数量（默认为3）
     */
    public int anchor_num;

    /**
     * 锚点输入图像比例因子（默认值1/16）
     */
    public float anchor_scale;


    /**
     * Native option handle, created once per object in the constructor and freed in finalize.
     */
    private long mNativeInstance = 0;

    public MTAnchorGenerationOption() {
        // These defaults must match the ones restored in clearOption(); anchor_scale is 1/16 =
        // 0.0625.
        this.anchor_detectionThreshold = 0.83f;
        this.anchor_matchThreshold = 0.3f;
        this.anchor_num = 3;
        this.anchor_scale = 1.0f/16.0f;

        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(48725);
        try {
            // super.finalize() and the trace exit sit in finally, so they still run if the native
            // release throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.exit(48725);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.enter(48726);
        int detectorTypeAnchorGeneration = 19;
        ANRTrace.exit(48726);
        return detectorTypeAnchorGeneration;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.enter(48727);
        long mNativeInstance = this.mNativeInstance;
        ANRTrace.exit(48727);
        return mNativeInstance;
    }

    @Override
    public void clearOption() {
        ANRTrace.enter(48728);

        //清理各值：---------------------------------------------------------
        this.anchor_detectionThreshold = 0.83f;
        this.anchor_matchThreshold = 0.3f;
        this.anchor_num = 3;
        this.anchor_scale = 1.0f/16.0f;

        //清理选项：-----------------------------------------------------------
        option = MT_ANCHOR_GENERATION_ENABLE_NONE;
        // The restored defaults stay Java-only until syncOption() is called, because
        // nativeClearOption receives only the handle and none of these values.
        nativeClearOption(mNativeInstance);

        ANRTrace.exit(48728);
    }

    @Override
    public void syncOption() {
        ANRTrace.enter(48729);

        //同步各选项到引擎中：---------------------------------------------------------
        nativeSetOption(mNativeInstance, option);

        // Each tunable value is sent with its own call after the mask. A field changed after this
        // call has no native effect until the next syncOption().
        nativeSetAnchorDetectionThreshold(mNativeInstance, anchor_detectionThreshold);
        nativeSetAnchorMatchThreshold(mNativeInstance, anchor_matchThreshold);
        nativeSetAnchorNum(mNativeInstance, anchor_num);
        nativeSetAnchorScale(mNativeInstance, anchor_scale);

        ANRTrace.exit(48729);
    }


    /**
     * Pushes only the option mask onto the given handle through nativeEnableAnchorGeneration; the
     * four tunable values are not sent.
     */
    public void syncOption(long instance) {
        ANRTrace.enter(48730);

        //同步干预配置：---------------------------------------------------------
        nativeEnableAnchorGeneration(instance, option);

        ANRTrace.exit(48730);
    }

    ///////////////////////////// JNI方法如下：////////////////////////////////
    private static native long nativeCreateInstance();
    private static native void nativeDestroyInstance(long instance);
    private static native void nativeClearOption(long instance);

    private static native void nativeEnableAnchorGeneration(long instance, long option);
    private static native void nativeSetOption(long instance, long option);

    private static native void nativeSetAnchorDetectionThreshold(long instance, float anchor_detectionThreshold);
    private static native void nativeSetAnchorMatchThreshold(long instance, float anchor_matchThreshold);
    private static native void nativeSetAnchorNum(long instance, int anchor_num);
    private static native void nativeSetAnchorScale(long instance, float anchor_scale);
}
