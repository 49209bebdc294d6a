/*
 * Connects the AR camera panel to the rest of the camera. When the transaction is attached, it
 * subscribes to LiveData in the AR, capture, Giphy, tips and bottom-function view models, and
 * turns their events into calls on the camera view model, dialogs and tips. A clicked material
 * passes through a chain of gates before it is either applied (if downloaded) or prepared for
 * download: time-lapse limits, ArCore install, app version, payment, guide popup and redirect.
 * Download completions can feed a material back into that click path. Deeplinks arrive through
 * onRouterEntity and pick groups, materials or panels, and the volume keys switch AR sound on or
 * off.
 */
package com.elrovio.camera.xcamera.cover.transaction

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel
import com.giphy.sdk.core.models.Media as GPHMedia
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.beautyplus.router.RouterEntityKt
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.ArMaterialHelper
import com.elrovio.camera.arads.ArAdManager
import com.elrovio.camera.beauty.ArAnalyAgent
import com.elrovio.camera.multiface.ArHelper
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.AbsTransaction
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArPanelItem
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch.ArSearchViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.camera.xcamera.util.ArConfigLoader
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.ResourceUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.common.ResultCallback
import com.elrovio.widget.ArCoreChecker
import com.elrovio.widget.dialog.common.CommonDialog
import com.renvozo.library.application.BaseApplication
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.ArMaterial
import com.res.provider.ResSTRING
import app.core.context.AppContext
import app.settings.ArMaterialConfig
import app.settings.CameraConfig2

/**
 * Holds no state of its own beyond the lazily resolved view models; every behaviour is set up in
 * onAttachTransaction as LiveData observers bound to the activity's lifecycle.
 */
class ArTransaction : AbsTransaction() {
    /**
     * Each view model is looked up through getViewModel only on first access, so none is resolved
     * until an observer or method reads it.
     */
    val cameraCaptureViewModel: CameraCaptureViewModel by lazy {
        getViewModel(CameraCaptureViewModel::class.java)
    }
    val cameraConfigViewModel: CameraConfigViewModel by lazy {
        getViewModel(CameraConfigViewModel::class.java)
    }
    val effectFunctionViewModel: EffectFunctionViewModel by lazy {
        getViewModel(EffectFunctionViewModel::class.java)
    }
    val cameraFilterViewModel: BeautyFilterViewModel by lazy {
        getViewModel(BeautyFilterViewModel::class.java)
    }
    val lookViewModel: LookViewModel by lazy {
        getViewModel(LookViewModel::class.java)
    }
    val makeupViewModel: MakeupViewModel by lazy {
        getViewModel(MakeupViewModel::class.java)
    }
    val arViewModel: ArGroupViewModel by lazy {
        getViewModel(ArGroupViewModel::class.java)
    }
    val arSearchViewModel: ArSearchViewModel by lazy {
        getViewModel(ArSearchViewModel::class.java)
    }
    val arGiphyViewModel: ArGiphyMaterialViewModel by lazy {
        getViewModel(ArGiphyMaterialViewModel::class.java)
    }
    val bpCameraViewModel: BpCameraViewModel by lazy {
        getViewModel(BpCameraViewModel::class.java)
    }
    val bottomFunctionViewModel: BottomFunctionViewModel by lazy {
        getViewModel(BottomFunctionViewModel::class.java)
    }
    val tipsViewModel: TipsViewModel by lazy {
        getViewModel(TipsViewModel::class.java)
    }
    private var arHelper: ArHelper? = null

