/*
 * Shows a floating panel over the camera in which one seek bar adjusts either the current Look's
 * makeup strength or the beauty strength. A segment button group picks the mode: index 1 means
 * beauty, and any other index means makeup. The panel reads and writes activity-scoped view
 * models, so slider changes reach the camera preview and the other panels sharing them.
 * mViewBinding is set in onCreateView, and onViewCreated then wires the observers and listeners,
 * so nothing that touches the binding may run before those two. runWhenActive and runWhenVisible
 * slide the panel in and out before control goes to the base fragment.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import framework.dialog.BaseDialog
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.BeautyAdjustBindingBase
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookIndicator
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogActionListener
import com.elrovio.widget.dialog.common.DialogCancelListener
import com.elrovio.widget.dialog.common.DialogClickListener
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

/**
 * 漂浮层 Look模式
 *
 */
class LookSuspendFragment : ViewCacheFragment() {

    /**
     * Set only in onCreateView; being lateinit, any access before inflation throws
     * UninitializedPropertyAccessException. Inside it, xsbg is the mode segment group, xsb the
     * seek bar, tvType the fading mode label and cbBeauty the beauty toggle whose alpha mirrors
     * the enabled state.
     */
    lateinit var mViewBinding: BeautyAdjustBindingBase

    companion object {
        /**
         * The only segment index treated as beauty mode; isMakeupMode reports makeup for every
         * other index.
         */
        private const val BEAUTY_POSITION = 1

        /**
         * Exposes the same index outside the companion; the dialog's confirm callback reads it
         * through Companion.
         */
        val beautyPosition:Int
            get() {
                ANRTrace.enter(41761)
                val position = BEAUTY_POSITION
                ANRTrace.exit(41761)
                return position
            }
    }

    /**
     * Each view model is resolved against the host activity rather than the fragment, so the
     * instance is shared with every other fragment of that activity. The cast throws
     * ClassCastException if the host is not the named type.
     */
    val beautyViewModel by lazy {
        ANRTrace.enter(23582)
        val it = ViewModelProviders.of(hostActivity as BaseActivity)[BeautyFaceViewModel::class.java]
        ANRTrace.exit(23582)
        it
    }

    val cameraCaptureViewModel by lazy {
        ANRTrace.enter(6857)
        val it = ViewModelProvider(hostActivity as FragmentActivity)[CameraCaptureViewModel::class.java]
        ANRTrace.exit(6857)
        it
    }

    val bpCameraViewModel by lazy {
        ANRTrace.enter(19258)
        val it = ViewModelProviders.of(hostActivity as BaseActivity)[BpCameraViewModel::class.java]
        ANRTrace.exit(19258)
        it
    }


    val makeupViewModel by lazy {
        ANRTrace.enter(41319)
        val it = ViewModelProvider(hostActivity as FragmentActivity)[MakeupViewModel::class.java]
        ANRTrace.exit(41319)
        it
    }

    /**
     * Syncs the seek bar and beauty segment with the current beauty entity; with no entity it does
     * nothing. In beauty mode a disabled entity greys the bar and makes it clickable, so a tap
     * reaches the click listener set in onViewCreated and offers the restore dialog. In makeup
     * mode the bar stays enabled whatever the entity says, and only the beauty segment and toggle
     * alpha follow it.
     */
    private fun applyBeautyState() {
        ANRTrace.enter(35079)
        beautyViewModel.currentEntity?.let {
            if (!isMakeupMode()) {
                // While the event's isFlag is set, the bar keeps its current value instead of
                // being overwritten from the entity.
                if (!beautyViewModel.progressEvent.isFlag) {
                    mViewBinding.xsb.setProgress(it.progress)
                }
                if (it.isEnable) {
                    mViewBinding.xsb.setSeekEnableWithAlpha(true, false)
                    mViewBinding.cbBeauty.alpha = 1.0f
                    mViewBinding.xsb.isClickable = false
                    mViewBinding.xsbg.setPositionEnable(BEAUTY_POSITION, true)
                } else {
                    mViewBinding.xsb.setSeekEnableWithAlpha(false, false)
                    mViewBinding.cbBeauty.alpha = 0.5f
                    mViewBinding.xsb.isClickable = true
                    mViewBinding.xsbg.setPositionEnable(BEAUTY_POSITION, false)
                }
            } else {
                mViewBinding.xsb.setSeekEnableWithAlpha(true, false)
                mViewBinding.xsb.isClickable = false
                if (it.isEnable) {
                    mViewBinding.cbBeauty.alpha = 1.0f
                    mViewBinding.xsbg.setPositionEnable(BEAUTY_POSITION, true)
                } else {
                    mViewBinding.cbBeauty.alpha = 0.5f
                    mViewBinding.xsbg.setPositionEnable(BEAUTY_POSITION, false)
                }
            }
        }
        ANRTrace.exit(35079)
    }

