/*
 * Draws targetBitmap stretched into animateRectF and can animate that rect from originRectF to
 * targetRectF. Setting originRectF also resets animateRectF to it, so the next draw starts at the
 * origin. Any of these rects that is still empty when it is needed is filled from the view's
 * current size and the bitmap's dimensions. firstDrawCallback runs once, on the first frame that
 * actually draws a bitmap.
 */
package com.elrovio.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.GeometryUtils
import com.res.ANRTrace

class ImageTranslateView @JvmOverloads constructor(context: Context, attrs :AttributeSet? = null, defStyle : Int = 0): View(context, attrs, defStyle) {
	/*变量声明开始*/
	var targetBitmap:Bitmap? = null

	var firstDrawCallback : (()->Unit)? = null

	/**
	 * The setter copies coordinates into the existing rect and into animateRectF, so a running or
	 * later animation starts from this position.
	 */
	var originRectF = RectF()
		set(value) {
			ANRTrace.e(38117)
			field.set(value)
			animateRectF.set(value)
			ANRTrace.a(38117)
		}

	var targetRectF = RectF()
		set(value) {
			ANRTrace.e(38119)
			field.set(value)
			ANRTrace.a(38119)
		}

	var animateRectF = RectF()

	var paint = Paint(Paint.ANTI_ALIAS_FLAG)
	/*变量声明结束*/

	override fun onDraw(canvas: Canvas?) {
		ANRTrace.e(38127)
		// With no bitmap nothing is drawn and firstDrawCallback stays pending.
		targetBitmap?.let {
			computeFitRect(animateRectF)
			canvas?.drawBitmap(it, null, animateRectF, paint)
			// draw 成功回调
			firstDrawCallback?.let { callback ->
				callback.invoke()
				// Cleared so the callback fires only once.
				firstDrawCallback = null
			}
		}
		ANRTrace.a(38127)
	}

	// An empty rect is filled with the bitmap's fitted area inside this view
	private fun computeFitRect(fitRect:RectF) {
		ANRTrace.e(38126)
		targetBitmap?.let { bitmap ->
			if (fitRect.isEmpty) {
				// Uses the current view size, which is zero before layout, so an empty rect filled
				// too early stays empty.
				val renderRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
				fitRect.set(GeometryUtils.mapRectToRect(renderRect, bitmap.width, bitmap.height))
			}
		}
		ANRTrace.a(38126)
	}

	fun animateToTarget(callback: (()->Unit)? = null) {
		ANRTrace.e(38124)
		ViewUtils.beginTransition(this)
		ValueAnimator.ofFloat(0f,1f).apply {
			addUpdateListener {
				ANRTrace.e(17607)
				val fraction = animatedValue as Float

				//初始化
				computeFitRect(originRectF)
				// Done on every frame, so an empty origin or target is filled once the view has a
				// size; rects that are already set are left alone.
				computeFitRect(targetRectF)

				animateRectF.left = GeometryUtils.lerp(originRectF.left, targetRectF.left, fraction)
				animateRectF.right = GeometryUtils.lerp(originRectF.right, targetRectF.right, fraction)
				animateRectF.top = GeometryUtils.lerp(originRectF.top, targetRectF.top, fraction)
				animateRectF.bottom = GeometryUtils.lerp(originRectF.bottom, targetRectF.bottom, fraction)
				invalidate()
				// Only the final frame with a value of exactly 1f runs the callback, and the
				// callback runs before endTransition.
				if(fraction == 1f) {
					callback?.invoke()
					ViewUtils.endTransition(this@ImageTranslateView)
				}
				ANRTrace.a(17607)
			}
			duration = 200
			start()
		}
		ANRTrace.a(38124)
	}

}
