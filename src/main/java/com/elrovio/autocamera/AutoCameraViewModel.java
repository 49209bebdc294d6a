/*
 * Camera view model for an automatic capture screen. At camera configuration it adds a detector, a
 * face tracker and a touch hint listener, and once rendering is ready it adds hand gesture and
 * face render modules. Style settings are parsed on a worker into an EffectBean, which is cached
 * in effectBeanData; applyCachedEffect either applies that cached bean or starts a parse. A parse
 * only posts the bean and does not apply it. Face data, face rectangles, processing status and
 * saved photo paths reach observers only as LiveData posted from callbacks or background tasks.
 */
package com.elrovio.autocamera;

import android.app.Application;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.settings.AppSettings;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.CameraEventListener;
import com.elrovio.camera.aiengine.AiEngineDetectorManager;
import com.elrovio.camera.animation.FaceParamManager;
import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.lookwheel.EffectBean;
import com.elrovio.camera.lookwheel.StyleEffectDegree;
import com.elrovio.camera.mvp.f.IndexCallback;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.newrender.renderproxy.RtEffectConfig;
import com.elrovio.camera.newrender.renderproxy.ar.FaceEffect;
import com.elrovio.camera.newrender.renderproxy.ar.HandGestureEffect;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

public class AutoCameraViewModel extends SimpleCameraViewModel {
    /**
     * Plist and resource paths for the head scale face lift that buildMakeupParam packs and
     * resetEffect reapplies.
     */
    private static final String FACELIFT_PLIST_PATH = "facelift/facelift_config_onlyHeadScale.plist";
    private static final String FACELIFT_RESOURCE_PATH = "facelift/res";

    private static final int ZERO_VALUE = 0;
    private static final int LOW_THRESHOLD = 30;
    private static final int HIGH_THRESHOLD = 35;

    /**
     * Asset folder from which EffectBean parses the style configuration.
     */
    private static final String STYLE_INFO_PATH = "styleInfo/auto_camera";
    /**
     * Watermark image drawn over every photo that savePhoto writes.
     */
    private static final String WATERMARK_FILE_NAME = "water_mark_auto_camera.png";

    /**
     * Receives each rectangle from the render pipeline's onFaceRectChanged callback through
     * postValue.
     */
    private MutableLiveData<RectF> faceRectData = new MutableLiveData<>();
    /**
     * Only stored and returned by its accessors; no method here acts on it.
     */
    private boolean autoCaptureEnabled = false;

    /**
     * Assigned on a background task started by the constructor, so it stays null until that task
     * has run.
     */
    private Filter filter;

    private MutableLiveData<String> savedPhotoPath = new MutableLiveData<>();

    /**
     * Created in onConfigureCamera and null before the camera is configured.
     */
    private FaceTracker faceTracker;
    /**
     * The same LiveData instance is handed to TouchHintListener in onConfigureCamera.
     */
    private MutableLiveData<Boolean> processingStatus = new MutableLiveData<>();

    /**
     * Caches the parsed style bean; while it is empty, applyCachedEffect starts a parse instead of
     * applying anything.
     */
    private MutableLiveData<EffectBean> effectBeanData = new MutableLiveData<>();

    /**
     * Created in onConfigureCamera; refreshSegmentation dereferences it when the human model is
     * ready, so it needs configuration to have run first.
     */
    AiEngineDetectorManager segmentRenderer;

    public MutableLiveData<FaceResult> resultData = new MutableLiveData<>();
    /**
     * A single instance is refilled and posted on every face callback, so observers get the same
     * object each time and must copy any fields they want to keep.
     */
    private FaceResult resultHolder = new FaceResult();
    /**
     * Read only in createConfigProvider.
     */
    private boolean compactMode;

    public AutoCameraViewModel(@NonNull Application application) {
        super(application);
        // Starts the asynchronous filter load, so the default filter is applied some time after
        // construction returns.
        loadFilterConfig();
    }

    /**
     * Makeup parameter for the face lift assets, with makeup type 12.
     */
    private MakeupParam buildMakeupParam() {
        ANRTrace.enter(17307);
        MakeupParam makeupParam = new MakeupParam();
        makeupParam.setPlistPath(FACELIFT_PLIST_PATH);
        makeupParam.setResourcePath(FACELIFT_RESOURCE_PATH);
        makeupParam.setMakeupType(12);
        ANRTrace.exit(17307);
        return makeupParam;
    }

    private void loadFilterConfig() {
        ANRTrace.enter(17308);
        TaskExecutor.executeAsync(new NamedTask("generateFilterConfig") {
            @Override
            public void execute() {
                ANRTrace.enter(9427);
                // Takes filter index 0 from the manager and applies it as the default filter on
                // the async executor.
                filter = NewBeautyFilterManager.Companion.getInstance().getFilter(0);
                applyDefaultFilter(filter);
                ANRTrace.exit(9427);
            }
        });
        ANRTrace.exit(17308);
    }

