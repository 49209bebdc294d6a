/*
 * Configures the DL3D detector through a native option object owned by each instance. The
 * inherited option bit mask takes the MT_DL3D_ENABLE_ flags, while DL3DSpeed, UseImageVideoOnly
 * and bRigging tune the module. syncOption() sends only the mask to this object's own instance.
 * syncOption(long) enables the mask on the given instance, asks that instance for its DL3D module
 * option handle, and writes the three tuning fields there.
 */
package com.renvozo.mtlab.MTAiInterface.MTDL3DModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTDL3DOption extends MTAiEngineOption {

    /**切换超快速后备案1*/
    public static final int MTDL3D_SUPERULTRAFAST = 0;
    /**切换超快速后备案2*/
    public static final int MTDL3D_ULTRAFAST = 1;
    /**切换超快速案V1*/
    public static final int MTDL3D_ULTRAFASTV1 = 2;
    /**切换超快速案V2*/
    public static final int MTDL3D_ULTRAFASTV2 = 3;
    /**切换超快速案V3*/
    public static final int MTDL3D_ULTRAFASTV3 = 4;
    /**切换快速*/
    public static final int MTDL3D_FAST = 5;
    /**切换正常*/
    public static final int MTDL3D_NORMAL = 6;
    /**默认，切换精确*/
    public static final int MTDL3D_ACCURATE = 7;

    /**离线计算模式，每次调用都进行计算*/
    public static final long MT_DL3D_ENABLE_NONE = 0x0;
    /**获取3D法向量网络*/
    public static final long MT_DL3D_ENABLE_NET = 0x1;
    /**获取3D Mesh*/
    public static final long MT_DL3D_ENABLE_MESH = 0x2;
    /**实时计算模式*/
    public static final long MT_DL3D_ENABLE_TIME = 0x4;
    /**外部输入人脸模式*/
    public static final long MT_DL3D_ENABLE_DEPEND_OUTSIDE_FACE = 0x8;
    /**获取3D Rigging*/
    public static final long MT_DL3D_ENABLE_RIGGING = 0x10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DL3DSpeedParas {
    }

    /**
     * Holds one of the eight levels 0 to 7 and is sent as an int by syncOption(long); clearOption
     * sets it back to MTDL3D_ACCURATE, which is 7.
     */
    public int DL3DSpeed = MTDL3D_ACCURATE;
    /**
     * true表示只使用图像模式
     */
    public boolean UseImageVideoOnly = false;

    /**
     * true表示启用Rigging
     */
    public boolean bRigging = false;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Set once in the constructor and released in finalize.
     */
    private long mNativeInstance = 0;

    public MTDL3DOption() {
        if (mNativeInstance == 0) {
            mNativeInstance = nativeCreateInstance();
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48229);
        try {
            // The finally block makes super.finalize run even if the native destroy call throws.
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48229);
        }
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48232);
        // Clears the mask and the native object, then restores the three tuning fields to their
        // initializer values.
        option = 0;
        nativeClearOption(mNativeInstance);
        DL3DSpeed = MTDL3D_ACCURATE;
        UseImageVideoOnly = false;
        bRigging = false;
        ANRTrace.a(48232);
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48230);
        ANRTrace.a(48230);
        // Returns the fixed code 24, which differs from the 33 and 11 returned by the other option
        // classes here.
        return 24;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48231);
        long nativeInstance = mNativeInstance;
        ANRTrace.a(48231);
        return nativeInstance;
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48233);
        // Flags combine by bitwise OR; for example MT_DL3D_ENABLE_NET | MT_DL3D_ENABLE_MESH gives
        // 0x3.
        nativeSetOption(mNativeInstance, option);
        ANRTrace.a(48233);
    }

    public void syncOption(long nativeInstance) {
        ANRTrace.e(48234);
        nativeEnableDL3D(nativeInstance, option);
        // The speed, image-only and rigging values go to this module option handle, not to the
        // instance passed in.
        long internalDL3DModuleOption = nativeGetDL3DModuleOptionInstance(nativeInstance);
        nativeSetDL3DSpeed(internalDL3DModuleOption, DL3DSpeed);
        nativeSetUseImageVideoOnly(internalDL3DModuleOption, UseImageVideoOnly);
        // bRigging is sent on its own, separately from the MT_DL3D_ENABLE_RIGGING bit in the mask;
        // neither value is derived from the other here.
        nativeSetRigging(internalDL3DModuleOption, bRigging);
        ANRTrace.a(48234);
    }

    // ////////////////////
    // nativeMethod
    // ////////////////////

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long mNativeInstance);

    private static native void nativeEnableDL3D(long mNativeInstance, long mode);

    /**
     * 获取DL3D模块选项对象.
     *
     * @param mNativeInstance C层对象
     * @return C层的DL3D模块选项对象
     */
    private static native long nativeGetDL3DModuleOptionInstance(long mNativeInstance);

    private static native void nativeSetDL3DSpeed(long mNativeInstance, int level);

    private static native void nativeSetUseImageVideoOnly(long mNativeInstance, boolean useImageVideoOnly);

    private static native void nativeSetRigging(long mNativeInstance, boolean useRigging);

    private static native void nativeClearOption(long mNativeInstance);

    private static native void nativeSetOption(long mNativeInstance, long mode);


}
