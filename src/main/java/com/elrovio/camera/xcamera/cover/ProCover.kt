/*
 * Keeps a pro badge in the camera cover in step with camera, effect, AR and confirm state,
 * choosing which numbered mode it shows, what banner texts it carries and how far from the top it
 * sits. The layout is inflated lazily on attach, so every badge access goes through the nullable
 * lazyBinding. onEnter sets up the badge, and initData subscribes to LiveData from many shared
 * view models, each bound to the activity lifecycle. Most observers pick a mode from
 * shouldShowBanner, hasPendingUnlock and the current bottom and effect function, often through
 * updateBannerState. updateBannerOffset sets the range of bannerOffsetHelper, and later reads of
 * valueAt turn that range into the badge's top margin.
 */
package com.elrovio.camera.xcamera.cover

import android.graphics.Rect
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.core.context.AppContext
import app.settings.CameraConfig2
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel
import com.elrovio.beautyplus.databinding.CoverProBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.xcamera.BaseBpCameraViewModel
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.FastCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel
import com.elrovio.util.FragmentUtils
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils2
import com.elrovio.util.delegate.process.SelfieSaveDelegate
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

/**
 * Each view model below is delegated with lazy, so getViewModel runs only on first access, not
 * when the cover is constructed.
 */
class ProCover : AbsLazyCover<CoverProBinding>() {
    override fun getLayoutId(): Int {
            return ResLAYOUT.cover_pro
        }

    val mBottomFunctionViewModel by lazy {
        getViewModel(BottomFunctionViewModel::class.java)
    }
    val mCameraCaptureViewModel by lazy {
        getViewModel(CameraCaptureViewModel::class.java)
    }
    val mCameraConfigViewModel by lazy {
        getViewModel(CameraConfigViewModel::class.java)
    }
    val mArViewModel by lazy {
        getViewModel(ArGroupViewModel::class.java)
    }
    val confirmViewModel by lazy {
        getViewModel(SelfiePhotoViewModel::class.java)
    }
    val mBpCameraViewModel by lazy {
        getViewModel(BpCameraViewModel::class.java)
    }
    val arGiphyMaterialViewModel by lazy {
        getViewModel(ArGiphyMaterialViewModel::class.java)
    }
    val cameraFilterViewModel by lazy {
        getViewModel(BeautyFilterViewModel::class.java)
    }
    val makeupViewModel by lazy {
        getViewModel(MakeupViewModel::class.java)
    }
    val lookViewModel by lazy {
        getViewModel(LookViewModel::class.java)
    }
    val beautyViewModel by lazy {
        getViewModel(BeautyFaceViewModel::class.java)
    }
    val effectFunctionViewModel by lazy {
        getViewModel(EffectFunctionViewModel::class.java)
    }
    val fastCaptureViewModel by lazy {
        getViewModel(FastCaptureViewModel::class.java)
    }
    /**
     * proViewModel holds a TipsViewModel; initData relays its mode, tips and visibility LiveData
     * to the badge.
     */
    val proViewModel by lazy {
        getViewModel(TipsViewModel::class.java)
    }

    /**
     * updateBannerOffset sets a range on this helper. valueAt is then read with the preview scale,
     * or with 1f after an AR change, to get the badge's top margin in pixels.
     */
    val bannerOffsetHelper = FloatValuer()

    override fun onAttach() {
        // Until inflation finishes lazyBinding is null, and every badge update below is then
        // silently skipped.
        inflateLazily()
    }

    override fun onFocusAreaChanged(fullRect: Rect, cameraViewPort: Rect) {
        super.onFocusAreaChanged(fullRect, cameraViewPort)
        // Refreshes the offset range when the viewport changes, so the next onPreviewRectChanged
        // reads a value based on the current viewport top.
        updateBannerOffset(cameraViewPort)
    }

    override fun onPreviewRectChanged(cameraViewPort: Rect, scale: Float) {
        super.onPreviewRectChanged(cameraViewPort, scale)
        // The float from the helper is truncated by toInt, so 42.9f becomes a 42 px margin.
        val topMargin = bannerOffsetHelper.valueAt(scale)
        ViewUtils2.setTopMargin(lazyBinding?.proBadge, topMargin.toInt())
    }

