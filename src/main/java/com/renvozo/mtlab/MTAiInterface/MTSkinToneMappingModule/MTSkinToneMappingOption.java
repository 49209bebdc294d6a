/*
 * Wraps a native option handle for the skin tone mapping detector. The constructor creates the
 * handle and finalize destroys it. The bit flags in the inherited option field reach native code
 * in one of two ways: syncOption() sends them to this handle, and syncOption(long) sends them to a
 * module handle the caller supplies. Flags combine by OR; for example, COLOR_EXTRACT | TIME gives
 * 1 | 4 = 5.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinToneMappingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTSkinToneMappingOption extends MTAiEngineOption {

    /**
     * 开关选项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {}
    //关闭所有开关
    public final static long MT_COLOR_CORRECTION_ENABLE_NONE = 0;
    //提取颜色
    public final static long MT_COLOR_CORRECTION_ENABLE_COLOR_EXTRACT = 1;
    //矫正颜色
    public final static long MT_COLOR_CORRECTION_ENABLE_COLOR_CORRECT = 1 << 1;
    //开启耗时统计
    public final static long MT_COLOR_CORRECTION_ENABLE_TIME = 1 << 2;
    //在外部做检测
    public final static long MT_COLOR_CORRECTION_ENABLE_DEPEND_OUTSIDE = 1 << 3;


    /**
     * Frees the native handle when the object is collected. super.finalize sits in finally, so it
     * still runs if the native call throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48755);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize ();
            ANRTrace.a(48755);
        }
    }

    /*
     *构造函数
     */
    public MTSkinToneMappingOption() {
        // The field initializer has already set mNativeInstance to 0 before this body runs, so
        // every new option gets a fresh native handle here.
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48756);
        ANRTrace.a(48756);
        return 39;
    }

    /**
     * 获取AI引擎的句柄
     * @return 返回AI引擎的指针（jlong）
     */
    @Override
    public long getNativeInstance() {
        ANRTrace.e(48757);
        long l = mNativeInstance;
        ANRTrace.a(48757);
        return l;
    }

    /**
     * 清除成员变量
     */
    @Override
    public void clearOption() {

        ANRTrace.e(48758);
        // Zeroes the Java flags as well as the native state, so a later syncOption sends 0, which
        // equals MT_COLOR_CORRECTION_ENABLE_NONE.
        option = 0;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48758);
    }

    /**
     * 同步成员变量到native
     */
    @Override
    public void syncOption() {

        ANRTrace.e(48759);
        // Flags set in Java have no native effect until this runs; they go to this option's own
        // handle.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48759);
    }

    /**
     * 同步成员变量到native
     */
    public void syncOption(long module) {

        ANRTrace.e(48760);
        // Writes the flags to the module handle passed in, not to mNativeInstance, so the caller
        // must hold a live module handle.
        nativeEnableDetectSkinToneMapping(module, option);
        ANRTrace.a(48760);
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
    private native static void nativeEnableDetectSkinToneMapping(long instance, long option);

    /**
     * Native handle. A value of 0 means none has been created.
     */
    private long mNativeInstance = 0;
}
