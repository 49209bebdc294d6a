/*
 * Configures the Kiev3DMake detector through a native option object that the constructor creates
 * and finalize destroys. The settings go out in two pushes. syncOption() writes the enable bits,
 * the model-loading flag and paths, texture size, logging flag and the nose and humerus
 * coefficients to this object's own native instance. syncOption(long) writes the enable bits, line
 * type, the three mask images and the face id to a detector's native handle. Callers fill the
 * public fields and the inherited option bits before calling the sync methods.
 */
package com.renvozo.mtlab.MTAiInterface.MTKiev3DMakeModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTKiev3DMakeOption extends MTAiEngineOption {
    //要检测哪一些属性参数
    public static final long MT_KIEV3DMAKE_ENABLE_NONE =               0;
    /**
     * Flags combine with bitwise OR, for example TIME | KIEV3DMAKE | DEPEND_OUTSIDE = 0x1 | 0x2 |
     * 0x4 = 7.
     */
    public static final long MT_KIEV3DMAKE_ENABLE_TIME =               (0x1); //0000 0001
    public static final long MT_KIEV3DMAKE_ENABLE_KIEV3DMAKE =         (0x1 << 1); //0000 0010
    public static final long MT_KIEV3DMAKE_ENABLE_DEPEND_OUTSIDE =     (0x1 << 2); //0000 0100

    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas{}

    private static native long nativeCreateInstance();
    private static native void nativeDestroyInstance(long addr);
    private static native void nativeSetOption(long addr, long option);
    //子类中添加的jni接口
    private static native void nativeClearOption(long addr);

    private static native void nativeEnableDetectKiev3DMake(long addr, long enableParas);
    private static native void nativeSetLoadModelFromDir(long addr, boolean if_load);
    private static native void nativeSetModelPath(long addr, String model_path);
    private static native void nativeSetModifyFaceDataPath(long addr, String modify_face_data_path);
    private static native void nativeSetResult3DModelPath(long addr, String result_3d_model_path);
    private static native void nativeSetTextureSize(long addr, int texture_size);
    private static native void nativeSetIsPrintLog(long addr, boolean is_print_log);
    private static native void nativeSetNoseCoeff(long addr, float nose_coeff);
    private static native void nativeSetHumerusCoeff(long addr, float humerus_coeff);
    private static native void nativeSetLineType(long addr, int line_type);
    private static native void nativeSetLineMask(long addr, long line_mask);
    private static native void nativeSetLineMask1(long addr, long line_mask1);
    private static native void nativeSetAllMask(long addr, long all_mask);
    private static native void nativeSetFaceID(long addr, String face_id);

    private long mNativeInstance = 0;

    //子类添加的参量
    public boolean loadModelFromDir;
    public String modelPath;
    public String modifyFaceDataPath;
    public String result3DModelPath;
    public int textureSize;
    public boolean isPrintLog;
    public float noseCoeff;
    public float humerusCoeff;
    public int line_type;
    public MTAiEngineImage line_mask;
    public MTAiEngineImage line_mask1;
    public MTAiEngineImage all_mask;
    public String face_id;

    /**
     * The three paths and face_id are left null here, textureSize starts at 2048 and both
     * coefficients start at 1.0.
     */
    public MTKiev3DMakeOption() {
        loadModelFromDir = false;
        textureSize = 2048;
        isPrintLog = false;
        noseCoeff = 1.0f;
        humerusCoeff = 1.0f;
        line_type = 0;
        line_mask = null;
        line_mask1 = null;
        all_mask = null;
        // The field initializer leaves mNativeInstance at 0, so nativeCreateInstance runs on every
        // construction.
        if (0 == mNativeInstance){
            mNativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48553);
        try {
            // The destroy call sits inside try so that super.finalize in the finally block
            // executes even if it throws.
            nativeDestroyInstance(this.mNativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(48553);
        }
    }

    @Override
    public int detectorType() {
        ANRTrace.e(48554);
        ANRTrace.a(48554);
        return 38;
    }

    @Override
    public long getNativeInstance() {
        ANRTrace.e(48555);
        long ret = this.mNativeInstance;
        ANRTrace.a(48555);
        return ret;
    }

    @Override
    public void clearOption() {
        ANRTrace.e(48556);
        //清除父类参数
        this.option = 0;
        //子类也要加上清除函数
        nativeClearOption(this.mNativeInstance);

        this.loadModelFromDir =  false;
        this.modelPath = null;
        this.modifyFaceDataPath = null;
        this.result3DModelPath = null;
        this.textureSize = 2048;
        this.isPrintLog = false;
        this.noseCoeff = 1.0f;
        this.humerusCoeff = 1.0f;
        this.line_type = 0;
        this.line_mask = null;
        this.face_id = null;
        ANRTrace.a(48556);
    }

    @Override
    public void syncOption() {
        ANRTrace.e(48557);
        //父类默认参数
        nativeSetOption(this.mNativeInstance, this.option);
        //子类也要加上对应的默认参数
        nativeSetLoadModelFromDir(this.mNativeInstance, this.loadModelFromDir);
        // The paths may be null here, which is their value after construction or clearOption.
        nativeSetModelPath(this.mNativeInstance, this.modelPath);
        nativeSetModifyFaceDataPath(this.mNativeInstance, this.modifyFaceDataPath);
        nativeSetResult3DModelPath(this.mNativeInstance, this.result3DModelPath);
        nativeSetTextureSize(this.mNativeInstance, this.textureSize);
        nativeSetIsPrintLog(this.mNativeInstance, this.isPrintLog);
        nativeSetNoseCoeff(this.mNativeInstance, this.noseCoeff);
        nativeSetHumerusCoeff(this.mNativeInstance, this.humerusCoeff);
        ANRTrace.a(48557);
    }

    /**
     * Unlike syncOption(), this targets a detector handle supplied by the caller rather than
     * mNativeInstance, and it sends the values that syncOption() leaves out.
     */
    public void syncOption(long detectorNativeInstance) {
        ANRTrace.e(48558);
        nativeEnableDetectKiev3DMake(detectorNativeInstance, this.option);
        nativeSetLineType(detectorNativeInstance, this.line_type);
        // Each mask is sent as its MTAiEngineImage native handle. A null mask skips its call, so
        // nothing is sent for that mask.
        if (this.line_mask != null){
            nativeSetLineMask(detectorNativeInstance, this.line_mask.getNativeInstance());
        }
        if (this.line_mask1 != null){
            nativeSetLineMask1(detectorNativeInstance, this.line_mask1.getNativeInstance());
        }
        if (this.all_mask != null){
            nativeSetAllMask(detectorNativeInstance, this.all_mask.getNativeInstance());
        }
        // face_id is sent even when it is null.
        nativeSetFaceID(detectorNativeInstance, this.face_id);
        ANRTrace.a(48558);
    }
}
