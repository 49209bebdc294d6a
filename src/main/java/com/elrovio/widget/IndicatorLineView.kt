/*
 * Draws a pill-shaped track with a filled bar that grows from the left edge to cover selectIndex +
 * 1 equal slots. The slot width is width divided by count and is recomputed when the size or count
 * changes. moveToIndex moves the bar's right edge, either straight away or with a 300 ms
 * decelerating animation. updateLayout and moveToIndex both cancel that animation first, so a
 * stale frame cannot overwrite the new edge.
 */
package com.elrovio.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.res.ANRTrace

class IndicatorLineView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0): View(context, attr, defStyle) {

	private var backgroundRectF = RectF()
	private var lineRectF = RectF()

	/**
	 * This literal fits in an Int; lineColor needs toInt because 0xFFFFFFFF is a Long literal.
	 */
	var backGroundColor = 0x4EFFFFFF

	var lineColor = 0xFFFFFFFF.toInt()

	private var itemWidth = 0

	var count = 0
		/**
		 * Renames the generated setter so it does not clash on the JVM with the explicit
		 * setCount(Int).
		 */
		@JvmName("updateCount")
		set(value) {
			ANRTrace.e(34381)
			if(value != field) {
				field = value
				updateLayout()
				invalidate()
			}
			ANRTrace.a(34381)
		}

	/** Number of pages; callers set it through setCount. */
	fun setCount(count: Int) {
		this.count = count
	}

	var selectIndex = 0

	var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	private var animator = ValueAnimator().apply {
		addUpdateListener {
			ANRTrace.e(1743)
			val value = it.animatedValue as Float
			setLineRectFByLeftPosition(value)
			invalidate()
			ANRTrace.a(1743)
		}

		interpolator = DecelerateInterpolator()
		duration = 300
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		ANRTrace.e(34386)
		super.onSizeChanged(w, h, oldw, oldh)
		updateLayout()
		ANRTrace.a(34386)
	}

	/**
	 * 重新计算游标位置
 	 */
	private fun updateLayout() {
		ANRTrace.e(34387)
		// Skips the division by zero; the rects keep their previous values.
		if (count == 0) {
			ANRTrace.a(34387)
			return
		}
		animator.cancel()
		// Integer division: width 301 and count 3 give 100, so the bar for the last index ends at
		// 300 and leaves 1px uncovered.
		itemWidth = width / count
		backgroundRectF.set(0f, 0f, width.toFloat(), height.toFloat())
		setLineRectFByLeftPosition(getLineLeftBySelectIndex())
		ANRTrace.a(34387)
	}

	private fun getLineLeftBySelectIndex(): Float {
		ANRTrace.e(34389)
		// Index 0 already covers one slot: itemWidth 100 and selectIndex 1 give 200.
		val left = ((selectIndex + 1) * itemWidth).toFloat()
		ANRTrace.a(34389)
		return left
	}

	private fun setLineRectFByLeftPosition(sliderLeft: Float) {
		ANRTrace.e(34388)
		lineRectF.set(0f, 0f, sliderLeft, height.toFloat())
		ANRTrace.a(34388)
	}

	fun moveToIndex(index:Int, animate:Boolean = true) {
		ANRTrace.e(34384)
		selectIndex = index
		animator.cancel()
		// Starts from the current right edge, so an interrupted animation continues from where it
		// stopped.
		val oldLeft =lineRectF.right
		val newLeft = getLineLeftBySelectIndex()
		// Also returns before layout, when itemWidth is 0; selectIndex is kept and applied by
		// updateLayout.
		if(newLeft == oldLeft) {
			ANRTrace.a(34384)
			return
		}
		if(animate) {
			animator.setFloatValues(oldLeft, newLeft)
			animator.start()
		} else {
			setLineRectFByLeftPosition(newLeft)
			invalidate()
		}
		ANRTrace.a(34384)
	}

	override fun onDraw(canvas: Canvas?) {
		ANRTrace.e(34390)
		super.onDraw(canvas)
		mPaint.color = backGroundColor
		// A radius of half the height gives fully rounded ends.
		canvas?.drawRoundRect(backgroundRectF, height / 2f, height / 2f, mPaint)

		mPaint.color = lineColor
		canvas?.drawRoundRect(lineRectF, height / 2f, height / 2f, mPaint)
		ANRTrace.a(34390)
	}

}