    override fun onEnter() {
        lazyBinding?.proBadge?.run {
            // The flags are set before updateProState and switchMode(1), and the click listener
            // receives this cover.
            hasShowNotProBanner = CameraConfig2.isNotProShownToday()
            cameraMode = true
            updateProState(hasPendingUnlock(), false)
            switchMode(1)
            setOnClickProBannerListener(ProCoverBannerClickListener(this@ProCover))
        }
    }

    override fun initData() {
        mBottomFunctionViewModel.layoutLiveData.observe(coverGroup.mActivity, Observer {
            // Sets the margin straight to layoutHeight plus 10dp, without the viewport and AR
            // minimums that updateBannerOffset applies. For example, 120 px plus 30 px at density
            // 3 gives 150.
            val topMargin = (mCameraConfigViewModel.layoutHeight + DeviceUtils.dpToPxInt(10f)).toInt()
            ViewUtils2.setTopMargin(lazyBinding?.proBadge, topMargin)
        })
        mBottomFunctionViewModel.functionLiveData.observe(coverGroup.mActivity, Observer {
            // A bottom function change chooses between mode 0 and mode 1 based only on
            // shouldShowBanner.
            if (!shouldShowBanner()) {
                lazyBinding?.proBadge?.switchMode(0)
            } else {
                lazyBinding?.proBadge?.switchMode(1)
            }
        })
        mCameraCaptureViewModel.cameraCaptureModeEvent.observe(coverGroup.mActivity, Observer {
            // Capture modes 2 and 5 force mode 0. shouldShowBanner excludes the same two values.
            if (it == 5 || it == 2) {
                lazyBinding?.proBadge?.switchMode(0)
            } else {
                lazyBinding?.proBadge?.switchMode(1)
            }
        })
        arGiphyMaterialViewModel.loading.observe(coverGroup.mActivity, Observer {
            // A null loading value is ignored. Mode 1 needs the banner to be allowed and loading
            // to be false, and every other case gives mode 0.
            it ?: return@Observer
            if (shouldShowBanner() && !it) {
                lazyBinding?.proBadge?.switchMode(1)
            } else {
                lazyBinding?.proBadge?.switchMode(0)
            }
        })
        mCameraConfigViewModel.settingVisibleEvent.observe(coverGroup.mActivity, Observer {
            // With settings hidden and the banner allowed, nothing changes while the capture state
            // equals busyState. A null state counts as not busy.
            if (!it && shouldShowBanner()) {
                val state = mBpCameraViewModel.captureStateLiveData.value
                if (state == null || state != BaseBpCameraViewModel.COMPANION.busyState) {
                    val functionLive = mBottomFunctionViewModel.functionLiveData
                    // On the effect panel the mode comes from the per-effect rules in
                    // updateBannerState instead of the plain mode 1.
                    if (functionLive.value == BottomFunction.EFFECT) {
                        refreshEffectBanner()
                    } else {
                        lazyBinding?.proBadge?.switchMode(1)
                    }
                }
            } else {
                lazyBinding?.proBadge?.switchMode(0)
            }
        })
        mBpCameraViewModel.takeScreenShotLiveData.observe(coverGroup.mActivity, Observer {
            // Mode 1 is set only when the screenshot value is non-null and neither mode 5 nor fast
            // capture is active. hasShowProBanner is reset in every case.
            if (it != null
                && !mCameraCaptureViewModel.isMode5()
                && !fastCaptureViewModel.isFastCaptureEnabled()) {
                lazyBinding?.proBadge?.switchMode(1)
            }
            lazyBinding?.proBadge?.hasShowProBanner = false
        })
        confirmViewModel.finishLiveData.observe(coverGroup.mActivity, Observer {
            // The mode is not set on the badge here. It goes through proViewModel, whose
            // proViewModeLiveData observer calls switchMode.
            if (mBottomFunctionViewModel.isArMode()) {
                proViewModel.setProViewMode(0)
            } else {
                proViewModel.setProViewMode(1)
            }
            lazyBinding?.proBadge?.updateProState(hasPendingUnlock(), true)
            lazyBinding?.proBadge?.hasShowProBanner = false
        })
        // selectedFilter has a second observer further down, and both run on each change. That one
        // calls refreshEffectBanner, which can replace the mode chosen here.
        cameraFilterViewModel.selectedFilter.observe(coverGroup.mActivity, Observer {
            val function = mBottomFunctionViewModel.functionLiveData.value
            val effect = effectFunctionViewModel.effectFunctionEvent.value
            if (shouldShowBanner() && function == BottomFunction.EFFECT && effect == EffectFunction.Filter && it != null) {
                // A premium-locked group gets the title plus an unlock text naming the filter, in
                // mode 3. An unlocked filter with filterId 0 leaves the mode unchanged.
                if (FilterUtils.isGroupPremiumLocked(it.groupId)) {
                    lazyBinding?.proBadge?.run {
                        val str = AppContext.getContext().getString(ResSTRING.unlock_filter_xx, it.getFilterName(false))
                        setBannerTexts(listOf(FragmentUtils.getBannerTitle(), str))
                        switchMode(3)
                    }
                } else if (it.filterId != 0) {
                    lazyBinding?.proBadge?.switchMode(2)
                }
            }
        })
        effectFunctionViewModel.effectFunctionEvent.observe(coverGroup.mActivity, Observer {
            // Each effect tab switch passes the new function straight into updateBannerState.
            updateBannerState(it)
        })
        cameraFilterViewModel.filterLoadingLiveData.observe(coverGroup.mActivity, Observer {
            // While a filter loads, the badge is held at mode 1. When loading ends, the
            // premium-lock check is repeated, this time also requiring that nothing is pending
            // unlock.
            if (it) {
                lazyBinding?.proBadge?.switchMode(1)
                return@Observer
            }
            val function = mBottomFunctionViewModel.functionLiveData.value
            val effect = effectFunctionViewModel.effectFunctionEvent.value
            if (!hasPendingUnlock() && shouldShowBanner() && function == BottomFunction.EFFECT && effect == EffectFunction.Filter) {
                cameraFilterViewModel.selectedFilter.value?.let { filter ->
                    if (FilterUtils.isGroupPremiumLocked(filter.groupId)) {
                        lazyBinding?.proBadge?.run {
                            val str = AppContext.getContext().getString(ResSTRING.unlock_filter_xx, filter.getFilterName(false))
                            setBannerTexts(listOf(FragmentUtils.getBannerTitle(), str))
                            switchMode(3)
                        }
                    } else if (filter.filterId != 0) {
                        lazyBinding?.proBadge?.switchMode(2)
                    }
                }
            }
        })
        lookViewModel.currentMaterial.observe(coverGroup.mActivity, Observer {
            // Look, makeup and filter changes each refresh the pro state before the banner mode,
            // since updateBannerState reads hasPendingUnlock again.
            lazyBinding?.proBadge?.updateProState(hasPendingUnlock(), true)
            refreshEffectBanner()
        })
        beautyViewModel.applyBeautyEvent.observe(coverGroup.mActivity, Observer {
            refreshEffectBanner()
        })
        makeupViewModel.beautyWrappersLive.observe(coverGroup.mActivity, Observer {
            lazyBinding?.proBadge?.updateProState(hasPendingUnlock(), true)
            refreshEffectBanner()
        })
        makeupViewModel.overlayWrappersLive.observe(coverGroup.mActivity, Observer {
            lazyBinding?.proBadge?.updateProState(hasPendingUnlock(), true)
            refreshEffectBanner()
        })
        cameraFilterViewModel.selectedFilter.observe(coverGroup.mActivity, Observer {
            lazyBinding?.proBadge?.updateProState(hasPendingUnlock(), true)
            refreshEffectBanner()
        })
        mArViewModel.applyArEvent.observe(coverGroup.mActivity, Observer {
            lazyBinding?.proBadge?.updateProState(hasPendingUnlock(), true)
            // Recompute the banner offset a little later, once the AR change has settled
            MainThread2.postToMainDelayed(Runnable {
                // The runnable runs 200 ms later, so it is dropped if the activity has gone in the
                // meantime.
                if (!ViewUtils2.isActivityAlive(coverGroup.mActivity)) return@Runnable
                updateBannerOffset(mCameraConfigViewModel.previewRect)
                // Here the helper is read at scale 1f rather than at a preview scale, which places
                // the badge at the range value for scale 1f.
                val topMargin = bannerOffsetHelper.valueAt(1f)
                ViewUtils2.setTopMargin(lazyBinding?.proBadge, topMargin.toInt())
            }, 200)
        })
        proViewModel.proViewModeLiveData.observe(coverGroup.mActivity, Observer {
            lazyBinding?.proBadge?.switchMode(it)
        })
        proViewModel.tipsLiveData.observe(coverGroup.mActivity, Observer {
            // Null tips are ignored, and a non-null list replaces the banner texts as given.
            it ?: return@Observer
            lazyBinding?.proBadge?.setBannerTexts(it)
        })
        proViewModel.visibleLiveData.observe(coverGroup.mActivity, Observer {
            it ?: return@Observer
            // Visibility events matter only when the confirm screen holds photo data. The pro
            // state is then true exactly when SelfieSaveDelegate.needsPayment reports that data
            // needs payment.
            if (confirmViewModel.hasPhotoData()) {
                confirmViewModel.selfiePhotoData?.let { data ->
                    if (SelfieSaveDelegate.needsPayment(data)) {
                        lazyBinding?.proBadge?.updateProState(true, true)
                    } else {
                        lazyBinding?.proBadge?.updateProState(false, true)
                    }
                }
            }
        })
    }

