/*
 * Applies an AR material to a still detect image through two render proxies, a filter pass and an
 * AR kernel chain, whose order in the proxy list is chosen per material. applyArMaterial builds a
 * parameter map, optionally waits on the main thread, then on the GL thread sets up neck
 * segmentation, reorders the proxies, submits the map, sets filter and level values, and finally
 * runs the caller's action back on the main thread. cancelArMaterial undoes this with an empty map
 * and no filter. startArRender and stopArRender drive a repeating timer that keeps requesting
 * renders. onGlResourceInit hands segmentation, masks, depth and animal data to every proxy, and
 * weather results reach the input module only while the same material is still applied.
 */
package com.elrovio.studio.function.ar;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.animation.TimerFactory;
import com.elrovio.camera.data.AnimalInfo;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.mvp.f.IndexCallback;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.ar.AnimalDataSync;
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.Face3DRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.FaceEffect;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.HandGestureEffect;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.NeedDataEffect;
import com.elrovio.camera.newrender.renderproxy.ar.RenderParamBinder;
import com.elrovio.camera.newrender.renderproxy.ar.TouchRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.FilterItem;
import com.elrovio.camera.xcamera.util.ArConfigLoader;
import com.elrovio.camera.xcamera.util.WeatherLoader;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.material.ArMaterialLevelManager;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.ImageSegmentNames;
import com.elrovio.studio.effect.ArEffect;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.MultiEffectProcessor;
import com.elrovio.util.MainThread2;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.renvozo.mtobjdetect.MTThingsDetectorNative;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * AR 渲染处理器
 */
public final class ArProcessor extends MultiEffectProcessor<RenderProxyBase> {
    /**
     * Render passes in run order; starts as filter then AR, and applyArMaterial clears and refills
     * it on the GL thread to set the order per material.
     */
    @NonNull
    private final List<RenderProxyBase> processors;
    /**
     * AR kernel chain that receives the material parameters; its scene and input modules are
     * looked up from it later.
     */
    @NonNull
    private final ARKernelRenderProxy renderChain;
    /**
     * Filter pass whose filter and alpha are reset on every apply and cancel.
     */
    @NonNull
    private final FilterRenderProxy filterRender;
    /**
     * Holds the applied material; a null material means nothing is applied, which cancelArMaterial
     * and the weather callback both test.
     */
    @NonNull
    private final ArEffect effect;
    /**
     * Repeating render trigger; it is cancelled before any material change and only started by
     * startArRender.
     */
    private final TimerFactory.AnimatorTimer timer;
    /**
     * Crop rectangle copied into the face info after each render; null leaves the crop untouched.
     */
    @Nullable
    private RectF rect;
    @Nullable
    private Calendar calendar;
    /**
     * Created on the first weather request and then reused, so its load callback is registered
     * once.
     */
    private WeatherLoader weatherFetcher;

    {
        // Builds both proxies when the object is constructed, before any constructor body runs, so
        // the final fields are set by the time a subclass or caller uses them.
        ARKernelRenderProxy arRender = new ARKernelRenderProxy();
        arRender.setTimeLineEnabled(true);
        arRender.setFaceDataFlag(true);
        arRender.setFilterEnabled(true);
        // Modules are added in this order, and the chain keeps that order.
        arRender.addModule(new RenderParamBinder())
                .addModule(new FaceLiftRenderProxy())
                .addModule(new MakeupRenderProxy())
                .addModule(new MakeupRenderNode(null))
                .addModule(new Face3DRenderProxy())
                .addModule(new TouchRenderProxy())
                .addModule(new AnimalDataSync())
                .addModule(new HandGestureEffect())
                .addModule(new ColorGradeRenderNode())
                .addModule(new NeedDataEffect())
                .addModule(new FaceEffect(0).setSmoothing(true).setFaceTracking(true));
        renderChain = arRender;

        // Filter proxy with its second pass on; it starts with no filter until a material sets
        // one.
        FilterRenderProxy filterProxy = new FilterRenderProxy(null);
        filterProxy.setSecondPassEnabled(true);
        filterRender = filterProxy;

        // A mutable list is needed because applyArMaterial clears and re-adds the two proxies; the
        // initial order is filter first.
        processors = kotlin.collections.CollectionsKt.mutableListOf(new RenderProxyBase[]{filterProxy, arRender});
        effect = new ArEffect();
        // The runnable only asks for a render, so while the timer runs, time-based AR effects keep
        // advancing; creating it does not start it.
        timer = TimerFactory.createRepeating(new Runnable() {
            @Override
            public void run() {
                BaseEffectProcessor.requestRender$default(ArProcessor.this, false, null, 2, null);
            }
        }, 33L);
    }

