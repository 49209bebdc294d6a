/*
 * Plays a one-off guide overlay: a half-transparent dark layer with a cut-out that first frames a
 * row of function items, then narrows to one slot while the adjust items slide left and fade, the
 * Adjust item fades in, and finally the cut-out becomes a circle sized from half an item up to the
 * view height before the view hides itself. layoutItems must run first to add the items and set
 * highlightRect, and onSizeChanged then sets the size-based values. startAnimation drives every
 * FloatValuer from one progress scale of 0 to 3, split across two chained ValueAnimators.
 */
package com.elrovio.studio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.studio.sub.FunctionItemViewHolder
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils as ViewVisibilityUtils
import com.elrovio.widget.recycler.ItemWrapper

class AdjustGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * highlightRect is the area cut out of the dim layer and is animated, while backgroundRect
     * keeps the initial row extent and is filled white behind the items.
     */
    private val highlightRect = RectF()
    private val backgroundRect = RectF()

    /**
     * CLEAR sets the pixels it covers in the offscreen layer to fully transparent, which punches
     * the highlight hole.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    private val viewHolders: HashMap<SubModuleEnum, FunctionItemViewHolder> = hashMapOf()
    private val itemTranslators: HashMap<SubModuleEnum, FloatValuer> = hashMapOf()

    /**
     * The fraction windows below share one progress scale, where 0 to 2 belongs to the first
     * animator and 2 to 3 to the circle animator; this one fades the adjust items out between 1
     * and 1.2.
     */
    private val alphaAnim = FloatValuer().apply {
        setFractions(1f, 1.2f)
        setStartAndEnd(1f, 0f)
    }

    /**
     * Fades the Adjust item in between 1.3 and 1.8, after the adjust items have faded.
     */
    private val adjustAlpha = FloatValuer().apply {
        setFractions(1.3f, 1.8f)
        setStartAndEnd(0f, 1f)
    }

    /**
     * Its start and end are set in layoutItems, once highlightRect is known.
     */
    private val rectRightAnim = FloatValuer().apply {
        setFractions(0.4f, 1.2f)
    }

    private val rectLeftAnim = FloatValuer().apply {
        setFractions(2f, 3f)
    }

    private val handleRightAnim = FloatValuer().apply {
        setFractions(2f, 3f)
    }

    private val rectTopAnim = FloatValuer().apply {
        setFractions(2f, 3f)
    }

    private val rectBottomAnim = FloatValuer().apply {
        setFractions(2f, 3f)
    }

    private val circleRadius = FloatValuer().apply {
        setFractions(2f, 3f)
    }

    private var circleMode = false

    /**
     * draw reads current, which starts here at half an item size, so the cut-out gets fully
     * rounded ends.
     */
    private val cornerRadius = FloatValuer().apply {
        setFractions(2f, 3f)
        setStartAndEnd(ITEM_SIZE / 2f, ViewUtils.dpToPxF(3).toFloat())
        setCurrent(startValue)
    }

    private val adjustModules: ArrayList<SubModuleEnum> = arrayListOf(SubModuleEnum.Brightness,
            SubModuleEnum.FillLight,
            SubModuleEnum.Contrast,
            SubModuleEnum.Saturation)

    private val styleModules: ArrayList<SubModuleEnum> = arrayListOf(SubModuleEnum.Style,
            SubModuleEnum.EliminationPen,
            SubModuleEnum.DeFocus)


    init {
        // FrameLayout sets WILL_NOT_DRAW by default, and while it is set the framework skips
        // draw(), so the overlay would never paint.
        setWillNotDraw(false)

        adjustModules.forEach {
            val viewHolder = FunctionItemViewHolder(context, this)
            viewHolder.onBindViewHolder(0, ItemWrapper(it), null)
            viewHolders[it] = viewHolder
            // The solid white background makes each item read as a card inside the cut-out.
            viewHolder.itemView.setBackgroundColor(Color.WHITE)

        }

        styleModules.forEach {
            val viewHolder = FunctionItemViewHolder(context, this)
            viewHolder.onBindViewHolder(0, ItemWrapper(it), null)
            viewHolders[it] = viewHolder
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }

        // The Adjust item is created here but is only positioned and hidden in layoutItems.
        val adjustVH = FunctionItemViewHolder(context, this)
        adjustVH.onBindViewHolder(0, ItemWrapper(SubModuleEnum.Adjust), null)
        viewHolders[SubModuleEnum.Adjust] = adjustVH
        adjustVH.itemView.setBackgroundColor(Color.WHITE)

        // A clickable overlay consumes touches, so views beneath it get no taps while the guide
        // plays.
        isClickable = true
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(backgroundRect, whitePaint)
        super.draw(canvas)
        // Dim the whole view and cut out the highlighted area
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        // Half-transparent black.
        canvas.drawColor(0x80000000L.toInt())
        if (circleMode) {
            canvas.drawCircle(highlightRect.centerX(), highlightRect.centerY(), circleRadius.current, clearPaint)
        } else {
            canvas.drawRoundRect(highlightRect, cornerRadius.current, cornerRadius.current, clearPaint)
        }
        canvas.restoreToCount(saved)
    }

    /**
     * Lays the items out in one row from (initLeft, initTop) and prepares their slide targets.
     * Calling it again would re-add views that already have this parent, which a ViewGroup
     * rejects.
     */
    fun layoutItems(initLeft: Int, initTop: Int) {

        var left = initLeft

        adjustModules.forEach {
            val animTranslate = FloatValuer().apply {
                setFractions(0.6f, 1.2f)
                // Each adjust item slides back to initLeft: the third, placed two widths to the
                // right, gets an end offset of minus two widths.
                setStartAndEnd(0f, -(left - initLeft).toFloat())
            }
            itemTranslators[it] = animTranslate
            viewHolders[it]?.let { viewHolder ->
                addView(viewHolder.itemView)
                (viewHolder.itemView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = left
                    topMargin = initTop
                }
                left += viewHolder.itemView.layoutParams.width
            }
        }
        styleModules.forEach {
            viewHolders[it]?.let { viewHolder ->
                addView(viewHolder.itemView)
                (viewHolder.itemView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = left
                    topMargin = initTop
                }
                left += viewHolder.itemView.layoutParams.width
            }

            val animTranslate = FloatValuer().apply {
                setFractions(0.6f, 1.2f)
                // Every style item shifts by the same (4 − 1) × ITEM_SIZE, so with items ITEM_SIZE
                // wide the first style item moves from slot 4 to slot 1, next to the Adjust item
                // in slot 0.
                setStartAndEnd(0f, -(adjustModules.size - 1) * ITEM_SIZE.toFloat())
            }
            itemTranslators[it] = animTranslate
        }

        viewHolders[SubModuleEnum.Adjust]?.let { viewHolder ->
            addView(viewHolder.itemView)
            (viewHolder.itemView.layoutParams as MarginLayoutParams).apply {
                leftMargin = initLeft
                topMargin = initTop
            }
            // Starts invisible, and adjustAlpha later fades it in.
            viewHolder.itemView.alpha = 0f
        }

        // The highlight spans from initLeft to the end of the last item and is one ITEM_SIZE tall.
        highlightRect.set(initLeft.toFloat(), initTop.toFloat(), left.toFloat(), initTop + ITEM_SIZE.toFloat())
        backgroundRect.set(highlightRect)

        // The right edge collapses onto the first slot, leaving only the Adjust item framed.
        rectRightAnim.setStartAndEnd(highlightRect.right, highlightRect.left + ITEM_SIZE)


    }

    /**
     * Reads highlightRect, so layoutItems must run before the first size change for these start
     * values to match the row.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectLeftAnim.setStartAndEnd(highlightRect.left, 0f)
        handleRightAnim.setStartAndEnd(highlightRect.left + ITEM_SIZE, w.toFloat())
        rectTopAnim.setStartAndEnd(highlightRect.top, 0f)
        rectBottomAnim.setStartAndEnd(highlightRect.bottom, h.toFloat())
        circleRadius.setStartAndEnd(ITEM_SIZE / 2f, h.toFloat())
    }

    fun startAnimation() {
        // First stage: progress runs from 0 to 2 over 2000 ms with the default interpolator.
        val anim = ValueAnimator.ofFloat(0f, 2f)
        circleMode = false
        anim.addUpdateListener {
            val p = it.animatedValue as Float
            highlightRect.right = rectRightAnim.computeValue(p)

            adjustModules.forEach { adjustModule ->
                viewHolders[adjustModule]?.itemView?.let { v ->
                    v.translationX = itemTranslators[adjustModule]?.computeValue(p) ?: 0f
                    v.alpha = alphaAnim.computeValue(p)
                }
            }
            styleModules.forEach { styleModule ->
                viewHolders[styleModule]?.itemView?.let { v ->
                    v.translationX = itemTranslators[styleModule]?.computeValue(p) ?: 0f
                }
            }

            viewHolders[SubModuleEnum.Adjust]?.itemView?.let { v ->
                v.alpha = adjustAlpha.computeValue(p)
            }

            // Redraws every frame because draw builds the hole from highlightRect.
            invalidate()
        }
        anim.duration = 2000

        anim.start()

        val animCircle = ValueAnimator.ofFloat(2f, 3f)
        // The delay equals the first stage's duration, so progress carries on from 2 without a
        // gap.
        animCircle.startDelay = 2000
        animCircle.addUpdateListener {
            val p = it.animatedValue as Float
            circleRadius.computeValue(p)
            invalidate()
        }

        animCircle.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Hides the overlay once the circle stage ends.
                ViewVisibilityUtils.gone(this@AdjustGuideView)
            }

            override fun onAnimationStart(animation: Animator?) {
                // Switched on at start rather than at creation, so the rounded rect stays in place
                // during the delay.
                circleMode = true
            }
        })

        animCircle.interpolator = AccelerateDecelerateInterpolator()
        animCircle.duration = 1000

        animCircle.start()
    }

    companion object {

        /**
         * Computed in pixels once, when the companion is initialised.
         */
        private val ITEM_SIZE = ViewUtils.dpToPx(64)

        fun getItemSize(): Int {
            return ITEM_SIZE
        }

    }

}