    /**
     * Reads forwardPosition, not position; e.g. forwardPosition 0 gives true (makeup) and 1 gives
     * false (beauty).
     */
    private fun isMakeupMode(): Boolean {
        ANRTrace.enter(35081)
        var z = mViewBinding.xsbg.forwardPosition != BEAUTY_POSITION
        ANRTrace.exit(35081)
        return z
    }

    /**
     * Supplies the colorPrimary and colorLight values used for the thumb, and is added to the
     * segment group in onViewCreated.
     */
    val lookIndicator by lazy {
        ANRTrace.enter(32722)
        val it = LookIndicator(context)
        ANRTrace.exit(32722)
        it
    }

    /**
     * Builds one analytics record per slider release: one key, chosen by mode, holds the value. If
     * a Look material is current, its statistic id and sex are added (1 maps to 男, 2 to 女,
     * anything else to 无). The event name is checked video first, then movie, else selfie, so a
     * state flagged both video and movie logs the video event.
     */
    private fun reportSlideStatistics(value: Int) {
        ANRTrace.enter(35082)
        val argMap = HashMap<String, String>(16)
        if (isMakeupMode()) {
            argMap["美妆滑竿值"] = value.toString()
        } else {
            argMap["美颜滑竿值"] = value.toString()
        }
        lookViewModel.currentMaterial.value?.run {
            argMap["Look素材ID"] = statisticId
            argMap["Look素材性别"] = when (sex) {
                1 -> "男"
                2 -> "女"
                else -> "无"
            }
        }
        when {
            cameraCaptureViewModel.isVideoMode -> {
                AnalyticsAgent2.logEventInternal("videolook_material_slip", argMap)
            }
            cameraCaptureViewModel.isMovieMode -> {
                AnalyticsAgent2.logEventInternal("movielook_material_slip", argMap)
            }
            else -> {
                AnalyticsAgent2.logEventInternal("selfielook_material_slip", argMap)
            }
        }
        ANRTrace.exit(35082)
    }

    /**
     * Returns false without showing anything when syncCurrentProgress returns true. Otherwise it
     * logs the shown state and opens a cancelable dialog, then returns true. Confirming writes the
     * entity's progress back, enables and selects the beauty segment, recolours the thumb and
     * publishes the progress to currentIndex. Cancel and dismiss each log the same cancel state.
     */
    private fun showRestoreAutoBeautyDialog(): Boolean {
        ANRTrace.enter(35080)
        val shown = if (beautyViewModel.syncCurrentProgress()) {
            false
        } else {
            val argMap = HashMap<String, String>(8)
            argMap["模式"] = cameraCaptureViewModel.modeLabel
            argMap["时机"] = "调节Look美颜"
            argMap["状态"] = "展示"
            AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty", argMap)
            val dialog = CommonDialog.Builder()
                    .setMessage(ResourceUtil.getString(ResSTRING.reset_to_auto_beauty))
                    .setPositiveText(ResourceUtil.getString(ResSTRING.ok))
                    .setNegativeText(ResourceUtil.getString(ResSTRING.cancel))
                    .setCancelable(true)
                    .setPositiveListener(object : DialogClickListener {
                        override fun onClick(dialog: BaseDialog<*>) {
                            ANRTrace.enter(18059)
                            // With no current entity, confirming only dismisses the dialog and
                            // logs the event.
                            beautyViewModel.currentEntity?.let {
                                beautyViewModel.updateSelectedProgress(it.progress)
                                mViewBinding.xsbg.setPositionEnable(Companion.beautyPosition, true)
                                mViewBinding.xsbg.selectPosition(Companion.beautyPosition)
                                updateThumbIndicatorColor(Companion.beautyPosition)
                                lookViewModel.currentIndex.value = it.progress
                            }
                            (dialog as CommonDialog).dismissAllowingStateLoss()
                            val argMap = HashMap<String, String>(8)
                            argMap["模式"] = cameraCaptureViewModel.modeLabel
                            argMap["时机"] = "调节Look美颜"
                            argMap["状态"] = "点击确认"
                            AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty", argMap)
                            ANRTrace.exit(18059)
                        }
                    })
                    .setNegativeListener(object : DialogActionListener {
                        override fun onAction(dialog: BaseDialog<*>) {
                            ANRTrace.enter(29661)
                            (dialog as CommonDialog).dismissAllowingStateLoss()
                            val argMap = HashMap<String, String>(8)
                            argMap["模式"] = cameraCaptureViewModel.modeLabel
                            argMap["时机"] = "调节Look美颜"
                            argMap["状态"] = "点击取消"
                            AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty", argMap)
                            ANRTrace.exit(29661)
                        }
                    })
                    .setDismissListener(object : DialogCancelListener {
                        override fun onDismiss(dialog: BaseDialog<*>) {
                            ANRTrace.enter(23216)
                            val argMap = HashMap<String, String>(8)
                            argMap["模式"] = cameraCaptureViewModel.modeLabel
                            argMap["时机"] = "调节Look美颜"
                            argMap["状态"] = "点击取消"
                            AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty", argMap)
                            ANRTrace.exit(23216)
                        }

                    })
                    .build()
            dialog.show()
            true
        }
        ANRTrace.exit(35080)
        return shown
    }

