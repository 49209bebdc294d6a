/*
 * Lazily inflates an AR seek-bar layout from a ViewStub and switches it between two progress
 * channels: an "on" channel tied to the right icon and an "off" channel tied to the left icon,
 * each with its own default position and progress. Nothing is inflated until ensureBinding, which
 * animateShow calls, assigns binding, wires the listeners and parks the root 24dp down and fully
 * transparent. Before that, setComponentMode returns early and the other setters only store state.
 * setComponentMode picks the visible icons, separator and touch area and which channel seekEnabled
 * selects. Icon clicks then flip channels, slide the separator and flash a label, while user drags
 * write into the active channel and are forwarded to progressChangeCallback.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.LayoutArSeekNewBinding
import com.elrovio.util.ResourceUtil
import com.elrovio.util.gone
import com.elrovio.util.invisible
import com.elrovio.util.visible
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResSTRING

/**
 * AR 功能中的自定义 seekbar 组件
 */
class ArSeekComponent : FrameLayout {

    /**
     * Marker for the Int modes taken by setComponentMode; Kotlin does not check the annotated Int
     * against these constants, and any value other than MODE_ONE, MODE_TWO or MODE_THREE takes the
     * hide-everything branch there.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ComponentMode {

        companion object {
            const val MODE_ZERO = 0

            const val MODE_ONE = 1

            const val MODE_TWO = 2 //seek可用

            const val MODE_THREE = 3
        }
    }

    /**
     * The stub is built in code, added as a child in the constructor, and inflated at most once
     * through bindingLazy.
     */
    private val vsLazy: Lazy<ViewStub> = lazy { ViewStub(context).apply { layoutResource = R.layout.layout_ar_seek_new } }
    private val vs: ViewStub
        get() = vsLazy.value

    /**
     * Reading innerBinding inflates the stub, and a ViewStub can be inflated only once, so it is
     * read only through this lazy from ensureBinding.
     */
    private val bindingLazy = lazy { DataBindingUtil.bind<ViewDataBinding>(vs.inflate()) as LayoutArSeekNewBinding }
    private val innerBinding: LayoutArSeekNewBinding
        get() = bindingLazy.value

    /**
     * Stays null until ensureBinding runs; every view access goes through binding?, so calls made
     * earlier change only the state fields.
     */
    private var binding: LayoutArSeekNewBinding? = null

    /**
     * Starts at -1 so the first applied setComponentMode call with any listed mode passes the mode
     * != this.mode check.
     */
    @ComponentMode
    private var mode = -1
    /**
     * True selects the right "on" channel (onDefaultPosition, onProgress); false selects the off
     * channel. It is also the first argument passed to progressChangeCallback.
     */
    private var seekEnabled = true

    private var progressChangeCallback: ((enabled: Boolean, progress: Int, endTouch: Boolean) -> Unit)? = null
    private var musicChangeCallback: ((enabled: Boolean) -> Unit)? = null

    /**
     * Slides the separator between the two icon centres. animateIndicator sets its values for each
     * run, and the click handlers ignore taps while it runs.
     */
    private var translationAnimator = ValueAnimator().apply {
        duration = 100
        addUpdateListener {
            val value = (it.animatedValue) as Float
            binding?.separator?.translationX = value
        }
    }

    /**
     * Each channel keeps its values while the other is shown, so switching back restores the bar's
     * default marker and progress.
     */
    private var onDefaultPosition = 0f
    private var offDefaultPosition = 0f
    private var onProgress = 0
    private var offProgress = 0

    private var musicEnabled = false

    /**
     * 音乐 checkBox 勾选状态
     */
    private var opened = false

    /**
     * 主要用于动画控制, 统一控制 AR Seek 组件的显示与隐藏
     */
    private var showComponent = false


