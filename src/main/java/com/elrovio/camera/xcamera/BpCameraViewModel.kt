/*
 * Holds the camera screen's effect state in materialState: the chosen AR material, look, filter,
 * beauty and makeup values. Each change becomes calls on a CameraEffectManager and its render
 * proxies. Makeup changes are mostly built as a map from numeric slot keys to MakeupParam and sent
 * through newApplyRequest().setParams(...).finish() on the AR proxy, and beauty values are then
 * replayed on the render thread through onFaceDetect. setCameraEffectManager must run before any
 * effect method, because the manager is lateinit. Camera facing and AR-core mode follow the
 * material's key 144 param, allowed picture ratios follow its validRatio bit mask, and captures
 * may wait on a countdown that toggles busyLiveData.
 */
package com.elrovio.camera.xcamera

import android.app.Application
import android.graphics.Point
import android.graphics.Rect
import android.util.SparseArray
import android.view.MotionEvent
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import app.settings.CameraConfig2
import com.elrovio.beautyplus.CrashInfoCollector
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.CountryLevelConfig
import com.elrovio.camera.VideoSegmentManager
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.makeup.MakeupSuitHelper
import com.elrovio.camera.montage.PicInPicPreviewController
import com.elrovio.camera.mvp.f.IndexCallback
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils
import com.elrovio.camera.newrender.renderproxy.RtEffectConfig
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.xcamera.bean.FilterItem
import com.elrovio.camera.xcamera.cover.FlagLiveData
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper
import com.elrovio.camera.xcamera.listener.NoOpCameraObserver
import com.elrovio.camera.xcamera.util.ArConfigLoader
import com.elrovio.camera.xcamera.util.FilterMakeupLoader
import com.elrovio.camera.xcamera.util.LookMaterialEffectHelper
import com.elrovio.camera.xcamera.util.WeatherLoader
import com.elrovio.material.ArMaterialLevelManager
import com.elrovio.material.ImageSegmentExecutor
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.printLog as logDebug
import com.elrovio.util.orDefault
import com.elrovio.widget.ArCoreChecker
import com.google.ar.core.TrackingState
import com.renvozo.library.camera.MTCamera
import com.renvozo.library.arcore.ArCoreCamera
import com.renvozo.template.bean.ArMaterial
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.LookMaterial
import com.renvozo.template.bean.MakeupFilterState
import com.res.provider.ResSTRING
import java.util.Calendar
import java.util.HashMap