    @NonNull
    @Override
    public List<RenderProxyBase> getRenderProxies() {
        return processors;
    }

    /**
     * Sets the material at once, but the render work happens later on the GL thread, after a 300
     * delay on the main thread when withDelay is true; afterAction runs on the main thread once
     * the GL work ends.
     */
    public final void applyArMaterial(
            @NonNull final ArMaterial arMaterial,
            boolean withDelay,
            @Nullable final Function0<Unit> afterAction
    ) {
        // Stops repeated renders from a previous material while the new one is being set up.
        timer.cancel();
        effect.setMaterial(arMaterial);
        // When no map is built, the material is still stored on the effect, but no GL work is done
        // and afterAction never runs.
        final HashMap<Integer, MakeupParam>
                map = ArConfigLoader.INSTANCE.buildParamMap(arMaterial, arMaterial.getArMaterialInfo());
        if (map != null) {
            Function0<Unit> startTask = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    runOnGlThread(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Neck detection is rerun on the detect bitmap only for materials that
                            // ask for a neck lock point and only when the necklace segment is
                            // ready; the new face data and result replace those in the shared
                            // holder, so later modules read them. Every other case turns neck
                            // segmentation off.
                            if (arMaterial.getIsNeckLockPoint() == 1 && ImageSegmentExecutor.isNecklaceReady()) {
                                FaceData faceData = new FaceData();
                                FaceDetector.getInstance().setupNeckSegment();
                                MTFaceResult faceResult = FaceDetector.getInstance().detectFaceResult(getDetectData().getBitmap());
                                FaceUtil.setFaceDataFromResult(faceResult, faceData);
                                getDetectData().getFaceDataHolder().setFaceData(faceData);
                                getDetectData().getFaceDataHolder().setFaceResult(faceResult);
                            } else {
                                FaceDetector.getInstance().disableNeckSegment();
                            }

                            // Default text comes from the entry at key 144, or "Happy" when the
                            // map has none.
                            MakeupParam makeupParam = map.get(144);
                            String makeupPath = makeupParam == null ? "Happy" : makeupParam.getDefaultArString();
                            // After the chain applies the request, materials with a locations
                            // value of 1 start a weather lookup keyed by the material number;
                            // progress is ignored.
                            IndexCallback callback = new IndexCallback() {
                                @Override
                                public void onApplied() {
                                    if (arMaterial.getLocations() == 1) {
                                        triggerWeather(ArProcessor.this, arMaterial.getNumber());
                                    }
                                }


                                @Override
                                public void onProgress(int startIndex) {

                                }
                            };

                            // Filter-before-AR materials put the filter pass first; otherwise the
                            // AR chain runs first and the filter is applied on top of its output.
                            getRenderProxies().clear();
                            if (arMaterial.isFilterRenderBeforeAr()) {
                                getRenderProxies().add(getFilterRender());
                                getRenderProxies().add(getRenderChain());
                            } else {
                                getRenderProxies().add(getRenderChain());
                                getRenderProxies().add(getFilterRender());
                            }
                            ARKernelRenderProxy renderProxy = getRenderChain();
                            // Submits the whole map with the default text, the text-edit switch
                            // and the callback in one request.
                            renderProxy.newApplyRequest()
                                    .setParams(map)
                                    .setDefaultText(makeupPath)
                                    .setTextEnabled(arMaterial.isTextEdit())
                                    .setInfo(callback)
                                    .submit(true);
                            getRenderChain().sendEditFlag();

                            // A filter in the material info is applied at its user alpha; without
                            // one, the filter pass is cleared so a previous material's filter does
                            // not remain.
                            Filter filter = arMaterial.getArMaterialInfo() == null
                                    ? null
                                    : arMaterial.getArMaterialInfo().getFilter();
                            if (filter != null) {
                                int alpha = arMaterial.getArMaterialInfo() == null
                                        || arMaterial.getArMaterialInfo().getFilter() == null
                                        ? 0
                                        : arMaterial.getArMaterialInfo().getFilter().getUserAlpha();
                                getFilterRender().setFilterWithAlpha(
                                        arMaterial.getArMaterialInfo() == null
                                                ? null
                                                : arMaterial.getArMaterialInfo().getFilter(),
                                        alpha);
                            } else {
                                getFilterRender().setFilterWithAlpha(null, 0);
                            }

                            // Make level maps to a body value as level over 100, so 60 gives 0.6f;
                            // materials without a make level, or with a stored -1, use -100,
                            // giving -1.0f.
                            MakeupRenderProxy sceneModule = getRenderChain().getSceneModule();
                            if (sceneModule != null) {
                                int value = ArMaterialUtils.hasMakeLevel(arMaterial)
                                        ? ArMaterialLevelManager.getInstance().getMakeLevel(arMaterial)
                                        : -100;
                                value = value == -1 ? -100 : value;
                                sceneModule.setBodyValue(value / 100.0f);
                            }

                            // The beauty level goes through the same -1 to -100 rule and is passed
                            // to applyIntensity, which needs the scene module checked here.
                            if (getRenderChain().getSceneModule() != null) {
                                int value = ArMaterialUtils.hasMakeLevel(arMaterial)
                                        ? ArMaterialLevelManager.getInstance().getBeautyLevel(arMaterial)
                                        : -100;
                                value = value == -1 ? -100 : value;
                                applyIntensity(value);
                            }

                            // The timeline restarts from the beginning for the new material before
                            // the render request.
                            getRenderChain().resetTimeLine();
                            BaseEffectProcessor.requestRender$default(ArProcessor.this, false, null, 3, null);
                            // Posted to the main thread so the caller's action runs after the GL
                            // work and on the UI thread, whichever thread started the apply.
                            MainThread2.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (afterAction != null) {
                                        afterAction.invoke();
                                    }
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            };
            // With a delay, the task is posted to the main thread; without one, it runs at once on
            // the caller's thread, and either way the real work is queued for the GL thread.
            if (withDelay) {
                MainThread2.postToMainDelayed(new ActionRunnable(startTask), 300L);
            } else {
                startTask.invoke();
            }
        }
    }
    /**
     * Wraps a Kotlin function as a Runnable so it can be posted to the main thread.
     */
    static final class ActionRunnable implements Runnable {
        final Function0 action;
        ActionRunnable(Function0 action) {
            this.action = action;
        }
        @Override
        public final void run() {
            action.invoke();
        }
    }