    private void parseAutoCameraConfig() {
        ANRTrace.enter(17320);
        // Parses on a worker thread, which is why the result goes out through postValue rather
        // than setValue.
        TaskExecutor.execute(new NamedTask("AutoCameraParseConfig") {
            @Override
            public void execute() {
                ANRTrace.enter(40628);
                boolean isDegectFace;
                EffectBean effectBean = new EffectBean(STYLE_INFO_PATH, true);
                // True on low or mid level devices; it goes to the AR and beauty parsing, while
                // face lift parsing is always given true.
                isDegectFace = DeviceLevel.isLowEnd() || DeviceLevel.isMidEnd();
                effectBean.paraseEffectDegree();
                effectBean.parseArEffect(isDegectFace);
                effectBean.parseBeautyFaceEffect(isDegectFace);
                effectBean.parseFaceLiftEffect(true);
                effectBean.parseMakeupEffect();
                effectBean.parseFilterEffect();
                effectBeanData.postValue(effectBean);
                ANRTrace.exit(40628);
            }
        });
        ANRTrace.exit(17320);
    }

    @Override
    protected void onConfigureCamera(MTCamera.Builder config) {
        ANRTrace.enter(17314);
        segmentRenderer = new AiEngineDetectorManager();
        // The engine comes from the shared FaceParamManager, and the face count of 15 is set on
        // that same shared instance.
        segmentRenderer.setDetectEngine(FaceParamManager.getInstance().getFaceConfig());
        FaceParamManager.getInstance().setFaceCount(15);
        config.addComponent(segmentRenderer);
        // Has to come after segmentRenderer is assigned above, because refreshSegmentation uses
        // it.
        refreshSegmentation();

        faceTracker = new FaceTracker(renderPipeline.getFaceEffect());
        config.addComponent(faceTracker);
        faceTracker.setCallback(new FaceTracker.FaceInfoCallback() {
            @Override
            public void onFaceInfo(int faceIndex, RectF faceRect, float centerX, float centerY, int faceCount) {
                ANRTrace.enter(17960);
                // Overwrites the shared resultHolder in place and then posts that same object.
                resultHolder.faceIndex = faceIndex;
                resultHolder.faceRect = faceRect;
                resultHolder.centerX = centerX;
                resultHolder.centerY = centerY;
                resultHolder.faceCount = faceCount;
                getResultData().postValue(resultHolder);
                ANRTrace.exit(17960);
            }
        });
        config.addComponent(new TouchHintListener(processingStatus));
        ANRTrace.exit(17314);
    }

    void reloadEffect() {
        ANRTrace.enter(17309);
        applyCachedEffect();
        ANRTrace.exit(17309);
    }


    /**
     * With no cached bean this call only triggers a parse; the bean gets applied on a later call
     * or through a direct applyEffectBean.
     */
    public void applyCachedEffect() {
        ANRTrace.enter(17310);
        EffectBean effectBean = effectBeanData.getValue();
        if (effectBean != null) {
            applyEffectBean(effectBean);
        } else {
            parseAutoCameraConfig();
        }
        ANRTrace.exit(17310);
    }

    /**
     * Clears the active config before setBeautyParam, the same order applyEffectBean uses, so the
     * beauty parameters are rebuilt without a style config; then the filter is cleared and only
     * the face lift makeup is restored.
     */
    public void resetEffect() {
        ANRTrace.enter(17311);
        //重置美嗮参数
        RtEffectConfig.setActiveConfig(null);
        setBeautyParam(5, false);
        applyDefaultFilter(null);
        applyMakeupOnly(buildMakeupParam());
        ANRTrace.exit(17311);
    }

    @Override
    protected ConfigProvider createConfigProvider() {
        ANRTrace.enter(17322);
        ConfigProvider config = super.createConfigProvider();
        // Compact mode sets orientation 0; otherwise it takes the value DeviceUtils.dpToPxInt
        // gives for 62.
        if (compactMode) {
            config.setOrientation(0);
        } else {
            config.setOrientation(DeviceUtils.dpToPxInt(62));
        }
        ANRTrace.exit(17322);
        return config;
    }

    public MutableLiveData<EffectBean> getEffectBeanData() {
        ANRTrace.enter(17303);
        MutableLiveData<EffectBean> effectBeanData = this.effectBeanData;
        ANRTrace.exit(17303);
        return effectBeanData;
    }

    /**
     * Returns the same LiveData as the public resultData field.
     */
    public MutableLiveData<FaceResult> getResultData() {
        ANRTrace.enter(17304);
        MutableLiveData<FaceResult> resultData = this.resultData;
        ANRTrace.exit(17304);
        return resultData;
    }

