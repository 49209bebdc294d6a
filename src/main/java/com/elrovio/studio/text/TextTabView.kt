/*
 * Draws a two-tab switcher whose underline indicator slides between the tabs. The two-argument
 * constructor reads icon and label strings from XML attributes and then wires the click handlers.
 * onMeasure sizes each tab container to its label and icon and stores each tab's indicator width.
 * A click on the unselected tab runs one shared 200 ms animator that fades the containers, moves
 * and resizes the indicator, then settles selectPos and reports it through callBack. setSelectItem
 * jumps to a tab without animating and without calling callBack.
 */
package com.elrovio.studio.text

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.databinding.TextTabLayoutBinding
import com.elrovio.util.dpToPx
import com.elrovio.util.dpToPxF as dpToPxFloat
import com.elrovio.util.printLog
import com.elrovio.util.setViewWidth
import com.elrovio.util.dpToPxF
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTYLEABLE

class TextTabView : FrameLayout {

    private var tab2Label: String? = null
    private val viewBinding: TextTabLayoutBinding
    private var tab1IconText: String? = null
    private var tab2IconText: String? = null
    private var tab1Label: String? = null
    private val textPaint = Paint()
    /**
     * Selected tab, 0 or 1. During an animation it still holds the tab being left, and the update
     * and start listeners rely on that to pick the direction.
     */
    var selectPos = 0
    private var animator: ValueAnimator? = null
    /**
     * Resting translation of the indicator under the first tab; the second tab's resting spot is
     * this plus tab1Offset.
     */
    private var indicatorStartX = 2.dpToPxFloat()
    /**
     * Indicator width for each tab: the tab container's measured width plus 20dp. It stays zero
     * until the first onMeasure.
     */
    private var tab1Offset: Int = 0
    private var tab2Offset: Int = 0
    /**
     * Lets onMeasure set the indicator to the first tab's width only once, so later measure passes
     * don't undo a selection of tab 2.
     */
    private var hasInitialized = false
    var callBack: ((pos: Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        viewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                ResLAYOUT.text_tab_layout,
                this,
                false
            )
    }


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResLAYOUT.text_tab_layout,
            this,
            false
        )
        // Attributes are read by index, so the order of entries in the TextTabView styleable
        // decides which string lands in which field.
        val typedArray = context.obtainStyledAttributes(attributeSet, ResSTYLEABLE.TextTabView)
        tab1IconText = typedArray.getString(0)
        tab2IconText = typedArray.getString(1)
        tab1Label = typedArray.getString(2)
        tab2Label = typedArray.getString(3)
        typedArray.recycle()
        initViews()
    }

    private fun animateSelection() {
        // The animator is built once and reused. Its listeners read selectPos on every frame, so
        // the same 0-to-1 run serves both directions.
        if (animator == null) {
            animator = ValueAnimator()
            animator?.run {
                setFloatValues(0f, 1f)
                duration = 200
                addUpdateListener {
                    val anFraction = it.animatedValue as Float
                    if (selectPos == 0) {
                        viewBinding.container.alpha = 1f - 0.5f * anFraction
                        viewBinding.secondContainer.alpha = 0.5f + 0.5f * anFraction
                        viewBinding.divider.translationX = indicatorStartX + tab1Offset * anFraction
                        // Width eases from one offset to the other. For example, with tab1Offset
                        // 100 and tab2Offset 80, fraction 0.5 gives 100 + (-20)·0.5 = 90.
                        viewBinding.divider.setViewWidth((tab1Offset + (tab2Offset - tab1Offset) * anFraction).toInt())
                    } else {
                        viewBinding.secondContainer.alpha = 1f - 0.5f * anFraction
                        viewBinding.container.alpha = 0.5f + 0.5f * anFraction
                        viewBinding.divider.translationX =
                            indicatorStartX + tab1Offset * (1 - anFraction)
                        viewBinding.divider.setViewWidth((tab2Offset + (tab1Offset - tab2Offset) * anFraction).toInt())
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    // The destination label is bolded at the start, because selectPos still names
                    // the old tab here.
                    override fun onAnimationStart(animation: Animator?) {
                        if (selectPos == 0) {
                            viewBinding.secondText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            viewBinding.titleText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        } else {
                            viewBinding.secondText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            viewBinding.titleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // The new selection is inferred from where the indicator stopped. With
                        // indicatorStartX 6 and tab1Offset 100, a move right ends at 106, passes
                        // the test and gives 1; a move left ends at 6 and gives 0. The width is
                        // snapped to the exact offset, dropping the rounding from toInt.
                        if (viewBinding.divider.translationX >= tab1Offset + indicatorStartX) {
                            viewBinding.divider.setViewWidth(tab2Offset)
                            selectPos = 1
                        } else {
                            viewBinding.divider.setViewWidth(tab1Offset)
                            selectPos = 0
                        }
                        callBack?.invoke(selectPos)
                    }
                })
            }
        }
        // A click while the animator is running is ignored; it does not restart or reverse the
        // run.
        if (animator?.isRunning == false) {
            animator?.start()
        }

    }

    private fun initViews() {
        addView(viewBinding.root)
        viewBinding.iconFront.text = tab1IconText
        viewBinding.secondIcon.text = tab2IconText
        viewBinding.titleText.text = tab1Label
        viewBinding.secondText.text = tab2Label
        textPaint.textSize = 14f.dpToPxF()
        viewBinding.titleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Each container animates only when its tab is not already selected, so clicking the
        // active tab does nothing.
        viewBinding.container.setOnClickListener {
            if (selectPos != 0) {
                animateSelection()
            }
        }
        viewBinding.secondContainer.setOnClickListener {
            if (selectPos != 1) {
                animateSelection()
            }
        }
        // The second tab starts half transparent, matching the initial selectPos of 0.
        viewBinding.secondContainer.alpha = 0.5f
        viewBinding.titleText.post {
            ("==post==" + viewBinding.titleText.width).printLog("dev")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child measured widths are read after super.onMeasure so that they are current for this
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Each tab container is sized to its label plus icon; the indicator is 20dp wider
        val widthSize = viewBinding.titleText.measuredWidth + (
                (viewBinding.titleText.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0
                ) + viewBinding.iconFront.measuredWidth
        // super.onMeasure has already run, so this width takes effect on the next measure rather
        // than this one.
        viewBinding.container.layoutParams.width = widthSize
        tab1Offset = (widthSize + 20.dpToPx())

        val leftMargin =
            ((viewBinding.container.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
        val rightMargin =
            ((viewBinding.container.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)


        val secondWidth = viewBinding.secondText.measuredWidth + ((viewBinding.secondText.layoutParams as? MarginLayoutParams)?.leftMargin
            ?: 0) + viewBinding.secondIcon.measuredWidth

        viewBinding.secondContainer.layoutParams.width = secondWidth
        tab2Offset = secondWidth + 20.dpToPx()
        val secondLeftMargin =
            ((viewBinding.secondContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
        val secondRightMargin =
            ((viewBinding.secondContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

        if (!hasInitialized) {
            hasInitialized = true
            viewBinding.divider.setViewWidth(tab1Offset)
        }
        // The width covers both containers plus their horizontal margins; the height is the size
        // taken from the incoming spec.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                widthSize + (leftMargin + rightMargin) + (
                        secondWidth + (secondLeftMargin + secondRightMargin)
                        )
                , MeasureSpec.EXACTLY
            ), heightSize

        )
    }

    fun setSelectItem(index: Int) {
        // Deferred with post, so the offsets used are those present when the runnable runs, not at
        // call time. It never invokes callBack, and any index other than 0 or 1 is ignored.
        post {
            when (index) {
                0 -> {
                    selectPos = 0
                    viewBinding.titleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    viewBinding.secondText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    viewBinding.secondContainer.alpha = 0.5f
                    viewBinding.container.alpha = 1f
                    viewBinding.divider.setViewWidth(tab1Offset)
                    viewBinding.divider.translationX = indicatorStartX
                }
                1 -> {
                    viewBinding.titleText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    viewBinding.secondText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    selectPos = 1
                    viewBinding.secondContainer.alpha = 1f
                    viewBinding.container.alpha = 0.5f
                    viewBinding.divider.setViewWidth(tab2Offset)
                    // This is the same resting spot the animation reaches for tab 2, so the
                    // position test in onAnimationEnd agrees with it.
                    viewBinding.divider.translationX = tab1Offset + indicatorStartX
                }
            }
        }
    }
}
