/*
 * Runs face detection through one lazily created, process-wide MtAiEngineManager. Each detection
 * entry point turns an Android Bitmap into a NativeBitmap, runs the engine through
 * detectFaceNative, and converts the result with FaceUtil. It recycles the native bitmap before
 * returning. The neck segmentation, attribute and face-option toggles all change the same shared
 * engine, so they affect every later detection by any caller.
 */
package com.elrovio.beautyplus.face;

import android.graphics.Bitmap;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.util.AppTools;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

import app.ai.module.MtAiEngineManager;

/**
 * <p>
 * 人脸检测的封装
 * </p>
 */
public class FaceDetector {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object.
     */
    private static volatile FaceDetector instance;

    private MtAiEngineManager engine = null;

    private FaceDetector() {

        ensureEngine();

    }


    /**
     * Creates the engine on first use and returns the same instance afterwards. Every public
     * method goes through here, so calling the setters before any detection still works.
     */
    private MtAiEngineManager ensureEngine() {
        // Creation and lookup are guarded by the instance lock, so concurrent callers share a
        // single MtAiEngineManager.
        synchronized (this) {
            ANRTrace.enter(5435);
            if (engine == null) {
                engine = new MtAiEngineManager(0);
                engine.setParameter("face_faceEnable", true);
                engine.setParameter("face_visibleEnable", true);
                engine.setTimingEnabled(AppTools.isTestFeatureDisabled());
            }
            ANRTrace.exit(5435);
            return engine;
        }
    }


    public static FaceDetector getInstance() {
        ANRTrace.enter(5434);
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two detectors.
        if (null == instance) {
            synchronized (FaceDetector.class) {
                if (null == instance) {
                    instance = new FaceDetector();
                }
            }
        }
        ANRTrace.exit(5434);
        return instance;
    }


    /**
     * 检测人脸坐标
     */
    public MTFaceResult detectFaceResult(Bitmap bitmap) {
        ANRTrace.enter(5440);
        NativeBitmap inputBitmap = NativeBitmap.createBitmap(bitmap);
        MTFaceResult result = detectFaceNative(inputBitmap);
        // The native copy is released here. The returned MTFaceResult is produced by the engine
        // from the input and outlives the bitmap.
        inputBitmap.recycle();
        ANRTrace.exit(5440);
        return result;
    }


    /**
     * 检测人脸信息
     */
    public FaceData detectFaceData(Bitmap bitmap) {
        ANRTrace.enter(5442);
        NativeBitmap input = NativeBitmap.createBitmap(bitmap);
        FaceData faceData = toFaceData(input);
        input.recycle();  //销毁bitmap
        ANRTrace.exit(5442);
        return faceData;
    }


    /**
     * 检测人脸的数据和信息
     */
    public FaceDataHolder detectFaceInfo(Bitmap bitmap) {
        ANRTrace.enter(5443);
        NativeBitmap inputBitmap = NativeBitmap.createBitmap(bitmap);
        setAttributeEnable(true);  //打开人脸属性引擎开关
        MTFaceResult mtFaceResult = detectFaceNative(inputBitmap);

        FaceData faceData = new FaceData();
        // The FaceData is filled from the raw result before the native bitmap is recycled, and the
        // holder keeps both forms.
        FaceUtil.setFaceDataFromResult(mtFaceResult, faceData);  //用原始数据填充FaceData

        inputBitmap.recycle();  //销毁bitmap

        FaceDataHolder faceInfo = new FaceDataHolder();
        faceInfo.setFaceData(faceData);
        faceInfo.setFaceResult(mtFaceResult);
        ANRTrace.exit(5443);
        return faceInfo;
    }


    /**
     * 人脸检测最原始的表现形式   传输一张bitmap
     */
    public MTFaceResult detectFaceNative(NativeBitmap nativeBitmap) {
        ANRTrace.enter(5441);
        // Every detection turns the attribute flags back on. A call to setAttributeEnable(false)
        // therefore holds only until the next detection.
        setAttributeEnable(true);
        // The engine result can be null, so the returned face result can be null too. Callers pass
        // it to FaceUtil.setFaceDataFromResult as is.
        MTAiEngineResult result = ensureEngine().runBitmap(nativeBitmap, null);
        MTFaceResult ret = result != null ? result.faceResult : null;
        ANRTrace.exit(5441);
        return ret;
    }

    /**
     * 将 MTFaceResult 转换为 FaceData
     */
    public FaceData toFaceData(NativeBitmap nativeBitmap) {
        ANRTrace.enter(5444);
        // toFaceData does not recycle the NativeBitmap it is given, because the caller owns it.
        // The wrappers that take a Bitmap do the recycling.
        setAttributeEnable(true);
        MTFaceResult mtFaceResult = detectFaceNative(nativeBitmap);
        FaceData faceData = new FaceData();
        FaceUtil.setFaceDataFromResult(mtFaceResult, faceData);  //用原始数据填充FaceData
        ANRTrace.exit(5444);
        return faceData;
    }


    /**
     * 开启脖子分割功能
     */
    public void setupNeckSegment() {
        ANRTrace.enter(5436);

        // Nothing changes unless the necklace model is ready. In that case the module is
        // registered from the model root directory before the neck parameter is switched on.
        if (ImageSegmentExecutor.isNecklaceReady()) {
            ensureEngine().setModuleEnabled(ImageSegmentExecutor.getModelRootDir(),
                    false,
                    9);

            ensureEngine().setParameter("face_neckEnable", true);
        }
        ANRTrace.exit(5436);
    }


    /**
     * 设置人脸属性开关
     */
    public void setAttributeEnable(boolean enable) {
        ANRTrace.enter(5438);
        ensureEngine().setParameter("face_ageEnable", enable);
        ensureEngine().setParameter("face_genderEnable", enable);
        ensureEngine().setParameter("face_raceEnable", enable);
        ensureEngine().setParameter("face_poseEstimateInterval", enable);
        ensureEngine().setParameter("face_maskEnable", enable);
        ensureEngine().setParameter("face_refineEnable", enable);
        ANRTrace.exit(5438);
    }


    /**
     * 打开、关闭人脸点
     * @param open 是否开启引擎设置
     */
    public void setFaceOption(boolean open) {
        ANRTrace.enter(5439);
        if (open) {
            // Writes straight into the engine's enable-option object. Opening sets this fixed
            // mask, and closing clears it to zero.
            ensureEngine().getEnableOption().faceOption.option = 32771;
        } else {
            ensureEngine().getEnableOption().faceOption.option = 0x0000;
        }
        ANRTrace.exit(5439);
    }



    /**
     * 关闭脖子分割功能
     */
    public void disableNeckSegment() {
        ANRTrace.enter(5437);
        // Only the neck parameter is cleared. The module registered by setupNeckSegment stays set
        // on the engine.
        ensureEngine().setParameter("face_neckEnable", false);
        ANRTrace.exit(5437);
    }
}
