/*
 * Holds the face-detection settings on the Java side and pushes them into native code through
 * static JNI calls that take a native handle. The constructor creates that handle and finalize
 * destroys it. Callers OR the MT_FACE_ENABLE bit constants into the inherited option field, pick a
 * FaceDetectorMode value for mode and set the tuning fields. syncOption() sends only mode and
 * option to this object's own handle, while syncOption(long) sends option and every tuning field
 * to a handle the caller supplies. clearOption() resets option and the tuning fields to their
 * initial values, both here and in native code.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class MTFaceOption extends MTAiEngineOption {

    /**
     * Native handle returned by nativeCreateInstance; it stays 0 if the constructor's runnable
     * never assigns it, and every native call in this class receives either it or a
     * caller-supplied handle as its first argument.
     */
    private long mNativeInstance = 0;

    /**
     * All native methods are static and take the target handle as an explicit first argument,
     * which lets syncOption(long) write to a handle other than mNativeInstance.
     */
    private static native long nativeCreateInstance();
    private static native void nativeDestroyInstance(long nativeInstance);
    private static native void nativeSetOption(long nativeInstance, long option);
    private static native void nativeClearOption(long nativeInstance);
    private static native void nativeSetMode(long nativeInstance, int mode);
    private static native void nativeEnableDetectFace(long nativeInstance, long option);
    private static native void nativeSetMinimalFace(long nativeInstance, float minimalFace);
    private static native void nativeSetMaxFaceNum(long nativeInstance, int maxFaceNum);
    private static native void nativeSetFrIntervalFrame(long nativeInstance, int frIntervalFrame);
    private static native void nativeSetFdIntervalFrame(long nativeInstance, int fdIntervalFrame);
    private static native void nativeSetAsyncFd(long nativeInstance, boolean asyncFd);
    private static native void nativeSetAsyncFr(long nativeInstance, boolean asyncFr);
    private static native void nativeSetFaceSmoothWeight(long nativeInstance, float faceSmoothWeight);
    private static native void nativeSetFaceQualityFilter(long nativeInstance, boolean filterQuality);
    private static native void nativeSetFaceQualityFilterMode(long nativeInstance, int qualityMode);
    private static native void nativeSetKillThreshold(long nativeInstance, float killThreshold);
    /**
     * Receives the whole list, which may be null since fdfaFaceDatas defaults to null.
     */
    private static native void nativeSetFdFaFaceData(long nativeInstance, ArrayList<MTFdFaFaceData> fdfaFaceDatas);
    private static native void nativeSetEyeCloseThreshold(long nativeInstance, float eyeCloseThreshold);
    private static native void nativeSetFaceActionIndependent(long nativeInstance, boolean faceActionIndependent);
    private static native void nativeSetGlassIntervalFrame(long nativeInstance, int glassIntervalFrame);
    private static native void nativeSetFastMinimalFace(long nativeInstance, float fastMinimalFace);
    private static native void nativeSetFastFdInterval(long nativeInstance, int fastFdInterval);
    private static native void nativeSetMeshGeneration(long nativeInstance, boolean meshGeneration);
    private static native void nativeSetFaceNormalGeneration(long nativeInstance, boolean faceNormalGeneration);
    private static native void nativeSetVerticeNormalGeneration(long nativeInstance, boolean verticeNormalGeneration);
    private static native void nativeSetTangentGeneration(long nativeInstance, boolean tangentGeneration);

    @Override
    public long getNativeInstance() {
        return mNativeInstance;
    }

    /**
     * Source-only retention means this annotation is discarded at compile time and carries nothing
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
        ;
    }

    /**
     * Each constant below other than NONE is a single distinct bit from bit 0 to bit 36, so
     * features combine with bitwise OR into option; for example FACE | AGE = 0b1 | 0b1000 = 9, and
     * (option & AGE) != 0 tells whether age is enabled.
     */
    public static final long MT_FACE_ENABLE_NONE = 0b0;             // 不检测任何
    public static final long MT_FACE_ENABLE_FACE = 0b1;             // 检测人脸

    public static final long MT_FACE_ENABLE_VISIBILITY = 0b10;      // 人脸可见度
    public static final long MT_FACE_ENABLE_POSEESTIMATION = 0b100; // 姿态估计

    public static final long MT_FACE_ENABLE_AGE = 0b1000;           // 年龄
    public static final long MT_FACE_ENABLE_GENDER = 0b10000;       // 性别
    public static final long MT_FACE_ENABLE_RACE = 0b100000;        // 人种
    public static final long MT_FACE_ENABLE_AGE_SEA = 0x1L << 30;   // 东南亚人脸年龄检测

    /**
     * 0x10000000 is bit 28; as a positive int literal it widens to long without sign extension.
     */
    public static final long MT_FACE_ENABLE_QUALITY = 0x10000000;   // 人脸质量分

    public static final long MT_FACE_ENABLE_GLASSES = 0b1000000;    // 眼镜
    public static final long MT_FACE_ENABLE_BEAUTY = 0b10000000;    // 美颜

    public static final long MT_FACE_ENABLE_EYELID = 0x100;         // 开眼闭眼
    public static final long MT_FACE_ENABLE_MUSTACHE = 0x200;       // 胡子
    public static final long MT_FACE_ENABLE_EAR = 0x400;            // 耳朵
    public static final long MT_FACE_ENABLE_EMOTION = 0x800;        // 情绪

    public static final long MT_FACE_ENABLE_NECK = 0x1000;          // 脖子
    public static final long MT_FACE_ENABLE_CHEEK = 0x2000;         // 脸颊
    public static final long MT_FACE_ENABLE_JAW = 0x4000;           // 下颌
    public static final long MT_FACE_ENABLE_LIPS = 0x8000;          // 嘴唇

    public static final long MT_FACE_ENABLE_FR = 0x10000;           // 人脸识别
    public static final long MT_FACE_ENABLE_PART = 0x20000;         // part检测
    public static final long MT_FACE_ENABLE_PRINT_TIME = 0x40000;   // 输出耗时
    public static final long MT_FACE_ENABLE_ACTION = 0x80000;       // 表情

    public static final long MT_FACE_ENABLE_FACIALANALYSIS = 0x0100000;                  // 颜值
    public static final long MT_FACE_ENABLE_FACIALANALYSIS_DL = 0x0200000;               // 颜值
    public static final long MT_FACE_ENABLE_REFINE_EYE = 0x0400000;                      // 眼部refine
    public static final long MT_FACE_ENABLE_REFINE_MOUTH = 0x0800000;                    // 嘴部refine
    public static final long MT_FACE_ENABLE_FACIALANALYSIS_EYEBAG = 0x1000000;           // 颜值 眼袋
    public static final long MT_FACE_ENABLE_FACIALANALYSIS_FACETYPE = 0x2000000;         // 颜值 脸型
    public static final long MT_FACE_ENABLE_FACIALANALYSIS_TEMPLE = 0x4000000;           // 颜值 太阳穴
    public static final long MT_FACE_ENABLE_FACIALANALYSIS_RISORIUS = 0x8000000;         // 颜值 笑肌

    /**
     * Bits from 31 upward need the long shift used here: with an int literal, 1 << 33 would wrap
     * to 1 << 1 = 2 because Java masks int shift counts to five bits, and 1 << 31 would be
     * negative.
     */
    public static final long MT_FACE_ENABLE_PARSING = 0x1L << 33;                        // 人脸解析
    public static final long MT_FACE_ENABLE_PARSING_SERVER = 0x1L << 36;                 // 人脸解析后台模式

    public static final long MT_FACE_ENABLE_FD_CONTROL = 0x1L << 31;
    public static final long MT_FACE_ENABLE_VISIBILITY_REFINE = 0x1L << 32;                  // refine visibility

    public static final long MT_FACE_ENABLE_DL3D = 0x1L << 34;           // DL3D输出

    public static final long MT_FACE_ENABLE_HEAD = 0x1L << 35;                       // head

    public static final long MT_FACE_ENABLE_FACELIGHT = 0x1L << 29;     // 人脸补光

    /**
     * Integer codes for the detector mode; the chosen value is stored in mode, which defaults to
     * IMAGE_FD_FA (2), and is handed to nativeSetMode by syncOption().
     */
    public static class FaceDetectorMode {

        @Retention(RetentionPolicy.SOURCE)
        public @interface Params{};

        public static final int IMAGE_FD = 0;
        public static final int IMAGE_FA = 1;
        public static final int IMAGE_FD_FA = 2;
        public static final int VIDEO_FA_FAST = 3;
        public static final int VIDEO_FA_NORMAL = 4;
        public static final int VIDEO_FA_ACCURATE = 5;
        public static final int VIDEO_FD_FA_FAST = 6;
        public static final int VIDEO_FD_FA_NORMAL = 7;
        public static final int VIDEO_FD_FA_ACCURATE = 8;
        public static final int IMAGE_FD_FA_NORMAL = 9;
    }

    // face
    public int mode = MTFaceOption.FaceDetectorMode.IMAGE_FD_FA;

    /**
     * These settings keep their initializer values until changed; clearOption() restores the same
     * values, and syncOption(long) passes each one to its matching native setter with no range
     * check on the Java side.
     */
    public float minimalFace = 0;
    public int maxFaceNum = 0;              // 支持最大人脸数

    public int frIntervalFrame = 0;         // 支持人脸识别的帧间隔
    public int fdIntervalFrame = 0;         // 支持人脸检测的帧间隔
    public boolean asyncFd = true;          // 是否异步人脸检测 默认异步
    public boolean asyncFr = true;          //是否异步人脸识别，默认异步
    public float faceSmoothWeight = 0.0f;   //人脸平滑权重
    public boolean faceQualityFilter = true; //人脸质量过滤 默认开启

    public int faceQualityFilterMode = 1;   //人脸质量过滤模式
    public float killThreshold = 0;         //人脸去除阈值
    public boolean faceActionIndependent = false;    //人脸眼睛张闭嘴独立性检测
    public int glassIntervalFrame = 0;      // 眼镜帧间隔
    public float fastMinimalFace = 0;       // fast mode 最小支持人脸
    public int fastFdInterval = 0;          // fast mode 下fd 间隔

    public boolean meshGeneration = false;          // 人脸面片
    public boolean faceNormalGeneration = false;
    public boolean verticeNormalGeneration = false;
    public boolean tangentGeneration = false;

    /**
     * Optional face data handed to native code by syncOption(long); null by default and after
     * clearOption().
     */
    public ArrayList<MTFdFaFaceData> fdfaFaceDatas = null;

    /**
     * One entry for fdfaFaceDatas: landmark points, bounding box and roll angle, all null or 0
     * until filled.
     */
    public static class MTFdFaFaceData{
        public PointF[] facePoints = null;
        public RectF faceBounds = null;
        public float rollAngle = 0;
    }

    /**
     * mNativeInstance is still 0 here from its initializer, so the creation runnable runs on each
     * construction; it is passed through MTAiEngineNativeBase.handleUnsatisfiedLinkError rather
     * than called directly.
     */
    public MTFaceOption() {
        if (mNativeInstance == 0) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    mNativeInstance = nativeCreateInstance();
                }
            });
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
        return 0;
    }

    @Override
    public void syncOption() {
        nativeSetMode(mNativeInstance, mode);
        nativeSetOption(mNativeInstance, option);
    }

    @Override
    public void clearOption() {
        option = 0;
        nativeClearOption(mNativeInstance);

        minimalFace = 0;
        maxFaceNum = 0;
        frIntervalFrame = 0;
        fdIntervalFrame = 0;
        asyncFd = true;
        asyncFr = true;
        faceSmoothWeight = 0.0f;
        faceQualityFilter = true;
        faceQualityFilterMode = 1;
        killThreshold = 0;
        fdfaFaceDatas = null;
        eyeCloseThreshold = 0.25f;
        faceActionIndependent = false;
        glassIntervalFrame = 0;
        fastMinimalFace = 0;
        fastFdInterval = 0;
        meshGeneration = false;
        faceNormalGeneration = false;
        verticeNormalGeneration = false;
        tangentGeneration = false;
    }

    /**
     * Declared after clearOption but initialized to the same 0.25f that clearOption() restores.
     */
    public float eyeCloseThreshold = 0.25f; //开闭眼阈值

    /**
     * Writes option through nativeEnableDetectFace and each tuning field through its own setter to
     * the given handle, not mNativeInstance; mode is not sent here, so a caller that needs both
     * mode and these fields applied must also call syncOption().
     */
    public void syncOption(long nativeInstance) {
        nativeEnableDetectFace(nativeInstance, option);
        nativeSetMinimalFace(nativeInstance, minimalFace);
        nativeSetMaxFaceNum(nativeInstance, maxFaceNum);
        nativeSetFrIntervalFrame(nativeInstance, frIntervalFrame);
        nativeSetFdIntervalFrame(nativeInstance, fdIntervalFrame);
        nativeSetAsyncFd(nativeInstance, asyncFd);
        nativeSetAsyncFr(nativeInstance, asyncFr);
        nativeSetFaceSmoothWeight(nativeInstance, faceSmoothWeight);
        nativeSetFaceQualityFilter(nativeInstance, faceQualityFilter);
        nativeSetFaceQualityFilterMode(nativeInstance, faceQualityFilterMode);
        nativeSetKillThreshold(nativeInstance, killThreshold);
        nativeSetFdFaFaceData(nativeInstance, fdfaFaceDatas);
        nativeSetEyeCloseThreshold(nativeInstance, eyeCloseThreshold);
        nativeSetFaceActionIndependent(nativeInstance, faceActionIndependent);
        nativeSetGlassIntervalFrame(nativeInstance, glassIntervalFrame);
        nativeSetFastMinimalFace(nativeInstance, fastMinimalFace);
        nativeSetFastFdInterval(nativeInstance, fastFdInterval);
        nativeSetMeshGeneration(nativeInstance, meshGeneration);
        nativeSetFaceNormalGeneration(nativeInstance, faceNormalGeneration);
        nativeSetVerticeNormalGeneration(nativeInstance, verticeNormalGeneration);
        nativeSetTangentGeneration(nativeInstance, tangentGeneration);
    }
}