    /**
     * Index 0 gets the primary colour; every other index, including the beauty index 1, gets the
     * light colour.
     */
    fun updateThumbIndicatorColor(position: Int) {
        ANRTrace.enter(35076)
        if (position == 0) {
            mViewBinding.xsb.setMThumbIndicatorColor(lookIndicator.colorPrimary)

        } else {
            mViewBinding.xsb.setMThumbIndicatorColor(lookIndicator.colorLight)
        }
        ANRTrace.exit(35076)
    }

    val lookViewModel by lazy {
        ANRTrace.enter(2414)
        val it = ViewModelProviders.of(hostActivity as BaseActivity)[LookViewModel::class.java]
        ANRTrace.exit(2414)
        it
    }

    /**
     * Clearing the listener before cancel matters: the listener set in animateTypeLabel calls back
     * here on cancel, so cancelling with it still attached would re-enter this method. The label
     * is then forced opaque and fades to 0 after 500 ms over 200 ms, and that fade has no
     * listener.
     */
    fun resetTypeLabel() {
        ANRTrace.enter(35078)
        mViewBinding.tvType.animate()
                .setListener(null)
                .cancel()
        mViewBinding.tvType.alpha = 1.0f
        mViewBinding.tvType.animate()
                .alpha(0f)
                .setStartDelay(500)
                .setDuration(200)
                .start()
        ANRTrace.exit(35078)
    }