    private fun shouldShowBanner(): Boolean {
        // Photo data on the confirm screen allows the banner no matter which capture mode,
        // function or settings state is current.
        if (confirmViewModel.hasPhotoData()) return true
        val pendingCapture = mCameraCaptureViewModel.cameraCaptureModeEvent.value
        val bottomFunctionLive = mBottomFunctionViewModel.functionLiveData
        val bottomFunction = bottomFunctionLive.value
        val settingVisible = mCameraConfigViewModel.isSettingVisible()
        // A null capture mode passes, since null differs from both 2 and 5. For example, mode 1
        // with function EFFECT and settings hidden returns true, while AR_GIPHY returns false.
        var bpCaptureEnable = pendingCapture != 2
                && pendingCapture != 5
        bpCaptureEnable = bpCaptureEnable
                && bottomFunction != BottomFunction.AR
                && bottomFunction != BottomFunction.AR_GIPHY
                && bottomFunction != BottomFunction.AR_SEARCH
                && bottomFunction != BottomFunction.MONTAGE_DRESS
        return bpCaptureEnable && !settingVisible
    }

    private fun refreshEffectBanner() {
        // The effect function may be null, and updateBannerState then falls to its default branch
        // and chooses mode 1.
        val function = effectFunctionViewModel.effectFunctionEvent.value
        updateBannerState(function)
    }