    /**
     * Shows or hides the component with animation; the runnable runs when showing starts or hiding ends.
     */
    fun animateShow(show: Boolean, onEnter: Runnable?) {
        // Already in the requested state, so the callback runs at once and callers get it on
        // either path.
        if (showComponent == show) {
            onEnter?.run()
            return
        }

        // A freshly bound root starts 24dp down with alpha 0, the hidden pose that the show
        // animation starts from.
        ensureBinding()

        showComponent = show
        binding?.root?.apply {
            if (show) {
                // Clearing the listener before cancelling keeps a half-finished hide from running
                // its onAnimationEnd callback.
                animate()
                        .setListener(null)
                        .cancel()

                animate()
                        .translationY(0f)
                        .setDuration(250)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator?) {
                                super.onAnimationStart(animation)

                                onEnter?.run()
                            }
                        })
                        .alpha(1f)
                        .start()
            } else {
                // The listener is not cleared here; a show that is cancelled already ran its
                // callback when it started.
                animate().cancel()
                // Returns to the same hidden pose that ensureBinding sets: 24dp down and
                // transparent, over 250 ms.
                animate()
                        .translationY(DeviceUtils.dpToPx(24f))
                        .setDuration(250)
                        .alpha(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)

                                onEnter?.run()
                            }
                        })
                        .start()
            }
        }
    }

    /**
     * Records the flag read by isMusicEnabled and, once bound, toggles the checkbox visibility.
     */
    fun updateMusicCheckBox(checked: Boolean) {
        musicEnabled = checked
        if (checked) {
            binding?.checkBox?.visible()
        } else {
            binding?.checkBox?.invisible()
        }
    }

    /**
     * Stores the pair in the on channel when onSelect is true, otherwise in the off channel, then
     * pushes whichever channel seekEnabled selects. Example: with seekEnabled false,
     * applyProgress(true, 0.2f, 40) saves the on values but re-applies offDefaultPosition and
     * offProgress.
     */
    fun applyProgress(onSelect: Boolean,
                      defaultPosition: Float = 0f,
                      progress: Int = 0) {
        if (onSelect) {
            onDefaultPosition = defaultPosition
            onProgress = progress
        } else {
            offDefaultPosition = defaultPosition
            offProgress = progress
        }

        if (seekEnabled){
            binding?.seekBar?.defaultPosition = onDefaultPosition
            binding?.seekBar?.setProgress(onProgress)
        }else{
            binding?.seekBar?.defaultPosition = offDefaultPosition
            binding?.seekBar?.setProgress(offProgress)
        }
    }

    /**
     * Only the stub is added; the layout inflates later in ensureBinding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(vs)
    }

    fun setEnbaleMusic(enabled: Boolean) {
        musicEnabled = enabled
    }

    fun isMusicEnabled(): Boolean {
        return musicEnabled
    }

    fun setMusicChangeCallback(block: (enabled: Boolean) -> Unit) {
        musicChangeCallback = block
    }

    fun setOpen(open: Boolean) {
        this.opened = open
    }

    fun isOpen(): Boolean {
        return opened
    }

    /**
     * Unlike setOpen, this also sets a bound checkbox, and when the value changes that fires the
     * checked listener and musicChangeCallback.
     */
    fun setOpenChecked(checked: Boolean) {
        this.opened = checked
        binding?.checkBox?.isChecked = this.opened
    }

    fun isShowComponent(): Boolean {
        return showComponent
    }

    /**
     * Sets the flag without animating. animateShow compares against it, so a value that differs
     * from the real view state makes the next animateShow skip its animation.
     */
    fun setShowArSeekComponent(showComponent: Boolean) {
        this.showComponent = showComponent
    }

    /**
     * Before binding the mode is not stored, so a later call with the same mode is still applied.
     */
    fun setComponentMode(@ComponentMode mode: Int) {
        if (binding == null) return

        if (mode != this.mode) {
            this.mode = mode

            // MODE_ONE shows both icons and the separator, MODE_TWO only the left icon, and both
            // select the off channel. MODE_THREE shows only the right icon and selects the on
            // channel. The fallback branch leaves seekEnabled unchanged.
            when (mode) {
                ComponentMode.MODE_ONE -> {
                    seekEnabled = false

                    binding?.apply {
                        leftIcon.visible()
                        rightIcon.visible()
                        touchArea.gone()
                        separator.visible()
                        seekBar.visible()
                    }
                }

                ComponentMode.MODE_TWO -> {
                    seekEnabled = false

                    binding?.apply {
                        seekBar.visible()
                        leftIcon.visible()
                        separator.gone()
                        rightIcon.gone()
                        touchArea.gone()
                    }
                }

                ComponentMode.MODE_THREE -> {
                    seekEnabled = true

                    binding?.apply {
                        seekBar.visible()
                        rightIcon.visible()
                        touchArea.gone()
                        separator.gone()
                        leftIcon.gone()
                    }
                }

                else -> {
                    binding?.apply {
                        seekBar.invisible()
                        separator.gone()
                        leftIcon.gone()
                        rightIcon.gone()
                        touchArea.gone()
                    }
                }
            }

            //touch area, separator color
            (binding?.touchArea?.background as? GradientDrawable)?.setColor(0xFF61DAE4.toInt())
            (binding?.separator?.background as? GradientDrawable)?.setColor(0xFFFB5986.toInt())

            // In MODE_ONE the touch area takes the separator's off color, and the separator snaps
            // back to the left icon without animation.
            if (mode == ComponentMode.MODE_ONE) {
                (binding?.touchArea?.background as? GradientDrawable)?.setColor(0xFFFB5986.toInt())

                setAnimIndicator(false)//令左右切换小圆圈回到最左边
            }

            // Every mode change resets the bar to 0..100 with its centre at 0, without re-applying
            // the stored channel progress.
            binding?.seekBar?.centerPointPositionX = 0f
            binding?.seekBar?.maxProgress = 100
            binding?.seekBar?.minProgress = 0

            // Only MODE_THREE marks the right icon as selected; every other mode, the fallback
            // included, marks the left one.
            if (mode == ComponentMode.MODE_THREE) {// show right
                binding?.leftIcon?.isSelected = false
                binding?.rightIcon?.isSelected = true
                binding?.seekBar?.mThumbIndicatorColor = 0xFF61DAE4.toInt()
            } else {//show left
                binding?.leftIcon?.isSelected = true
                binding?.rightIcon?.isSelected = false
                binding?.seekBar?.mThumbIndicatorColor = 0xFFFB5986.toInt()
            }
        }
    }

    fun setProgressChangeCallback(callback: ((enabled: Boolean, progress: Int, endTouch: Boolean) -> Unit)? = null) {
        this.progressChangeCallback = callback
    }

    /**
     * Called once from ensureBinding, right after binding is set.
     */
    private fun bindListeners() {
        binding?.rightIcon?.setOnClickListener {
            // Acts only when switching away from the off channel, so repeated taps on the active
            // icon do nothing.
            if (!seekEnabled && !translationAnimator.isRunning) {
                seekEnabled = true

                binding?.seekBar?.defaultPosition = onDefaultPosition
                binding?.seekBar?.setProgress(onProgress)
                binding?.seekBar?.mThumbIndicatorColor = 0xFF61DAE4.toInt()

                (binding?.separator?.background as GradientDrawable).setColor(0xFF61DAE4.toInt())
                binding?.leftIcon?.isSelected = false
                binding?.rightIcon?.isSelected = true
                animateIndicator(true)

                binding?.strokeText?.text = ResourceUtil.getString(ResSTRING.camera_makeup)
                fadeInText()
            }
        }

        binding?.leftIcon?.setOnClickListener {
            if (seekEnabled && !translationAnimator.isRunning) {
                seekEnabled = false

                binding?.seekBar?.defaultPosition = offDefaultPosition
                binding?.seekBar?.setProgress(offProgress)
                binding?.seekBar?.mThumbIndicatorColor = 0xFFFB5986.toInt()

                (binding?.separator?.background as GradientDrawable).setColor(0xFFFB5986.toInt())

                binding?.leftIcon?.isSelected = true
                binding?.rightIcon?.isSelected = false
                animateIndicator(false)

                binding?.strokeText?.text = ResourceUtil.getString(ResSTRING.camera_beauty)
                fadeInText()
            }
        }

        binding?.seekBar?.addListener(object : XSeekBar.ProgressListener {
            override fun onTouchDown(progress: Int, position: Float) {
            }

            override fun onProgressChanged(progress: Int, position: Float, isUserInteracted: Boolean) {
            }

            // Only user drags update the active channel's stored progress and notify with endTouch
            // false; changes reported with isUserInteracted false are neither stored nor
            // forwarded.
            override fun onProgressChanging(progress: Int, position: Float, isUserInteracted: Boolean) {
                if (isUserInteracted) {
                    if (seekEnabled) {
                        onProgress = progress
                    } else {
                        offProgress = progress
                    }

                    progressChangeCallback?.invoke(seekEnabled, progress, false)
                }
            }

            // Release reports endTouch true for the current channel without the isUserInteracted
            // filter and without storing progress.
            override fun onTouchRelease(progress: Int, position: Float, isUserInteracted: Boolean) {
                progressChangeCallback?.invoke(seekEnabled, progress, true)
            }

        })

        // Fires for user taps and for setOpenChecked changes; this listener does not update
        // opened.
        binding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            binding?.checkBox?.isChecked = isChecked

            musicChangeCallback?.invoke(isChecked)
        }
    }

    /**
     * The label flash fades in over 200 ms, then fadeOutText runs on end or on cancel.
     */
    private fun fadeInText() {
        binding?.strokeText?.apply {
            // Resetting the start delay clears the 500 ms delay that fadeOutText left on the same
            // animator.
            animate().setStartDelay(0).cancel()
            animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            fadeOutText()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            fadeOutText()
                        }
                    })
                    .start()
        }
    }

    /**
     * The listener is cleared before cancelling so that stopping the fade-in does not call back
     * here again. The label then holds full alpha for 500 ms and fades out over 200 ms.
     */
    private fun fadeOutText() {
        binding?.strokeText?.apply {
            animate().setListener(null).cancel()
            alpha = 1f
            animate()
                    .alpha(0f)
                    .setStartDelay(500)
                    .setDuration(200)
                    .start()
        }
    }

    /**
     * The distance is measured between icon centres. Example: a left icon spanning 0..40 (centre
     * 20) and a right icon spanning 100..140 (centre 120) give a slide from 0 to 100 px, or from
     * 100 back to 0.
     */
    private fun animateIndicator(toRight: Boolean) {
        val leftX = (binding?.leftIcon?.left!! + binding?.leftIcon?.right!!) / 2f
        val rightX = (binding?.rightIcon?.left!! + binding?.rightIcon?.right!!) / 2f

        if (toRight) {
            translationAnimator.setFloatValues(0f, rightX - leftX)
        } else {
            translationAnimator.setFloatValues(rightX - leftX, 0f)
        }

        translationAnimator.start()
    }

    /**
     * Uses the same centre geometry as animateIndicator but sets the translation at once.
     */
    private fun setAnimIndicator(toRight: Boolean) {
        val leftX = (binding?.leftIcon?.left!! + binding?.leftIcon?.right!!) / 2f
        val rightX = (binding?.rightIcon?.left!! + binding?.rightIcon?.right!!) / 2f

        binding?.separator?.translationX =
                if (toRight) rightX - leftX else 0f
    }

    /**
     * Only the first call inflates, restores the checkbox from opened, binds the listeners and
     * sets the hidden pose. It applies no mode or progress, so setComponentMode and applyProgress
     * reach the views only after this has run.
     */
    fun ensureBinding() {
        if (binding == null) {
            binding = innerBinding

            binding?.checkBox?.isChecked = opened
            bindListeners()

            binding?.root?.translationY = DeviceUtils.dpToPx(24f)
            binding?.root?.alpha = 0f
        }
    }
}