class BpCameraViewModel(application: Application) :
    BaseBpCameraViewModel(application) {

    /**
     * Starts true; updateMaterialRatio posts false when the material allows a single ratio or
     * forces the AR-core ratio, and clearMaterial posts true again.
     */
    private val ratioValidState = FlagLiveData(true)
    /**
     * Posted false by updateCameraForParam only when a param locks the camera side without forcing
     * it; every other path posts true.
     */
    private val cameraEnabledState = FlagLiveData(true)
    /**
     * Receives the memory figure reported by the AR proxy's onMemoryUsage while an AR material
     * loads.
     */
    private val timestampLiveData = MutableLiveData<Long>()
    /**
     * Posted true when updateCameraForParam switches into AR-core mode, and false when it switches
     * out or when clearMaterial runs.
     */
    private val focusingLiveData = MutableLiveData(false)
    /**
     * Rectangle owned by this class and returned by getTouchArea, so callers fill it in place;
     * isInTouchArea and animateFocus read its bounds.
     */
    private val touchArea: Rect = Rect()
    /**
     * Multiplied by 3 to give the countdown length, so 0 means capture at once. Seeded from
     * CameraConfig2 and replaced by setFrameRate.
     */
    private var frameRate = CameraConfig2.getCameraTakePhotoType(application)
    private val timeLapseHelper = BCameraTimeLapseHelper()
    /**
     * lateinit: every method that touches it throws UninitializedPropertyAccessException until
     * setCameraEffectManager has run.
     */
    private lateinit var cameraEffectManager: CameraEffectManager
    /**
     * Shared mutable record of the current material, look, filter, beauty list, gif count
     * (rotation) and gif flag (isMirror) that nearly every method reads or writes.
     */
    var materialState: CameraSettings = CameraSettings()
    /**
     * Created on first use; its paused state decides whether runWithTimeLapse skips the countdown.
     */
    private val mMultiVideoRecordHelper by lazy { VideoSegmentManager() }

    /**
     * Set only in configureCameraBuilders, so setImagePath does nothing while it is null.
     */
    private var imageSource: ImageTextureOverlay? = null
    private var cameraHelper: PicInPicPreviewController? = null
    /**
     * Per-makeup-type colour materials stored by applyMakeupMap; applyMakeupColor reads alpha from
     * here for non-slider types.
     */
    private var makeupColorMap: SparseArray<MakeupMaterial>? = null
    /**
     * Cleared whenever a new AR material is applied, so a calendar set for the previous material
     * does not carry over.
     */
    private var calendar: Calendar? = null
    /**
     * The four valuers get their start and end ranges in animateFocus and are sampled on every
     * animator update to build the moving focus rectangle.
     */
    var xAnimator = FloatValuer()
    var yAnimator = FloatValuer()
    var heightAnimator = FloatValuer()
    var widthAnimator = FloatValuer()
    /**
     * True while the gif rectangle is grown to the touch area; animateFocus compares against it so
     * a repeated request with the same state does not restart the animation.
     */
    private var focusing = false
    /**
     * Reused on every frame instead of allocating a new Rect per update.
     */
    private var focusRect: Rect = Rect()
    /**
     * Runs from 0 to 1 with duration 200; each update turns the valuers' interpolated centre and
     * size into a rectangle and pushes it to the gif proxy.
     */
    val focusAnimation = FloatAnimator.create(0f, 1f).setDuration(200)
        .setAnimationListener(object : FloatAnimator.AnimationListener {
            override fun onAnimationStart(animator: FloatAnimator?) {}

            override fun onAnimationRepeat(animator: FloatAnimator?) {}

            // Gif animation is switched off when the shrink-back ends, but stays on after a grow
            // so the focused gif keeps animating.
            override fun onAnimationEnd(animator: FloatAnimator?) {
                if (!focusing) {
                    cameraEffectManager.getGifRenderProxy().setAnimationStatus(false)
                }
            }

            override fun onAnimationUpdate(fraction: Float, value: Float) {
                // The animator's current value picks a point inside the range that animateFocus
                // set on each valuer.
                val currentCenterX: Float = xAnimator.valueAt(value);
                val currentCenterY: Float = yAnimator.valueAt(value);
                val currentHeight: Float = heightAnimator.valueAt(value);
                val currentWidth: Float = widthAnimator.valueAt(value);
                // Converts centre plus size into edges. Example: centre (500,400) with size
                // 1000x500 gives left 0, top 150, right 1000, bottom 650.
                focusRect.set(
                    (currentCenterX - currentWidth / 2f).toInt(),
                    (currentCenterY - currentHeight / 2f).toInt(),
                    (currentCenterX + currentWidth / 2f).toInt(),
                    (currentCenterY + currentHeight / 2f).toInt()
                )
                applyFocusRect(focusRect)
            }
        })
    /**
     * Exposes the countdown helper's event stream so the UI can show the remaining countdown.
     */
    val timeLapseLiveData: MutableLiveData<Int>
        get() = timeLapseHelper.getCountDownEvent()

    private var weatherHelper: WeatherLoader? = null

    /**
     * Passes only the new tracking state on to the AR tracking module; the old state is ignored.
     */
    override fun onTrackingChanged(oldState: TrackingState?, newState: TrackingState?) {
        cameraEffectManager.getArRenderProxy().getTrackingModule().setTrackingState(newState);
    }


    //----------------------------------- 相机状态管理（独立） -----------------------------------

    override fun onStartCamera() {
        // Any countdown left from before the camera restarted is cancelled and the busy flag
        // cleared, so the UI is not left locked.
        super.onStartCamera()
        timeLapseHelper.cancel()
        busyLiveData.value = false
    }

    override fun onPauseCamera() {
        super.onPauseCamera()
        // isMirror is set while gif overlays are loaded, so gif playback is halted only in that
        // case.
        if (materialState.isMirror) {
            resetGifPlayback()
        }
    }

    override fun pausePreview() {
        super.pausePreview()
        // Reapplies the flag stored by setTorchEnabled when the preview pauses; resumeRender
        // passes false instead.
        cameraEffectManager.getArRenderProxy().getBeautyModuleOf().updateSoundState(materialState.isSmartPreview)
    }

    override fun resumeRender() {
        super.resumeRender()
        cameraEffectManager.getArRenderProxy().getBeautyModuleOf().updateSoundState(false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The native gif release runs only when the native library is loaded; the manager itself
        // is released in both cases.
        if (AppTools.isSoLoaded()) {
            cameraEffectManager.getGifRenderProxy().releaseNative()
        }
        cameraEffectManager.release()
    }

    //----------------------------------- 相机状态管理（独立） -----------------------------------


    //----------------------------------- camera直接修改或调用 -----------------------------------

    fun getTimeLapseHelper(): BCameraTimeLapseHelper {
        return timeLapseHelper
    }

    /**
     * Runs the runnable at once when the delay is 0 or a multi-segment recording is paused.
     * Otherwise it sets busy, counts down frameRate*3 (frameRate 2 gives 6) and runs the runnable
     * before clearing busy.
     */
    fun runWithTimeLapse(runnable: Runnable) {
        val delayTime = frameRate * 3
        if (delayTime != 0 && !mMultiVideoRecordHelper.isPaused()) {
            busyLiveData.setValue(true)
            timeLapseHelper.start(delayTime, object : BCameraTimeLapseHelper.CountDownListener {
                override fun onFinish() {
                    runnable.run()
                    busyLiveData.setValue(false)
                }

            })
        } else {
            runnable.run()
        }
    }


    override fun configureCameraBuilders(
        cameraBuilder: MTCamera.Builder,
        arCameraBuilder: ArCoreCamera.Builder
    ) {
        super.configureCameraBuilders(cameraBuilder, arCameraBuilder)
        // Registers an observer so every facing switch reapplies the beauty mode: the front camera
        // takes CountryLevelConfig's fixed value and the back camera its tertiary level.
        getCameraEventListener().addCameraNode(object : NoOpCameraObserver() {
            override fun onCameraFacingChanged() {
                cameraEffectManager.getBeautyRenderProxy().setBeautyMode(
                    if (isFrontFacing)
                        CountryLevelConfig.getFixedValue(AppContext.getContext())
                    else
                        CountryLevelConfig.getTertiaryLevel(AppContext.getContext())
                )
            }
        })

        // The image overlay node is added only when this flag reports true; otherwise imageSource
        // stays null.
        if (AppTools.isTestFeatureDisabled()) {
            imageSource = ImageTextureOverlay()
            cameraBuilder.addNode(imageSource)
        }
    }

    fun setImagePath(imagePath: String) {
        imageSource?.setImagePath(imagePath)
    }

    /**
     * Clears the filter style and zeroes only the first beauty entry of type 8; the entry is
     * changed in place in materialState.
     */
    fun resetBeautyProgress() {
        cameraEffectManager.setFilterStyle(0)
        materialState.beautyFaceBodies?.firstOrNull { it.beautyType == 8 }?.progress = 0
    }

    /**
     * Keeps the strength on the current filter state as its offset, so a later read of filterBean
     * sees the value now shown.
     */
    fun setStyleLevel(intensity: Int) {
        cameraEffectManager.setArMakeupStrength(intensity)
        materialState.filterBean?.offset = intensity;
    }

    /**
     * Besides forwarding the flag, records it in materialState.isSmartPreview, which pausePreview
     * sends again when the preview pauses.
     */
    fun setTorchEnabled(enabled: Boolean) {
        cameraEffectManager.getArRenderProxy().getBeautyModuleOf().setSoundEnabled(enabled)
        materialState.isSmartPreview = enabled
    }

    /**
     * Does nothing for non-colour materials. The colour is pushed first; a follow-up task runs
     * only when the AR proxy already has a part plist and an effect for this type and an alpha can
     * be found.
     */
    fun applyMakeupColor(makeupType: Int, makeupColorMaterial: MakeupMaterial) {
        if (!makeupColorMaterial.isColorMaterial) {
            return
        }
        val color = MakeupMaterialHelper.parseColor(makeupColorMaterial.color)
        this.cameraEffectManager.getArRenderProxy()
            .putMakeupEffect(makeupType, color);
        val makeupPlist =
            this.cameraEffectManager.getArRenderProxy().getPartPlist(makeupType);
        if (makeupPlist != null) {
            // Slider types use the material's own alpha. Other types use the alpha stored for that
            // type by applyMakeupMap, and if none is stored nothing more is queued.
            val alpha =
                if (MakeupMaterialHelper.isSliderType(makeupType)) makeupColorMaterial.alpha
                else makeupColorMap?.get(makeupType)?.alpha
            val makeupEffect = this.cameraEffectManager.getArRenderProxy().getMakeupEffect(makeupType)

            if (alpha != null && makeupEffect != null) {
                // The task runs on the render thread with the alpha boxed in an ObjectRef, so it
                // is applied in order with other rendering work.
                this.cameraEffectManager.getArRenderProxy().runOnRenderThread(
                    MakeupApplyTask(
                        makeupEffect,
                        makeupPlist,
                        kotlin.jvm.internal.Ref.ObjectRef<Int>().apply { element = alpha },
                        this,
                        makeupType,
                        makeupColorMaterial
                    )
                );
            }
        }
    }

    /**
     * 滤镜切换
     */
    fun applyFilter(filter: Filter?) {
        // A null filter leaves all state unchanged.
        filter ?: return
        "applyfilter ====== ".logDebug("devlog")
        val filterState = materialState.filterBean
        val filterMap = filterState?.makeupParamMap
        val block = FilterUtils.isMakeupFilter(filter)
        // Only a makeup filter combined with a filter state whose map holds key 14 triggers the
        // clear and the permission tip.
        if (block && filterMap != null && filterMap.containsKey(14)) {
            clearUnsupportedMakeup()
            permissionTipLiveData.postValue(ResourceUtil.getString(ResSTRING.cur_filter_no_support_makeup))
        }
        when {
            FilterUtils.isMakeupFilter(filter) -> updateRenderPipeline(true)
            materialState.arMaterial != null -> updateRenderPipeline(
                materialState.arMaterial?.isFilterRenderBeforeAr ?: true
            )
            filter.filterInfo != null -> updateRenderPipeline(filter.filterInfo!!.filterBeforeAR)

            else -> updateRenderPipeline(true)
        }

        val lookMaterial = this.materialState.filterBean
        val arMaterial = this.materialState.arMaterial
        // 记录当前 素材 或 风格 的 makeup 搭配参数
        val makeupParamMap = when {// 风格和ar素材，有ar素材时以ar素材为主
            // With no AR material the map comes from the current look state; with one it comes
            // from the AR config. Either way an empty map is the fallback, so the map below is
            // never null.
            arMaterial == null -> {
                lookMaterial?.let {
                    LookMaterialEffectHelper.collectMakeupParams(
                        it
                    )
                }
                    ?: HashMap(4)
            }
            else -> ArConfigLoader.INSTANCE.buildParamMap(
                arMaterial,
                arMaterial.arMaterialInfo
            ) ?: HashMap(4)
        }

        // Key 150 holds the filter's own makeup param: it is added when the loader builds one and
        // removed when it does not, so a stale entry from an earlier filter cannot stay.
        val map =
            FilterMakeupLoader.INSTANCE.createMakeupParam(filter)?.also { makeupParamMap[150] = it }
                ?: makeupParamMap.remove(150)

        // Resends the map only when it differs from what the AR proxy is drawing. Beauty values
        // are then replayed on the render thread after the makeup is reapplied.
        if (!LookMaterialEffectHelper.equalMakeupMaps(
                cameraEffectManager.getArRenderProxy().getMakeupParamsMap(),
                makeupParamMap
            ) // 与当前绘制的美妆参数对比，不同才更新
        ) {
            "applyFilter ======     ar ".logDebug("devlog")
            this.cameraEffectManager.getArRenderProxy()
                .newApplyRequest().setParams(makeupParamMap).finish()

            this.cameraEffectManager.getBeautyRenderProxy().runOnRenderThread(Runnable {
                this.onFaceDetect()
            })
        }

        // Passing false sets the filter at once through the listener's onPrepared rather than
        // waiting for a new apply request.
        applyFilterEffect(filter, false)

    }

    /**
     * Replays every stored beauty entry through applyEffect except type 14; called on the render
     * thread after makeup maps change.
     */
    fun onFaceDetect() {
        materialState.beautyFaceBodies?.forEach {
            if (it.beautyType == 14) {
                return@forEach
            }
            cameraEffectManager.applyEffect(it.beautyType, it.progress)
        }
    }

    fun applyBodyIntensity(intensity: Int) {
        // Turns a 0-100 style value into a fraction: 60 becomes 0.6, and the -100 used for no
        // level becomes -1.0.
        cameraEffectManager.getArRenderProxy().getSceneModule().setBodyValue(intensity / 100.0f);
    }

    fun applyActions(actions: List<String>) {
        // Each string goes to the AR proxy as its own face message, in list order.
        actions.forEach {
            cameraEffectManager.getArRenderProxy().sendFaceMessage(it)
        }
    }

    fun clearUnsupportedMakeup() {
        val types = arrayListOf<Int>()
        types.add(14)
    }

    fun applyMakeupIntensity(intensity: Int) {
        // Slot 144 is used when the AR material's info type is 1, otherwise slot 148; the
        // intensity is scaled by 1/100 as in applyBodyIntensity.
        val type =
            if (materialState.arMaterial?.arMaterialInfo?.type == 1)
                144
            else 148;
        cameraEffectManager.setArMakeupParam(type, intensity / 100.0f);
    }

    fun resetArTracking() {
        cameraEffectManager.getArRenderProxy()
            .getTrackingModule().requestArReset()
    }

    fun applyFilterWithIntensity(filter: Filter?, intensity: Int) {
        this.cameraEffectManager.applyFilterStrength(
            filter,
            intensity
        )
    }

    /**
     * Replaces the stored list before applying it, so a later onFaceDetect replays these entries.
     */
    fun applyBeautyEntities(beautyEntities: List<BeautyFaceBodyEntity>) {
        this.materialState.beautyFaceBodies = beautyEntities
        for (entity in beautyEntities) {
            applyBeautyEntity(entity)
        }
    }

    /**
     * Alpha is recorded in MakeupConfig only when showAlpha is set, no AR material is active and
     * the current look is the default look; colour materials and others are kept separately.
     */
    fun applyMakeupEntity(entity: MakeupMaterial, showAlpha: Boolean) {
        cameraEffectManager.applyMakeup(entity);
        if (showAlpha && materialState.arMaterial == null && materialState.lookMaterial != null) {
            materialState.lookMaterial!!.takeIf { it.isDefaultLook }?.let {
                if (entity.isColorMaterial) {
                    MakeupConfig.INSTANCE.setColorAlpha(entity.type, entity.alpha)
                } else {
                    MakeupConfig.INSTANCE.setBeautyAlpha(entity.type, entity.alpha)
                }
            }
        }
    }

    fun applyBeautyEntity(beautyEntity: BeautyFaceBodyEntity) {
        cameraEffectManager.applyEffect(beautyEntity.beautyType, beautyEntity.progress)
    }


    /**
     * The order matters: store the material, enable its detection models, set the render order and
     * ratio, then build its makeup params. Without a param map, the camera switch, text, intensity
     * and filter steps below are all skipped.
     */
    fun applyArMaterial(arMaterial: ArMaterial) {
        this.calendar = null;
        this.materialState.arMaterial = arMaterial
        applyMaterialEffects(arMaterial)
        updateRenderPipeline(materialState.arMaterial?.isFilterRenderBeforeAr ?: true);
        this.materialState.arMaterial?.arMaterialInfo?.let { updateMaterialRatio(arMaterial, it) }

        // 生成 Map<makeupID, makeupParam>
        val paramMap =
            ArConfigLoader.INSTANCE.buildParamMap(
                arMaterial,
                materialState.arMaterial?.arMaterialInfo
            );
        if (paramMap != null) {
            // The key 144 param drives the camera switch and the default text; when it is missing,
            // the text falls back to "Happy".
            val makeupParam =
                paramMap.get(144)
            val defaultString1: String? =
                if (makeupParam == null) "Happy" else makeupParam.defaultArString

            updateCameraForParam(makeupParam)
            this.cameraEffectManager.getArRenderProxy()
                .newApplyRequest()
                .setParams(paramMap)
                .setDefaultText(defaultString1)
                .setTextEnabled(1 == arMaterial.enableText)
                .setInfo(object : IndexCallback {
                    override fun onProgress(progress: Int) {
                    }

                    // Weather is requested only after the material has finished loading, and only
                    // for materials whose locations flag is 1.
                    override fun onFinished() {
                        if (1 == arMaterial.locations) {
                            requestWeatherInfo(arMaterial.number);
                        }
                    }
                })
                .setCallback(
                    object : ARKernelRenderProxy.MemoryListener {
                        override fun onPrepared() {
                        }

                        override fun onMemoryUsage(memory: Long) {
                            // Each memory report starts the performance recorder for this material
                            // and is posted to timestampLiveData from whatever thread calls back.
                            performanceRecorder.start(
                                arMaterial.number,
                                memory,
                                arMaterial.fileUrl
                            );
                            timestampLiveData.postValue(memory)
                        }
                    }).finish();

            // 重置美颜参数
            resetBeautyProgress();
            // After the beauty reset, the material's own filter, body and makeup intensities are
            // applied, and its number is stored as the last AR id for crash reports.
            applyFilterEffect(materialState.arMaterial?.arMaterialInfo?.filter, false);
            updateBodyIntensity(arMaterial);
            updateMaterialIntensity(arMaterial)
            CrashInfoCollector.getInstance().setLastArId(arMaterial.number)
        }
    }

    /**
     * Uses the cached beauty level when the material has one; the -1 cache marker, a material
     * without a level and a null material all map to -100 before reaching applyMakeupIntensity.
     */
    private fun updateMaterialIntensity(osc: ArMaterial?) {
        val intensity: Int
        if (ArMaterialUtils.hasBeautyLevel(osc)) {
            val cachedBeautyLevel =
                ArMaterialLevelManager.getInstance().getCachedBeautyLevel(osc)
            intensity = if (cachedBeautyLevel == -1) -100 else cachedBeautyLevel
        } else {
            intensity = -100
        }
        applyMakeupIntensity(intensity)
    }

    /**
     * Same rule as updateMaterialIntensity, but with the make-level cache, and the result goes to
     * the body value.
     */
    private fun updateBodyIntensity(osc: ArMaterial?) {
        val intensity: Int
        if (ArMaterialUtils.hasMakeLevel(osc)) {
            val cachedBeautyLevel =
                ArMaterialLevelManager.getInstance().getCachedMakeLevel(osc)
            intensity = if (cachedBeautyLevel == -1) -100 else cachedBeautyLevel
        } else {
            intensity = -100
        }
        applyBodyIntensity(intensity)
    }

    /**
     * With frameRate 0 the photo is taken and the callback run at once. Otherwise busyLiveData
     * stays true during a countdown of frameRate*3, and the photo, busy reset and callback follow
     * in that order when it finishes.
     */
    fun takePictureWithDelay(
        takePictureInfo: CaptureState = CaptureState(),
        callback: Runnable?,
        forceOri: Boolean = false
    ) {
        val delayTime = this.frameRate * 3
        if (delayTime == 0) {
            takePhoto(
                true,
                true,
                CameraConfig2.isSoundTakePictureOn(getApplication<Application>()),
                null,
                takePictureInfo,
                forceOri,
                isSpecialCaptureMode()
            )
            callback?.run()
        } else {
            busyLiveData.value = true
            timeLapseHelper.start(
                delayTime,
                object : BCameraTimeLapseHelper.CountDownListener {
                    override fun onFinish() {
                        takePhoto(
                            true,
                            true,
                            CameraConfig2.isSoundTakePictureOn(getApplication<Application>()),
                            null,
                            takePictureInfo,
                            forceOri,
                            isSpecialCaptureMode()
                        )
                        busyLiveData.value = false
                        callback?.run()
                    }

                })
        }
    }

    fun setCalendar(cal: Calendar?) {
        this.calendar = cal
    }

    fun setTextContent(content: String) {
        cameraEffectManager.getArRenderProxy().getInputModule().queueInputTextUpdate(content)
    }

    /**
     * Sends the content size and the rect's bounds to the gif proxy; the bounds are passed as
     * left, right, top, bottom.
     */
    fun setFocusPoint(point: Point, rect: Rect) {
        this.cameraEffectManager.getGifRenderProxy().setContentSize(point.x, point.y);
        this.cameraEffectManager.getGifRenderProxy().setBounds(rect.left, rect.right, rect.top, rect.bottom);
    }

    fun applyFocusRect(focusArea: Rect?) {
        cameraEffectManager.getGifRenderProxy()?.setGifRect(focusArea)
    }

    fun getGifRect(): Rect? {
        return cameraEffectManager.getGifRenderProxy().getGifRect()
    }

    /**
     * Expects getGifRect to return a rectangle, since it is dereferenced with !!. Scale fits the
     * gif rect inside touchArea. Example: area 1000x800 and rect 200x100 give min(8, 5) = 5, so
     * focusing grows the rect to 1000x500 at the area's centre.
     */
    fun animateFocus(isFocus: Boolean, motionEvent: MotionEvent) {
        // A repeat of the current state does not restart the animation. When not focusing, only
        // the x/y ranges are re-aimed from the current rect centre to the new touch point.
        if (focusing == isFocus) {
            if (!isFocus) {
                xAnimator.setRange(focusRect.centerX().toFloat(), motionEvent.x)
                yAnimator.setRange(focusRect.centerY().toFloat(), motionEvent.y)
            }
            return
        }
        focusing = isFocus
        val rect = getGifRect()
        val areaHeight = touchArea.height().toFloat()
        val scale = Math.min(areaHeight / rect!!.height(), touchArea.width().toFloat() / rect.width())
        // Focusing moves from the touch point to the area centre and grows by scale; unfocusing
        // runs the same path in reverse.
        if (isFocus) {
            xAnimator.setRange(motionEvent.x, touchArea.centerX().toFloat())
            yAnimator.setRange(motionEvent.y, touchArea.centerY().toFloat())
            heightAnimator.setRange(rect.height().toFloat(), rect.height() * scale)
            widthAnimator.setRange(rect.width().toFloat(), scale * rect.width())
        } else {
            xAnimator.setRange(touchArea.centerX().toFloat(), motionEvent.x)
            yAnimator.setRange(touchArea.centerY().toFloat(), motionEvent.y)
            heightAnimator.setRange(rect.height() * scale, rect.height().toFloat())
            widthAnimator.setRange(scale * rect.width(), rect.width().toFloat())
        }
        cameraEffectManager.getGifRenderProxy().setAnimationStatus(true)
        // Cancelling first restarts the animation from 0 with the new ranges even if a previous
        // run is mid-way.
        focusAnimation.cancel()
        focusAnimation.start()
    }

    /**
     * Stops gif animation and lowers the gif count by one; isMirror stays true only while the
     * count stays above 0.
     */
    fun removeLastMaterial() {
        focusing = false
        cameraEffectManager.getGifRenderProxy().setAnimationStatus(false)
        val isNotNone = cameraEffectManager.getGifRenderProxy().isSelectGif()
        if (isNotNone!! && materialState.rotation > 0) {
            // 仅检查状态，暂无处理
        }
        materialState.rotation = materialState.rotation - 1
        materialState.isMirror = materialState.rotation > 0
    }

    /**
     * Counts loaded gifs in materialState.rotation. A count above 5 refuses the path, so from 0 at
     * most six paths are loaded. Each load marks gifs as active and turns zoom off.
     */
    fun appendCapturePath(path: String) {
        if (materialState.rotation > 5) {
            return
        }
        materialState.rotation = materialState.rotation + 1
        cameraEffectManager.getGifRenderProxy().loadGif(path);
        materialState.isMirror = true
        setZoomEnabled(false)
    }

    /**
     * Turns every effect render proxy on or off; the compare button holds them off while pressed
     * so the unprocessed preview shows.
     */
    fun updateRenderFlags(enabled: Boolean) {
        cameraEffectManager.setCameraRenderEnabled(enabled)
    }

    fun setRenderFlag(enabled: Boolean) {
        this.cameraEffectManager.getGifRenderProxy().setEnabled(enabled);
    }

    fun resetGifPlayback() {
        cameraEffectManager.getGifRenderProxy().setAnimationStatus(false)
    }

    fun handleTouch(event: MotionEvent?): Boolean {
        // The result comes straight from the gif proxy's touch handling and is force-unwrapped.
        return cameraEffectManager.getGifRenderProxy()?.onTouchEvent(event)!!
    }

    /**
     * Enables the overlay proxy and hands it to the picture-in-picture controller, if
     * initCameraView has created one.
     */
    fun setPreviewFlag(enabled: Boolean) {
        cameraEffectManager.getOverlayRenderProxy()?.setEnabled(enabled)
        cameraHelper?.setRenderer(cameraEffectManager.getOverlayRenderProxy());
    }

    /**
     * Only the first call creates and binds the controller; later calls with another TextureView
     * are ignored. The controller is added to the render manager when its surface is ready and
     * removed when the surface is lost.
     */
    fun initCameraView(surfaceView: TextureView) {
        if (cameraHelper == null) {
            cameraHelper = PicInPicPreviewController();
            cameraHelper?.setSurfaceListener(object :
                PicInPicPreviewController.SurfaceListener {
                override fun onSurfaceReady() {
                    cameraRenderManager.addRenderer(cameraHelper);
                }

                override fun onSurfaceLost() {
                    cameraRenderManager.removeRenderer(cameraHelper);
                }
            });
            cameraHelper?.setTextureView(surfaceView);
        }
    }

    /**
     * Undoes appendCapturePath: clears all gifs, zeroes the count and turns zoom back on.
     */
    fun resetMakeupState() {
        cameraEffectManager.getGifRenderProxy().clearGifs();
        materialState.isMirror = (false)
        materialState.rotation = (0)
        setZoomEnabled(true)
    }

    fun takePhotoWithFlag(forceMirror: Boolean, callback: FaceFrameProcessor?) {
        takePhoto(
            true,
            true,
            forceMirror,
            callback,
            null,
            false,
            isSpecialCaptureMode()
        )
    }

    /**
     * With takePhoto false the filter is set at once. With true, a copy of the current filter
     * state's makeup map is resent and the filter is set only when the AR proxy reports it
     * prepared.
     */
    private fun applyFilterEffect(fb: Filter?, takePhoto: Boolean) {
        val lisnter: ARKernelRenderProxy.MemoryListener = object : ARKernelRenderProxy.MemoryListener {
            override fun onPrepared() {
                cameraEffectManager.setFilter(fb)
            }

            override fun onMemoryUsage(memory: Long) {

            }
        }
        if (takePhoto) {
            val map = HashMap<Int, MakeupParam?>(16)
            map.putAll(buildMakeupParamMap())
            cameraEffectManager.getArRenderProxy().newApplyRequest().setParams(map).setCallback(lisnter).finish()
        } else {
            lisnter.onPrepared()
        }
    }

    /**
     * A null look falls back to the second filter state; the look itself is stored afterwards,
     * null included.
     */
    fun applyLookMaterial(
        osc: LookMaterial?,
        onFinished: (() -> Unit)?
    ) {
        if (osc == null) {
            applyLookEffect(materialState.secondFilterBean, onFinished)
        } else {
            applyLookEffect(osc.effectBean, onFinished)
        }
        materialState.lookMaterial = osc
    }

    /**
     * Makes the given state the current filter state, puts the filter before AR, activates its
     * config tag, sets beauty type 5 and applies the state's beauty defaults.
     */
    private fun applyLookEffect(filterState: MakeupFilterState?, onFinished: (() -> Unit)?) {
        if (filterState == null) {
            return
        }
        "applyLookEffect ========= ".logDebug("devlog")
        this.materialState.filterBean = filterState
        this.updateRenderPipeline(true);
        RtEffectConfig.setActiveConfig(filterState.filterTag)
        this.cameraEffectManager.setBeautyType(5)

        //是否支持去饮料痘
        filterState.styleEffectDegree?.beautyDefaults!!.fleckFlawSwitch =
            filterState.styleEffectDegree?.beautyDefaults!!.fleckFlawSwitch && CameraConfig2.isRemoveBeverageAcne(
                AppContext.getContext()
            );
        this.cameraEffectManager.getBeautyRenderProxy().applyParameterAsync(
            filterState.styleEffectDegree?.beautyDefaults, true
        );

        // Key 150 gets the filter's makeup param only while no AR material is active.
        val makeupParamMap = LookMaterialEffectHelper.collectMakeupParams(filterState).also {
            FilterMakeupLoader.INSTANCE.createMakeupParam(materialState.filterBean?.filter)
                ?.takeIf { state -> materialState.arMaterial == null }?.let { param ->
                    it[150] = param
                }
        }

        this.cameraEffectManager.getArRenderProxy().newApplyRequest().setParams(makeupParamMap).setCallback(
            object : ARKernelRenderProxy.MemoryListener {
                // Once the map is prepared, makeup items whose types are absent from the key 2
                // part plist are dropped from the state. onFinished then runs on the main thread.
                override fun onPrepared() {
                    val plist2 =
                        this@BpCameraViewModel.cameraEffectManager.getArRenderProxy().getPartPlistsMap().get(2)
                    if (plist2 != null) {
                        MakeupSuitHelper.MAKEUP_TYPES.forEach {
                            if (!ARKernelUtils.hasMakeupType(plist2, it)) {
                                val sparseArray: SparseArray<*>? = filterState.makeupItems;
                                sparseArray?.remove(it);
                            }
                        }
                    }
                    MainThread2.runOnMainThread(Runnable {
                        onFinished?.invoke()
                    })
                }

                override fun onMemoryUsage(memory: Long) {

                }
            }
        ).finish()

        // Beauty values are replayed on the render thread after the new look's makeup request is
        // queued.
        cameraEffectManager.getBeautyRenderProxy().runOnRenderThread(Runnable {
            onFaceDetect();
        });


    }


    /**
     * Stores the colour map first, even when there is no filter state and the method returns
     * early. Key 146 takes the second makeup param, key 149 the makeup param and key 150 the
     * filter's param when no AR material is active.
     */
    fun applyMakeupMap(
        makeupMap: SparseArray<MakeupMaterial>?,
        muskMaterial: SparseArray<MakeupMaterial>?
    ) {
        makeupColorMap = makeupMap;
        val makeupParamMap =
            HashMap<Int, MakeupParam?>(16);
        val filterState = materialState.filterBean ?: return;
        filterState.secondMakeupParam?.let {
            makeupParamMap[146] = it
        };
        filterState.makeupParam?.let {
            makeupParamMap[149] = it
        };
        val param = FilterMakeupLoader.INSTANCE.createMakeupParam(materialState.filterBean?.filter);
        if (param != null && materialState.arMaterial == null) {
            makeupParamMap[150] = param
        };
        // The old suit param (key 2) is copied before the suit helper's entries are added, so the
        // helper can override it. The map is written back to the filter state only in this branch.
        if (makeupMap != null) {
            val suitParam = materialState.filterBean?.makeupParamMap?.get(2);
            if (suitParam != null) {
                makeupParamMap[2] = suitParam
            }
            makeupParamMap.putAll(
                MakeupSuitHelper.createParamMap(
                    makeupMap,
                    muskMaterial
                )
            );
            materialState.filterBean?.makeupParamMap = makeupParamMap as HashMap<Int, MakeupParam>;
        }
        cameraEffectManager.getArRenderProxy()
            .newApplyRequest()
            .setParams(makeupParamMap)
            .setCallback(null)
            .finish()
    }

    /**
     * Hands the callback to the AR proxy, which fetches its config asynchronously.
     */
    fun addRenderCallback(callback: ARKernelRenderProxy.ConfigCallback) {
        this.cameraEffectManager.getArRenderProxy().fetchConfigAsync(callback);
    }

    /**
     * Copies the current filter state's makeup entries into a fresh map; null or empty input gives
     * an empty map.
     */
    private fun buildMakeupParamMap(): HashMap<Int, MakeupParam?> {
        val map = HashMap<Int, MakeupParam?>(16)
        val mapData = materialState.filterBean?.makeupParamMap
        if (mapData.isNullOrEmpty().not()) {
            map.putAll(mapData!!)
        }
        return map
    }

    /**
     * Must be called before anything else that uses the manager. It also wires the AR-core switch
     * callback and a recording-state listener built on the same manager.
     */
    fun setCameraEffectManager(cameraEffectManager: CameraEffectManager) {
        this.cameraEffectManager = cameraEffectManager
        this.getArCoreCameraSwitchController().setSwitchCallback(CameraStateListener())
        setRecordingStateCallback(CameraEffectManagerToggleListener(cameraEffectManager))
    }

    fun getMultiVideoRecordHelper(): VideoSegmentManager {
        return mMultiVideoRecordHelper
    }

    fun getFrameRate(): Int {
        return frameRate
    }

    fun setFrameRate(frameRate: Int) {
        this.frameRate = frameRate
    }

    fun getCameraEnabledLiveData(): FlagLiveData<Boolean> {
        return cameraEnabledState
    }

    fun getRatioValidLiveData(): FlagLiveData<Boolean> {
        return ratioValidState
    }

    fun getTimestampLiveData(): MutableLiveData<Long> {
        return timestampLiveData
    }

    fun getFocusingLiveData(): MutableLiveData<Boolean> {
        return focusingLiveData
    }

    /**
     * Both answers come from the multi-segment recording helper: whether a current segment exists
     * and whether it is paused.
     */
    fun isTimeLapseRunning(): Boolean {
        return mMultiVideoRecordHelper.hasCurrentSegment()
    }

    fun isTimeLapsePaused(): Boolean {
        return mMultiVideoRecordHelper.isPaused()
    }


    /**
     * True while the gif proxy is not paused.
     */
    fun isPlaybackActive(): Boolean {
        return cameraEffectManager.getGifRenderProxy().isPaused().not()
    }

    fun isMaterialRunning() = materialState.isMirror

    /**
     * True when the AR effect module exists and either its GL texture input or its YUV frame input
     * is enabled.
     */
    fun isTrackingActive(): Boolean {
        val arStatus = cameraEffectManager.getArRenderProxy().getEffectModule()
        return if (arStatus != null) {
            arStatus.isGlTextureEnabled || arStatus.isYuvFrameEnabled
        } else {
            false
        }
    }

    /**
     * True only when the AR material's info is present and marked locked.
     */
    fun isMaterialEnabled() = materialState.arMaterial?.arMaterialInfo?.isLocked == true

    fun isEffectRunning(): Boolean {
        return cameraEffectManager.getArRenderProxy().isRenderReady()
    }

    /**
     * 判断触摸位置
     * @return true 触摸位置位于方形区域
     */
    fun isInTouchArea(event: MotionEvent?): Boolean =
        event?.x?.let {
            it > touchArea.left
        } == true && event.x < touchArea.right
                && event.y > touchArea.top && event.y < touchArea.bottom


    fun getTouchArea(): Rect = touchArea

    fun getCameraEffectManager(): CameraEffectManager {
        return cameraEffectManager
    }

    /**
     * Requires the front camera, plus either no AR material or the camera feature check passing.
     */
    private fun isSpecialCaptureMode(): Boolean {
        return (isFrontFacing
                && (materialState.arMaterial == null
                || com.renvozo.library.camera.util.CameraUtils2.hasCameraFeature(AppContext.getContext())));
    }

    /**
     * Returns true when the current facing conflicts with the param's forced or locked side, with
     * forced checks taking priority. Example: force-front while on the back camera gives !false =
     * true, so a switch is needed.
     */
    private fun resolveCameraFacing(oscParam: MakeupParam?): Boolean {
        return if (oscParam != null && oscParam.isForceFrontCamera) {
            !isFrontFacing
        } else if (oscParam != null && oscParam.isForceBackCamera) {
            isFrontFacing
        } else if (oscParam != null && oscParam.isLockFrontCamera) {
            !isFrontFacing
        } else if (oscParam != null && oscParam.isLockBackCamera) {
            isFrontFacing
        } else {
            false
        }
    }

    /**
     * In AR-core state, an AR param only fixes the facing, while a non-AR or null param switches
     * back to the normal camera and refreshes the ratio. In normal state, an AR param chooses the
     * AR-core face id and enters AR-core mode.
     */
    private fun updateCameraForParam(oscParam: MakeupParam?) {
        if (getArCoreCameraSwitchController().isArCoreStateActive()) {
            if (oscParam != null && oscParam.isArCore) {
                if (resolveCameraFacing(oscParam) && switchCamera()) {
                    cameraEffectManager.setCameraChanged(true)
                    cameraEffectManager.setArMode(false)
                }
            } else {
                if (switchCameraMode(false)) {
                    cameraEffectManager.setCameraChanged(true)
                    pictureRatioLiveData.value = cameraSettings.pictureRatio
                    focusingLiveData.postValue(false)
                }
            }
        } else if (getArCoreCameraSwitchController().isNormalStateActive()) {
            if (oscParam != null && oscParam.isArCore) {
                // The face id is 1 for a forced or locked front camera and 0 for back; with no
                // preference the current camera id is kept.
                if (oscParam.isForceFrontCamera) {
                    cameraSettings.arCoreFaceId = 1
                } else if (oscParam.isForceBackCamera) {
                    cameraSettings.arCoreFaceId = 0
                } else if (oscParam.isLockFrontCamera) {
                    cameraSettings.arCoreFaceId = 1
                } else if (oscParam.isLockBackCamera) {
                    cameraSettings.arCoreFaceId = 0
                } else {
                    cameraSettings.arCoreFaceId = cameraSettings.cameraId
                }
                if (switchCameraMode(true)) {
                    cameraEffectManager.setCameraChanged(true)
                    focusingLiveData.postValue(true)
                }
            } else if (resolveCameraFacing(oscParam) && switchCamera()) {
                cameraEffectManager.setCameraChanged(true)
                cameraEffectManager.setArMode(false)
            }
        }
        // The camera-enabled flag drops only for a lock without a force, for example
        // isLockFrontCamera alone; a null param or any forced side re-enables it.
        if (oscParam != null && !oscParam.isForceBackCamera && !oscParam.isForceFrontCamera && (oscParam.isLockBackCamera || oscParam.isLockFrontCamera)) {
            cameraEnabledState.postValue(false)
        } else {
            cameraEnabledState.postValue(true)
        }
    }

    /**
     * Does nothing without an active AR material. Otherwise it clears the material, resets the
     * ratio, camera and focusing flags and leaves AR-core mode through updateCameraForParam(null).
     */
    fun clearMaterial(updatFilter: Boolean = true)
    {
        if (materialState.arMaterial == null) {
            return
        }
        CrashInfoCollector.getInstance().setLastArId(-1)
        materialState.arMaterial = null
        materialState.filterPair = null
        ratioValidState.postValue(true)
        cameraEnabledState.postValue(true)
        focusingLiveData.postValue(false)
        updateCameraForParam(null)
        // With updatFilter true the current look is reapplied so its makeup replaces the
        // material's; body and makeup intensities are then set from a null material.
        if (updatFilter) {
            applyLookEffect(materialState.filterBean, null)
        }
        updateBodyIntensity(null)
        updateMaterialIntensity(null)
    }

    /**
     * Each detection model is enabled only when the material asks for it and, except for hair dye,
     * the matching model reports ready.
     */
    private fun applyMaterialEffects(material: ArMaterial) {
        if (material.getIsDyeHair() == 1) {
            cameraEffectManager.updateSegmentStatus()
        }
        if (material.getIsPet() == 1 && ImageSegmentExecutor.isAnimalModelReady()) {
            cameraEffectManager.updateAnimalDetection()
        }
        if ((material.getIsHumanPosture() == 1 && ImageSegmentExecutor.isHumanReady())
            || (material.getIsHandPose() == 1 && ImageSegmentExecutor.isHandPoseReady())
        ) {
            cameraEffectManager.updateSegmentModel()
        }
        if (material.getIsNeckLockPoint() == 1 && ImageSegmentExecutor.isNecklaceReady()) {
            cameraEffectManager.reloadSegmentModel()
        }
    }

    /**
     * The loader and its listener are created once and reused. Results are forwarded only when the
     * current AR material's number still matches, so a reply for a material already replaced is
     * dropped.
     */
    private fun requestWeatherInfo(number: Int) {
        if (weatherHelper == null) {
            weatherHelper = WeatherLoader()
            weatherHelper?.setOnWeatherInfoLoaded { materialId: Int,
                                                    weatherCode: String,
                                                    year: String,
                                                    mouth: String,
                                                    day: String,
                                                    minDegree: String,
                                                    maxDegree: String,
                                                    temperatureType: String ->
                materialState.arMaterial?.let {
                    if (it.number == materialId) {
                        cameraEffectManager.getArRenderProxy().getInputModule().postWeatherInfo(
                            weatherCode,
                            year,
                            mouth,
                            day,
                            minDegree,
                            maxDegree,
                            temperatureType
                        )
                    }
                }
            }
        }
        weatherHelper?.requestWeatherByLocation(number)
    }

    /**
     * AR-core materials on supported devices force ratio 3 and lock ratio choice. A validRatio of
     * 0 places no limits; otherwise an unsupported current ratio is replaced by the material's
     * pick.
     */
    private fun updateMaterialRatio(
        material: ArMaterial,
        filterItem: FilterItem?
    ) {
        if (ArMaterialUtils.hasArCore(material) && ArCoreChecker.isSupported()) {
            pictureRatioLiveData.value = 3
            ratioValidState.postValue(false)
            return
        }
        val validRatio = material.validRatio
        if (validRatio == 0) {
            ratioValidState.postValue(true)
            return
        }
        if (!ArMaterialUtils.isValidForRatio(material, cameraSettings.pictureRatio)) {
            setPictureRatio(
                ArMaterialUtils.pickValidRatio(
                    material,
                    cameraSettings.pictureRatio
                )
            )
        }
        // 支持多种比例时为 true
        ratioValidState.postValue((validRatio and (validRatio - 1)) != 0)
    }

    /**
     * With no material limits, picture ratio 1 maps to 2, 2 maps to 3 and any other value maps to
     * 1. Otherwise the material picks the index.
     */
    val ratioIndex: Int
        get() {
            if (materialState.arMaterial?.validRatio.orDefault() == 0
            ) {
                return when (cameraSettings.pictureRatio) {
                    1 -> 2
                    2 -> 3
                    else -> 1
                }
            }
            return ArMaterialUtils.pickValidRatio(
                materialState.arMaterial,
                cameraSettings.pictureRatio
            )
        }

    /**
     * The same renderer list goes to both the normal and the AR-core render managers, so either
     * camera renders through one effect chain in the chosen order.
     */
    fun updateRenderPipeline(filterBeforeAr: Boolean) {
        val arrayOfNulls = cameraEffectManager.getRenderProxies(filterBeforeAr)
            .toTypedArray()
        cameraRenderManager.setRenderers(*arrayOfNulls)
        arCoreRenderManager.setRenderers(*arrayOfNulls)
    }

    /**
     * Uses the shutter-sound setting from CameraConfig2, whereas takePhotoWithFlag passes its flag
     * in that position.
     */
    fun takePhoto(callback: FaceFrameProcessor?) {
        takePhoto(
            true,
            true,
            CameraConfig2.isSoundTakePictureOn(getApplication<Application>()),
            callback,
            null,
            false,
            isSpecialCaptureMode()
        )
    }

    fun getMakeupColorMap(): SparseArray<MakeupMaterial>? {
        return makeupColorMap
    }

    fun setMakeupColorMap(makeupColorMap: SparseArray<MakeupMaterial>?) {
        this.makeupColorMap = makeupColorMap
    }

    fun setStabilizationEnabled(isEnable: Boolean) {
        // Forwards the flag to the AR proxy's face effect smoothing setting.
        val arMode = cameraEffectManager.getArRenderProxy().getFaceEffect()
        arMode.setSmoothing(isEnable)


    }

    fun applyMirrorState(mirror: Boolean) {
        // All three proxies change mirror inside one render-thread task, so no frame is drawn with
        // them disagreeing.
        cameraEffectManager.getBeautyRenderProxy().runOnRenderThread(Runnable {
            cameraEffectManager.getArRenderProxy().setMirror(mirror)
            cameraEffectManager.getBeautyRenderProxy().setMirror(mirror)
            cameraEffectManager.getEffectProxy().setMirror(mirror)
        })
    }

    fun getCalendar() = calendar

    /**
     * Keeps the AR proxy told which camera is open: normal or AR-core on open, and AR-core
     * inactive on close or on a failed open.
     */
    inner class CameraStateListener : com.renvozo.library.arswitch.ArCoreCameraSwitchController.SwitchCallback() {
        override fun onArCoreCameraOpened() {
            super.onArCoreCameraOpened()
            cameraEffectManager.getArRenderProxy().getCameraListener().setNormalCamera(false)
            cameraEffectManager.getArRenderProxy().setArCoreActive(true);
        }

        override fun onNormalCameraOpened() {
            // Unlike the other callbacks, this one does not call the superclass method first.
            cameraEffectManager.getArRenderProxy().getCameraListener().setNormalCamera(true)
        }

        override fun onArCoreCameraClosed() {
            super.onArCoreCameraClosed()
            cameraEffectManager.getArRenderProxy().setArCoreActive(false)
        }

        override fun onOpenArCoreCameraFail() {
            super.onOpenArCoreCameraFail()
            cameraEffectManager.getArRenderProxy().setArCoreActive(false)
        }
    }
}