    fun isArApplied(): Boolean {
        // This needs a non-null apply event and then either enableText equal to 1 or material
        // enabled on the camera view model.
        return mArViewModel.applyArEvent.value != null
                && (mArViewModel.applyArEvent.value!!.enableText == 1
                || mBpCameraViewModel.isMaterialEnabled())
    }

    private fun hasPendingUnlock(): Boolean {
        // With an AR material selected, only its subscription need or a favorite current filter
        // count, and look and makeup are not consulted. Without one, any of pay look, selected
        // makeup or favorite filter makes this true.
        if (mArViewModel.isMaterialSelected()) {
            return (mArViewModel.isSelectedNeedSubscribe()
                    || cameraFilterViewModel.isCurrentFilterFavorite())
        }
        if (lookViewModel.isCurrentPayLook()) return true
        if (makeupViewModel.hasSelectedMakeup()) return true
        if (cameraFilterViewModel.isCurrentFilterFavorite()) return true
        return false
    }

    private fun updateBannerState(function: EffectFunction?) {
        // The early return leaves the badge in whatever mode it already had, instead of resetting
        // it.
        if (!shouldShowBanner() || !mBottomFunctionViewModel.isFunctionSelected(BottomFunction.EFFECT)) {
            return
        }
        val mode = when (function) {
            // Mode 3, with an unlock text, is used only when the pending unlock comes from the
            // look itself. A pending unlock from makeup or filter gives mode 1, the default look
            // gives 1, and any other look gives 2.
            EffectFunction.Look -> {
                when {
                    hasPendingUnlock() -> {
                        if (lookViewModel.isCurrentPayLook()) {
                            lazyBinding?.proBadge?.run {
                                val str = AppContext.getContext().getString(ResSTRING.unlock_this_item)
                                setBannerTexts(listOf(FragmentUtils.getBannerTitle(), str))
                            }
                            3
                        } else {
                            1
                        }
                    }
                    lookViewModel.isCurrentDefaultLook() -> 1
                    else -> 2
                }
            }
            EffectFunction.Beauty -> {
                when {
                    // A pending unlock from any source gives mode 1 here, even though beauty
                    // settings are not part of hasPendingUnlock.
                    hasPendingUnlock() -> 1
                    beautyViewModel.applyBeautyEvent.value != null -> 2
                    else -> 1
                }
            }
            EffectFunction.Makeup -> {
                when {
                    // Makeup works like look: only selected makeup gets mode 3 with unlock text,
                    // another pending source gives 1, and any remaining wrapper gives 2.
                    hasPendingUnlock() -> {
                        if (makeupViewModel.hasSelectedMakeup()) {
                            lazyBinding?.proBadge?.run {
                                val str = AppContext.getContext().getString(ResSTRING.unlock_this_item)
                                setBannerTexts(listOf(FragmentUtils.getBannerTitle(), str))
                            }
                            3
                        } else {
                            1
                        }
                    }
                    makeupViewModel.hasAnyWrapper() -> 2
                    else -> 1
                }
            }
            EffectFunction.Filter -> {
                val filterMode = if (hasPendingUnlock()) {
                    // The unlock text is set only when a selected filter exists, yet mode 3 is
                    // chosen even when selectedFilter is null.
                    if (cameraFilterViewModel.isCurrentFilterFavorite()) {
                        cameraFilterViewModel.selectedFilter.value?.let { filter ->
                            lazyBinding?.proBadge?.run {
                                val str = AppContext.getContext().getString(ResSTRING.unlock_filter_xx,
                                        filter.getFilterName(false))
                                setBannerTexts(listOf(FragmentUtils.getBannerTitle(), str))
                            }
                        }
                        3
                    } else {
                        1
                    }
                } else if (cameraFilterViewModel.isOriginalFilterSelected()) {
                    1
                } else {
                    2
                }
                // Loading or NewFilterConfig.isEnabled overrides the computed mode with 1. For
                // example, a favorite filter yields 3 and sets its texts, but with NewFilterConfig
                // enabled the badge ends in mode 1 with those texts left in place.
                if (cameraFilterViewModel.filterLoadingLiveData.value == true
                        || NewFilterConfig.isEnabled()) {
                    1
                } else filterMode
            }
            else -> 1
        }
        lazyBinding?.proBadge?.switchMode(mode)
    }