    /**
     * Every observer here uses the activity as lifecycle owner, so it only receives values while
     * the activity is active and is removed when the activity is destroyed.
     */
    override fun onAttachTransaction() {
        arViewModel.setArDataSource(false)
        // Forwards every capture-mode change to the AR view model as its entry mode; a second
        // observer on the same event further down handles mode 3.
        cameraCaptureViewModel.cameraCaptureModeEvent.observe(coverGroup.getMActivity(), Observer {
            arViewModel.setEntryMode(it)
        })

        // Fires when a material finishes downloading. The download is reported for every non-null
        // value, even while the panel is paused or hidden, but only then is the material possibly
        // re-routed.
        arViewModel.getArLiveData().observe(coverGroup.getMActivity(), Observer { arMaterial: ArMaterial? ->
            if (arMaterial != null) {
                ArAnalyAgent.reportArDownload(false, arMaterial.number, ArCoreChecker.getArCoreType(arMaterial))
                if (arViewModel.isPaused || arViewModel.isHidden) {
                    return@Observer
                }
                // Only a material that is still selected, or whose number matches the pending id,
                // is re-posted as a click. The pending id is reset first, so a repeated download
                // event for the same number does not apply it twice.
                if (arMaterial == arViewModel.selectedMaterial || arMaterial.number == arViewModel.pendingMaterialId) {
                    arViewModel.resetPendingMaterialId()
                    arViewModel.clickedMaterialLiveData.value = arMaterial
                }
            }
        })

        // Main click path: each gate below either returns early with a tip or dialog, or lets the
        // material continue to apply or download.
        arViewModel.clickedMaterialLiveData.observe(coverGroup.getMActivity(), Observer { material: ArMaterial? ->
            if (material == null) {
                return@Observer
            }
            // Connectivity is sampled once here for the guide-popup decision; the download branch
            // below checks it again at that moment.
            val connected = NetworkUtils.isConnected(AppContext.getContext())
            // Outside portrait mode, clicks are handled only when the AR feature is enabled;
            // otherwise the click is ignored entirely.
            if (arViewModel.isPortraitMode || arViewModel.isFeatureEnabled) {
                // The time-lapse restrictions apply only in non-portrait mode while a time lapse
                // is paused or running.
                if (!arViewModel.isPortraitMode && (bpCameraViewModel.isTimeLapsePaused() || bpCameraViewModel.isTimeLapseRunning())) {
                    // Refuses to swap between ArCore and non-ArCore materials mid time lapse. For
                    // example, if the applied material uses ArCore and the clicked one does not,
                    // only the tip is shown.
                    if (ArMaterialUtils.hasArCore(arViewModel.applyArEvent.value) != ArMaterialUtils.hasArCore(material)) {
                        arViewModel.titleLiveData.value = ResourceUtil.getString(ResSTRING.no_support_swicth_ar)
                        return@Observer
                    }
                    if (isMaterialBlocked(material)) {
                        var tips = ResourceUtil.getString(ResSTRING.ar_lock_not_support)
                        val type = CameraConfig2.getPictureRatioType(BaseApplication.getApplication())
                        // Fills the tip's placeholder from the saved picture ratio type: 1 gives
                        // "3:4", 2 gives "1:1", and any other value gives "16:9".
                        tips = if (type == 1) {
                            String.format(tips, "3:4")
                        } else if (type == 2) {
                            String.format(tips, "1:1")
                        } else {
                            String.format(tips, "16:9")
                        }
                        arViewModel.titleLiveData.value = tips
                        return@Observer
                    }
                }
                // Asks to install ArCore only when the device supports it but lacks it. A non-zero
                // result from requestInstall stops the click; zero lets it continue.
                if (!arViewModel.isPortraitMode && ArMaterialUtils.hasArCore(material) && !ArCoreChecker.isInstalled() && ArCoreChecker.isSupported()) {
                    if (ArCoreChecker.requestInstall(coverGroup.getMActivity(), true) != 0) {
                        return@Observer
                    }
                }
                // Choosing a different material clears the secondary flag, which the pay observer
                // later reads to pick its source label.
                if (!arViewModel.isCurrentMaterial(material)) {
                    CameraConfig2.setSecondaryFlag(false)
                }
                if (material.isVersionNoSupport) {
                    CommonDialog.showUpdateDialog(coverGroup.getMActivity())
                    return@Observer
                }
                // Paid materials are handed to the payLiveData observer below instead of being
                // applied.
                if (material.isIpArNeedPay) {
                    arViewModel.payLiveData.value = material
                    return@Observer
                }
                // Setting touchLiveData dispatches at once to PopWindowObserver, which applies the
                // material itself unless the camera is busy. shouldPopTip then keeps the direct
                // apply below from applying it a second time.
                var shouldPopTip = false
                if (material.isNeedShowArGuide()
                        && !material.isHasCheckPopArVideoGuide()
                        && connected && !arViewModel.isPortraitMode) {
                    arViewModel.touchLiveData.value = material
                    shouldPopTip = true
                }
                // The AR config is loaded once and stored on the material; isMaterialBlocked does
                // the same, so whichever runs first pays the cost.
                if (material.arMaterialInfo == null) {
                    material.arMaterialInfo = ArConfigLoader.INSTANCE.loadArConfig(material)
                }
                if (material.isNeedRedirect()) {
                    GoFunctionUtils.openWebPage(coverGroup.getMActivity(), material.getRedirectTo())
                    return@Observer
                }
                // A downloaded material is applied; one neither downloaded nor downloading is
                // prepared after a fresh network check; one already downloading is left to the
                // download-completion observer above.
                if (material.isDownload()) {
                    if (arViewModel.isPortraitMode || !shouldPopTip) {
                        arViewModel.applyMaterial(material)
                    }
                } else if (!material.isDownLoading) {
                    if (!NetworkUtils.isConnected(AppContext.getContext())) {
                        CommonDialog.showNetworkErrorDialog(coverGroup.getMActivity())
                        return@Observer
                    }
                    arViewModel.prepareMaterial(material)
                }
            }
        })

        // A null value means "no AR": the material is cleared and the default look is reapplied;
        // otherwise the click is reported and the material applied. Makeup state is reset in both
        // cases.
        arViewModel.applyArEvent.observe(coverGroup.getMActivity(), Observer { arMaterial: ArMaterial? ->
            if (arMaterial == null) {
                bpCameraViewModel.clearMaterial(false)
                val lookMaterial = lookViewModel.defaultMaterial.value
                if (lookMaterial != null) {
                    // Drops entry 14 from the default look's makeup items before the look is
                    // reapplied.
                    lookMaterial.effectBean?.makeupItems?.remove(14)
                    lookViewModel.applyLook(lookMaterial)
                }
            } else {
                ArAnalyAgent.reportArValidClick(cameraCaptureViewModel.isVideoMode, arMaterial.number, arMaterial.groupNumber, ArCoreChecker.getArCoreType(arMaterial))
                bpCameraViewModel.applyArMaterial(arMaterial)
            }
            bpCameraViewModel.resetMakeupState()
        })

        // Decides how to unlock a paid material, choosing between the unlock dialog, the AR panel
        // or just clearing the request.
        arViewModel.payLiveData.observe(coverGroup.getMActivity(), Observer { t: ArMaterial? ->
            if (t == null) {
                return@Observer
            }
            // A -1 in either number means the material cannot be unlocked. The value is reset to
            // null so LiveData does not keep and redeliver the stale material.
            if (t.arMaterialPaidInfoNumber == -1 || t.number == -1) {
                arViewModel.payLiveData.value = null
                return@Observer
            }
            val isRecord = cameraCaptureViewModel.isVideoMode
            var from: String
            // Source label for the unlock flow: the secondary flag takes precedence over portrait
            // mode, and the selfie label is the fallback.
            from = if (CameraConfig2.isSecondaryFlag()) {
                "其他"
            } else if (arViewModel.isPortraitMode) {
                "人像美颜"
            } else {
                "自拍"
            }
            // Group materials with a non-zero valnoViaId open the per-material unlock; group
            // materials with zero open the AR panel; non-group materials just clear the request.
            if (ArMaterialHelper.isGroupMaterial(t)) {
                if (t.valnoViaId != 0) {
                    ArAdManager.getInstance().showMaterialUnlock(coverGroup.getMActivity(), from, t, arViewModel)
                } else {
                    ArAdManager.getInstance().showArPanel(coverGroup.getMActivity(), from, arViewModel)
                }
            } else {
                arViewModel.payLiveData.value = null
            }
        })
        // Only a true value shows the dialog; null and false are both ignored.
        arViewModel.netWorkErrorEvent.observe(coverGroup.getMActivity(), Observer { material: Boolean? ->
            var material = material
            if (material != null && material) {
                material = material
            } else {
                material = null
            }
            if (material != null) {
                CommonDialog.showNetworkErrorDialog(coverGroup.getMActivity())
                // Resetting to false re-triggers this observer harmlessly, and it stops the true
                // value from showing the dialog again on a later redelivery.
                arViewModel.netWorkErrorEvent.value = false
            }
        })

        // Applies the material straight to the camera, bypassing every gate in the click path.
        arViewModel.switchingLiveData.observe(coverGroup.getMActivity(), Observer { material: ArMaterial? ->
            if (material == null) {
                return@Observer
            }
            bpCameraViewModel.applyArMaterial(material)
        })

        arViewModel.touchLiveData.observe(coverGroup.getMActivity(), PopWindowObserver(this))

        // Each non-null title is shown as a tip for 2000 ms.
        arViewModel.titleLiveData.observe(coverGroup.getMActivity(), Observer { t: String? ->
            if (t != null) {
                tipsViewModel.showDurationTip(t, 2000L)
            }
        })

        // Body intensity: null and -1 both become -100, and any other value passes through
        // unchanged (40 stays 40).
        arViewModel.countLiveData.observe(coverGroup.getMActivity(), Observer { t: Int? ->
            if (t != null) {
                if (t == -1) {
                    bpCameraViewModel.applyBodyIntensity(-100)
                } else {
                    bpCameraViewModel.applyBodyIntensity(t)
                }
            } else {
                bpCameraViewModel.applyBodyIntensity(-100)
            }
        })
        // Same mapping for makeup intensity: null or -1 gives -100, and any other value is used as
        // is.
        arViewModel.sortLiveData.observe(coverGroup.getMActivity(), Observer { t: Int? ->
            if (t != null) {
                if (t == -1) {
                    bpCameraViewModel.applyMakeupIntensity(-100)
                } else {
                    bpCameraViewModel.applyMakeupIntensity(t)
                }
            } else {
                bpCameraViewModel.applyMakeupIntensity(-100)
            }
        })

        arGiphyViewModel.selectedGif.observe(coverGroup.getMActivity(), ArTransactionGiphyObserver(this))

        // The same flag is both saved as the AR background-music setting and passed to
        // setTorchEnabled.
        arViewModel.arPlayEvent.observe(coverGroup.getMActivity(), Observer { t: Boolean? ->
            if (t != null) {
                val enabled = t
                CameraConfig2.setArBgmOn(coverGroup.getMActivity(), enabled)
                bpCameraViewModel.setTorchEnabled(enabled)
            }
        })

        // Entering capture mode 3 clears any selected AR material through applyMaterial(null) and
        // resets makeup state.
        cameraCaptureViewModel.cameraCaptureModeEvent.observe(coverGroup.getMActivity(), Observer { cameraCaptureMode: Int? ->
            if (cameraCaptureMode != null && cameraCaptureMode == 3) {
                if (arViewModel.hasSelectedMaterialValue()) {
                    arViewModel.applyMaterial(null)
                }
                bpCameraViewModel.resetMakeupState()
            }
        })

        arViewModel.childListLiveData.observe(coverGroup.getMActivity(), Observer { t: ArPanelItem? ->
            if (t != null) {
                // Only panel items of kind 5 reset makeup state; all other kinds are ignored here.
                if (t.kind == 5) {
                    bpCameraViewModel.resetMakeupState()
                }
            }
        })
        // The first time the AR panel opens while the default-AR flag is set, a default material
        // is requested.
        bottomFunctionViewModel.functionLiveData.observe(coverGroup.getMActivity(), Observer { t: BottomFunction? ->
            if (t != null) {
                when (t) {
                    BottomFunction.AR -> {
                        if (CameraConfig2.isDefaultAr(AppContext.getContext())) {
                            val id = CameraConfig2.getHotArTimestamp(AppContext.getContext())
                            // The material is fetched asynchronously by the stored timestamp. If
                            // it is downloaded its number is requested; otherwise the fixed id
                            // 500016 is used.
                            ArGroupDownloader.getInstance().getMaterialAsync(id.toInt(), object : ResultCallback<ArMaterial?> {
                                override fun onResult(t: ArMaterial?) {
                                    requestByMaterial(t)
                                }

                                fun requestByMaterial(material: ArMaterial?) {
                                    val number: Int
                                    number = if (material != null && material.isDownload()) {
                                        material.number
                                    } else {
                                        500016
                                    }
                                    arViewModel.requestMaterial(number, false)
                                }
                            })
                            // The flag is cleared right away, before the async result arrives, so
                            // reopening the panel does not start a second request.
                            CameraConfig2.setDefaultAr(AppContext.getContext(), false)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // Loads AR data if needed on the calling thread, then downloads AR business data on a
        // background task.
        ArGroupDownloader.getInstance().loadArDataIfNeeded()
        TaskExecutor.execute("download ar business") {
            ArGroupDownloader.getInstance().downloadArBusiness()
        }
    }

    override fun onEnter() {
    }

    /**
     * Returns true when the material does not fit the current picture ratio; a null material is
     * never blocked.
     */
    fun isMaterialBlocked(material: ArMaterial?): Boolean {
        if (material == null) return false
        // Loads the config first so the ratio check works on a material whose config is filled in.
        if (material.arMaterialInfo == null) {
            material.arMaterialInfo = ArConfigLoader.INSTANCE.loadArConfig(material)
        }
        val result = ArMaterialUtils.isValidForRatio(material, bpCameraViewModel.cameraSettings.pictureRatio)
        return !result
    }

    /**
     * Logs a Giphy event with the gif id and a source that is "deeplink" or the normal-entry
     * label, depending on the Giphy view model's deeplink flag.
     */
    internal fun logGifStatistic(eventName: String, id: String) {
        val map: MutableMap<String, String> = HashMap(4)
        map["gif_id"] = id
        val deeplink = if (arGiphyViewModel.isDeeplink) "deeplink" else "正常进入"
        map["来源"] = deeplink
        AnalyticsAgent2.logEventInternal(eventName, map)
    }

    /**
     * Search events are dropped when no keyword is set, because TextUtils.isEmpty treats null and
     * "" alike.
     */
    internal fun logArSearchStatistic(enterFrom: String, eventName: String, id: String) {
        val keyword = arGiphyViewModel.keyword
        if (keyword == null || TextUtils.isEmpty(keyword)) {
            return
        }
        val map: MutableMap<String, String> = HashMap(4)
        map["搜索内容"] = keyword
        map["进入"] = enterFrom
        val deeplink = if (arGiphyViewModel.isDeeplink) "deeplink" else "正常进入"
        map["来源"] = deeplink
        map["gif_id"] = id
        AnalyticsAgent2.logEventInternal(eventName, map)
    }

    /**
     * The type switch and the lastPathSegment switch are independent, so one router entity can
     * trigger both.
     */
    override fun onRouterEntity(routerEntity: RouterEntity) {
        when (RouterEntityKt.type(routerEntity)) {
            "ar" -> {
                // A category that is missing or not a number parses to 0, which skips group
                // selection and panel opening but still requests the material.
                val arGroupId = GeometryUtils.parseIntOrDefault(RouterEntityKt.category(routerEntity), 0)
                // The default-AR flag is cleared before the AR panel opens, so the
                // functionLiveData observer does not also request the default material over the
                // deeplinked one.
                CameraConfig2.setDefaultAr(AppContext.getContext(), false)
                if (arGroupId != 0) {
                    arViewModel.selectGroup(arGroupId)
                    bottomFunctionViewModel.setFunction(BottomFunction.AR)
                }
                arViewModel.requestMaterial(GeometryUtils.parseInt(RouterEntityKt.content(routerEntity)), true)
            }
            "arSearch" -> {
                val keyWord = RouterEntityKt.content(routerEntity)
                arSearchViewModel.deeplinkParam = keyWord
                // Clears the current material, then emits AR followed by AR_SEARCH, so function
                // observers see both values in that order.
                bpCameraViewModel.clearMaterial()
                bottomFunctionViewModel.setFunction(BottomFunction.AR)
                bottomFunctionViewModel.setFunction(BottomFunction.AR_SEARCH)
                AnalyticsAgent2.logSimpleEvent("ar_search_clk")
            }
            "giphy" -> {
                // The deeplink flag is set before the keyword and panel, so the statistics logged
                // once the panel opens report the deeplink source.
                arGiphyViewModel.setDeeplink(true)
                val keyword = RouterEntityKt.content(routerEntity)
                arGiphyViewModel.setKeyword(keyword)
                bottomFunctionViewModel.setFunction(BottomFunction.AR_GIPHY)
            }
        }
        when (routerEntity.lastPathSegment) {
            "f_anime" -> {
                // Group 6 is selected and the AR panel opened only when
                // ArMaterialConfig.isNotRestricted allows it.
                if (ArMaterialConfig.isNotRestricted()) {
                    arViewModel.selectGroup(6)
                    AnalyticsAgent2.logSingleParamEvent("montage_icon_imp", "来源", "协议跳转")
                    bottomFunctionViewModel.setFunction(BottomFunction.AR)
                }
            }
        }
    }

    /**
     * Acts only on the key-down of the volume keys, forwarding the event to
     * bottomFunctionViewModel before the AR sound handling. It always returns the superclass
     * result, so the key is never consumed here.
     */
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val keyCode = event.keyCode
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    bottomFunctionViewModel.keyEventLiveData.value = event
                    handleVolumeUp()
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    bottomFunctionViewModel.keyEventLiveData.value = event
                    handleVolumeDown()
                }
            }
        }
        return super.onKeyEvent(event)
    }

    /**
     * 音量上：
     * 1.如果当前ar声音未开启且音量大于0，由静音模式——》非静音模式
     */
    private fun handleVolumeUp() {
        // AR sound is switched on only when smart preview is off and the music stream volume is
        // above zero.
        val audioManager = coverGroup.getMActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val gain = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (!bpCameraViewModel.materialState.isSmartPreview) {
            if (gain > 0) {
                arViewModel.arPlayEvent.value = true
            }
        }
    }

    /**
     * 音量下：
     * 1.如果音量降为0且当前ar声音开启，由非静音——》静音模式
     */
    private fun handleVolumeDown() {
        val audioManager = coverGroup.getMActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val gain = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // AR sound is switched off only when the music volume is already zero and smart preview is
        // on.
        if (gain == 0) {
            if (bpCameraViewModel.materialState.isSmartPreview) {
                arViewModel.arPlayEvent.value = false
            }
        }
    }


    /** ar popwindow 观察者 */
    private class PopWindowObserver(private val transaction: ArTransaction) : Observer<ArMaterial?> {
        /**
         * Null values are ignored, and the material is not applied while busyLiveData is true; a
         * null busy value counts as not busy.
         */
        override fun onChanged(t: ArMaterial?) {
            if (t == null) return
            if (transaction.bpCameraViewModel.busyLiveData.value == true) {
                return
            }
            transaction.arViewModel.applyMaterial(t)
        }
    }

}
