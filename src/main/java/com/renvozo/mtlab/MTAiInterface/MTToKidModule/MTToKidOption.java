/*
 * Wraps a native option handle for the to-kid feature. The constructor creates the handle inside
 * MTAiEngineNativeBase.handleUnsatisfiedLinkError, and finalize destroys it. The flags in the
 * inherited option field reach native code through syncOption() for this handle, or through
 * syncOption(long) for a module handle. Flags are bits, so TOKID | TIME = 1 | 4 = 5.
 */
package com.renvozo.mtlab.MTAiInterface.MTToKidModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTToKidOption extends MTAiEngineOption {

    /**
     * 开关选项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    //关闭所有开关
    public final static long MT_TO_KID_ENABLE_NONE = 0;
    //开启变成小孩
    public final static long MT_TO_KID_ENABLE_TOKID = 1;
    //内部不检测人脸
    public final static long MT_TO_KID_ENABLE_DEPEND_OUTSIDE = 2;
    //开启耗时统计
    public final static long MT_TO_KID_ENABLE_TIME = 1 << 2;


    /**
     * Frees the native handle on collection. super.finalize runs in finally even if the destroy
     * call throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48191);
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48191);
        }
    }

    /*
     *构造函数
     */
    public MTToKidOption() {
        if (0 == mNativeInstance) {
            // Creation runs inside handleUnsatisfiedLinkError. If nativeCreateInstance throws, the
            // assignment is skipped and mNativeInstance keeps its value of 0, which later native
            // calls then receive as the handle.
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48181);
                    // The anonymous Runnable writes the outer object's field directly, so the
                    // handle lands on this option.
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48181);
                }
            });
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48192);
        ANRTrace.a(48192);
        // Returns a fixed 17, the same for every instance.
        return 17;
    }

    /**
     * 获取AI引擎的句柄
     *
     * @return 返回AI引擎的指针（jlong）
     */
    @Override
    public long getNativeInstance() {
        ANRTrace.e(48193);
        long l = mNativeInstance;
        ANRTrace.a(48193);
        return l;
    }

    /**
     * 清除成员变量
     */
    @Override
    public void clearOption() {

        // Clears both the Java option field and the native state, so a later syncOption sends
        // no old flags.
        ANRTrace.e(48194);
        option = 0;
        nativeClearOption(mNativeInstance);
        ANRTrace.a(48194);
    }

    /**
     * 同步成员变量到native
     */
    @Override
    public void syncOption() {

        ANRTrace.e(48195);
        // Sends the current flags, e.g. 5 after TOKID and TIME are set, to this option's own
        // handle.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48195);
    }

    /**
     * 同步成员变量到native
     */
    public void syncOption(long module) {

        ANRTrace.e(48196);
        // Sends the same flags to the module handle the caller gives, not to mNativeInstance.
        nativeEnableToKid(module, option);
        ANRTrace.a(48196);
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
    private native static void nativeEnableToKid(long instance, long option);

    /**
     * Native handle. A value of 0 means none was created, including when creation threw in the
     * constructor.
     */
    private long mNativeInstance = 0;
}
