/*
 * Shows a seek bar that sets the strength (alpha) of the selected filter and keeps it in step with
 * a filter view model scoped to the host activity, which other parts of the camera screen can
 * share. The bar follows that model's selected filter. Dragging sends live updates to the model,
 * and releasing commits the value and logs an analytics event chosen by the capture view model's
 * mode. Showing and hiding the panel are slide-and-fade animations of the root view, and hiding
 * runs its action only after the fade finishes.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.FragmentFilterSuspendBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.Filter
import kotlinx.android.synthetic.main.fragment_filter_suspend.*

class FilterSuspendFragment : ViewCacheFragment() {
    // Assigned in onCreateView, and runWhenActive and runWhenVisible use its root. Calling either
    // of them before the view is created throws, because the property is lateinit.
    lateinit var mViewBinding: FragmentFilterSuspendBinding
    // Lazy, so hostActivity is not read until first use. Both models come from the activity's
    // ViewModelProviders, so this fragment shares their instances with other fragments of the same
    // activity.
    private val filterViewModelLazy = lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BeautyFilterViewModel::class.java)
    }
    private val captureViewModelLazy = lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(CameraCaptureViewModel::class.java)
    }

    private val filterViewModel
        get() = filterViewModelLazy.value

    private val captureViewModel
        get() = captureViewModelLazy.value

    private fun observeFilter() {
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // A null filter, an AR oil filter id, or id 0 leaves the bar where it was.
        filterViewModel.getSelectedFilter()
            .observe(viewLifecycleOwner, Observer<Filter?> { change ->
                if (change != null
                    && !FilterUtils.isArOilFilterId(change.filterId)
                    && change.filterId != 0
                ) {
                    vSeekBar.setProgress(change.userAlpha)
                    // Converts a percentage into a fraction of the bar, so a filterDefaultAlpha of
                    // 70 puts the default marker at 0.7f.
                    vSeekBar.setDefaultPosition(1f * change.filterDefaultAlpha / 100)
                }
            })
    }

    private fun initSeekBar() {
        vSeekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(
                progress: Int,
                progressFactor: Float,
                fromTouch: Boolean
            ) {
                // Runs on every progress step while the bar moves. The fromTouch flag is passed
                // through so the model can tell a user drag from programmatic changes.
                filterViewModel.updateCurrentFilterAlpha(progress, fromTouch)
            }

            override fun onProgressChanged(
                mViewId: Int,
                progressFactor: Float,
                fromTouch: Boolean
            ) {

            }

            override fun onTouchDown(
                mViewId: Int,
                indicatorCoord: Float
            ) {

            }

            override fun onTouchRelease(
                progress: Int,
                indicatorCoord: Float,
                fromTouch: Boolean
            ) {
                // Commits the released value first. Logging then happens only when a filter is
                // selected, because run is skipped when the value is null.
                filterViewModel.applyFilterAlpha(progress)
                filterViewModel.getSelectedFilter().value?.run {
                    // Modes 0, 3 and 2 each log the same three-entry map under a different event
                    // name. Any other mode logs nothing, although the alpha was still applied.
                    when (captureViewModel.getCaptureMode()) {
                        0 -> {
                            val map = HashMap<String, String>(4).apply {
                                put("特效ID", getFilterStatisticId())
                                put("滑竿值", progress.toString())
                                put("滤镜分类", getFilterStatisticCategoryId())
                            }
                            AnalyticsAgent2.logEvent("selfie_filter_slip", map)
                        }
                        3 -> {
                            val map = HashMap<String, String>(4).apply {
                                put("特效ID", getFilterStatisticId())
                                put("滑竿值", progress.toString())
                                put("滤镜分类", getFilterStatisticCategoryId())
                            }
                            AnalyticsAgent2.logEvent("selfiemovie_filter_slip", map)
                        }
                        2 -> {
                            val map = HashMap<String, String>(4).apply {
                                put("特效ID", getFilterStatisticId())
                                put("滑竿值", progress.toString())
                                put("滤镜分类", getFilterStatisticCategoryId())
                            }
                            AnalyticsAgent2.logEvent("selfievideo_filter_slip", map)
                        }
                    }
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentFilterSuspendBinding.inflate(layoutInflater, container, false)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFilter()
        initSeekBar()
    }

    override fun runWhenActive(action: () -> Unit) {
        super.runWhenActive(action)
        // Cancels any running show or hide animation. The listener is cleared first, so a hide
        // that was interrupted never reaches HideListener and never invokes its action.
        mViewBinding.root.animate().setListener(null).cancel()
        // Starts 35dp lower and fully transparent. The post defers the animation back to 0 and
        // full opacity until after the current message, so the reset values are in place before it
        // starts.
        mViewBinding.root.translationY = DeviceUtils.dpToPx(35f)
        mViewBinding.root.alpha = 0F
        mViewBinding.root.post {
            mViewBinding.root.animate().translationY(0f).alpha(1F).withLayer().setInterpolator(
                    EaseInterpolator()
                ).setDuration(BottomFunction.BOTTOM_DURATION).start()
        }
    }

    override fun runWhenVisible(action: () -> Unit) {
        // Unlike runWhenActive, this does not call super. The action runs only from HideListener,
        // once the fade-out ends.
        mViewBinding.root.animate().setListener(null).cancel()
        mViewBinding.root.post(HideRunnable(this, action))
    }

    // Fades the panel out and runs the action once the animation has ended.
    private class HideRunnable(
        private val fragment: FilterSuspendFragment,
        private val action: () -> Unit
    ) :
        Runnable {
        override fun run() {
            // Fades to transparent while sliding down by the same 35dp offset that the show
            // animation starts from, over BOTTOM_DURATION. The listener receives this runnable so
            // that it can reach the action.
            fragment.mViewBinding.root.animate().setDuration(BottomFunction.BOTTOM_DURATION)
                .withLayer().setInterpolator(
                    ExitInterpolator()
                ).alpha(0f).translationY(DeviceUtils.dpToPx(35f)).setListener(
                    HideListener(
                        this
                    )
                ).start()
        }


        private class HideListener(private val hideRunnable: HideRunnable) :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Runs only when the hide animation finishes without the listener being cleared,
                // which is what happens if runWhenActive or runWhenVisible is called again in the
                // meantime.
                hideRunnable.action.invoke()
            }
        }

    }
}
