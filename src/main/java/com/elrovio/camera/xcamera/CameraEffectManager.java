/*
 * Builds and owns the camera preview's effect pipeline, then routes UI values to the renderer that
 * applies them. The constructor creates the detectors and render proxies and registers each with
 * both the regular camera builder and the AR camera builder, so the same objects receive frames
 * from either camera path. The AR, beauty, filter and hair proxies are grouped under one
 * CameraResultDispatcher, while the GIF and picture-in-picture renderers are added to the camera
 * builder as separate nodes. Most public setters turn a value on a 100 scale into a 0–1 ratio
 * before forwarding it. release hands GL cleanup to the dispatcher through runAndFlushGl.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.ModeGroups;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.CameraEventListener;
import com.elrovio.camera.aiengine.AiEngineDetectorManager;
import com.elrovio.camera.animation.FaceParamManager;
import com.elrovio.camera.dispatch.CameraResultDispatcher;
import com.elrovio.camera.montage.PicInPicPreviewController;
import com.elrovio.camera.montage.PicInPicRenderer;
import com.elrovio.camera.mvp.f.RenderStateListener;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.BeautyRenderProxy;
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy;
import com.elrovio.camera.newrender.renderproxy.HairRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.RtEffectConfig;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.camera.render.MTGifRenderProxy;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.ImageSegmentNames;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.AppTools;
import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import app.settings.ArMaterialConfig;
import f.k.animal.AnimalDetectionManager;
import app.core.context.AppContext;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class CameraEffectManager {
    /**
     * The same preview controller is given to the dispatcher, the GIF renderer and the overlay
     * renderer.
     */
    private final com.renvozo.library.render.controller.PreviewController lifecycleEglEngine;
    @NonNull
    public ARKernelRenderProxy arRenderProxy;
    @NonNull
    public BeautyRenderProxy beautyRenderProxy;
    @NonNull
    public MTGifRenderProxy mtGifRenderProxy;
    @Nullable
    private PicInPicRenderer overlayRenderProxy;
    private FilterRenderProxy filterRenderProxy;

    /**
     * Created in initArRenderProxy and filled by later init steps, so it is null until that method
     * has run.
     */
    private CameraResultDispatcher cameraRenderNode;

    private AnimalDetectionManager mtAnimalDetectionManager;
    //AI引擎检测
    private AiEngineDetectorManager mAiEngineManger;
    /**
     * Segmentation detector; null when a model file could not be found at construction, which
     * reloadSegmentModel and release check for.
     */
    private com.renvozo.library.segment.SegmentDetector aiEngine;

    @NonNull
    private final Lazy<HairRenderProxy> softHairRenderProxy = LazyKt.lazy(CameraEffectManagerSoftHairRenderProxyInitializer.INSTANCE);

    private PicInPicPreviewController makeupRenderProxy;

    public CameraEffectManager(@NonNull MTCamera.Builder cameraBuilder,
                               @NonNull com.renvozo.library.arcore.ArCoreCamera.Builder arCameraBuilder,
                               @NonNull com.renvozo.library.render.controller.PreviewController lifecycleEglEngine,
                               @NonNull RenderStateListener extraComponent) {
        // Stored first because initArRenderProxy and initBeautyAndFilter pass it to the renderers
        // they build.
        this.lifecycleEglEngine = lifecycleEglEngine;
        initAnimalDetection(cameraBuilder);
        aiEngine = createAiEngine();
        cameraBuilder.addNode(aiEngine);
        arCameraBuilder.addCallback(aiEngine);
        // Must run before initBeautyAndFilter, because it creates cameraRenderNode and the next
        // step adds the beauty, filter and hair proxies to that node; reversing the two would
        // throw a NullPointerException.
        initArRenderProxy(cameraBuilder, arCameraBuilder, extraComponent);
        initBeautyAndFilter(cameraBuilder, arCameraBuilder);
        initAiEngineManager(cameraBuilder, arCameraBuilder);
    }

    /**
     * Returns null instead of throwing when a model file is missing, so the camera can still be
     * built without segmentation.
     */
    private com.renvozo.library.segment.SegmentDetector createAiEngine() {
        ANRTrace.e(17138);
        com.renvozo.library.segment.SegmentDetector aiEngine = null;
        try {
            aiEngine = new com.renvozo.library.segment.SegmentDetector(AppContext.getContext());
            aiEngine.setRequestedMode(0);
            // The detector gets two models, slot 0 from a fixed asset path and slot 1 from
            // ImageSegmentExecutor; reloadSegmentModel later refreshes only slot 1.
            aiEngine.setShaderModel("segment/rhb2.0.6..16_1d13.manis", 0);
            aiEngine.setShaderModel(ImageSegmentExecutor.getRhModelPath(), 1);
        } catch (FileNotFoundException e) {
            Debug.printThrowable(e);
            aiEngine = null;
        }
        ANRTrace.a(17138);
        return aiEngine;
    }

    private void initAiEngineManager(MTCamera.Builder cameraBuilder, com.renvozo.library.arcore.ArCoreCamera.Builder arCameraBuilder) {
        ANRTrace.e(17134);
        mAiEngineManger = new AiEngineDetectorManager();
        // The detector configuration comes from the shared FaceParamManager singleton, so the face
        // count set on the next line goes to that shared instance.
        mAiEngineManger.setDetectEngine(FaceParamManager.getInstance().getFaceConfig());
        FaceParamManager.getInstance().setFaceCount(5);
        cameraBuilder.addNode(mAiEngineManger);
        arCameraBuilder.addCallback(mAiEngineManger);
        ANRTrace.a(17134);
    }

    private void initArRenderProxy(MTCamera.Builder cameraBuilder, com.renvozo.library.arcore.ArCoreCamera.Builder arCameraBuilder, RenderStateListener extraComponent) {
        ANRTrace.e(17136);
        cameraRenderNode = new CameraResultDispatcher(lifecycleEglEngine);
        arRenderProxy = new ARKernelRenderProxy(false);
        // Both builders and the listener are handed to the kernel so its modules hook into either
        // camera path.
        arRenderProxy.registerAllModules(cameraBuilder, arCameraBuilder, extraComponent);

        // The AR proxy is added to the dispatcher first, ahead of the beauty, filter and hair
        // proxies that initBeautyAndFilter adds later.
        cameraRenderNode.addRenderProxy(arRenderProxy);
        // Registered on both builders so the dispatcher receives frames from the regular camera
        // and from the AR camera.
        cameraBuilder.addNode(cameraRenderNode);
        arCameraBuilder.addCallback(cameraRenderNode);
        ANRTrace.a(17136);
    }

    private void initAnimalDetection(MTCamera.Builder builder) {
        ANRTrace.e(17139);
        mtAnimalDetectionManager = new AnimalDetectionManager.Builder().build();
        builder.addNode(mtAnimalDetectionManager);
        ANRTrace.a(17139);
    }

    private void initBeautyAndFilter(MTCamera.Builder cameraBuilder, com.renvozo.library.arcore.ArCoreCamera.Builder arCameraBuilder) {
        ANRTrace.e(17135);
        // The native effect config is initialized before the beauty proxy is created; the log
        // level is DEBUG in debug builds and INFO otherwise.
        MTRtEffectConfigJNI.ndkInit(AppContext.getContext());
        if (AppTools.isDebug()) {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_DEBUG);
        } else {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_INFO);
        }
        beautyRenderProxy = new BeautyRenderProxy();
        beautyRenderProxy.setConcurrentRender(true);
        cameraRenderNode.addRenderProxy(beautyRenderProxy);
        // 新增加一个filter render proxy

        filterRenderProxy = new FilterRenderProxy(null);
        cameraRenderNode.addRenderProxy(filterRenderProxy);
        // This call is what first creates the lazy hair proxy.
        cameraRenderNode.addRenderProxy(getSoftHairRenderProxy());

        mtGifRenderProxy = new MTGifRenderProxy.Builder(AppContext.getContext(), lifecycleEglEngine)
                .setEnabled(true)
                .build();
        // The GIF renderer becomes its own camera node and is not added to cameraRenderNode.
        cameraBuilder.addNode(mtGifRenderProxy);

        // The overlay is built only when ArMaterialConfig.isNotRestricted() is true; otherwise
        // overlayRenderProxy stays null and getRenderProxies and release skip it.
        if (ArMaterialConfig.isNotRestricted() && makeupRenderProxy == null) {
            overlayRenderProxy = new PicInPicRenderer(AppContext.getContext(), lifecycleEglEngine, false);
            cameraBuilder.addNode(overlayRenderProxy);
        }
        ANRTrace.a(17135);
    }

    /**
     * Only replaces the reference this class uses in later calls; the dispatcher keeps the proxy
     * it was given at construction.
     */
    public final void setArRenderProxy(@NonNull ARKernelRenderProxy renderProxy) {
        ANRTrace.e(17126);
        this.arRenderProxy = renderProxy;
        ANRTrace.a(17126);
    }

    public final void setBeautyRenderProxy(@NonNull BeautyRenderProxy renderProxy) {
        ANRTrace.e(17128);
        this.beautyRenderProxy = renderProxy;
        ANRTrace.a(17128);
    }

    /**
     * Refreshes only model slot 1 from ImageSegmentExecutor's current path and does nothing when
     * the detector was never built; a missing file is logged, not thrown.
     */
    public final void reloadSegmentModel() {
        ANRTrace.e(17145);

        try {
            if (aiEngine != null) {
                aiEngine.setShaderModel(ImageSegmentExecutor.getRhModelPath(), 1);
            }
        } catch (FileNotFoundException e) {
            Debug.printThrowable(e);
        }
        ANRTrace.a(17145);
    }

    public final void setBeautyType(@RtEffectConfig.RtEffectMode int mode) {
        ANRTrace.e(17152);
        beautyRenderProxy.setBeautyType(mode, false);
        ANRTrace.a(17152);
    }

    /**
     * A null filter is passed through with alpha 100; otherwise the filter's own user alpha is
     * used.
     */
    public final void setFilter(@Nullable Filter filter) {
        ANRTrace.e(17150);
        int alpha = filter != null ? filter.getUserAlpha() : 100;
        filterRenderProxy.setFilterWithAlpha(filter, alpha);
        ANRTrace.a(17150);
    }

    /**
     * A null filter changes nothing; getNeedNewMode() == 1 passes true as the second
     * changeIntensity argument and any other value passes false.
     */
    public final void applyFilterStrength(@Nullable Filter filter, int effectValue) {
        ANRTrace.e(17151);
        if (filter == null) {
            ANRTrace.a(17151);
        } else {

            if (filter.getNeedNewMode() == 1) {
                filterRenderProxy.changeIntensity(effectValue, true);
            } else {
                filterRenderProxy.changeIntensity(effectValue, false);
            }
            ANRTrace.a(17151);
        }
    }

    public final void setArEnabled(boolean enabled) {
        ANRTrace.e(17149);
        arRenderProxy.setCameraRunning(enabled);
        ANRTrace.a(17149);
    }

    /**
     * Takes a ratio directly, unlike applyEffect, whose type 13 reaches the same makeup intensity
     * from a value on a 100 scale.
     */
    public final void setArOpacity(float intensityRatio) {
        ANRTrace.e(17143);
        arRenderProxy.getMakeupModule().setIntensity(intensityRatio);
        ANRTrace.a(17143);
    }

    /**
     * Does nothing until ImageSegmentExecutor reports the human model ready; then hand and gesture
     * detection both take the same hand model directory.
     */
    public final void updateSegmentModel() {
        ANRTrace.e(17146);
        if (ImageSegmentExecutor.isHumanReady()) {
            mAiEngineManger.setHandModelPath(ImageSegmentExecutor.getHandModelDir(), false);
            mAiEngineManger.setGestureModelPath(ImageSegmentExecutor.getHandModelDir(), false);
        }
        ANRTrace.a(17146);
    }

    @NonNull
    public final MTGifRenderProxy getGifRenderProxy() {
        ANRTrace.e(17129);
        MTGifRenderProxy renderProxy = this.mtGifRenderProxy;
        ANRTrace.a(17129);
        return renderProxy;
    }

    public final void setGifRenderProxy(@NonNull MTGifRenderProxy renderProxy) {
        ANRTrace.e(17130);
        this.mtGifRenderProxy = renderProxy;
        ANRTrace.a(17130);
    }

    public final void updateSegmentStatus() {
        ANRTrace.e(17147);
        if (mAiEngineManger != null) {
            // Points segmentation at the model root directory, and is skipped when the manager is
            // null.
            mAiEngineManger.setSegmentModelPath(ImageSegmentExecutor.getModelRootDir(), false);
        }
        ANRTrace.a(17147);
    }

    @Nullable
    public final PicInPicRenderer getOverlayRenderProxy() {
        ANRTrace.e(17132);
        PicInPicRenderer renderProxy = this.overlayRenderProxy;
        ANRTrace.a(17132);
        return renderProxy;
    }

    public final void setDetectorListener(@NonNull CameraEventListener detectorListener) {
        ANRTrace.e(17137);
        arRenderProxy.setCameraHelper(detectorListener);
        ANRTrace.a(17137);
    }

    public final void setOverlayRenderProxy(@Nullable PicInPicRenderer renderProxy) {
        ANRTrace.e(17133);
        overlayRenderProxy = renderProxy;
        ANRTrace.a(17133);
    }

    public final void setCameraRenderEnabled(boolean enabled) {
        ANRTrace.e(17148);
        // The dispatcher holds the AR, beauty, filter and hair proxies; the GIF and overlay
        // renderers are separate nodes.
        cameraRenderNode.setProxiesActive(enabled);
        ANRTrace.a(17148);
    }

    public final void setFilterStyle(int strength) {
        ANRTrace.e(17142);
        // Same path as applyEffect type 8: the raw integer goes to the hair proxy with no division
        // by 100.
        getSoftHairRenderProxy().applyStrength(strength);
        ANRTrace.a(17142);
    }

    public final void applyEffect(@BeautyDefaults.BeautyType int effectType, int effectValue) {
        ANRTrace.e(17155);
        // Extended-mode types are ignored. For example, type 10 with effectValue 30 becomes value
        // 70 and reaches the default branch as mapped param 10 set to 0.7.
        if (ModeGroups.isExtendedMode(effectType)) {
            ANRTrace.a(17155);
            return;
        }

        // types 10 and 11 use an inverted scale
        int value = effectType != 10 && effectType != 11 ? effectValue : 100 - effectValue;
        switch (effectType) {
            case 4:
                RenderProxyBase baseProxy = beautyRenderProxy;
                baseProxy.setStarted(true);
                // One slider drives both blur and shadow smoothing with the same ratio.
                beautyRenderProxy.setBlur((float) value / (float) 100);
                beautyRenderProxy.setShadowSmooth((float) value / (float) 100);
                break;
            case 0:
                // Slot 0 goes through adjustLowIntensity, so 60 stays 0.6 while 100 becomes 0.9.
                arRenderProxy.getPreviewModule().setMappedParam(0, adjustLowIntensity((float) value / (float) 100));
                break;
            case 2:
                // Slot 2 goes through adjustHighIntensity, so 50 stays 0.5 while 100 becomes 0.9.
                arRenderProxy.getPreviewModule().setMappedParam(2, adjustHighIntensity((float) value / (float) 100));
                break;
            case 12:
                beautyRenderProxy.setStarted(true);
                // Face color takes the value as is, not as a ratio.
                beautyRenderProxy.setFaceColor(value);
                break;
            case 14: {
                // Type 14 sets three preview params from one slider, 0 and 2 through their curves
                // and 3 linearly; at 100 they become 0.9, 0.9 and 1.0.
                FaceLiftRenderProxy previewModule = arRenderProxy.getPreviewModule();
                float ratio = (float) value / (float) 100;
                previewModule.setMappedParam(0, adjustLowIntensity(ratio));
                arRenderProxy.getPreviewModule().setMappedParam(2, adjustHighIntensity(ratio));
                arRenderProxy.getPreviewModule().setMappedParam(3, ratio);
            }
            break;
            case 16:
                beautyRenderProxy.setWhiteTeeth((float) value / (float) 100);
                break;
            case 17: {
                // Pouch removal and tear trough share one ratio.
                float alpha = (float) value / (float) 100;
                beautyRenderProxy.setRemovePouch(alpha);
                beautyRenderProxy.setTearTrough(alpha);
            }
            break;
            case 18:
                beautyRenderProxy.setBrightEye((float) value / (float) 100);
                break;
            case 15:
                // Acne cleaning is on or off: on only when value is exactly 100, off for any lower
                // value.
                beautyRenderProxy.setAcneClean(value == 100);
                break;
            case 19:
                beautyRenderProxy.setLaughLine((float) value / (float) 100);
                break;
            case 13:
                arRenderProxy.getMakeupModule().setIntensity((float) value / (float) 100);
                break;
            case 8:
                // Uses effectValue unconverted; type 8 is not one of the inverted types, so it
                // equals value here.
                getSoftHairRenderProxy().applyStrength(effectValue);
                break;
            default:
                // Any other type uses its own number as the preview param index, with the value
                // divided by 100.
                arRenderProxy.getPreviewModule().setMappedParam(effectType, (float) value / (float) 100);
                break;
        }
        ANRTrace.a(17155);
    }

    public final void setArMakeupStrength(int strength) {
        ANRTrace.e(17157);
        // Makeup part 2 gets strength divided by 100, so 40 gives 0.4.
        arRenderProxy.getSceneModule().postPartAlpha(2, (float) strength / (float) 100);
        ANRTrace.a(17157);
    }

    public final void applyMakeup(@NonNull MakeupMaterial makeupEntity) {
        ANRTrace.e(17156);
        // The material's makeup type selects the part, and its original alpha copy divided by 100
        // gives the part's alpha.
        arRenderProxy.getSceneModule().postPartAlpha(makeupEntity.getMakeupType(), (float) makeupEntity.getOriginalAlphaCopy() / 100.0F);
        ANRTrace.a(17156);
    }

    @NonNull
    public final ARKernelRenderProxy getArRenderProxy() {
        ANRTrace.e(17125);
        ARKernelRenderProxy renderProxy = this.arRenderProxy;
        ANRTrace.a(17125);
        return renderProxy;
    }

    @NonNull
    public final BeautyRenderProxy getBeautyRenderProxy() {
        ANRTrace.e(17127);
        BeautyRenderProxy renderProxy = this.beautyRenderProxy;
        ANRTrace.a(17127);
        return renderProxy;
    }

    @NonNull
    public final List<com.renvozo.library.consumer.mtcamera.RendererManager.Renderer> getRenderProxies(boolean isHairReverse) {
        ANRTrace.e(17140);
        List<com.renvozo.library.consumer.mtcamera.RendererManager.Renderer> renderers = new ArrayList<>();
        // A new list is built on each call, and beauty is inserted at index 0 last in both
        // branches, so it always comes first. The normal order is beauty, overlay if present,
        // hair, AR, GIF, filter; with isHairReverse it is beauty, hair, filter, overlay if
        // present, AR, GIF, moving hair and filter ahead of the AR and overlay renderers.
        if (!isHairReverse) {
            if (overlayRenderProxy != null) {
                renderers.add(overlayRenderProxy.getRenderer());
            }

            renderers.add(getSoftHairRenderProxy().getCallbackAdapter());
            renderers.add(arRenderProxy.getCallbackAdapter());
            renderers.add(mtGifRenderProxy.getRenderer());
            renderers.add(this.filterRenderProxy.getCallbackAdapter());
            RenderProxyBase baseProxy = this.beautyRenderProxy;

            renderers.add(0, baseProxy.getCallbackAdapter());
        } else {
            renderers.add(getSoftHairRenderProxy().getCallbackAdapter());
            renderers.add(this.filterRenderProxy.getCallbackAdapter());
            if (overlayRenderProxy != null) {
                renderers.add(overlayRenderProxy.getRenderer());
            }

            renderers.add(arRenderProxy.getCallbackAdapter());
            renderers.add(mtGifRenderProxy.getRenderer());
            renderers.add(0, beautyRenderProxy.getCallbackAdapter());
        }

        ANRTrace.a(17140);
        return renderers;
    }

    @NonNull
    public final HairRenderProxy getSoftHairRenderProxy() {
        ANRTrace.e(17131);
        // The first call runs CameraEffectManagerSoftHairRenderProxyInitializer; later calls
        // return that same instance.
        HairRenderProxy renderProxy = (HairRenderProxy) this.softHairRenderProxy.getValue();
        ANRTrace.a(17131);
        return renderProxy;
    }

    public final boolean isSoftHairEnabled() {
        ANRTrace.e(17141);
        boolean enabled = getSoftHairRenderProxy().isEnabled();
        ANRTrace.a(17141);
        return enabled;
    }

    public final float adjustHighIntensity(float ratio) {
        ANRTrace.e(17158);
        // Identity up to 0.7, then a slope of 0.667: 1.0 maps to 0.9, and the two pieces meet at
        // about 0.7, so the curve has no jump.
        float result = ratio <= 0.7F ? ratio : 0.667F * ratio + 0.233F;
        ANRTrace.a(17158);
        return result;
    }

    public final float adjustLowIntensity(float ratio) {
        ANRTrace.e(17159);
        // Identity up to 0.8, then 0.4 + 0.5 × ratio, which also gives 0.8 at 0.8 and 0.9 at 1.0,
        // halving the slope over the top fifth.
        float result = ratio <= 0.8F ? ratio : 0.4F + 0.5F * ratio;
        ANRTrace.a(17159);
        return result;
    }

    public final void release() {
        ANRTrace.e(17160);
        // Cleanup is queued through the dispatcher's runAndFlushGl so GL resources are freed by
        // its GL work runner rather than on the caller's thread.
        cameraRenderNode.runAndFlushGl(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(28961);
                cameraRenderNode.release();
                // Read through the getter, so a renderer set with setOverlayRenderProxy is
                // released as well.
                PicInPicRenderer overlay = CameraEffectManager.this.getOverlayRenderProxy();
                if (overlay != null) {
                    overlay.onRelease();
                }

                com.renvozo.library.segment.SegmentDetector engine = aiEngine;
                if (engine != null) {
                    // Only the detector's GL resources are freed, and this step is skipped when
                    // the detector was never built.
                    engine.onReleaseGLResource();
                }
                ANRTrace.a(28961);
            }
        });
        ANRTrace.a(17160);
    }

    public final void updateAnimalDetection() {
        ANRTrace.e(17144);
        // Replaces the animal detector's model paths with ImageSegmentNames' current list.
        mtAnimalDetectionManager.setModelPaths(ImageSegmentNames.getModelNames());
        ANRTrace.a(17144);
    }

    public final void setArMakeupParam(int effectType, float effectValue) {
        ANRTrace.e(17154);
        // Forwards the raw float with no division by 100, unlike setArMakeupStrength.
        arRenderProxy.getSceneModule().setPartValue(effectType, effectValue);
        ANRTrace.a(17154);
    }

    public final void setArMakeupAlpha(float effectValue) {
        ANRTrace.e(17153);
        // Also forwarded without scaling.
        arRenderProxy.getSceneModule().setFaceValue(effectValue);
        ANRTrace.a(17153);
    }

    /** The filter proxy, which draws the look's effect after beauty. */
    @NonNull
    public final FilterRenderProxy getEffectProxy() {
        return filterRenderProxy;
    }

    /** A camera switched for a material: the kernel resets its state on the next frame. */
    public final void setCameraChanged(boolean changed) {
        // Only true triggers a reset; false does nothing, so it does not cancel a reset already
        // requested.
        if (changed) {
            arRenderProxy.requestReset();
        }
    }

    public final void setArMode(boolean arCore) {
        // Forwarded only to the AR proxy; the beauty, filter and hair proxies are not told here.
        arRenderProxy.setArCoreActive(arCore);
    }
}
