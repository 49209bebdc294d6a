/*
 * Drives the camera's effect panel: a horizontal row of EffectFunction tabs, a bottom area showing
 * the chosen function's child fragment, and a floating suspend area above it for a secondary
 * control. A tab tap goes through the adapter interceptor, which publishes the function to
 * EffectFunctionViewModel. The effectFunctionEvent observer then highlights the tab, swaps the
 * bottom fragment and recomputes the suspend function; that in turn fires
 * effectSuspendFunctionEvent, which swaps the floating fragment. Activity-scoped view models share
 * AR, beauty, look, makeup, filter and layout state with sibling screens. mViewBinding must exist
 * before setupViews runs, because every observer touches it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.FragmentEffectBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.FunctionConfig
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils2
import com.elrovio.util.XFunctionFragmentHelper
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResID
import com.res.provider.ResLAYOUT

/**
 * Relies on ViewCacheFragment for hostActivity, visibilityHelper and the runWhenActive and
 * runWhenVisible hooks that animate the panel in and out.
 */
class EffectFragment : ViewCacheFragment() {
    /**
     * Each view model here comes from the host activity's provider, so instances are shared across
     * that activity's fragments. The first access needs hostActivity to be a BaseActivity, or the
     * cast throws.
     */
    val arViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(ArGroupViewModel::class.java)
    }

    val mBeautyViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BeautyFaceViewModel::class.java)
    }

    val lookViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(LookViewModel::class.java)
    }

    val makeupViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(MakeupViewModel::class.java)
    }

    val filterViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BeautyFilterViewModel::class.java)
    }

    val cameraCaptureViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(CameraCaptureViewModel::class.java)
    }

    /**
     * Asks the same provider for the same class as filterViewModel, so both names resolve to one
     * BeautyFilterViewModel instance.
     */
    val cameraFilterViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BeautyFilterViewModel::class.java)
    }

    val mCameraConfigViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(CameraConfigViewModel::class.java)
    }

    val mBottomFunctionViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BottomFunctionViewModel::class.java)
    }

    val mEffectFunctionViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(EffectFunctionViewModel::class.java)
    }

    /**
     * Swaps child fragments inside fl_suspend_content, driven by showSuspendFragmentInternal.
     */
    private val suspendHelper by lazy {
        XFunctionFragmentHelper(childFragmentManager, ResID.fl_suspend_content)
    }

    /**
     * Swaps child fragments inside fl_effect_bottom, driven by showFunctionFragmentInternal.
     */
    private val effectHelper by lazy {
        XFunctionFragmentHelper(childFragmentManager, ResID.fl_effect_bottom)
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: FragmentEffectBinding

    lateinit var mAdapter: EffectTabView

    /**
     * Remembers whether the tab row is slid off to the left, so slidePanelInternal ignores repeats
     * of the current state.
     */
    private var panelSlidOut = false

    /**
     * True while titleText is shown in place of the suspend content.
     */
    private var suspendShown = false

    /**
     * True while the tab row is faded out; kept by fadeContent.
     */
    var contentHidden = false

    var suppressed = false


    /**
     * Outside the init pass, each return to visibility empties look's usedIds and the filter's
     * shownFilterIds, so both only cover the current visible stretch.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        val initMode = visibilityHelper.isInitMode()
        if (!initMode) {
            lookViewModel.usedIds.clear()
            filterViewModel.shownFilterIds.clear()
        }
    }

    /**
     * Posted by setSuspendShown(true) to bring the suspend content back after 1500 ms.
     */
    private val autoHideRunnable = Runnable {
        setSuspendShown(false)
    }

    /**
     * Crossfades titleText and the suspend container in opposite directions over 300 ms. Showing
     * removes any pending auto-hide before posting a new one, so repeated loads extend the timer
     * rather than stack it. Passing the current state returns before anything is touched.
     */
    fun setSuspendShown(state: Boolean) {
        if (suspendShown == state) return
        suspendShown = state

        // Cancelling first makes a reversal start from the current alpha rather than fight the
        // running fade.
        mViewBinding.titleText.animate().cancel()
        mViewBinding.flSuspendContent.animate().cancel()
        if (state) {
            mViewBinding.titleText.animate().alpha(1f).setDuration(300).start()
            mViewBinding.flSuspendContent.animate().alpha(0f).setDuration(300).start()
            MainThread2.removeFromMain(autoHideRunnable)
            MainThread2.postToMainDelayed(autoHideRunnable, 1500L)
        } else {
            mViewBinding.titleText.animate().alpha(0f).setDuration(300).start()
            mViewBinding.flSuspendContent.animate().alpha(1f).setDuration(300).start()
        }
    }

    /**
     * Chooses the floating control for the given tab and hands it to mEffectFunctionViewModel;
     * null clears the suspend slot.
     */
    private fun updateSuspendFunction(function: EffectFunction?) {

        // With an AR material selected, Look and Makeup get no suspend function. Beauty only gets
        // one when the applied type passes BeautyFragment.isSpecialBeautyType.
        if (arViewModel.hasSelectedMaterialValue()) {
            when (function) {
                EffectFunction.Beauty -> {
                    if (mBeautyViewModel.hasSelection()) {
                        // A missing event value or a type rejected by isSpecialBeautyType leaves
                        // func null. An accepted type of 15 maps to BeautyAcne, and any other
                        // accepted type maps to Beauty.
                        val func = mBeautyViewModel.applyBeautyEvent.value?.beautyType?.let { beautyType ->
                            if (BeautyFragment.isSpecialBeautyType(beautyType)) {
                                beautyType
                            } else null
                        }?.let { beautyType ->
                            when (beautyType) {
                                15 -> EffectSuspendFunction.BeautyAcne
                                else -> EffectSuspendFunction.Beauty
                            }
                        }

                        mEffectFunctionViewModel.setSuspendFunction(func)
                    } else {
                        mEffectFunctionViewModel.setSuspendFunction(null)
                    }
                }
                EffectFunction.Filter -> {
                    // Needs a selected filter whose filterId is not 0 and which FilterUtils does
                    // not treat as oil paint. For example, a filterId of 0 clears the slot.
                    if (cameraFilterViewModel.selectedFilter.value != null
                            && cameraFilterViewModel.selectedFilter.value?.filterId != 0
                            && !FilterUtils.isOilPaintFilter(cameraFilterViewModel.selectedFilter.value)) {
                        mEffectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.Filter)
                    } else {
                        mEffectFunctionViewModel.setSuspendFunction(null)
                    }
                }
                else -> {
                    mEffectFunctionViewModel.setSuspendFunction(null)
                }
            }
        } else {
            // Without AR material, Look gets its control only once it differs from default, and
            // Makeup never gets one.
            when (function) {
                EffectFunction.Look -> {
                    if (lookViewModel.isChangedFromDefault()) {
                        mEffectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.Look)
                    } else {
                        mEffectFunctionViewModel.setSuspendFunction(null)
                    }
                }
                EffectFunction.Beauty -> {
                    if (mBeautyViewModel.hasSelection()) {
                        // Here the type is not screened by isSpecialBeautyType: 15 gives
                        // BeautyAcne and every other value gives Beauty.
                        val func = mBeautyViewModel.applyBeautyEvent.value!!.let {
                            when (it.beautyType) {
                                15 -> EffectSuspendFunction.BeautyAcne
                                else -> EffectSuspendFunction.Beauty
                            }
                        }
                        mEffectFunctionViewModel.setSuspendFunction(func)
                    } else {
                        mEffectFunctionViewModel.setSuspendFunction(null)
                    }
                }
                EffectFunction.Makeup -> {
                    mEffectFunctionViewModel.setSuspendFunction(null)
                }
                EffectFunction.Filter -> {
                    if (cameraFilterViewModel.selectedFilter.value != null
                            && cameraFilterViewModel.selectedFilter.value?.filterId != 0
                            && !FilterUtils.isOilPaintFilter(cameraFilterViewModel.selectedFilter.value)) {
                        mEffectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.Filter)
                    } else {
                        mEffectFunctionViewModel.setSuspendFunction(null)
                    }
                }
                else -> {
                    mEffectFunctionViewModel.setSuspendFunction(null)
                }
            }
        }
    }

    /**
     * Logs one analytics event, named by capture mode (video first, then movie, otherwise selfie),
     * with the tab's label as the single parameter. A null function logs nothing, and Look or any
     * unlisted value uses the Look label.
     */
    private fun reportFunctionStatsEvent(function: EffectFunction?) {
        if (function == null) {
            return
        }
        val functionName = when (function) {
            EffectFunction.Beauty -> "美颜"
            EffectFunction.Makeup -> "美妆"
            EffectFunction.Filter -> "滤镜"
            else -> "Look"
        }
        if (cameraCaptureViewModel.isVideoMode()) {
            AnalyticsAgent2.logSingleParamEvent(
                    "selfievideo_beauty_func_appr", "分类", functionName)
        } else if (cameraCaptureViewModel.isMovieMode()) {
            AnalyticsAgent2.logSingleParamEvent(
                    "movie_beauty_func_appr", "分类", functionName)
        } else {
            AnalyticsAgent2.logSingleParamEvent(
                    "selfie_beauty_func_appr", "分类", functionName)
        }
    }

    /**
     * Builds the tab list and registers every observer against viewLifecycleOwner, so they detach
     * with the view. It is called once per view from onViewCreated.
     */
    private fun setupViews() {
        mAdapter = EffectTabView(context)
        // One tab per EffectFunction value, in declaration order.
        mAdapter.setItems(ItemListBuilder.create()
                .addTyped(EffectFunction.values().toList(), EffectViewHolder::class.java)
                .items)
        mViewBinding.rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rv.adapter = mAdapter

        // Side margins scale with the shorter screen side against a 375 baseline. For example, a
        // 750-pixel side gives a scale of 2, so each margin is 16 pixels.
        val scale = DeviceUtils.getMinScreenSide() / 375f
        val margin = (8 * scale).toInt()

        ViewUtils2.setLeftMargin(mViewBinding.rv, margin)
        ViewUtils2.setRightMargin(mViewBinding.rv, margin)

        // Every tab tap passes through here; interceptFunction returns false on every path, so its
        // effect comes from its side effects.
        mAdapter.registerInterceptor(EffectFunction::class.java, object : MultiTypeAdapter.TypeInterceptor<EffectFunction?> {
            override fun intercept(position: Int, data: EffectFunction?): Boolean {
                return interceptFunction(position, data as EffectFunction)
            }

            private fun interceptFunction(position: Int, function: EffectFunction): Boolean {
                // A tap changes nothing while a makeup group is selected or when the tapped tab is
                // already selected.
                if (makeupViewModel.hasSelectedGroup()) {
                    return false
                }
                if (function === mAdapter.selectedItem) {
                    return false
                }
                // A switch clears the look material selection and the filter downloading index. It
                // then selects the tab, publishes the function, refreshes the suspend control and
                // logs the switch, in that order.
                lookViewModel.clearSelectedMaterial()
                cameraFilterViewModel.clearDownloadingIndex()
                mAdapter.selectByData(function)
                mEffectFunctionViewModel.setEffectFunction(function)
                updateSuspendFunction(function)
                reportFunctionStatsEvent(function)
                return false
            }

        })

        // The bottom area takes fragmentHeight as its height, and contentFrame and titleText are
        // kept that far above the bottom edge.
        mBottomFunctionViewModel.layoutLiveData.observe(viewLifecycleOwner, Observer { layout ->
            layout?.let {
                ViewUtils2.setViewHeight(mViewBinding.flEffectContent, it.fragmentHeight)
                ViewUtils2.setBottomMargin(mViewBinding.contentFrame, it.fragmentHeight)
                ViewUtils2.setBottomMargin(mViewBinding.titleText, it.fragmentHeight)
            }
        })

        // Also reacts to functions set elsewhere, keeping the highlight, bottom fragment and
        // suspend control in step with the view model.
        mEffectFunctionViewModel.effectFunctionEvent.observe(viewLifecycleOwner, Observer { function ->
            mAdapter.selectByData(function)
            showFunctionFragmentInternal(function)
            updateSuspendFunction(function)
        })
        // The tab row fades out while a makeup group is selected and back in when the group
        // clears, which matches the interceptor's tap block.
        makeupViewModel.selectedGroupLive.observe(viewLifecycleOwner, Observer { group ->
            fadeContent(group != null)
        })

        mEffectFunctionViewModel.effectSuspendFunctionEvent.observe(viewLifecycleOwner, Observer { function ->
            showSuspendFragmentInternal(function)
        })

        // Ratio 3 turns the panel into a dark translucent overlay with non-interactive tabs and no
        // elevation. Any other value, or null, restores white, interactive tabs and an 8 dp
        // elevation on Lollipop and later.
        mCameraConfigViewModel.screenRatioChangeEvent.observe(viewLifecycleOwner, Observer { ratio ->
            val osVer = Build.VERSION.SDK_INT
            if (ratio == null || ratio != 3) {
                mAdapter.setInteractiveAndRefresh(true)
                mViewBinding.flEffectContent.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.white))
                mViewBinding.divider.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_10000000))
                if (osVer >= Build.VERSION_CODES.LOLLIPOP) {
                    mViewBinding.flEffectContent.elevation = DeviceUtils.dpToPx(8f).toFloat()
                }
            } else {
                mAdapter.setInteractiveAndRefresh(false)
                mViewBinding.flEffectContent.delegate.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.black70))
                mViewBinding.divider.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_1affffff))
                if (osVer >= Build.VERSION_CODES.LOLLIPOP) {
                    mViewBinding.flEffectContent.elevation = 0f
                }
            }

            // height is the gap between the preview's bottom and the panel's top. For example,
            // screen bottom 2000, preview bottom 1400 and panel 400 give 200, so contentFrame
            // rises 200 px. A result of 0 or less resets it to 0.
            val previewRect = Rect()
            mCameraConfigViewModel.calculateRect(ratio, previewRect)
            val height = mCameraConfigViewModel.screenRect.bottom - previewRect.bottom - mBottomFunctionViewModel.layoutConfig.fragmentHeight
            if (height <= 0) {
                // Both branches post to the view's queue and cancel any running translation before
                // starting the 250 ms move.
                mViewBinding.contentFrame.post {
                    mViewBinding.contentFrame.animate().cancel()
                    mViewBinding.contentFrame.animate()
                            .setDuration(250)
                            .setInterpolator(DecelerateInterpolator())
                            .translationY(0f)
                            .start()
                }
                return@Observer
            }
            mViewBinding.flSuspendContent.post {
                mViewBinding.contentFrame.animate().cancel()
                mViewBinding.contentFrame.animate()
                        .setDuration(250)
                        .setInterpolator(DecelerateInterpolator())
                        .translationY(-height.toFloat())
                        .start()
            }
        })
        // A non-null listShown slides the tab row out or back; null is ignored.
        cameraFilterViewModel.listShown.observe(viewLifecycleOwner, Observer {
            it?.let {
                slidePanelInternal(it)
            }
        })

        // Each non-null load result shows the title on true and restores the suspend content on
        // false.
        cameraFilterViewModel.filterLoadedLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { loaded ->
                setSuspendShown(loaded)
            }
        })
    }

    /**
     * Slides the tab row left by the whole shorter screen side, which takes it off-screen, or back
     * to 0, over 200 ms. The toggle is reported only when listShown's flag is set.
     */
    private fun slidePanelInternal(slide: Boolean) {
        if (slide == panelSlidOut) {
            return
        }

        panelSlidOut = slide
        if (cameraFilterViewModel.listShown.isFlag()) {
            cameraFilterViewModel.reportFilterListToggle(panelSlidOut)
        }
        mViewBinding.rv.animate().cancel()
        if (panelSlidOut) {
            mViewBinding.rv.animate()
                    .translationX(-DeviceUtils.getMinScreenSide().toFloat())
                    .withLayer()
                    .setDuration(200)
                    .setStartDelay(0)
                    .start()
        } else {
            mViewBinding.rv.animate()
                    .translationX(0f)
                    .withLayer()
                    .setDuration(200)
                    .setStartDelay(0)
                    .start()
        }
    }

    /**
     * A null function empties fl_effect_bottom; otherwise the helper receives the function's tag
     * and fragment class.
     */
    private fun showFunctionFragmentInternal(function: EffectFunction?) {
        if (function == null) {
            effectHelper.showFunction(null, null)
        } else {
            val functionConfig = FunctionConfig(function.tag, function.fgClass)
            effectHelper.showFunction(functionConfig, null)
        }
    }

    private fun showSuspendFragmentInternal(function: EffectSuspendFunction?) {
        if (function == null) {
            suspendHelper.showFunction(null, null)
        } else {
            val functionConfig = FunctionConfig(function.tag, function.fgClass)
            suspendHelper.showFunction(functionConfig, null)
        }
    }

    /**
     * Fades the tab row out at once, or back in after a 150 ms delay. Cancelling first lets a
     * reversal start from the current alpha.
     */
    fun fadeContent(fade: Boolean) {
        if (contentHidden == fade) {
            return
        }
        contentHidden = fade
        mViewBinding.rv.animate().cancel()
        if (contentHidden) {
            mViewBinding.rv.animate().alpha(0f).setStartDelay(0).setDuration(200).start()
        } else {
            mViewBinding.rv.animate().alpha(1f).setDuration(200).setStartDelay(150).start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the FragmentManager attaches the returned root itself.
        mViewBinding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_effect, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Entry animation. The bottom area is set fragmentHeight lower right away and slides up to 0.
     * The suspend area starts 24 dp lower and transparent, then rises and fades in. Both
     * animations are posted and run over BOTTOM_DURATION.
     */
    override fun runWhenActive(action: () -> Unit) {
        super.runWhenActive(action)
        // Clearing the listener before cancel stops an earlier animation's listener from hearing
        // this cancel.
        mViewBinding.flEffectContent.animate().setListener(null).cancel()
        mViewBinding.flEffectContent.translationY = mBottomFunctionViewModel.layoutConfig.fragmentHeight.toFloat()
        mViewBinding.root.post {
            mViewBinding.flEffectContent.animate()
                    .translationY(0f)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .start()

        }
        mViewBinding.flSuspendContent.animate().cancel()
        mViewBinding.flSuspendContent.translationY = DeviceUtils.dpToPx(24f).toFloat()
        mViewBinding.flSuspendContent.alpha = 0f
        mViewBinding.flSuspendContent.post {
            mViewBinding.flSuspendContent.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .start()
        }
    }

    /**
     * Exit animation, mirroring runWhenActive without calling super. The bottom area slides down
     * by fragmentHeight and the caller's action runs only through withEndAction, which
     * ViewPropertyAnimator skips on cancel. The suspend area sinks 24 dp and fades out alongside
     * it.
     */
    override fun runWhenVisible(action: () -> Unit) {
        mViewBinding.flEffectContent.animate().setListener(null).cancel()
        mViewBinding.flEffectContent.post {
            mViewBinding.flEffectContent.animate()
                    .translationY(mBottomFunctionViewModel.layoutConfig.fragmentHeight.toFloat())
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .withEndAction { action() }
                    .start()
        }

        mViewBinding.flSuspendContent.animate().cancel()
        mViewBinding.flSuspendContent.post {
            mViewBinding.flSuspendContent.animate()
                    .translationY(DeviceUtils.dpToPx(24f).toFloat())
                    .alpha(0f)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .start()
        }
    }
}
