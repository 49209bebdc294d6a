/*
 * Runs the camera page by stacking three cover groups in the activity's cover container and
 * passing lifecycle, key, back, activity-result and deep-link events to them. The gesture group is
 * attached in onCameraSetup, while the logic and selfie-confirm groups join in onFirstStart;
 * sortTransactions runs after each attach, and backWeight and physicsWeight rise 0, 1, 2 across
 * the groups. confirmViewModel.hasPhotoData() is the shared switch that decides whether page
 * tracking, analytics timing and render resumption run. The four lateinit effect view models are
 * assigned only in onCameraSetup, so onFirstResume and onStop depend on it having run first. Deep
 * links arrive as a RouterEntity serialized under the "DEEP_LINK" extra.
 */
package com.elrovio.camera.xcamera

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.elrovio.beautyplus.CrashInfoCollector
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.beautyplus.router.RouterUriConverter
import com.elrovio.beautyplus.router.RouterEntityKt
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum
import com.elrovio.camera.CostTimer
import com.elrovio.camera.makeup.MakeupSuitHelper
import com.elrovio.camera.xcamera.cover.CameraCaptureCover
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.CameraFilterManageCover
import com.elrovio.camera.xcamera.cover.CameraGestureCover
import com.elrovio.camera.xcamera.cover.CameraVideoCaptureCover
import com.elrovio.camera.xcamera.cover.CameraVideoRecordTopBarCover
import com.elrovio.camera.xcamera.cover.CoverGroup
import com.elrovio.camera.xcamera.cover.FastCaptureTransitionCover
import com.elrovio.camera.xcamera.cover.FillLightCover
import com.elrovio.camera.xcamera.cover.ProCover
import com.elrovio.camera.xcamera.cover.SettingCover
import com.elrovio.camera.xcamera.cover.TopBarCover
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionCover
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ScreenShotManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.camera.xcamera.cover.confirm.ConfirmCover
import com.elrovio.camera.xcamera.cover.confirm.ConfirmTransaction
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.GaldaRixLoadingCover
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.ConfirmBottomFunction
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.ConfirmBottomFunctionCover
import com.elrovio.camera.xcamera.cover.montage.CreateMontageCover
import com.elrovio.camera.xcamera.cover.montage.MontageLoadingCover
import com.elrovio.camera.xcamera.cover.montage.MontageMaterialTopBarCover
import com.elrovio.camera.xcamera.cover.rightFunction.RightFunctionCover
import com.elrovio.camera.xcamera.cover.tips.ArCorePaintCover
import com.elrovio.camera.xcamera.cover.tips.ArCoreTipsCover
import com.elrovio.camera.xcamera.cover.tips.ArHelperCover
import com.elrovio.camera.xcamera.cover.tips.ConfirmTipsCover
import com.elrovio.camera.xcamera.cover.tips.FaceDetectTipsCover
import com.elrovio.camera.xcamera.cover.tips.TestTipsCover
import com.elrovio.camera.xcamera.cover.tips.TipsCover
import com.elrovio.camera.xcamera.cover.tips.VideoNoSupportCover
import com.elrovio.camera.xcamera.cover.transaction.ArTransaction
import com.elrovio.camera.xcamera.cover.transaction.BeautyTransaction
import com.elrovio.camera.xcamera.cover.transaction.CameraTransaction
import com.elrovio.camera.xcamera.cover.transaction.FilterTransaction
import com.elrovio.camera.xcamera.cover.transaction.LookTransaction
import com.elrovio.camera.xcamera.cover.transaction.MakeupTransaction
import com.elrovio.camera.xcamera.cover.window.ArGiphyDeleteCover
import com.elrovio.camera.xcamera.cover.window.ArPreviewCover
import com.elrovio.camera.xcamera.cover.window.ArTextEditCover
import com.elrovio.camera.xcamera.cover.window.H5Cover
import com.elrovio.camera.xcamera.cover.window.MontagePreviewCover
import com.elrovio.camera.xcamera.cover.window.TimeCountDownCover
import com.elrovio.camera.xcamera.util.ArConfigCache
import com.elrovio.home.homepagedialog.DialogManager
import com.elrovio.home.homepagedialog.LookGuideController
import com.elrovio.home.homepagedialog.OnlinePopupDialog
import com.elrovio.repository.child.makeup.MakeupMaterialRepository
import com.elrovio.statistics.AbTestManager
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.elrovio.util.TaskExecutor
import com.elrovio.util.TransitionUtils
import com.elrovio.util.VersionChecker
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.dialog.common.CommonDialog
import com.renvozo.hwbusinesskit.core.HWBusinessSDK
import com.renvozo.library.camera.statistics.event.ApmEventReporter
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.hwanalytics.spm.SPMManager
import com.renvozo.library.hwanalytics.spm.model.PositionModel
import com.res.provider.ResID
import com.res.provider.ResSTRING
import app.device.DeviceModels
import app.settings.AppSettings
import app.settings.CameraConfig2
import app.settings.SubscribeManager
import app.core.context.AppContext

