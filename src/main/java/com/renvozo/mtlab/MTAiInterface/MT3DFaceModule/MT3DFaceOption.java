/*
 * Holds the settings for the 3D face module and pushes them to native code through a native option
 * handle. The handle is created in the constructor and destroyed in finalize. syncOption() sends
 * only the inherited bit mask, while syncOption(long) writes the mask and every tuning field to an
 * instance the caller passes in. clearOption resets the mask, the native option and the Java
 * fields.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MT3DFaceOption extends MTAiEngineOption {
    @Retention (RetentionPolicy.SOURCE)
    public @interface OptionParas{}
    /**
     * Bit flags OR-ed into the inherited option mask; for example 0x1 | 0x2 gives 0x3, which sets
     * both the 2D and the 3D flags.
     */
    public static final long MT_3DFACE_ENABLE_NONE = 0x00000000;
    public static final long MT_3DFACE_ENABLE_3DFACE_2D = 0x00000001;
    public static final long MT_3DFACE_ENABLE_3DFACE_3D = 0x00000002;
    public static final long MT_3DFACE_ENABLE_TIME = 0x00000004;
    public static final long MT_3DFACE_ENABLE_DEPEND_OUTSIDE_FACE = 0x0000008;


    @Retention (RetentionPolicy.SOURCE)
    public @interface Reconstruct2DModeParas{}
    /**
     * Values for Reconstruct2DMode, each a distinct single bit (1, 2, 4, 8); the field defaults to
     * MT_FACE_25D_V2.
     */
    public static final int MT_FACE_25D_V1 = 0x00000001;
    public static final int MT_FACE_25D_V2 = 0x00000002;
    public static final int MT_FACE_2D_BACKGROUND = 0x00000004;
    public static final int MT_FACE_2D_MUITIBACKGROUND = 0x00000008;

    /**
     * Native option handle, filled by the constructor and passed to nativeSetOption,
     * nativeClearOption and nativeDestroyInstance.
     */
    private long mNativeInstance = 0;
    //2D
    public int MaxFaceCountFor2D = 0;
    public int Reconstruct2DMode = MT_FACE_25D_V2;
    //3D
    public int MaxFaceCountFor3D = 0;
    public int SmoothModel = 3;
    public float[] vecIdentityParam = null;
    public boolean FullHead = false;
    public float fovAngle = 12.0f;

    public int SmoothFrame = 1;

    private static native long nativeCreateInstance();

    private static native void nativeDestroyInstance(long instance);

    private static native void nativeSetOption(long instance, long option);

    private static native void nativeClearOption(long instance);

    private static native void nativeEnable3DFace(long instance, long enable);

    private static native void nativeSetMaxFaceCountFor2D(long instance, int maxface);

    private static native void nativeSetReconstruct2DMode(long instance, int mode);

    private static native void nativeSetMaxFaceCountFor3D(long instance, int maxface );

    private static native void nativeSetSmoothModel(long instance, int smooth);

    private static native void nativeSetVecIdentityParam(long instance, float[] params);

    private static native void nativeSetFullHead(long instance, boolean fullhead);

    private static native void nativeSetFovAngle(long instance, float angle);

    private static native void nativeSetSmoothFrame(long instance, int smoothframe);

    public MT3DFaceOption() {
        if (0 == mNativeInstance) {
            mNativeInstance = nativeCreateInstance();
        }
    }
    @Override
    protected void finalize() throws Throwable {
        try {
            nativeDestroyInstance(mNativeInstance);
        } finally {
            super.finalize();
        }
    }
    @Override
    public int detectorType() {
        return 28;
    }
    @Override
    public long getNativeInstance() {
        return mNativeInstance;
    }
    @Override
    public void syncOption() {
        nativeSetOption(mNativeInstance,option);
    }
    @Override
    public void clearOption() {
        option = MT_3DFACE_ENABLE_NONE;
        nativeClearOption(mNativeInstance);

        MaxFaceCountFor2D = 0;
        Reconstruct2DMode = MT_FACE_25D_V2;
        //3D
        MaxFaceCountFor3D = 0;
        SmoothModel = 3;
        vecIdentityParam = null;
        FullHead = false;
        fovAngle = 12.0f;

        SmoothFrame = 1;
    }

    /**
     * Writes to the instance passed in, not to mNativeInstance, one field per call in a fixed
     * order; vecIdentityParam is passed as it is, null after a clear.
     */
    public void syncOption(long instance) {
        nativeEnable3DFace(instance,option);
        nativeSetMaxFaceCountFor2D(instance,MaxFaceCountFor2D);
        nativeSetReconstruct2DMode(instance,Reconstruct2DMode);
        nativeSetMaxFaceCountFor3D(instance,MaxFaceCountFor3D);
        nativeSetSmoothModel(instance,SmoothModel);
        nativeSetVecIdentityParam(instance,vecIdentityParam);
        nativeSetFullHead(instance,FullHead);
        nativeSetFovAngle(instance,fovAngle);
        nativeSetSmoothFrame(instance,SmoothFrame);
    }

}