    // Moves the banner's top margin from its current value towards the computed offset.
    private fun updateBannerOffset(cameraViewPort: Rect) {
        // Only the helper's range changes here. The badge margin itself changes when a later
        // caller reads valueAt.
        if (lazyBinding == null) return
        // Example at density 2: a layoutHeight of 150 plus 20 gives 170. A viewport top of 200
        // raises this to 200 + 28 = 228, and a top of 0 skips that minimum.
        var topOffset = mCameraConfigViewModel.layoutHeight + DeviceUtils.dpToPxInt(10f)
        if (cameraViewPort.top != 0) {
            topOffset = topOffset.coerceAtLeast(cameraViewPort.top + DeviceUtils.dpToPxInt(14f))
        }
        if (isArApplied()) {
            val cameraConfig = CameraConfigViewModel.layoutCalculator
            // When AR is applied the offset is at least bottomBarOffset plus 40dp plus
            // statusBarOffset, using values from the shared layoutCalculator.
            val arOffset = cameraConfig.bottomBarOffset + DeviceUtils.dpToPxInt(40f) + cameraConfig.statusBarOffset
            topOffset = topOffset.coerceAtLeast(arOffset)
        }
        // The range starts from the badge's current top margin, or 0 when its layout params are
        // not margin params.
        val fromOffset = (lazyBinding?.proBadge?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.topMargin?.toFloat() ?: 0f
        bannerOffsetHelper.setRange(fromOffset, topOffset.toFloat())
    }
}
