/*
 * Shows the makeup-intensity slider panel of the camera screen and ties it to view models that are
 * looked up lazily from the host activity, so this panel shares their state with other parts of
 * that screen. Dragging the slider writes the value into the selected makeup wrapper and pushes it
 * back through MakeupViewModel. Releasing the slider also stores a default alpha for the default
 * look and logs an analytics event. Changes to the selected wrapper flow back through an observer
 * into the slider's progress and default marker. The enter and exit animations are run through
 * runWhenActive and runWhenVisible, and the exit runs the caller's action only after its animation
 * ends.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.FragmentMakeupSuspendBinding
import com.elrovio.camera.widget.CameraContractImageView
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.VibratorUtil
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResLAYOUT
import kotlin.Pair

class MakeupSuspendFragment : ViewCacheFragment() {

    /**
     * Assigned in onCreateView; every other member reads it, so none of them may run before the
     * view is created.
     */
    lateinit var mViewBinding: FragmentMakeupSuspendBinding

    /**
     * Each of these view models is scoped to the host activity, so this fragment sees the same
     * instance as other fragments of that activity. The cast to BaseActivity throws if the host is
     * any other activity.
     */
    val lookViewModel by lazy { hostActivity.run { ViewModelProviders.of(this as BaseActivity).get(LookViewModel::class.java) } }

    val makeupViewModel by lazy { hostActivity.run { ViewModelProviders.of(this as BaseActivity).get(MakeupViewModel::class.java) } }

    val tipsViewModel by lazy { hostActivity.run { ViewModelProviders.of(this as BaseActivity).get(TipsViewModel::class.java) } }

    val cameraCaptureViewModel by lazy { hostActivity.run { ViewModelProviders.of(this as BaseActivity).get(CameraCaptureViewModel::class.java) } }

    val bpCameraViewModel by lazy { hostActivity.run { ViewModelProviders.of(this as BaseActivity).get(BpCameraViewModel::class.java) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ANRTrace.e(14961)
        mViewBinding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_makeup_suspend, container, false)
        val root = mViewBinding.root
        ANRTrace.a(14961)
        return root
    }

    override fun onDestroyView() {
        ANRTrace.e(14973)
        super.onDestroyView()
        clearViewCache()
        ANRTrace.a(14973)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.e(14962)
        super.onViewCreated(view, savedInstanceState)
        // Pressing turns stabilization off and shrinks the image; releasing undoes both. Each
        // handler cancels the running animation first, so a quick press and release starts from
        // the current scale instead of letting two animations overlap.
        mViewBinding.contractImage.setContractTouchListener(object : CameraContractImageView.ContractTouchListener {
            override fun onContractPressed() {
                ANRTrace.e(33972)
                bpCameraViewModel.setStabilizationEnabled(false)
                mViewBinding.contractImage.animate().cancel()
                mViewBinding.contractImage.animate().scaleX(0.9F).scaleY(0.9F).setDuration(200).start()
                VibratorUtil.vibrate(30)
                ANRTrace.a(33972)
            }

            override fun onContractReleased() {
                ANRTrace.e(33973)
                bpCameraViewModel.setStabilizationEnabled(true)
                mViewBinding.contractImage.animate().cancel()
                mViewBinding.contractImage.animate().scaleX(1F).scaleY(1F).setDuration(200).start()
                ANRTrace.a(33973)
            }
        })

        mViewBinding.suspendSeekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanged(progress: Int, fraction: Float, fromUser: Boolean) {
                ANRTrace.e(37684)
                ANRTrace.a(37684)
            }

            // Only drags made by the user write back. The alpha is stored on the wrapper before
            // applyMakeupValue runs, because that method reads the same wrapper again from the
            // LiveData. The false flag here and the true flag on release are the only difference
            // between mid-drag updates and the final one.
            override fun onProgressChanging(progress: Int, fraction: Float, fromUser: Boolean) {
                ANRTrace.e(37686)
                if (fromUser) {
                    val wrapper = makeupViewModel.selectedWrapperLive.value
                    wrapper?.apply {
                        setOriginalAlphaAgain(progress)
                        applyMakeupValue(progress)
                        makeupViewModel.setSelectedWrapper(this, false)
                    }
                }
                ANRTrace.a(37686)
            }

            override fun onTouchDown(progress: Int, fraction: Float) {
                ANRTrace.e(37687)
                ANRTrace.a(37687)
            }

            override fun onTouchRelease(progress: Int, fraction: Float, fromUser: Boolean) {
                ANRTrace.e(37685)
                makeupViewModel.selectedWrapperLive.value?.apply {
                    setOriginalAlphaAgain(progress)
                    makeupViewModel.setSelectedWrapper(this, true)
                    // Only for the default look: a value set by hand is saved under the wrapper's
                    // online id, so later loads of that look keep it.
                    if (lookViewModel.isCurrentDefaultLook) {
                        // 手动调节了值 需要记录
                        makeupViewModel.setDefaultAlpha(safeOnlineId, originalAlphaCopy)
                    }
                }
                reportMakeupSlip(progress)
                ANRTrace.a(37685)
            }
        })
        // Keeps the slider in line with the selected wrapper. An enabled wrapper with maxValue 0
        // cannot be adjusted, so the slider shows 0 instead of its stored alpha. The default
        // marker is a fraction of the bar, so a defaultAlphaCopy of 70 places it at 0.7.
        makeupViewModel.selectedWrapperLive.observe(viewLifecycleOwner, Observer { wrapper ->
            wrapper?.apply {
                val progress = if (isEnabledState && maxValue == 0) {
                    // 预设 型  且无法调节 则显示为 0
                    0
                } else {
                    originalAlphaCopy
                }
                mViewBinding.suspendSeekBar.setProgress(progress)
                mViewBinding.suspendSeekBar.setDefaultPosition(defaultAlphaCopy.div(100f))
            }
        })
        ANRTrace.a(14962)
    }

    /**
     * Maps a view id to its lookup result and is created on first use. A null entry is looked up
     * again on the next call, because a null hit counts as a miss.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Called from onDestroyView, so no view from an old, destroyed hierarchy is handed out after
     * the view is rebuilt.
     */
    override fun clearViewCache() {
        ANRTrace.e(14972)
        viewCache?.clear()
        ANRTrace.a(14972)
    }

    override fun getCachedView(id: Int): View? {
        ANRTrace.e(14971)
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = this.view
            // Returns null without caching while the fragment has no view, for example before
            // onCreateView or after onDestroyView.
            if (rootView == null) {
                ANRTrace.a(14971)
                return null
            }
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        ANRTrace.a(14971)
        return view
    }

    /**
     * A progress of 0 changes nothing. Otherwise there is one special case: the selected wrapper
     * is enabled with maxValue 0, and the current look is not the default one. In that case the
     * wrapper becomes adjustable up to 100 and every other enabled item of the look with maxValue
     * 0 is reset to alpha 0 and reapplied. The look level is then pushed as 100 both to the look's
     * pair event and to the camera style level. Every other combination returns without side
     * effects.
     */
    private fun applyMakeupValue(progress: Int) {
        ANRTrace.e(14964)
        if (0 == progress) {
            ANRTrace.a(14964)
            return
        }
        makeupViewModel.selectedWrapperLive.value?.apply wrapper@{
            lookViewModel.currentMaterial.value?.apply {
                val lookBean = effectBean
                // this@wrapper is the selected makeup wrapper; the unqualified members here, such
                // as isDefaultLook, effectBean and id, belong to the current look material.
                if (this@wrapper.isEnabledState && !isDefaultLook && this@wrapper.maxValue == 0) {
                    // 如果 下方状态允许 & 卸妆 & 该素材预设型

                    // 重置 为可调节
                    this@wrapper.maxValue = 100
                    makeupViewModel.resetZeroIntensityWrappers(0)
                    lookBean?.apply {
                        makeupItems?.let { items ->
                            for (i in 0 until items.size()) {
                                // 遍历素材 找到预设型且不可调节的
                                val reqWrapper = items.valueAt(i)
                                if (reqWrapper.isEnabledState && reqWrapper.maxValue == 0) {
                                    // 重置值
                                    reqWrapper.setOriginalAlphaAgain(0)
                                    bpCameraViewModel.applyMakeupEntity(reqWrapper, true)
                                }
                            }
                        }
                    }
                    // 更新为 100
                    lookViewModel.pairEvents.isFlag = false
                    lookViewModel.pairEvents.value = Pair(100, id)

                    // 设置强度
                    bpCameraViewModel.setStyleLevel(100)
                }
            }
        }
        ANRTrace.a(14964)
    }

    /**
     * Cancels any pending exit animation with its listener removed first, so a cancelled exit does
     * not go on to run its action. The view is then placed 35 dp lower and fully transparent. The
     * slide-in is posted so that it starts after the view has been laid out.
     */
    override fun runWhenActive(action: () -> Unit) {
        ANRTrace.e(14965)
        super.runWhenActive(action)
        mViewBinding.root.animate().setListener(null).cancel()
        mViewBinding.root.translationY = DeviceUtils.dpToPx(35f)
        mViewBinding.root.alpha = 0f
        mViewBinding.root.post {
            ANRTrace.e(14018)
            mViewBinding.root.animate().translationY(0F)
                    .alpha(1F)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .start()
            ANRTrace.a(14018)
        }
        ANRTrace.a(14965)
    }

    /**
     * Unlike runWhenActive, this does not call super. The action is passed to the exit animation
     * and runs only when that animation ends, not when this method returns.
     */
    override fun runWhenVisible(action: () -> Unit) {
        ANRTrace.e(14966)
        mViewBinding.root.animate().setListener(null).cancel()
        mViewBinding.root.post(ExitAnimRunnable(this, action))
        ANRTrace.a(14966)
    }

    /**
     * Picks the analytics key pair from makeupType; any type not listed keeps the first pair set
     * below. The item value is the beauty wrapper's online id when the selected wrapper is not
     * enabled, an empty string if that id or wrapper is missing, and "Preset" when it is enabled.
     * A colour entry is added only when an overlay wrapper exists for the type. The event name
     * checks movie mode before video mode and falls back to the selfie event.
     */
    private fun reportMakeupSlip(progress: Int) {
        ANRTrace.e(14963)
        makeupViewModel.selectedWrapperLive.value?.apply wrapper@{
            var itemKey = "眉毛素材ID"
            var valueKey = "眉毛滑竿值"
            when (makeupType) {
                3 -> {
                    itemKey = "口红素材ID"
                    valueKey = "口红滑竿值"
                }
                5 -> {
                    itemKey = "美瞳素材ID"
                    valueKey = "美瞳滑竿值"
                }
                7 -> {
                    itemKey = "眼妆素材ID"
                    valueKey = "眼妆滑竿值"
                }
                9 -> {
                    itemKey = "睫毛素材ID"
                    valueKey = "睫毛滑竿值"
                }
                10 -> {
                    itemKey = "腮红素材ID"
                    valueKey = "腮红滑竿值"
                }
                11 -> {
                    itemKey = "修容素材ID"
                    valueKey = "修容滑竿值"
                }
                14 -> {
                    itemKey = "染发素材ID"
                    valueKey = "染发滑竿值"
                }
                23 -> {
                    itemKey = "卧蚕素材ID"
                    valueKey = "卧蚕滑竿值"
                }
            }
            val beautyWrapper = makeupViewModel.getBeautyWrapper(this.makeupType)
            // The initial capacity of 16 leaves room for the at most three entries put below.
            val params: HashMap<String, String?> = HashMap(16)
            params[itemKey] = if (!isEnabledState) beautyWrapper?.safeOnlineId ?: "" else "Preset"
            params[valueKey] = progress.toString()
            val colorWrapper = makeupViewModel.getOverlayWrapper(this.makeupType)
            colorWrapper?.apply {
                if (this@wrapper.isEnabledState) {
                    params["${makeupViewModel.getMakeupTypeName(this@wrapper.makeupType)}颜色"] = "Preset"
                } else {
                    params["${makeupViewModel.getMakeupTypeName(this@wrapper.makeupType)}颜色"] = safeOnlineId
                }
            }
            AnalyticsAgent2.logEventInternal(when {
                cameraCaptureViewModel.isMovieMode -> "movie_clk_makeup_material_slip"
                cameraCaptureViewModel.isVideoMode -> "video_clk_makeup_material_slip"
                else -> "selfie_clk_makeup_material_slip"
            }, params)
        }
        ANRTrace.a(14963)
    }

    /**
     * A nested class rather than a lambda, holding the fragment and the action as explicit fields.
     * The fade and slide-down mirror the enter animation in runWhenActive, using the same 35 dp
     * offset and duration.
     */
    private class ExitAnimRunnable(private val fragment: MakeupSuspendFragment, private val action: () -> Unit) : Runnable {
        override fun run() {
            ANRTrace.e(8449)
            with(fragment.mViewBinding.root) {
                animate().setDuration(BottomFunction.BOTTOM_DURATION)
                        .withLayer()
                        .setInterpolator(ExitInterpolator())
                        .alpha(0F)
                        .translationY(DeviceUtils.dpToPx(35f))
                        .setListener(ExitAnimEndListener(this@ExitAnimRunnable))
                        .start()
            }
            ANRTrace.a(8449)
        }

        /**
         * Reaches the action through its owning runnable and invokes it once the exit animation
         * ends. runWhenActive and runWhenVisible remove this listener before cancelling, so an
         * interrupted exit does not invoke it.
         */
        private class ExitAnimEndListener(private val owner: ExitAnimRunnable) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ANRTrace.e(29465)
                super.onAnimationEnd(animation)
                owner.action.invoke()
                ANRTrace.a(29465)
            }
        }
    }

}
