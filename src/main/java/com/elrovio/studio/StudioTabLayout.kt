/*
 * A horizontal strip of sub-tabs that are positioned by translationX inside a FrameLayout, not by
 * layout passes. setTabEnums creates one holder per tab plus two parallel lists of start/end pixel
 * spans. selectTab rebinds the holders, recomputes the target spans and animates the drawn spans
 * and scrollOffset toward them. Drags and flings change scrollOffset directly, and
 * applyTranslations shifts each tab by its drawn start minus scrollOffset. setTabEnums has to run
 * first, because getTotalLength reads the last target span and other methods index viewHolders.
 */
package com.elrovio.studio

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.elrovio.studio.sub.StudioSubTabHolder
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.util.FlingScroller
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.GeometryUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import kotlin.math.roundToInt

/** GeometryUtils' clamp, which takes a range whose end is below its start (tabs narrower than the strip). */
private fun Int.clampTo(min: Int, max: Int) = GeometryUtils.clampInt(this, min, max)

class StudioTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Pixels the content is scrolled left, with 0 putting the first tab at the left edge; each
    // assignment, including every animation frame and fling step, notifies onScrollOffsetChange.
    var scrollOffset = 0
        set(value) {
            field = value
            onScrollOffsetChange?.invoke(value)
        }
        get() = field
    var items = ArrayList<ItemWrapper<SubTabEnum>>()
        set(value) {
            field = value
        }
        get() = field
    var viewHolders = ArrayList<StudioSubTabHolder>()
        set(value) {
            field = value
        }
        get() = field
    // Per tab, x is the start and y is the end of its span after the latest bind, so the y of the
    // last entry is the full content width.
    var targetViewLengths = ArrayList<Point>()
        set(value) {
            field = value
        }
        get() = field
    // The spans currently drawn; while animating they move from their old values toward
    // targetViewLengths.
    var currentViewLengths = ArrayList<Point>()
        set(value) {
            field = value
        }
        get() = field
    var selectTabEnum: SubTabEnum? = null
        set(value) {
            field = value
        }
        get() = field
    var onScrollOffsetChange: ((Int) -> Unit)? = null
    private lateinit var gestureHelper: GestureDetectorPro
    // Both animators run from 0 to 1 and are reused; scrollAnimator gets no duration, so it keeps
    // the ValueAnimator default.
    private var lengthChangeAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var scrollAnimator = ValueAnimator.ofFloat(0f, 1f)
    private lateinit var scroller: FlingScroller

    class ScrollGestureHandler(private val layout: StudioTabLayout) : GestureDetectorPro.SimpleGestureListener() {

        override fun onMajorScroll(downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Stops the selection scroll so it cannot overwrite the offset the finger sets.
            if (layout.scrollAnimator.isRunning) {
                layout.scrollAnimator.removeAllUpdateListeners()
                layout.scrollAnimator.cancel()
            }
            layout.scroller.stop()
            // distanceX is added, so a drag that reports positive distance reveals tabs further
            // right; the result is limited to 0..(total width - view width).
            layout.scrollOffset =
                layout.scrollOffset.plus(distanceX.roundToInt()).clampTo(0, layout.getTotalLength() - layout.width)
            layout.applyTranslations()
            return true
        }

        /**
         * The velocity is negated so a rightward fling lowers the offset, and the scroller is
         * bounded to the same range as dragging; each step arrives through the listener set in
         * init.
         */
        fun startFling(velocity: Float) {
            // 起始 scrollOffset
            layout.scroller.fling(-velocity.roundToInt(), layout.scrollOffset, 0, layout.getTotalLength() - layout.width)
        }

        override fun onFlingFromLeftToRight(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            startFling(velocityX)
            return super.onFlingFromLeftToRight(e1, e2, velocityX, velocityY)
        }

        override fun onFlingFromRightToLeft(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            startFling(velocityX)
            return super.onFlingFromRightToLeft(e1, e2, velocityX, velocityY)
        }
    }

    init {
        val fp = FlingScroller()
        // Each fling step writes the offset, which also notifies observers, and then moves the
        // views.
        fp.listener = {
            scrollOffset = it
            ViewUtils.log("fling:" + it + ",total:" + (getTotalLength() - width), "devlog")
            applyTranslations()
        }
        scroller = fp
        gestureHelper = GestureDetectorPro(ScrollGestureHandler(this))
    }

    // Wraps a (index, tab) callback as a holder listener by casting the item data to SubTabEnum;
    // onItemClick returns false after the call.
    class TabItemClickForwarder(val action: (Int, SubTabEnum) -> Unit) : BaseViewHolder.ItemEventListener {
        override fun onItemClick(index: Int, item: ItemWrapper<Any>): Boolean {
            action(index, item.data as SubTabEnum)
            return false
        }
    }

    private fun getTotalLength(): Int {
        return targetViewLengths.last().y
    }

    // Lays out the holders' current widths end to end and writes into the existing Points, so out
    // must be at least as long as viewHolders; widths 80, 120 and 100 give (0,80), (80,200) and
    // (200,300).
    private fun computePositions(out: List<Point>) {
        var offset = 0
        viewHolders.forEachIndexed { index, viewHolder ->
            out[index].x = offset
            offset += viewHolder.getCurrentWidth()
            out[index].y = offset
        }
    }

    private fun applyTranslations() {
        viewHolders.forEachIndexed { index, viewHolder ->
            if (index == 5) {
                ViewUtils.log(
                    "textOffset:" + (currentViewLengths[index].x - scrollOffset).toFloat() + ",length:"
                            + currentViewLengths[index].x + ",scrollOffset:" + scrollOffset, "StudioTabLayout"
                )
            }

            // A tab starting at 200 with scrollOffset 50 is drawn at 150.
            viewHolder.itemView.translationX = (currentViewLengths[index].x - scrollOffset).toFloat()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // selectTab returns early while the width is 0, so the selection is applied again once a
        // real size arrives.
        selectTab(this.selectTabEnum)
    }

    fun selectTab(tabEnum: SubTabEnum?, animation: Boolean = true) {
        // The tab is stored before the width check, so onSizeChanged can apply it later.
        selectTabEnum = tabEnum
        var selectedIndex = -1
        if (width == 0) {
            return
        }

        items.forEachIndexed { index, item ->
            val selected = item.data == tabEnum
            if (selected) {
                selectedIndex = index
            }
            item.isPinned = selected
            // Binding passes an empty list when animating and null otherwise; the pinned state can
            // change holder widths, which is why the targets are recomputed next.
            viewHolders[index].bind(index, item, if (animation) ArrayList() else null)
        }

        computePositions(targetViewLengths)

        val targetScrollOffset = if (selectedIndex == -1) {
            scrollOffset
        } else {
            ((targetViewLengths[selectedIndex].y + targetViewLengths[selectedIndex].x) / 2 - width / 2).clampTo(
                0, getTotalLength() - width
            )
        }

        // Every running animation and fling is stopped, so the new selection starts from what is
        // currently drawn.
        lengthChangeAnimator.removeAllUpdateListeners()
        lengthChangeAnimator.cancel()
        scrollAnimator.removeAllUpdateListeners()
        scrollAnimator.cancel()
        scroller.stop()

        if (animation) {
            // The start spans are copied because currentViewLengths is changed in place on every
            // frame.
            val startLengths = ViewUtils.copyPoints(currentViewLengths)
            lengthChangeAnimator.addUpdateListener {
                val t = it.animatedValue as Float
                currentViewLengths.forEachIndexed { i, p ->
                    p.x = GeometryUtils.lerpInt(startLengths[i].x, targetViewLengths[i].x, t)
                    p.y = GeometryUtils.lerpInt(startLengths[i].y, targetViewLengths[i].y, t)
                }
                applyTranslations()
            }
            lengthChangeAnimator.duration = 250L
            lengthChangeAnimator.start()

            // The starting offset is captured once, so each frame interpolates from a fixed point.
            val s = scrollOffset
            scrollAnimator.addUpdateListener {
                val t = it.animatedValue as Float
                scrollOffset = GeometryUtils.lerpInt(s, targetScrollOffset, t)
                applyTranslations()
            }
            scrollAnimator.start()
        } else {
            // Without animation the drawn spans jump straight to the targets.
            scrollOffset = targetScrollOffset
            computePositions(currentViewLengths)
            applyTranslations()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touch events are routed through the gesture helper, and its result decides whether the
        // strip takes the gesture from the child tab views.
        return gestureHelper.onTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureHelper.onTouchEvent(event)
    }

    // 参数是 (index, target)
    fun setOnItemClickLister(action: (Int, SubTabEnum) -> Unit) {
        viewHolders.forEach {
            it.setItemEventListener(
                TabItemClickForwarder(
                    action
                )
            )
        }
    }


    // Each tab gets a holder that is added as a child view and placed where the previous tabs end,
    // and one Point is added to each span list before both lists are filled.
    fun setTabEnums(tabEnums: List<SubTabEnum>) {
        currentViewLengths.clear()
        targetViewLengths.clear()

        var offset = 0
        tabEnums.forEachIndexed { index, item ->
            val itemWrapper = ItemWrapper(item)
            this.items.add(itemWrapper)

            val viewHolder = StudioSubTabHolder(context, this)
            viewHolder.bind(index, itemWrapper, null)
            viewHolders.add(viewHolder)
            this.addView(viewHolder.itemView)

            viewHolder.itemView.translationX = offset.toFloat()
            offset += viewHolder.getCurrentWidth()

            this.currentViewLengths.add(Point())
            this.targetViewLengths.add(Point())
        }
        computePositions(currentViewLengths)
        computePositions(targetViewLengths)
    }


}
