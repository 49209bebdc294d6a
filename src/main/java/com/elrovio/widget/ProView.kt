/*
 * Drives a corner banner that grows from a 30dp square badge into a larger panel and shrinks back,
 * showing either a title with icons or the tvNotPro text, depending on mode. switchMode is the
 * entry point: it records the mode, has applyExpand set end values on the FloatValuer factors, and
 * after 2300 ms posts a switch back to MODE_TIP. expandAnimator then writes sizes, alphas, margins
 * and corner radii on each update. updateProState swaps the icon and, while collapsed, runs
 * collapseAnimator to move the background between its two colours. When SubscribeManager reports a
 * subscription, init attaches nothing, and switchMode and updateProState only hide the root.
 */
package com.elrovio.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.settings.BeautySettings
import app.settings.CameraConfig2
import app.settings.SubscribeManager
import com.elrovio.beautyplus.databinding.LayoutProBinding
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatAnimator.FloatAnimatorListener
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.util.ShapeDrawables
import com.elrovio.util.ViewUtils2
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.ViewUtils.dpToPxF as dpToPx
import com.elrovio.util.ViewUtils.dpToPx as dpToPxInt
import com.elrovio.util.getResColor as getColor
import com.elrovio.util.getResString as getString
import com.elrovio.util.gone as hide
import com.elrovio.util.isVisible
import com.elrovio.util.ViewUtils.setMargins
import com.elrovio.util.ViewUtils.setTopMarginPx
import com.elrovio.util.ViewUtils.setLayoutSize as setViewSize
import com.elrovio.util.visible as show
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResSTRING

/**
 * Adds the inflated banner layout as a child with END gravity and handles taps on rlRoot through
 * onClick.
 */