    public MutableLiveData<RectF> getFaceRectData() {
        ANRTrace.enter(17300);
        MutableLiveData<RectF> faceRectData = this.faceRectData;
        ANRTrace.exit(17300);
        return faceRectData;
    }

    public MutableLiveData<Boolean> getProcessingStatus() {
        ANRTrace.enter(17302);
        MutableLiveData<Boolean> processingStatus = this.processingStatus;
        ANRTrace.exit(17302);
        return processingStatus;
    }

    public MutableLiveData<String> getSavedPhotoPath() {
        ANRTrace.enter(17301);
        MutableLiveData<String> savedPhotoPath = this.savedPhotoPath;
        ANRTrace.exit(17301);
        return savedPhotoPath;
    }

    /**
     * Same readiness check that refreshSegmentation uses as its guard.
     */
    public boolean isSegmentationAvailable() {
        ANRTrace.enter(17319);
        boolean humanReady = ImageSegmentExecutor.isHumanReady();
        ANRTrace.exit(17319);
        return humanReady;
    }

    public boolean isAutoCaptureEnabled() {
        ANRTrace.enter(17305);
        boolean autoCaptureEnabled = this.autoCaptureEnabled;
        ANRTrace.exit(17305);
        return autoCaptureEnabled;
    }

    public void savePhoto(FrameResult frame) {
        ANRTrace.enter(17318);
        // The whole save runs on a worker, and the path is posted only after the save calls have
        // returned.
        TaskExecutor.execute(new NamedTask("Save Photo") {
            @Override
            public void execute() {
                ANRTrace.enter(30013);
                String photoPath = StoragePaths.createSavePhotoPath();
                // The watermark is drawn over the processed frame, and the result is written to a
                // freshly created photo path.
                ImageSaver.saveBitmap(WaterMarkHelper.drawWatermarkFile(frame.processed, null, WATERMARK_FILE_NAME), 0, photoPath);
                // The unprocessed frame is also saved, to a separate path, only when both
                // conditions hold.
                if (AppTools.isTestFeatureDisabled() && AppSettings.isDebugEffectTool(BaseApplication.getApplication())) {
                    String orgPath = StoragePaths.createOrgPhotoPath();
                    ImageSaver.saveBitmap(frame.getOriginalBitmap(), 0, orgPath);
                }
                getSavedPhotoPath().postValue(photoPath);
                ANRTrace.exit(30013);
            }
        });
        ANRTrace.exit(17318);
    }

    /**
     * Despite the name, it sets the face effect's intensity to progress/100; for example, 75
     * becomes 0.75. Nothing happens when there is no face effect.
     */
    public void applyFilterAlpha(int progress) {
        ANRTrace.enter(17317);
        FaceEffect filterEffect = renderPipeline.getFaceEffect();
        if (filterEffect != null) {
            filterEffect.setIntensity(progress / 100f);
        }
        ANRTrace.exit(17317);
    }

