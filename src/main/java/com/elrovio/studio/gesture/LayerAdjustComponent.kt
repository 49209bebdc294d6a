/*
 * A floating layer-adjust menu drawn over the studio canvas: a tap catcher, a small grid of
 * options and a one-time tip bubble. showMenu builds the views on first use, picks the option list
 * for the focused layer, and registers a click handler that logs the tap, forwards it to the
 * activity's ImageStudioViewModel and closes the menu for most options. After layout it positions
 * the grid next to the anchor point, kept inside a screen margin, then scales it in. When the
 * scale-in ends for an ungrouped GroupLayerInfo, the tip bubble is placed under the menu. Each
 * method opens with ANRTrace.enter and every return path calls the matching exit first.
 */
package com.elrovio.studio.gesture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.BeautySettings
import com.elrovio.beautyplus.databinding.LayoutGroupBubbleTipBinding
import com.elrovio.camera.ui2.RoundRectOutline
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

class LayerAdjustComponent(ctx: Context, attributeSet: AttributeSet) :
    FrameLayout(ctx, attributeSet) {

    /**
     * The model comes from the host activity's ViewModelProvider, so it is shared with other views
     * of that activity. The cast makes a context that is not a FragmentActivity throw at
     * construction.
     */
    private var viewModel: ImageStudioViewModel =
        ViewModelProvider((context as FragmentActivity)).get(ImageStudioViewModel::class.java)

    /**
     * Screen area, inset by 10dp, that the menu must stay inside. It is filled lazily on the first
     * showMenu, and an empty Rect means it has not been filled yet.
     */
    private val screenBounds = Rect()

    private var recyclerView: RecyclerView? = null
    private var touchMask: View? = null
    private var adapter = BaseRecyclerViewAdapter(context)
    /**
     * The divider decoration currently attached, kept so applyOptions can remove it before adding
     * the next one and decorations do not pile up.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Turns off the tap catcher so touches pass through, hides the bubble, and fades and shrinks
     * the grid. The old listener is cleared before cancel, so stopping a running scale-in does not
     * reach TipAnimatorListener.
     */
    private fun animateMenuOut() {
        ANRTrace.enter(14904)
        touchMask?.isClickable = false
        touchMask?.isFocusable = false

        ViewUtils.gone(binding.tipsBubbleView)

        recyclerView?.run {
            val animator = animate()
            animator.setListener(null)
            animator.cancel()
            animator.alpha(0F)
            animator.scaleX(0.1F)
            animator.scaleY(0.1F)
            animator.setListener(ResetScaleListener(this))
            animator.duration = 350
            animator.interpolator = OvershootInterpolator(0.8F)
            animator.start()
        }
        ANRTrace.exit(14904)
    }

    /**
     * anchor is read as x at index 0 and y at index 1 in this view's coordinates. The menu appears
     * below that point, or above it when there is no room below.
     */
    fun showMenu(anchor: FloatArray, focusLayerInfo: FocusLayerInfo) {
        ANRTrace.enter(14905)
        if (recyclerView == null) {
            createViews()
        }

        // If the grid reports transient state, the call returns with nothing changed.
        if (recyclerView?.hasTransientState() == true) {
            ANRTrace.exit(14905)
            return
        }

        touchMask?.isClickable = true
        touchMask?.isFocusable = true

        StudioConfig.setStudioOptTipShown(1)

        // The shorter screen side is used as the width and the longer side as the height.
        if (screenBounds.isEmpty) {
            screenBounds.set(
                ViewUtils.dpToPx(10),
                ViewUtils.dpToPx(10),
                DeviceUtils.getMinScreenSide() - ViewUtils.dpToPx(10),
                DeviceUtils.getMaxScreenSide() - ViewUtils.dpToPx(10)
            )
        }

        recyclerView?.adapter?.run {
            val ma = this as BaseRecyclerViewAdapter
            val list: ArrayList<AdjustOptEnum>
            // Each branch starts from a copy of a shared option list, so the shared list is never
            // changed. It then adds a layer-specific option at the front, or for groups
            // MakeupGroup or CancelGroup at the end, and passes the edited list to applyOptions.
            when (focusLayerInfo) {
                is StickerLayerInfo, is DoodleLayerInfo -> {
                    list = ArrayList(AdjustOptEnum.singleLayerOptions())
                    list.add(0, AdjustOptEnum.Eraser)
                    applyOptions(list, intArrayOf(0, 1, 3))
                }
                is TextLayerInfo -> {
                    list = ArrayList(AdjustOptEnum.singleLayerOptions())
                    list.remove(AdjustOptEnum.Flip)
                    list.add(0, AdjustOptEnum.Edit)
                    applyOptions(list, intArrayOf(0, 1, 2))
                }
                is GroupLayerInfo -> {
                    list = ArrayList(AdjustOptEnum.groupLayerOptions())

                    if (!focusLayerInfo.isGroup) {
                        list.add(AdjustOptEnum.MakeupGroup)
                    } else {
                        list.add(AdjustOptEnum.CancelGroup)
                    }
                    applyOptions(list, intArrayOf(0, 1))
                }
                else -> {
                    list = ArrayList(AdjustOptEnum.singleLayerOptions())
                    list.add(0, AdjustOptEnum.Cutout)
                    applyOptions(list, intArrayOf(0, 1, 3))
                }
            }
            ma.addItems(list, LayerAdjustViewHolder::class.java)
            ma.registerInterceptor(AdjustOptEnum::class.java,
                object : BaseRecyclerViewAdapter.TypeInterceptor<AdjustOptEnum> {
                    override fun intercept(position: Int, data: AdjustOptEnum?): Boolean {
                        ANRTrace.enter(14683)
                        val b = interceptAdjust(position, data as AdjustOptEnum)
                        ANRTrace.exit(14683)
                        return b
                    }

                    // Logs a click event carrying a layer-type label and the option's
                    // statisticName, then lets the view model act on the option with the captured
                    // focus layer. It returns true for every option.
                    fun interceptAdjust(position: Int, data: AdjustOptEnum): Boolean {
                        ANRTrace.enter(14684)
                        val map = HashMap<String, String>(16)
                        map["type"] = when (focusLayerInfo) {
                            is PictureLayerInfo -> "照片"
                            is StickerLayerInfo -> "贴纸"
                            is DoodleLayerInfo -> "涂鸦笔"
                            is TextLayerInfo -> "文字"
                            is GroupLayerInfo -> "多图层"
                            else -> "其他"
                        }
                        map["function"] = data.statisticName
                        AnalyticsAgent2.logEventInternal("beauty_layer_menu_clk", map)
                        viewModel.handleAdjustOption(data, focusLayerInfo)
                        // The menu closes after these options. Any other option leaves it open.
                        if (data == AdjustOptEnum.Duplicate
                            || data == AdjustOptEnum.Eraser
                            || data == AdjustOptEnum.Edit
                            || data == AdjustOptEnum.Flip
                            || data == AdjustOptEnum.Cutout
                            || data == AdjustOptEnum.ImageLayerStyle
                            || data == AdjustOptEnum.MakeupGroup
                            || data == AdjustOptEnum.CancelGroup
                        ) {
                            animateMenuOut()
                        }
                        ANRTrace.exit(14684)
                        return true
                    }

                })

            // Posted so the grid has laid out with its new items and width and height are real
            // when positionMenu reads them.
            recyclerView?.post {
                ANRTrace.enter(15516)
                positionMenu(anchor, focusLayerInfo)
                ANRTrace.exit(15516)
            }
        }
        ANRTrace.exit(14905)
    }

    /**
     * By default the menu is centred under the anchor, 20dp below it, with the pivot at top
     * centre. Horizontal clamps move it inside screenBounds and shift pivotX so the scale-in still
     * starts at the anchor. Example: width 400, right bound 1050, x 900 gives 900+200 > 1050, so
     * leftMargin is 650 and pivotX is 250.
     */
    private fun positionMenu(points: FloatArray, info: FocusLayerInfo) {
        ANRTrace.enter(14906)
        recyclerView?.run {
            val topMargin = ViewUtils.dpToPx(20)

            val layoutParams = this.layoutParams as MarginLayoutParams
            val pivotX = Ref.FloatRef()
            pivotX.element = width / 2F
            val pivotY = Ref.FloatRef()
            pivotY.element = 0F

            layoutParams.leftMargin = points[0].toInt() - (width / 2F).toInt()
            layoutParams.topMargin = points[1].toInt() + topMargin

            if (points[0] + width / 2F > screenBounds.right) {
                layoutParams.leftMargin = screenBounds.right - width
                pivotX.element = points[0] - layoutParams.leftMargin
            }

            if (points[0] - width / 2F < screenBounds.left) {
                layoutParams.leftMargin = screenBounds.left
                pivotX.element = points[0] - layoutParams.leftMargin
            }

            // Example with height 500, topMargin 60 and bottom 2310: y 1800 gives 2360 > 2310, and
            // 1800-500-60 = 1240 fits, so the menu sits above the anchor with pivotY at its
            // bottom. If it fits neither way, it is pinned to the bottom bound.
            if (points[1] + height + topMargin > screenBounds.bottom) {
                if (points[1] - height - topMargin >= screenBounds.top) {
                    layoutParams.topMargin = (points[1] - height - topMargin).toInt()
                    pivotY.element = height.toFloat()
                } else {
                    layoutParams.topMargin = screenBounds.bottom - height
                }
            }
            this.layoutParams = layoutParams
            ViewUtils.visible(this)
            // The grid is made visible with alpha 0 so it can lay out at its new margins unseen.
            // ScaleInRunnable then shows it on the next frame.
            alpha = 0F
            post(ScaleInRunnable(this, pivotX, pivotY, this@LayerAdjustComponent, points, info))
        }
        ANRTrace.exit(14906)
    }


    /**
     * Runs only when the setting reads true, and writes false right away, so the bubble shows at
     * most once.
     */
    private fun showTipBubble() {
        ANRTrace.enter(14909)
        if (!BeautySettings.isGroupBubbleTipShown()) {
            ANRTrace.exit(14909)
            return
        }

        BeautySettings.setGroupBubbleTip(false)

        ViewUtils.visible(binding.tipsBubbleView)

        val bubbleOffset = DeviceUtils.dpToPx(7F).toInt()
        val defMargin = DeviceUtils.dpToPx(20F).toInt()
        val iconRight = DeviceUtils.dpToPx(18F).toInt()

        val maxWidth = width
        val recyclerView = recyclerView!!
        val layoutParams = recyclerView.layoutParams as FrameLayout.LayoutParams
        val lp = binding.tipsBubbleView.layoutParams as FrameLayout.LayoutParams
        val iconLayoutParams = binding.ivBubbleIndictor.layoutParams as LinearLayout.LayoutParams
        val titleParams = binding.tipContent.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = recyclerView.top + recyclerView.height + DeviceUtils.dpToPx(14F).toInt()
        // The bubble lines up with whichever half of the screen holds the menu's centre. Example:
        // width 1080, leftMargin 650, menu width 400: 850 ≥ 540, so the right branch runs with
        // rightMargin 1080-1050+21 = 51, leftMargin 60 and width 969 (7dp=21px, 20dp=60px).
        if (layoutParams.leftMargin + recyclerView.width / 2 >= maxWidth / 2) {
            lp.rightMargin = maxWidth - recyclerView.right + bubbleOffset
            lp.leftMargin = defMargin
            lp.width = maxWidth - defMargin - lp.rightMargin
            iconLayoutParams.gravity = Gravity.RIGHT
            iconLayoutParams.rightMargin = iconRight
            iconLayoutParams.leftMargin = 0
            titleParams.gravity = Gravity.RIGHT
        } else {
            lp.leftMargin = recyclerView.left + bubbleOffset
            lp.rightMargin = defMargin
            lp.width = maxWidth - lp.leftMargin - defMargin
            iconLayoutParams.gravity = Gravity.LEFT
            iconLayoutParams.leftMargin = iconRight
            iconLayoutParams.rightMargin = 0
            titleParams.gravity = Gravity.LEFT
        }

        binding.tipsBubbleView.layoutParams = lp

        binding.ivBubbleIndictor.layoutParams = iconLayoutParams
        binding.tipContent.layoutParams = titleParams

        ANRTrace.exit(14909)
    }

    /**
     * Rebuilds the grid's layout on each call: a two-span GridLayoutManager whose span sizes come
     * from the options, and a divider decoration given the indexes in noDivideIndex.
     */
    private fun applyOptions(options: List<AdjustOptEnum>, noDivideIndex: IntArray) {
        ANRTrace.enter(14908)
        recyclerView?.run {
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = LayerSpanSizeLookup(options)
            this.layoutManager = layoutManager
        }


        val divideItemDecoration = LayerDividerDecoration(options, noDivideIndex)
        recyclerView?.run {
            itemDecoration?.apply {
                this@run.removeItemDecoration(this)
            }
            addItemDecoration(divideItemDecoration)
        }
        itemDecoration = divideItemDecoration
        ANRTrace.exit(14908)
    }

    /**
     * Inflated at construction. Its root is attached only in createViews.
     */
    private val binding: LayoutGroupBubbleTipBinding =
        LayoutGroupBubbleTipBinding.inflateView(LayoutInflater.from(context))

    /**
     * The order of addView sets the stacking. The tap catcher fills the frame under the grid, and
     * the grid's translationZ draws it above siblings with lower Z.
     */
    private fun createViews() {
        ANRTrace.enter(14907)
        touchMask = View(context).apply {
            setOnClickListener {
                ANRTrace.enter(41447)
                // When the bubble is visible, the first outside tap only hides it. A later tap
                // closes the menu.
                if (ViewUtils.isVisible(binding.tipsBubbleView)) {
                    ViewUtils.gone(binding.tipsBubbleView)
                    ANRTrace.exit(41447)
                    return@setOnClickListener
                }
                animateMenuOut()
                ANRTrace.exit(41447)
            }
        }
        recyclerView = RecyclerView(context).apply {
            adapter = this@LayerAdjustComponent.adapter
            setBackgroundColor(Color.WHITE)
            outlineProvider = RoundRectOutline(8F)
            clipToOutline = true
            translationZ = ViewUtils.dpToPxF(30)
            ViewUtils.invisible(this)
        }
        addView(touchMask)
        // The grid is fixed at 160dp wide and its height wraps its items.
        addView(recyclerView, ViewGroup.LayoutParams(ViewUtils.dpToPx(160), ViewGroup.LayoutParams.WRAP_CONTENT))

        addView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        ANRTrace.exit(14907)
    }

    fun isTipShowing(): Boolean {
        ANRTrace.enter(14910)
        return if (ViewUtils.isVisible(binding.tipsBubbleView)) {
            ANRTrace.exit(14910)
            true
        } else {
            ANRTrace.exit(14910)
            false
        }
    }

    /**
     * Scales the grid in from 0.1 to full size around the pivot computed in positionMenu. It sets
     * alpha to 1 straight away, so only the scale is animated.
     */
    inner class ScaleInRunnable(
        private val view: RecyclerView,
        private val pivotX: Ref.FloatRef,
        private val pivotY: Ref.FloatRef,
        val component: LayerAdjustComponent,
        private val points: FloatArray,
        val layerInfo: FocusLayerInfo
    ) : Runnable {

        override fun run() {
            ANRTrace.enter(18648)
            ViewUtils.visible(view)
            view.pivotX = pivotX.element
            view.pivotY = pivotY.element
            view.alpha = 1F
            view.scaleX = 0.1F
            view.scaleY = 0.1F
            val animate = view.animate()
            animate.setListener(null)
            animate.scaleX(1F)
            animate.scaleY(1F)
            animate.setDuration(750)
            animate.interpolator = OvershootInterpolator(0.8F)
            animate.setListener(TipAnimatorListener(animate, this))
            animate.start()
            ANRTrace.exit(18648)
        }
    }

    /**
     * Listens to the scale-in. On end it asks for the tip bubble only for an ungrouped
     * GroupLayerInfo, which is the case where MakeupGroup was offered.
     */
    class TipAnimatorListener(
        private val animator: ViewPropertyAnimator,
        private val layerInfo: FocusLayerInfo,
        private val component: LayerAdjustComponent
    ) : Animator.AnimatorListener {

        constructor(animator: ViewPropertyAnimator, owner: ScaleInRunnable) : this(animator, owner.layerInfo, owner.component)

        constructor(animator: ViewPropertyAnimator, owner: com.elrovio.studio.gesture.ScaleInRunnable) : this(animator, owner.layerInfo, owner.component)

        override fun onAnimationRepeat(animation: Animator?) {
            ANRTrace.enter(18652)
            ANRTrace.exit(18652)
        }

        override fun onAnimationEnd(animation: Animator?) {
            ANRTrace.enter(18650)
            val g = layerInfo
            if (g is GroupLayerInfo && !g.isGroup) {
                component.showTipBubble()
            }
            // View.animate returns the same animator for a view each time, so the listener is
            // removed to keep later animations on this grid from calling it again.
            animator.setListener(null)
            ANRTrace.exit(18650)
        }

        override fun onAnimationCancel(animation: Animator?) {
            ANRTrace.enter(18651)
            animator.setListener(null)
            ANRTrace.exit(18651)
        }

        override fun onAnimationStart(animation: Animator?) {
            ANRTrace.enter(18649)
            ANRTrace.exit(18649)
        }

    }

    /**
     * After the fade-out ends, hides the grid and puts its scale back to 1, so it is not left at
     * 0.1.
     */
    class ResetScaleListener(private val view: RecyclerView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            ANRTrace.enter(41311)
            ViewUtils.invisible(view)
            view.scaleX = 1F
            view.scaleY = 1F
            ANRTrace.exit(41311)
        }
    }

}