class ProView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    
    /**
     * Pixel sizes computed once when the companion is first used; they are mutable vars shared by
     * every ProView instance, and each instance's init block rewrites CONTENT_WIDTH.
     */
    companion object {
        var COLLAPSED_SIZE = dpToPx(30).toFloat()
        var EXPANDED_SIZE = dpToPx(52).toFloat()
        /**
         * Shorter screen side minus 28dp; applyExpand uses it as the heightAnimator target, and
         * init derives the tvNotPro width from it.
         */
        var MAX_WIDTH = DeviceUtils.getMinScreenSide() - dpToPx(28).toFloat()
        /**
         * Starts at 0 and is set in init from the measured line count; applyExpand uses it as the
         * widthAnimator target when expanding for a mode other than MODE_PRO.
         */
        var CONTENT_WIDTH = 0f
        var COLLAPSED_RADIUS = dpToPx(15).toFloat()
        var EXPANDED_RADIUS = dpToPx(8).toFloat()
        var END_PADDING = dpToPx(27).toFloat()
    }
    
    /**
     * Lazy, so the layout is inflated on first access; for subscribers init never attaches it, but
     * switchMode and updateProState still inflate it when they read rlRoot.
     */
    val viewBinding: LayoutProBinding by lazy {
        LayoutProBinding.inflate(LayoutInflater.from(context), this, false)
    }
    
    /**
     * Marker for the switchMode argument; the modes are plain Int constants from 0 to 3.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Mode {
        companion object {
            const val MODE_HIDDEN = 0
            const val MODE_TIP = 1
            const val MODE_NOT_PRO = 2
            const val MODE_PRO = 3
        }
    }
    
    /**
     * 可能是 [Mode.MODE_HIDDEN] 或者 [Mode.MODE_TIP] 或者 [Mode.MODE_NOT_PRO] 或者 [Mode.MODE_PRO]
     */
    var currentMode: Int? = Mode.MODE_HIDDEN
    /**
     * Set by applyExpand and setExpand; while true, updateProState changes only the icon and skips
     * collapseAnimator.
     */
    private var expanded = false
    /**
     * Selects the icon in updateProIcon and the colour direction in blendColor.
     */
    private var pro = false
    
    /**
     * Chooses whether the MODE_NOT_PRO show date is saved through CameraConfig2 or BeautySettings.
     */
    var cameraMode = false
    /**
     * In edit mode the MODE_PRO banner collapses itself instead of moving to MODE_TIP, and
     * setBannerTexts uses the single-line trial layout.
     */
    var editMode = false
    /**
     * This class only ever sets it to true; once set, a later switch to MODE_PRO collapses instead
     * of expanding.
     */
    var hasShowProBanner = false//当次展开的时候是否展示过引导
    var hasShowNotProBanner = false//是否展示过非PRO提示
    
    private var clickListener: OnClickProBannerListener? = null
    
    //动画相关factors
    private val widthAnimator = FloatValuer(COLLAPSED_SIZE)
    /**
     * Each FloatValuer holds one factor: applyExpand or the collapse end sets it, and the animator
     * listeners read it through evaluate, passing the animator's value or fraction.
     */
    private val heightAnimator = FloatValuer(COLLAPSED_SIZE)
    private val titleAlphaAnimator = FloatValuer(0f)
    private val marginAnimator = FloatValuer(0f)
    private val subtitleAlphaAnimator = FloatValuer(0f)
    private val iconAlphaAnimator = FloatValuer(0f)
    private val iconPaddingAnimator = FloatValuer(3f)
    /**
     * Drives proIcon.alpha: 1 when collapsed or expanded for a mode other than MODE_PRO, 0 when
     * expanded for MODE_PRO.
     */
    private val backgroundAlphaAnimator = FloatValuer()
    private val cornerRadiusAnimator = FloatValuer(COLLAPSED_RADIUS)
    /**
     * Read as the corner radius of the rlTvPro gradient: COLLAPSED_RADIUS when collapsed,
     * END_PADDING when expanded.
     */
    private val paddingAnimator = FloatValuer(COLLAPSED_RADIUS)
    /**
     * Set as the rlTvPro background in init; expandAnimator changes its corner radius on each
     * update.
     */
    private var background = ShapeDrawables.INSTANCE.createFourColorGradient()
    
    /**
     * Runs 0 to 1 over 300 ms for both expanding and collapsing through applyExpand; each update
     * gives rlRoot, flBackground, llProContainer and tvNotPro the same two sizes.
     */
    private var expandAnimator: FloatAnimator = FloatAnimator.ofFloat(0f, 1f).setDuration(300).setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : FloatAnimatorListener() {
                override fun onAnimationEnd(animator: FloatAnimator?) {
                    // After every run, expanding or collapsing, the title block is anchored right
                    // and vertically centred; only collapseAnimator's end puts it back in the
                    // centre.
                    val rlTvPro = viewBinding.rlTvPro
                    val rl = rlTvPro.layoutParams as RelativeLayout.LayoutParams
                    rl.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    rl.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    viewBinding.rlTvPro.layoutParams = rl
                }
                
                override fun onAnimationUpdate(value: Float, fraction: Float) {
                    val width = widthAnimator.evaluate(value).toInt()
                    val height = heightAnimator.evaluate(value).toInt()
                    val rlRoot = viewBinding.rlRoot
                    setViewSize(rlRoot, width, height)
                    viewBinding.flBackground.apply {
                        setViewSize(this, width, height)
                        delegate.setCornerRadius(cornerRadiusAnimator.evaluate(value).toInt())
                    }
                    
                    val llProContainer = viewBinding.llProContainer
                    setViewSize(llProContainer, width, height)
                    setViewSize(viewBinding.tvNotPro, width, height)
                    // The gradient follows paddingAnimator while the flBackground delegate follows
                    // cornerRadiusAnimator, so collapsed both round at 15dp but expanded they
                    // round at 27dp and 8dp.
                    background.cornerRadius = paddingAnimator.evaluate(value)
                    
                    val rlTvPro = viewBinding.rlTvPro
                    rlTvPro.alpha = titleAlphaAnimator.evaluate(value)
                    setMargins(rlTvPro, 0, 0, marginAnimator.evaluate(value).toInt(), 0)
                    viewBinding.tvNotPro.alpha = subtitleAlphaAnimator.evaluate(value)
                    viewBinding.llProContainer.alpha = iconAlphaAnimator.evaluate(value)
                    // ivProBackground shares the icon factor with llProContainer, so both fade in
                    // only for an expanded MODE_PRO.
                    viewBinding.ivProBackground.alpha = iconAlphaAnimator.evaluate(value)
                    viewBinding.proIcon.alpha = backgroundAlphaAnimator.evaluate(value)
                    setMargins(viewBinding.proIcon, 0, 0, iconPaddingAnimator.evaluate(value).toInt(), 0)
                    invalidate()
                }
            })
    
    /**
     *  切换Pro状态时的动画，背景颜色随之渐变
     */
    private var collapseAnimator: FloatAnimator = FloatAnimator.ofFloat(1f, 0f, 1f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(200)
            .setListener(object : FloatAnimatorListener() {
                override fun onAnimationEnd(animator: FloatAnimator?) {
                    val rlTvPro = viewBinding.rlTvPro
                    val rl = rlTvPro.layoutParams as RelativeLayout.LayoutParams
                    rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    rl.removeRule(RelativeLayout.CENTER_VERTICAL)
                    viewBinding.rlTvPro.layoutParams = rl
                    titleAlphaAnimator.setValue(0f)
                    // Resets both size factors to the range 0 to COLLAPSED_SIZE; the next
                    // collapseAnimator run evaluates them by fraction.
                    heightAnimator.setRange(0f, COLLAPSED_SIZE)
                    widthAnimator.setRange(0f, COLLAPSED_SIZE)
                }
                
                override fun onAnimationUpdate(value: Float, fraction: Float) {
                    setViewSize(
                            viewBinding.flBackground, widthAnimator.evaluate(fraction).toInt(),
                            heightAnimator.evaluate(fraction).toInt()
                    )
                    
                    viewBinding.flBackground.delegate.setBackgroundColor(blendColor(isPro(), value))
                    viewBinding.rlTvPro.alpha = titleAlphaAnimator.evaluate(value)
                }
            })
    
    /**
     * All setup runs only for non-subscribers; for subscribers this FrameLayout stays empty.
     */
    init {
        if (!SubscribeManager.isSubscribed()) {
            viewBinding.rlTvPro.setBackgroundDrawable(background)
            
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END
            addView(viewBinding.root, layoutParams)
            val rlRoot = viewBinding.rlRoot
            // Starts as a 30dp square, the same as COLLAPSED_SIZE, before any animation runs.
            setViewSize(rlRoot, dpToPxInt(30), dpToPxInt(30))
            
            val minSide = DeviceUtils.getMinScreenSide()
            val padding = DeviceUtils.dpToPxInt(84f)
            val maxWidth = minSide - padding
            // Counts the lines the join prompt takes at 14dp text inside the shorter screen side
            // minus 84dp; the count sets the expanded content size.
            val lines = ViewUtils2.measureTextLines(
                    getString(ResSTRING.you_can_join_at_any_time_to_unlock_all_exclusive_features),
                    DeviceUtils.dpToPx(14f), maxWidth
            )
            CONTENT_WIDTH = dpToPx(35)
            // Each extra line adds 17dp to both values: 1 line gives 35dp and a 17dp top margin, 2
            // lines give 52dp and 34dp, and any other count, 0 included, gives 69dp and 51dp.
            when (lines) {
                1 -> {
                    CONTENT_WIDTH = dpToPx(35)
                    setTopMarginPx(viewBinding.tvNotPro, dpToPxInt(17))
                }
                2 -> {
                    CONTENT_WIDTH = dpToPx(52)
                    setTopMarginPx(viewBinding.tvNotPro, dpToPxInt(34))
                }
                else -> {
                    CONTENT_WIDTH = dpToPx(69)
                    setTopMarginPx(viewBinding.tvNotPro, dpToPxInt(51))
                }
            }
            
            // MAX_WIDTH minus 56dp is the shorter screen side minus 84dp, the same width the lines
            // were measured at.
            ViewUtils2.setViewWidth(viewBinding.tvNotPro, (MAX_WIDTH - DeviceUtils.dpToPxInt(56f)).toInt())
            viewBinding.rlRoot.setOnClickListener(this)
            val rlRootAgain = viewBinding.rlRoot
            // Stays hidden until switchMode shows it for a mode other than MODE_HIDDEN.
            rlRootAgain.hide()
        }
    }
    
    /**
     * At value 1 gives color_e6111111 for pro and color_b3333333 otherwise; at value 0 it gives
     * the other one, blending between them for values in between.
     */
    fun blendColor(isPro: Boolean, value: Float) = if (isPro) {
        GeometryUtils.interpolateColor(getColor(ResCOLOR.color_b3333333), getColor(ResCOLOR.color_e6111111), value)
    } else {
        GeometryUtils.interpolateColor(getColor(ResCOLOR.color_e6111111), getColor(ResCOLOR.color_b3333333), value)
    }
    
    fun isExpanded() = expanded
    
    fun isPro() = pro
    
    /**
     * Acts only when pro really changes: it swaps the icon at once and, if the banner is collapsed
     * and not expanding, runs collapseAnimator for 200 ms, or with duration 0 when withAnimation
     * is false.
     */
    fun updateProState(pro: Boolean, withAnimation: Boolean = true) {
        if (SubscribeManager.isSubscribed()) {
            if (viewBinding.rlRoot.visibility != GONE) {
                viewBinding.rlRoot.hide()
            }
            return
        }
        if (this.pro == pro) {
            return
        }
        this.pro = pro
        // Stops a colour pass left over from an earlier toggle before a new one can start.
        collapseAnimator.cancel()
        updateProIcon()
        if (!expanded && !expandAnimator.isRunning) {
            if (withAnimation) {
                collapseAnimator.setDuration(200).start()
            } else {
                collapseAnimator.setDuration(0).start()
            }
        }
    }
    
    /**
     * Sets the end value of every factor for the requested state and replays expandAnimator; if
     * already in that state it returns before any animation.
     */
    private fun applyExpand(expand: Boolean, withAnimation: Boolean = true) {
        if (expanded == expand) {
            return
        }
        this.expanded = expand
        expandAnimator.cancel()
        collapseAnimator.cancel()
        // MODE_PRO expands into the title and icon layout; any other current mode expands to the
        // tvNotPro layout with CONTENT_WIDTH.
        if (expand) {
            if (currentMode != Mode.MODE_PRO) {
                heightAnimator.setValue(MAX_WIDTH)
                widthAnimator.setValue(CONTENT_WIDTH)
                titleAlphaAnimator.setValue(0f)
                marginAnimator.setValue(DeviceUtils.dpToPx(0f))
                iconAlphaAnimator.setValue(0f)
                subtitleAlphaAnimator.setValue(1f)
                backgroundAlphaAnimator.setValue(1f)
                iconPaddingAnimator.setValue(dpToPx(6))
            } else {
                heightAnimator.setValue(MAX_WIDTH)
                widthAnimator.setValue(EXPANDED_SIZE)
                titleAlphaAnimator.setValue(1f)
                marginAnimator.setValue(DeviceUtils.dpToPx(16f))
                iconAlphaAnimator.setValue(1f)
                subtitleAlphaAnimator.setValue(0f)
                backgroundAlphaAnimator.setValue(0f)
                iconPaddingAnimator.setValue(dpToPx(45))
            }
            
            cornerRadiusAnimator.setValue(EXPANDED_RADIUS)
            paddingAnimator.setValue(END_PADDING)
        } else {
            heightAnimator.setValue(COLLAPSED_SIZE)
            widthAnimator.setValue(COLLAPSED_SIZE)
            titleAlphaAnimator.setValue(0f)
            marginAnimator.setValue(0f)
            iconAlphaAnimator.setValue(0f)
            subtitleAlphaAnimator.setValue(0f)
            backgroundAlphaAnimator.setValue(1f)
            iconPaddingAnimator.setValue(0f)
            cornerRadiusAnimator.setValue(COLLAPSED_RADIUS)
            paddingAnimator.setValue(COLLAPSED_RADIUS)
        }
        
        // The colour is set at full value with no fade, and in MODE_PRO it uses the pro colour
        // even when pro is false.
        viewBinding.flBackground.delegate.setBackgroundColor(blendColor(pro || currentMode == Mode.MODE_PRO, 1F))
        if (withAnimation) {
            expandAnimator.setDuration(300).start()
        } else {
            expandAnimator.setDuration(0).start()
        }
    }
    
    /**
     * 更改当前Pro提示状态, 内部调用了动画.
     *
     * @param newMode 要切换到的新状态
     */
    fun switchMode(@Mode newMode: Int?) {
        // For subscribers every mode request just hides the root.
        if (SubscribeManager.isSubscribed()) {
            if (viewBinding.rlRoot.visibility != GONE) {
                viewBinding.rlRoot.hide()
            }
            return
        }
        // MODE_HIDDEN applies even when already current: it drops a pending MODE_TIP switch,
        // collapses with no animation and hides the root.
        if (newMode == Mode.MODE_HIDDEN) {
            currentMode = newMode
            removeCallbacks(hideRunnable)
            applyExpand(false, false)
            viewBinding.rlRoot.hide()
            return
        } else if (newMode == currentMode) {
            return
        }
        
        if (!viewBinding.rlRoot.isVisible()) {
            viewBinding.rlRoot.show()
        }
        
        if (newMode == Mode.MODE_PRO) {
            // 引导过的最新引导，在可见范围内不需要再次引导
            if (hasShowProBanner) {
                // On a repeat within the session the mode stays unchanged and the banner only
                // collapses.
                removeCallbacks(hideRunnable)
                applyExpand(false)
                return
            }
            currentMode = newMode
            hasShowProBanner = true
            applyExpand(true)
            // The edit-mode delay posts a lambda, not hideRunnable, so
            // removeCallbacks(hideRunnable) does not cancel it, and currentMode stays MODE_PRO
            // after it collapses.
            if (editMode) {
                // Edit模式下直接收起，不切换到提示状态
                postDelayed({ applyExpand(false) }, 2300)
            } else {
                // After 2300 ms hideRunnable switches to MODE_TIP, which collapses the banner.
                postDelayed(hideRunnable, 2300)
            }
        } else if (newMode == Mode.MODE_NOT_PRO) {
            if (hasShowNotProBanner) {
                removeCallbacks(hideRunnable)
                applyExpand(false)
                return
            }
            currentMode = newMode
            hasShowNotProBanner = true
            // Records when the MODE_NOT_PRO prompt was shown, in the camera or edit settings.
            if (cameraMode) {
                CameraConfig2.recordNotProShowDate()
            } else {
                BeautySettings.saveEditNotProShowDate()
            }
            applyExpand(true)
            postDelayed(hideRunnable, 2300)
        } else if (newMode == Mode.MODE_TIP) {
            // A MODE_TIP request during an expansion is dropped rather than queued, leaving the
            // banner in its current mode.
            if (expandAnimator.isRunning) {
                return
            }
            currentMode = newMode
            removeCallbacks(hideRunnable)
            applyExpand(false)
        }
    }
    
    /**
     * Initialized after the init block, following declaration order, so init must not reach
     * switchMode.
     */
    private val hideRunnable: Runnable = Runnable { switchMode(Mode.MODE_TIP) }
    
    override fun onClick(v: View?) {
        // Only rlRoot is registered, and only for non-subscribers.
        if (v == viewBinding.rlRoot) {
            clickListener?.onBannerClick()
        }
    }
    
    /**
     * Holds one listener; a new call replaces the previous one.
     */
    fun setOnClickProBannerListener(onClickProBannerListener: OnClickProBannerListener) {
        clickListener = onClickProBannerListener
    }
    
    /**
     * Sets the flag without animating, so a later applyExpand with the same value returns early.
     */
    fun setExpand(expanded: Boolean) {
        this.expanded = expanded
    }
    
    /**
     * Sets pro without changing the icon or colour; a later updateProState with the same value
     * then does nothing.
     */
    fun setPro(pro: Boolean) {
        this.pro = pro
    }
    
    /**
     * Index 0 is the title and index 1 the subtitle; missing entries keep the current text. In
     * edit mode the subtitle is hidden, the title is vertically centred at 14dp, and index 1 is
     * never used.
     */
    fun setBannerTexts(texts: List<String>) {
        if (texts.size > 0) {
            viewBinding.tvProTitle.text = texts[0]
        }
        
        if (editMode) {
            val layout = viewBinding.tvProTitle.layoutParams as RelativeLayout.LayoutParams
            layout.topMargin = 0
            layout.addRule(RelativeLayout.CENTER_VERTICAL)
            viewBinding.tvProTitle.layoutParams = layout
            
            viewBinding.tvProTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewBinding.titleText.setText(ResSTRING.t_start_trial)
            viewBinding.tvProSub.hide()
        } else {
            if (texts.size > 1) {
                viewBinding.tvProSub.text = texts[1]
            }
        }
    }
    
    /**
     * Pro shows the black-shadow icon with 3dp padding over ivProBackground; otherwise the solid
     * icon with 4dp padding and the backing hidden.
     */
    fun updateProIcon() {
        if (this.pro) {
            viewBinding.proIcon.setImageResource(ResDRAWABLE.common_corner_premium_black_shadow)
            val padding = dpToPxInt(3)
            viewBinding.proIcon.setPadding(padding, padding, padding, padding)
            viewBinding.ivProBackground.show()
        } else {
            viewBinding.proIcon.setImageResource(ResDRAWABLE.common_corner_premium_solid)
            val padding = dpToPxInt(4)
            viewBinding.proIcon.setPadding(padding, padding, padding, padding)
            viewBinding.ivProBackground.hide()
        }
    }
    
    
    /**
     * Callback for taps on the banner root.
     */
    interface OnClickProBannerListener {
        
        fun onBannerClick()
    }
}