    @Override
    protected void onRenderReady() {
        ANRTrace.enter(17313);
        // A FaceEffect is added here, before the stored head scale progress is applied below.
        renderPipeline.addModule(new HandGestureEffect()).addModule(new FaceEffect(3).setRatio(1.0f).setFaceTracking(true));

        applyFilterAlpha(AutoCameraPrefs.getHeadScaleProgress());

        // Of the three callbacks, only face rectangle changes are forwarded; touch events and face
        // count changes are ignored.
        renderPipeline.setCameraHelper(new CameraEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                ANRTrace.enter(32736);
                ANRTrace.exit(32736);
            }

            @Override
            public void onFaceRectChanged(int rawX, RectF rect) {
                ANRTrace.enter(32735);
                getFaceRectData().postValue(rect);
                ANRTrace.exit(32735);
            }

            @Override
            public void onFaceCountChanged(int faceNumber) {
                ANRTrace.enter(32734);
                ANRTrace.exit(32734);
            }

        });

        ANRTrace.exit(17313);
    }

    /**
     * When the human model is not ready, nothing is changed; otherwise both detect flags are given
     * the hand model directory with false.
     */
    public void refreshSegmentation() {
        ANRTrace.enter(17315);
        if (ImageSegmentExecutor.isHumanReady()) {
            segmentRenderer.setDetectFlag1(ImageSegmentExecutor.getHandModelDir(), false);
            segmentRenderer.setDetectFlag2(ImageSegmentExecutor.getHandModelDir(), false);
        }
        ANRTrace.exit(17315);
    }

    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        ANRTrace.enter(17306);
        this.autoCaptureEnabled = autoCaptureEnabled;
        ANRTrace.exit(17306);
    }

    public void setCompactMode(boolean compactMode) {
        ANRTrace.enter(17321);
        this.compactMode = compactMode;
        ANRTrace.exit(17321);
    }

    /**
     * Applies a parsed style: beauty config first, then the filter, then the makeup, whose per
     * slot alphas are tuned in onApplied.
     */
    public void applyEffectBean(EffectBean effectBean) {
        ANRTrace.enter(17312);
        //美嗮
        RtEffectConfig.setActiveConfig(effectBean.getBeautyFaceConfig());
        setBeautyParam(5, false);

        final StyleEffectDegree effectDegree = effectBean.getEffectDegreeBean();

        float filterAlpha;
        // Scales the 0 to 1 degree to a percentage, and the int cast truncates, so 0.655 becomes
        // 65. When there is no degree bean it uses -1.
        filterAlpha = effectDegree == null ? -1 : effectDegree.filterAlphaValue * 100;

        applyFilter(effectBean.getFilter(), (int) filterAlpha);

        applyMakeup(effectBean.getFaceLiftMakeupParam(), effectBean.getParamHashMap(),
                effectBean.getArMakeupParam(), new IndexCallback() {
                    @Override
                    public void onProgress(int index) {
                        ANRTrace.enter(38438);
                        ANRTrace.exit(38438);
                    }

                    @Override
                    public void onApplied() {
                        ANRTrace.enter(38439);
                        if (effectDegree != null) {
                            // a negative whole value falls back to full strength
                            float makeupWhole = effectDegree.makeupWholeValue;
                            // The negated comparison also catches NaN, which likewise falls back
                            // to 1.
                            if (!(makeupWhole >= 0)) {
                                makeupWhole = 1;
                            }
                            ARKernelPlistDataInterfaceJNI plistData =
                                    (ARKernelPlistDataInterfaceJNI) renderPipeline.getPlistData(2);
                            // Each slot is written only when its value is non-negative, so a
                            // negative value leaves that slot untouched. Example: a whole of 0.5
                            // and a mouth value of 0.8 give slot 3 an alpha of 0.4.
                            if (effectDegree.makeupMouthValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 3, effectDegree.makeupMouthValue * makeupWhole);
                            }
                            if (effectDegree.makeupEyeBrowValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 4, effectDegree.makeupEyeBrowValue * makeupWhole);
                            }
                            if (effectDegree.makeupEyePupilValue >= 0.0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 5, effectDegree.makeupEyePupilValue * makeupWhole);
                            }
                            if (effectDegree.makeupEyeLineValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 6, effectDegree.makeupEyeLineValue * makeupWhole);
                            }
                            if (effectDegree.makeupEyeShadowValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 7, effectDegree.makeupEyeShadowValue * makeupWhole);
                            }
                            if (effectDegree.makeupEyeLashValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 9, effectDegree.makeupEyeLashValue * makeupWhole);
                            }
                            if (effectDegree.makeupCheekValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 10, effectDegree.makeupCheekValue * makeupWhole);
                            }
                            // This runs after the eye shadow step and writes the brow slot (4)
                            // again. When the brow value is non-negative, it sets the brow alpha
                            // to the brow value.
                            if (effectDegree.makeupEyeBrowValue >= 0) {
                                ARKernelUtils.setMakeupAlpha(plistData, 4, makeupWhole * effectDegree.makeupEyeBrowValue);
                            }

                            float whole;
                            // Unlike the makeup whole value, zero here also falls back to 1,
                            // because only values above zero are used.
                            if ((effectDegree.faceliftWholeValue > 0)) {
                                whole = effectDegree.faceliftWholeValue;
                            } else {
                                whole = 1;
                            }
                            FaceEffect effect = renderPipeline.getFaceEffect();
                            if (effect != null) {
                                // A negative product is clamped to 0; a whole of 0.5 and a head
                                // scale of 0.8 give an intensity of 0.4.
                                effect.setIntensity(whole * effectDegree.faceliftHeadScaleValue >= 0.0
                                        ? whole * effectDegree.faceliftHeadScaleValue : 0.0f);
                                // The maximum head scale is set only when it is non-negative.
                                if (effectDegree.faceliftHeadScaleMaxValue >= 0.0) {
                                    effect.setHeadScale(effectDegree.faceliftHeadScaleMaxValue);
                                }
                            }
                        }
                        ANRTrace.exit(38439);
                    }

                });
        ANRTrace.exit(17312);
    }

    @Override
    public void onDestroy() {
        ANRTrace.enter(17316);
        super.onDestroy();
        ANRTrace.exit(17316);
    }

    /**
     * Mutable holder for the latest face callback, posted by reference.
     */
    public static class FaceResult {
        public int faceIndex;
        public RectF faceRect;
        public float centerX;
        public float centerY;
        public int faceCount;
    }
}