    /**
     * Returns early when no material is applied, so repeated cancels do no GL work.
     */
    public final void cancelArMaterial() {
        if (effect.getMaterial() == null) {
            return;
        }
        timer.cancel();
        effect.setMaterial(null);
        runOnGlThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FaceDetector.getInstance().disableNeckSegment();
                // An empty parameter map finished on the chain removes the material's effect; the
                // filter is then cleared and one render is requested to show the plain image.
                getRenderChain().newApplyRequest()
                        .setParams(new HashMap<Integer, MakeupParam>())
                        .finish();
                getFilterRender().setFilterWithAlpha(null, 0);
                BaseEffectProcessor.requestRender$default(ArProcessor.this, false, null, 3, null);
                return Unit.INSTANCE;
            }
        });
    }

    @NonNull
    public final ARKernelRenderProxy getRenderChain() { return renderChain; }

    @Nullable
    public final RectF getRect() { return rect; }

    @NonNull
    public final ArEffect getEffect() { return effect; }
    @NonNull
    public final FilterRenderProxy getFilterRender() {
        return filterRender;
    }

    public final TimerFactory.AnimatorTimer getTimer() { return timer; }

    /**
     * Registers the load callback on the first call only, then asks the loader for weather at the
     * device location for this material number.
     */
    private final void requestWeatherInfo(final int number) {
        if (weatherFetcher == null) {
            weatherFetcher = new WeatherLoader();
            WeatherLoader loader = weatherFetcher;
            if (weatherFetcher != null) {
                loader.setOnWeatherInfoLoaded(new Function8() {
                    @Override
                    public Object invoke(Object number, Object weatherCode, Object year, Object mouth, Object day, Object minDegree, Object maxDegree, Object temperatureType) {
                        this.invoke(((Number) number).intValue(), (String) weatherCode, (String) year, (String) mouth, (String) day, (String) minDegree, (String) maxDegree, (String) temperatureType);
                        return Unit.INSTANCE;
                    }

                    // Results are posted only when the applied material still has the requested
                    // number, so a reply that arrives after a switch or cancel is dropped.
                    public final void invoke(int number, @NonNull String weatherCode, @NonNull String year, @NonNull String mouth, @NonNull String day, @NonNull String minDegree, @NonNull String maxDegree, @NonNull String temperatureType) {
                        if (getEffect().getMaterial() != null) {
                            ArMaterial material = getEffect().getMaterial();

                            if (material.getNumber() == number) {
                                // Without an input module, the result is dropped.
                                RenderParamBinder inputModule = getRenderChain().getInputModule();
                                if (inputModule != null) {
                                    inputModule.postWeatherInfo(weatherCode, year, mouth, day, minDegree, maxDegree, temperatureType);
                                    return;
                                }
                            }

                        }
                    }
                });
            }
        }

        WeatherLoader loader = weatherFetcher;
        if (weatherFetcher != null) {
            loader.requestWeatherByLocation(number);
        }

    }
    @Nullable
    public final Calendar getCalendar() { return calendar; }

    /**
     * Stops the repeating render and drops the stored calendar.
     */
    public final void clearCalendar() {
        timer.cancel();;
        calendar = null;
    }

    /**
     * Intensity is a percentage: 50 becomes 0.5f. It goes to part 148, or to part 144 when the
     * material info's position is 1. The scene module must exist when this is called.
     */
    public final void applyIntensity(int intensity) {
        // part id depends on the position stored in the material info
        int type = 148;
        ArMaterial material = effect.getMaterial();
        if (material != null) {
            FilterItem materialInfo = material.getArMaterialInfo();
            if (materialInfo != null && materialInfo.getPosition() == 1) {
                type = 144;
            }
        }

        renderChain.getSceneModule().setPartValue(type, intensity / 100.0f);
    }

    public final void setRect(@Nullable RectF rectF) { rect = rectF; }

    public final void setCalendar(@Nullable Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Cancelling before starting keeps only one run of the timer active even if this is called
     * twice.
     */
    public final void startArRender() {
        timer.cancel();
        timer.start();
        runOnGlThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The timeline type reset is queued on the GL thread, where the chain is used.
                getRenderChain().resetTimeLineType();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Halts repeated renders, then on the GL thread rewinds the timeline and requests one more
     * render so the first frame shows.
     */
    public final void stopArRender() {
        timer.cancel();
        runOnGlThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getRenderChain().resetTimeLine();
                BaseEffectProcessor.requestRender$default(ArProcessor.this, false, null, 3, null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Runs the base GL setup first, then gives the chain the face data holder and gives each proxy
     * every piece of computed detect data.
     */
    @Override
    public void onGlResourceInit() {
                super.onGlResourceInit();
                renderChain.setComponent(getDetectData().getFaceDataHolder(), FaceDataHolder.class);
                NativeBitmap.createBitmap(getDetectData().getBitmap());
                // Each computed result is stored back on the detect data and sent to each proxy in
                // the current list only when it is non-null, so a missing segment, shape mask,
                // hair mask or depth model leaves that component unset.
                GlTextureHolder texture = getDetectData().computeSegmentData();
                if (texture != null) {
                    getDetectData().setSegmentData(texture);
                    for (RenderProxyBase proxy : getRenderProxies()) {
                        proxy.setComponent(texture, GlTextureHolder.class);
                    }
                }

                FaceYuvFrame yuvFrame = getDetectData().computeShapeMask();
                if (yuvFrame != null) {
                    getDetectData().setShapeMask(yuvFrame);
                    for (RenderProxyBase proxy : getRenderProxies()) {
                        proxy.setComponent(yuvFrame, FaceYuvFrame.class);
                    }
                }

                FrameProcessor frameProcessor = getDetectData().computeHairMask();
                if (frameProcessor != null) {
                    getDetectData().setHairMask(frameProcessor);
                    for (RenderProxyBase proxy : getRenderProxies()) {
                        proxy.setComponent(frameProcessor, FrameProcessor.class);
                    }
                }

                Model3DHolder model3DHolder = getDetectData().computeDepthData();
                if (model3DHolder != null) {
                    getDetectData().setDepthData(model3DHolder);
                    for (RenderProxyBase proxy : getRenderProxies()) {
                        proxy.setComponent(model3DHolder, Model3DHolder.class);
                    }
                }

                StringBuilder builder = new StringBuilder();
                builder.append("prepare to detect Animal, width=")
                        .append(getDetectData().getBitmap().getWidth())
                        .append(", height=")
                        .append(getDetectData().getBitmap().getHeight());
                Debug.trace("ArProcessor", builder.toString());
                AnimalInfo animalInfo = new AnimalInfo();
                // The animal detector is created here, runs on the detect bitmap, and is released
                // with destroy() once its data has been copied into AnimalInfo.
                MTThingsDetectorNative detector = MTThingsDetectorNative.create(ImageSegmentNames.getModelNames());
                MTAnimalData animalData = new MTAnimalData();
                // Detection writes into the native handle of the new animal data, which the info
                // object then holds.
                detector.detectBitmap(animalData.nativeHandle, getDetectData().getBitmap());
                animalInfo.setAnimalData(animalData);
                animalInfo.setPersonCount(getDetectData().getBitmap().getWidth());
                animalInfo.setFaceCount(getDetectData().getBitmap().getHeight());
                detector.destroy();
                // Every proxy in the list receives the same animal info object.
                for (RenderProxyBase proxy : getRenderProxies()) {
                    proxy.setComponent(animalInfo, AnimalInfo.class);
                }

                // Marks the chain as running after all components are set.
                this.renderChain.setCameraRunning(true);
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFbo) {
        // The crop rect is copied into the chain's face info before the base class finishes the
        // render; float edges are truncated, so a left of 10.7 becomes 10.
        FaceInfo faceInfo = renderChain.getComponent(FaceInfo.class);
        if (faceInfo != null) {
            RectF cropRect = this.rect;
            if (cropRect != null) {
                RectF it = cropRect;
                faceInfo.getCropRect()
                        .set((int) it.left, (int) it.top, (int) it.right, (int) it.bottom);
            }
        }

        super.onRenderFinished(disFbo);
    }

    /**
     * Static entry that lets the apply callback start a weather request on the given processor.
     */
    public static final void triggerWeather(ArProcessor processor, int number) { processor.requestWeatherInfo(number); }

    /**
     * Fills in defaults from the mask: bit 2 forces withDelay to false and bit 4 drops
     * afterAction, so mask 6 applies at once with no action; marker is not read.
     */
    public static void applyArMaterialDefaults(ArProcessor processor, ArMaterial material, boolean withDelay, Function0 afterAction, int mask, Object marker) {
        if ((mask & 2) != 0) {
            withDelay = false;
        }
        if ((mask & 4) != 0) {
            afterAction = null;
        }

        processor.applyArMaterial(material, withDelay, afterAction);
    }
}