    /**
     * The start delay is reset to 0 because ViewPropertyAnimator keeps the 500 ms delay left by
     * resetTypeLabel. The full cycle is a 200 ms fade-in, a 500 ms hold and a 200 ms fade-out.
     * Ending or cancelling the fade-in both hand off to resetTypeLabel.
     */
    fun animateTypeLabel() {
        ANRTrace.enter(35077)

        mViewBinding.tvType.animate()
                .setStartDelay(0L)
                .cancel()

        mViewBinding.tvType.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator?) {
                        ANRTrace.enter(31217)
                        super.onAnimationCancel(animation)
                        resetTypeLabel()
                        ANRTrace.exit(31217)
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        ANRTrace.enter(31216)
                        super.onAnimationEnd(animation)
                        resetTypeLabel()
                        ANRTrace.exit(31216)
                    }

                }).start()
        ANRTrace.exit(35077)
    }

    /**
     * Inflates without attaching to the container; the fragment system adds the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ANRTrace.enter(35074)
        mViewBinding = DataBindingUtil.inflate<BeautyAdjustBindingBase>(inflater, ResLAYOUT.fragment_look_suspend, container, false)
        var it = mViewBinding.root
        ANRTrace.exit(35074)
        return it
    }

    override fun onDestroyView() {
        ANRTrace.enter(35095)
        super.onDestroyView()
        ANRTrace.exit(35095)
    }

    /**
     * Registers every observer on viewLifecycleOwner, so they stop when the view is destroyed and
     * are re-added on each view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.enter(35075)
        super.onViewCreated(view, savedInstanceState)



        // 初始化指示器
        mViewBinding.xsbg.addIndicator(lookIndicator)
        // Starts on segment 0, which isMakeupMode treats as makeup, and colours the thumb to
        // match.
        mViewBinding.xsbg.setSelected(0)
        updateThumbIndicatorColor(mViewBinding.xsbg.position.toInt())
        // Only beauty mode opens the restore dialog. applyBeautyState leaves the bar clickable
        // only while the beauty entity is disabled.
        mViewBinding.xsb.setOnClickListener {
            if (!isMakeupMode()) {
                showRestoreAutoBeautyDialog()
            }
        }
        // Only makeup mode reacts: the bar takes the effect's offset and the default marker takes
        // makeupWholeValue. A null material or null effect leaves the bar untouched.
        lookViewModel.currentMaterial.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                it.effectBean?.let { effect ->
                    if (isMakeupMode()) {
                        mViewBinding.xsb.setProgress(effect.offset)
                        effect.styleEffectDegree?.let { progress ->
                            mViewBinding.xsb.setDefaultPosition(progress.makeupWholeValue)
                        }
                    }
                }
            }
        })
        // Each pair carries a level in first and a material id in second. It is applied to the bar
        // and the camera only when the id equals the current material's id, the event's isFlag is
        // clear and the panel is in makeup mode.
        lookViewModel.pairEvents.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (!lookViewModel.pairEvents.isFlag && isMakeupMode()) {
                lookViewModel.currentMaterial.value?.let { material ->
                    if (material.id == it.second) {
                        mViewBinding.xsb.setProgress(it.first)
                        bpCameraViewModel.setStyleLevel(it.first)
                    }
                }
            }
        })
        // Refreshes enabled state and alpha whenever beauty progress changes; null events are
        // skipped.
        beautyViewModel.progressEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                applyBeautyState()
            }
        })
        // When the flag passed in is false, the restore dialog is shown and true is returned;
        // otherwise the group gets false.
        mViewBinding.xsbg.setOnPreSelectListener(object : XSegmentButtonGroup.OnPreSelectListener {
            override fun onPreSelect(position: Boolean): Boolean {
                ANRTrace.enter(42181)
                if (!position) {
                    showRestoreAutoBeautyDialog()
                    ANRTrace.exit(42181)
                    return true
                }
                ANRTrace.exit(42181)
                return false
            }
        })

        // After clearing the selected material and recolouring the thumb, the bar is reloaded only
        // if a current material with an effect exists; otherwise the label and bar keep their old
        // values. In beauty mode the default marker is scaled down by 100, e.g. defaultProgress 60
        // becomes 0.6f, and every beauty item is set to the entity's progress.
        mViewBinding.xsbg.setOnSelectListener(object : XSegmentButtonGroup.OnSelectListener {
            override fun onSelected(position: Int, animator: Boolean) {
                ANRTrace.enter(11269)
                lookViewModel.clearSelectedMaterial()
                updateThumbIndicatorColor(position)
                applyBeautyState()
                lookViewModel.currentMaterial.value?.effectBean?.let {
                    if (isMakeupMode()) {
                        mViewBinding.tvType.setText(ResSTRING.make_up)
                        animateTypeLabel()
                        mViewBinding.xsb.setProgress(it.offset)
                        it.styleEffectDegree?.let { progress ->
                            mViewBinding.xsb.setDefaultPosition(progress.makeupWholeValue)
                        }
                    } else {
                        mViewBinding.tvType.setText(ResSTRING.beauty)
                        animateTypeLabel()
                        beautyViewModel.currentEntity?.let { entity ->
                            beautyViewModel.setAllProgress(entity.progress)
                            mViewBinding.xsb.setProgress(entity.progress)
                            mViewBinding.xsb.setDefaultPosition(entity.defaultProgress / 100f)
                            lookViewModel.currentIndex.value = entity.progress
                        }
                    }
                }
                ANRTrace.exit(11269)
            }
        })
        // In these callbacks the integer id is the value applied as level or progress, and the
        // Boolean gates whether anything is applied.
        mViewBinding.xsb.addListener(object : XSeekBar.ProgressListener {
            override fun onTouchDown(id: Int, progress: Float) {
                ANRTrace.enter(21245)
                lookViewModel.clearSelectedMaterial()
                ANRTrace.exit(21245)
            }

            // On a gated release in makeup mode, each enabled item of a non-default Look gets id
            // as its max value, then makeupViewModel checks whether the default Look changed. The
            // statistics call runs in both modes.
            override fun onTouchRelease(id: Int, progressF: Float, progress: Boolean) {
                ANRTrace.enter(21243)
                lookViewModel.clearSelectedMaterial()
                if (progress) {
                    if (isMakeupMode()) {
                        lookViewModel.currentMaterial.value?.let { material ->
                            material.takeIf { !it.isDefaultLook && it.effectBean != null }?.run {
                                effectBean
                            }?.makeupItems?.let { items ->
                                for (index in 0 until items.size()) {
                                    // The cast throws ClassCastException if the collection holds
                                    // any other type.
                                    var option = items.valueAt(index) as MakeupMaterial
                                    if (option.isEnabledState) {
                                        option.setMaxValue(id)
                                    }
                                }
                                makeupViewModel.checkDefaultLookChanged(lookViewModel.currentMaterial.value)
                            }
                        }
                    }
                    reportSlideStatistics(id)
                }
                ANRTrace.exit(21243)
            }

            // Pushes values live while dragging. Makeup sets the camera style level directly.
            // Beauty writes id into the entity, applies it to the camera and publishes it to
            // currentIndex.
            override fun onProgressChanging(id: Int, progressF: Float, progress: Boolean) {
                ANRTrace.enter(21244)
                lookViewModel.clearSelectedMaterial()
                if (progress) {
                    if (isMakeupMode()) {
                        bpCameraViewModel.setStyleLevel(id)
                    } else {
                        beautyViewModel.updateSelectedProgress(id)
                        beautyViewModel.currentEntity?.also {
                            it.progress = id
                            bpCameraViewModel.applyBeautyEntity(it)
                        }

                        lookViewModel.currentIndex.value = id
                    }

                }
                ANRTrace.exit(21244)
            }

            override fun onProgressChanged(id: Int, progressF: Float, progress: Boolean) {
                ANRTrace.enter(21242)
                ANRTrace.exit(21242)
            }

        })
        ANRTrace.exit(35075)
    }

    /**
     * The base action runs first, then the entrance animation. Clearing the listener before cancel
     * stops a running hide's end callback, which fires on cancel too, from calling the base
     * runWhenVisible.
     */
    override fun runWhenActive(action: () -> Unit) {
        ANRTrace.enter(35083)
        super.runWhenActive(action)
        mViewBinding.root.animate()
                .setListener(null)
                .cancel()
        mViewBinding.root.run {
            // Jumps to 35 dp below and fully transparent, the same values the hide animation ends
            // on.
            translationY = DeviceUtils.dpToPx(35f).toFloat()
            alpha = 0f
        }
        // Started from a posted runnable so the slide begins on a later pass from the offset just
        // set, with a hardware layer for the duration.
        mViewBinding.root.post {
            mViewBinding.root.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .start()
        }
        ANRTrace.exit(35083)
    }


    /**
     * Unlike runWhenActive, the base implementation runs only after the hide finishes, so action
     * is delayed by BOTTOM_DURATION plus one posted frame.
     */
    override fun runWhenVisible(action: () -> Unit) {
        ANRTrace.enter(35084)
        // Clearing the listener first keeps a previous hide's callback from delivering its action
        // when cancelled here.
        mViewBinding.root.animate()
                .setListener(null)
                .cancel()
        mViewBinding.root.post {
            // slide down and fade out, then hand the action to the base implementation
            mViewBinding.root.animate()
                    .translationY(DeviceUtils.dpToPx(35f).toFloat())
                    .alpha(0f)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // Calls the base class explicitly because an unqualified super here
                            // would refer to the listener's own base class.
                            super@LookSuspendFragment.runWhenVisible(action)
                        }
                    })
                    .start()
        }
        ANRTrace.exit(35084)
    }


}