/**
 * Registers itself as a layout listener on the cover container in onCameraSetup, so onLayoutChange
 * below tracks the container's size rather than the window's.
 */
class CameraNewActivity :
    BaseCameraNewActivity(),
    View.OnLayoutChangeListener {

    /**
     * This and the next three view models are assigned in onCameraSetup; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var beautyViewModel: BeautyFaceViewModel

    private lateinit var lookViewModel: LookViewModel

    private lateinit var makeupViewModel: MakeupViewModel

    private lateinit var filterViewModel: BeautyFilterViewModel

    /**
     * Each lazy view model is created through createViewModel on its first read, which may come
     * from an observer, a cover or the popup chain rather than from this class.
     */
    val bottomFunctionViewModel: BottomFunctionViewModel by lazy {
        createViewModel(BottomFunctionViewModel::class.java)
    }

    val arViewModel: ArGroupViewModel by lazy {
        createViewModel(ArGroupViewModel::class.java)
    }

    private val arGiphyMaterialViewModel: ArGiphyMaterialViewModel by lazy {
        createViewModel(ArGiphyMaterialViewModel::class.java)
    }

    val cameraCaptureViewModel: CameraCaptureViewModel by lazy {
        createViewModel(CameraCaptureViewModel::class.java)
    }

    val cameraConfigViewModel: CameraConfigViewModel by lazy {
        createViewModel(CameraConfigViewModel::class.java)
    }
    private val fastCaptureViewModel: FastCaptureViewModel by lazy {
        createViewModel(FastCaptureViewModel::class.java)
    }

    val confirmViewModel: SelfiePhotoViewModel by lazy {
        createViewModel(SelfiePhotoViewModel::class.java)
    }

    private val effectFunctionViewModel: EffectFunctionViewModel by lazy {
        createViewModel(EffectFunctionViewModel::class.java)
    }

    /**
     * Built only when a preview start without a deep link first asks it to show a popup; the look
     * guide is added ahead of the online popup and shares the bottom and effect view models with
     * the covers.
     */
    private val popupControllerChain: DialogManager by lazy {
        DialogManager()
            .addDialog(LookGuideController(this, bottomFunctionViewModel, effectFunctionViewModel))
            .addDialog(OnlinePopupDialog(this))
    }

    /**
     * Lowest layer with weights 0, holding only the gesture cover; it is attached in
     * onCameraSetup, before the other two groups exist in the container.
     */
    private val cameraCoverGroup: CoverGroup by lazy {
        CoverGroup(this).apply {
            backWeight = 0
            physicsWeight = 0
            bindActivity(this@CameraNewActivity)
                .addCover(CameraGestureCover())
                .build()
        }
    }

    /**
     * Middle layer with weights 1 that holds the camera controls and the effect transactions; the
     * builder chain is split into pieces so optional covers can be slotted in at their place in
     * the sequence.
     */
    private val logicCoverGroup: CoverGroup by lazy {
        CoverGroup(this).apply {
            backWeight = 1
            physicsWeight = 1
            val tipsBuilder = bindActivity(this@CameraNewActivity)
                .addCover(ArHelperCover())
                .addCover(ArCorePaintCover())
                .addCover(ArCoreTipsCover())
                .addCover(FaceDetectTipsCover())
            if (AppTools.isTestFeatureDisabled()) {
                tipsBuilder.addCover(TestTipsCover())
            }
            val topBarBuilder = tipsBuilder.addCover(RightFunctionCover())
                .addCover(TopBarCover())
                .addCover(TipsCover())
                .addCover(SettingCover())
                .addCover(MontageMaterialTopBarCover())
                .addCover(CameraVideoRecordTopBarCover())
            if (!DeviceModels.isFeatureEnabled()) {
                topBarBuilder.addCover(VideoNoSupportCover())
            }
            topBarBuilder.addCover(BottomFunctionCover())
                .addCover(CreateMontageCover())
                .addCover(CameraCaptureCover())
                .addCover(CameraVideoCaptureCover())
                .addCover(H5Cover())
                .addCover(MontagePreviewCover())
                .addCover(ArTextEditCover())
                .addCover(ArPreviewCover())
                .addCover(ArGiphyDeleteCover())
                .addCover(TimeCountDownCover())
                .addCover(MontageLoadingCover())
                .addTransaction(ArTransaction())
                .addTransaction(LookTransaction())
                .addTransaction(BeautyTransaction())
                .addTransaction(MakeupTransaction())
                .addTransaction(FilterTransaction())
                .addTransaction(CameraTransaction())
                .build()
        }
    }

    /**
     * Top layer with weights 2 for the post-capture confirm screen; ProCover is included only for
     * non-subscribers, and ConfirmTransaction is its only transaction.
     */
    private val selfieConfirmCoverGroup: CoverGroup by lazy {
        CoverGroup(this).apply {
            backWeight = 2
            physicsWeight = 2
            val confirmBuilder = bindActivity(this@CameraNewActivity)
                .addCover(ConfirmCover())
                .addCover(ConfirmBottomFunctionCover())
                .addCover(ConfirmTipsCover())
            if (!SubscribeManager.isSubscribed()) {
                confirmBuilder.addCover(ProCover())
            }
            confirmBuilder.addCover(GaldaRixLoadingCover())
                .addCover(FastCaptureTransitionCover())
                .addCover(FillLightCover())
                .addCover(CameraFilterManageCover())
                .addTransaction(ConfirmTransaction())
                .build()
        }
    }

    /**
     * Runs only while no captured photo is pending, and replaces the top tracking model with this
     * page instead of pushing a new one as reportPageView does.
     */
    override fun onReturnToPage() {
        if (!confirmViewModel.hasPhotoData()) {
            val positionModel = PositionModel()
            positionModel.pageId = CameraNewActivity::class.java.simpleName
            positionModel.setPageObject(this)
            positionModel.page = "1001"
            SPMManager.getInstance().replaceTopModel(positionModel)
        }
    }

    override fun getLayoutResId(): Int {
        return ResID.mMTCameraLayout
    }

    override fun getBottomLayoutResId(): Int {
        return ResID.mFocusView
    }

    /**
     * Runs on a TaskExecutor task off the main thread, which is why the beauty entities go out
     * through postValue instead of setValue. The default look is created first because the makeup,
     * look and camera filter steps all apply that same material.
     */
    override fun onFirstResume() {
        TaskExecutor.execute("applyDefaultEffect") {
            //相机启动的时候需要立即尝试从本地拉取妆容列表
            MakeupMaterialRepository.loadLocalDataIfNeeded(true)
            //初始化预览时滤镜效果
            val lookMaterial = lookViewModel.createDefaultLook()
            val entities = beautyViewModel.getEntities()
            beautyViewModel.getEntitiesLiveData().postValue(entities)
            makeupViewModel.applyDefaultLook(lookMaterial)
            lookViewModel.applyLook(lookMaterial)
            // The stored no-look filter index is applied after the look, then the camera receives
            // the look's filter; if effectBean is null, null is passed to applyFilter.
            val index = CameraConfig2.getNoneLookFilter(AppContext.getContext())
            filterViewModel.applyFilterIndex(index, true, true, true, false)
            bpCameraViewModel.applyFilter(lookMaterial.effectBean?.filter)
            bpCameraViewModel.applyBeautyEntities(entities)
        }
    }

    /**
     * The delayed block runs only when preview starts, but the render resumption and the advert
     * preload below run for both true and false.
     */
    override fun onPreviewStateChanged(isPreviewStarted: Boolean) {
        if (isPreviewStarted) {
            (coverContainer as FrameLayout).postDelayed({
                if (AppTools.isActivityDestroyed(this@CameraNewActivity)) {
                    return@postDelayed
                }
                if (intent != null) {
                    // Launch popups are shown only when the activity was not opened with a deep
                    // link, so they never open on top of a routed target.
                    if (intent.getSerializableExtra("DEEP_LINK") == null) {
                        popupControllerChain.showFirstAvailable()
                    }
                }
                // The cover groups attach before the deep link is routed.
                coverContainer.onResumeGroups()
                // The preview-exit dispatch comes before the start dispatch, the same order
                // onNewIntent uses.
                handleDeepLinkPreview(intent)
                handleStartDeepLink(intent)
            }, 250L)
        }
        // Rendering is resumed only while the confirm screen holds a captured photo.
        MainThread2.runOnMainThread {
            if (confirmViewModel.hasPhotoData()) {
                bpCameraViewModel.resumeRender()
            }
        }
        // The advert for the selfie-save slot is preloaded only for users who are not subscribed.
        if (!SubscribeManager.isSubscribed()) {
            MainThread2.runOnMain {
                HWBusinessSDK.preloadAdvert(getString(ResSTRING.ad_slot_selfiesave))
            }
        }
    }

    /**
     * Creates the four effect view models, strips leftover fragments, hooks the layout listener
     * and attaches the gesture group.
     */
    override fun onCameraSetup() {
        beautyViewModel = createViewModel(BeautyFaceViewModel::class.java)
        filterViewModel = createViewModel(BeautyFilterViewModel::class.java)
        makeupViewModel = createViewModel(MakeupViewModel::class.java)
        lookViewModel = createViewModel(LookViewModel::class.java)
        CostTimer.getInstance().logElapsed("onInit viewModel end")
        // Fragments tagged by each bottom function, each confirm function and each makeup type
        // ("Makeup_style" followed by the type) are removed before covers that add them attach, so
        // a copy restored by the fragment manager after recreation is not found.
        for (function in BottomFunction.values()) {
            ViewUtils2.removeFragmentByTag(supportFragmentManager, function.tag)
        }

        for (function in ConfirmBottomFunction.values()) {
            ViewUtils2.removeFragmentByTag(supportFragmentManager, function.tag)
        }
        for (type in MakeupSuitHelper.MAKEUP_TYPES) {
            ViewUtils2.removeFragmentByTag(supportFragmentManager, "Makeup_style$type")
        }
        CostTimer.getInstance().logElapsed("on remove fragment end")
        (coverContainer as FrameLayout)
            .addOnLayoutChangeListener(this)
        // Only the gesture group is attached here; the logic and confirm groups follow in
        // onFirstStart, each attach followed by a fresh sortTransactions.
        coverContainer.addCoverGroup(cameraCoverGroup)
            .sortTransactions()
    }

    /**
     * Starts the usage timer that onStop stops, keeps the screen on, registers the screenshot
     * manager, decides selfie mode, attaches the remaining groups and wires three observers.
     */
    override fun onFirstStart() {
        confirmViewModel.dataHelper.start()
        AppTools.keepScreenOn(window)
        val screenShotManager = ScreenShotManager(this)
        screenShotManager.register()
        if (intent != null) {
            var inAppCapture = intent.getBooleanExtra("IN_APP_CAPTURE", false)
            // True when the extra is set or when another app sent ACTION_IMAGE_CAPTURE; for
            // example an IMAGE_CAPTURE intent without the extra still gives true.
            inAppCapture = inAppCapture or (MediaStore.ACTION_IMAGE_CAPTURE == intent.action)
            (intent.getSerializableExtra("DEEP_LINK") as? RouterEntity)?.let {
                if (inAppCapture) {
                    // Set only for in-app capture with a RouterEntity link: type "ar" gives ar
                    // true and look false, and any other type besides "look" sets both false.
                    cameraCaptureViewModel.h5ArEvent.value = RouterEntityKt.type(it) == "ar"
                    cameraCaptureViewModel.h5LookEvent.value =
                        RouterEntityKt.type(it) == "look"
                }
            }
            // Selfie mode is set whenever an intent exists, whether or not it carries a deep link,
            // and before the logic and confirm groups attach.
            cameraCaptureViewModel.setSelfieMode(inAppCapture)
        }
        coverContainer.addCoverGroup(logicCoverGroup)
            .addCoverGroup(selfieConfirmCoverGroup)
            .sortTransactions()
        bpCameraViewModel.orientationLiveData.observe(
            this,
            Observer<Int> {
                if (it != null) {
                    // Null orientation values are ignored; every other value goes to all covers
                    // through the container.
                    coverContainer.dispatchOrientation(it)
                }
            }
        )
        bpCameraViewModel.takeScreenShotLiveData.observe(
            this,
            Observer<CaptureState> {
                // Multi-shot screenshots never hide anything.
                if (it == null || cameraCaptureViewModel.isMultiShotMode()) {
                    return@Observer
                }
                // The logic layer becomes invisible unless fast capture is on and the mode is
                // neither movie nor selfie; for example fast capture on in movie mode still hides
                // it.
                if (!fastCaptureViewModel.isFastCaptureEnabled() || cameraCaptureViewModel.isMovieMode() || cameraCaptureViewModel.isSelfieMode()) {
                    logicCoverGroup.alpha = 0.0f
                }
            }
        )
        confirmViewModel.finishLiveData.observe(
            this,
            Observer<Boolean> {
                if (it != null) {
                    // Any non-null finish value, true or false, makes the logic layer visible
                    // again after it was hidden for a capture.
                    logicCoverGroup.alpha = 1.0f
                }
            }
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Covers see key events first; a consumed event never reaches the default activity
        // handling.
        if (coverContainer.dispatchKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun reportPageView() {
        // Pushes a new tracking model, unlike onReturnToPage, which replaces the top one.
        val positionModel = PositionModel()
        positionModel.pageId = CameraNewActivity::class.java.simpleName
        positionModel.setPageObject(this)
        positionModel.page = "1001"
        SPMManager.getInstance().pushModel(positionModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Covers receive results after the base class has handled them.
        coverContainer.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Open covers get the back press first; only when none consumes it is the exit recorded
        // and the activity closed.
        if (coverContainer.dispatchBackPress()) {
            return
        }
        ApmEventReporter.getInstance().getQuitCameraTracker().start()
        val arg = HashMap<String, String>(4)
        // Modes 0, 2 and 3 map to shoot, video and movie; any other mode, such as 1, leaves mode_a
        // unset in the event.
        when (cameraCaptureViewModel.getCaptureMode()) {
            0 -> {
                arg["mode_a"] = "shoot"
            }
            2 -> {
                arg["mode_a"] = "video"
            }
            3 -> {
                arg["mode_a"] = "movie"
            }
        }
        // Marks this exit as coming from the hardware back key.
        arg["返回类型"] = "物理返回键"
        AnalyticsAgent2.logEventInternal("selfie_back", arg)
        super.onBackPressed()
        // Runs after super.onBackPressed so the transition applies to the close that call starts.
        TransitionUtils.pushDownTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Two AB test pairs are prefetched at creation, ahead of the camera setup that follows.
        AbTestManager.prefetch(ABTestDataEnum.V2_CAMERA_REF, ABTestDataEnum.V2_CAMERA_TEST)
        AbTestManager.prefetch(ABTestDataEnum.AR_FACE_CONFIG_REF, ABTestDataEnum.AR_FACE_CONFIG_TEST)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting to 0 lets the next isExitAllowed return true at once, since the current time
        // minus 0 is far above 3000.
        lastExitTime = 0
        CrashInfoCollector.getInstance().setLastArId(-1)
        // AR config resources are synced only when the scan-AR-performance setting is on.
        if (AppSettings.isScanArPerformance()) {
            ArConfigCache.INSTANCE.syncConfigResources()
        }
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val view: View = coverContainer
        // Compares the old bounds with the container's current size, not with the new bounds; for
        // example an old height of 2000 against a current 1800 triggers an update, while equal
        // sizes do nothing.
        if ((oldBottom - oldTop) != view.height || (oldRight - oldLeft) != view.width) {
            ViewUtils.log("相机rootHeight：${view.height}", "csx")
            DeviceUtils.setCachedScreenLongSide(view.height)
            bottomFunctionViewModel.updateLayout(view.height)
            // Width comes from the new bounds while height comes from the view, and the same
            // height is cached as the screen's long side.
            cameraConfigViewModel.setScreenSize(right - left, view.height)
        }
    }

    /**
     * Dispatches straight away, without the 250 ms delay or the popup chain used on the first
     * preview start.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLinkPreview(intent)
        handleStartDeepLink(intent)
    }

    override fun onPause() {
        // The pause time is recorded before super.onPause so it is stored before the base class
        // pauses.
        CrashInfoCollector.getInstance().setCameraPauseTime(System.currentTimeMillis())
        super.onPause()
        // Clears the AR Giphy touching flag so no touch is left marked as active.
        arGiphyMaterialViewModel.isTouchingArGiphyEvent().value = false
        if (confirmViewModel.hasPhotoData()) {
            // Approval time is reported only while a captured photo waits on the confirm screen;
            // onResume restarts its clock with resetStartTime.
            confirmViewModel.reportApprovalTime(cameraCaptureViewModel.isPhotoMode())
        }
    }

    override fun onResume() {
        // Mode statistics are skipped on the first resume and while a photo is pending.
        if (!isFirstResume && !confirmViewModel.hasPhotoData()) {
            cameraCaptureViewModel.reportModeStatistics()
        }
        if (confirmViewModel.hasPhotoData()) {
            confirmViewModel.resetStartTime()
        }
        CostTimer.getInstance().logElapsed("pre onResume")
        super.onResume()
        CostTimer.getInstance().logElapsed("onResume")
    }

    override fun onStop() {
        super.onStop()
        // The usage timer started in onFirstStart is stopped only when no photo is pending, and a
        // time of 0 or less is not logged.
        if (!confirmViewModel.hasPhotoData()) {
            val appUseTime = confirmViewModel.dataHelper.stop()
            if (appUseTime > 0) {
                AnalyticsAgent2.logSingleParamEvent("selfie_appr_time", "time", appUseTime.toString())
            }
        }
        // Beauty progress is saved on every stop, with or without a pending photo.
        beautyViewModel.saveProgress()
    }

    companion object {
        /**
         * Shared by all instances through the companion object, in milliseconds; onDestroy resets
         * it to 0.
         */
        var lastExitTime: Long = 0L

        /** Whether the device has a camera the selfie page can open; camera routes wait for it. */
        val isCameraReady: Boolean
            get() = app.core.context.AppContext.getContext().packageManager
                .hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)

        // True at most once every 3 seconds; records the time when allowed.
        fun isExitAllowed(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            // With lastExitTime at 10000, a call at 12500 differs by 2500 and returns false
            // without updating; a call at 13001 returns true and stores 13001.
            return if (currentTimeMillis - lastExitTime > 3000) {
                lastExitTime = currentTimeMillis
                true
            } else {
                false
            }
        }
    }

    private fun handleStartDeepLink(intent: Intent?) {
        // Extras that are not a RouterEntity are ignored.
        intent?.getSerializableExtra("DEEP_LINK")?.let {
            (it as? RouterEntity)?.let { entry ->
                if (TextUtils.isEmpty(entry.lastPathSegment) || RouterUriConverter.isSelfiePath(entry.lastPathSegment!!) || VersionChecker.INSTANCE.isUpdateNeeded()) {
                    coverContainer.dispatchRouterEntity(entry)
                } else {
                    CommonDialog.showUpdateDialog(this)
                }
            }
        }
    }

    private fun handleDeepLinkPreview(intent: Intent?) {
        // Every RouterEntity is passed to dispatchRouterExit whatever its path, with no version
        // check.
        intent?.getSerializableExtra("DEEP_LINK")?.let {
            (it as? RouterEntity)?.let { entry ->
                coverContainer.dispatchRouterExit(entry)
            }
        }
    }
}
