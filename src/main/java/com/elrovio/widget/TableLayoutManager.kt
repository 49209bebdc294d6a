/*
 * Lays every adapter item out in one horizontal row, with equal gaps before, between and after the
 * items, and scrolls the row when it is wider than the list. Each layout pass attaches and
 * measures all items, picks the gap, places the items and reapplies scrollOffset. Drag scrolling
 * and the smooth-scroll animator both move the children directly and keep scrollOffset within
 * range. A drag cancels a running smooth scroll.
 */
package com.elrovio.widget

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.device2.DeviceUtils

class TableLayoutManager(
    minSpacing: Float = DeviceUtils.dpToPx(1f),
    stretchEnabled: Boolean = true
) : RecyclerView.LayoutManager() {

    private var minSpacing: Float = minSpacing
    var isStretchEnabled: Boolean = stretchEnabled
    /**
     * Number of pixels the row is shifted left, kept between 0 and contentWidth - width.
     */
    private var scrollOffset = 0
    /**
     * Set by onLayoutChildren, and decides whether horizontal scrolling is allowed.
     */
    private var contentWidth = 0

    private var scrollAnimator: ValueAnimator = ValueAnimator().apply {
        duration = 150
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun canScrollHorizontally(): Boolean {
        return contentWidth > width
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // 禁用item动画
        view?.itemAnimator = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            // 没有item，移除全部child
            detachAndScrapAttachedViews(recycler)
            return
        }
        // 移除全部view缓存回收mRecycler
        detachAndScrapAttachedViews(recycler)
        // 首先，计算所有子view按照原来大小排列时的总宽度
        var totalWidth = 0
        // Every item is attached, not just the visible ones, so child index i matches adapter
        // position i.
        for (i in 0 until itemCount) {
            // 按照指定的位置，取一个相应的缓存（或新建）view
            val view = recycler.getViewForPosition(i)
            // 添加view到RecycleView，注意addView有一个重载方法使第二个参数可以指定当前childView的位置，我们按顺序排列所以不用管这个
            addView(view)
            measureChildWithMargins(view, 0, 0)
            totalWidth += getDecoratedMeasuredWidth(view)
        }
        // 根据现有布局的总宽度，计算出剩余空间等分后的间隙
        var spacing = (width - totalWidth) / (itemCount + 1)
        if (spacing < minSpacing) {
            if (isStretchEnabled) {
                // 减小后，按照顺序减少child的最后数量直到满足缝隙宽度，取得足以完全显示的child
                var i = itemCount
                var wholeWidth = totalWidth
                // Going back from the last child, wholeWidth becomes the width of the children
                // before i. The gap is chosen so those children fit and half of child i shows at
                // the right edge. For example, with width 1000, minSpacing 10 and four 300 px
                // items, i = 3 gives (1000 - 900 - 150) / 4 = -12. Then i = 2 gives 250 / 3 = 83,
                // which is kept.
                while (--i != 0) {
                    val view = getChildAt(i)!!
                    wholeWidth -= getDecoratedMeasuredWidth(view)
                    spacing = (width - wholeWidth - getDecoratedMeasuredWidth(view) / 2) / (i + 1)
                    if (spacing >= minSpacing) {
                        break
                    }
                }
                // This is reached when no leading run of items fits, and also when there is a
                // single item, where the loop does not run.
                if (i == 0) {
                    // 都不满足时使用最小间隙
                    spacing = minSpacing.toInt()
                }
            } else {
                spacing = minSpacing.toInt()
            }
        }
        // 顺序排列，耳边记录当前的距离
        var left = spacing
        for (i in 0 until childCount) {
            val child = getChildAt(i) as View
            val right = left + getDecoratedMeasuredWidth(child)
            // 注意这里使用了带Margin的布局函数，为什么呢？因为这样保留了我们设置的Margin等设置
            layoutDecoratedWithMargins(child, left, 0, right, getDecoratedMeasuredHeight(child))
            left = right + spacing
        }
        // 应用当前的滚动偏移量
        offsetChildrenHorizontal(-scrollOffset)
        // 还需要考虑边缘间隙，所以要+1，记录当前item总宽度，用于滚动最右侧时计算
        contentWidth = totalWidth + spacing * (itemCount + 1)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // 如果滑动了，就停止动画
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollAnimator.cancel()
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // 滑动时，计算范围，进行位移
        val targetOffset = (scrollOffset + dx).coerceAtMost(contentWidth - width).coerceAtLeast(0)
        // For example, with offset 500, a maximum of 615 and dx 200, the target clamps to 615, the
        // children move by -115, and 115 is reported as consumed.
        val actualScroll = scrollOffset - targetOffset
        offsetChildrenHorizontal(actualScroll)
        scrollOffset = targetOffset
        return -actualScroll
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The position is used as a child index, which matches because every item is attached in
        // order.
        val child = getChildAt(position) ?: return
        // This is how far the child's centre sits to the right of the list centre. The next line
        // turns it into the clamped absolute offset to animate to.
        var delta = (child.right + child.left) / 2 - width / 2
        // 调整范围稍满足一下
        delta = (scrollOffset + delta).coerceAtMost(contentWidth - width).coerceAtLeast(0)
        if (delta == scrollOffset) {
            // 无需动画
            return
        }
        // 生成一个Value动画
        scrollAnimator.setIntValues(scrollOffset, delta)
        scrollAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Each frame shifts the children by the change since the last frame, so
                // scrollOffset ends at the target.
                val value = scrollAnimator.animatedValue as Int
                offsetChildrenHorizontal(scrollOffset - value)
                scrollOffset = value
            }
        })
        scrollAnimator.start()
    }
}
