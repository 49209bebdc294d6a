package com.elrovio.studio.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.res.provider.ResSTRING
import app.toast.ToastUtils

internal class AddPointsAndRedrawAction(private val bitmap: Bitmap, private val layer: DeFocusLayer) : () -> Unit {

	override fun invoke() {
		try {
			// Engine failures are only logged, so the result bitmap is still applied afterwards.
			layer.pointEngine.addPoints(layer.touchPoints, false, false, layer.sourceBitmap, null)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		MainThread2.runOnMainThread {
			// The activity may be destroyed before this callback runs, so no view is touched in
			// that case.
			if (AppTools.isActivityDestroyed(layer.context)) return@runOnMainThread
			layer.applyResultBitmap(bitmap)
			layer.layerView.postInvalidate()
			layer.onPointsAdded()
		}
	}
}

internal class AddSingleInvertPointsAction(private val bitmap: Bitmap, private val layer: DeFocusLayer) : () -> Unit {
	override fun invoke() {
		try {
			layer.pointEngine.addPoints(layer.touchPoints, true, false, bitmap, layer.maskProvider.currentMask)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// Unlike AddPointsAndRedrawAction, the callback runs on the calling thread.
		layer.onPointsAdded()
	}
}

internal class AddSinglePointsAction(private val bitmap: Bitmap, private val layer: DeFocusLayer) : () -> Unit {
	override fun invoke() {
		try {
			layer.pointEngine.addPoints(layer.touchPoints, false, false, bitmap, layer.maskProvider.currentMask)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		layer.onPointsAdded()
	}
}

internal class MaskFadeRunnable(private val layer: DeFocusLayer, private val action: () -> Unit) : Runnable {
	override fun run() {
		// Alpha ramps 0 to 128 over the first 0.3, holds between 0.3 and 1.0, then falls back to 0
		// by 1.3; at 1.15 the alpha is 64.
		val animator = ValueAnimator.ofFloat(0f, 1.3f)
		animator.addUpdateListener {
			val floatValue = it.animatedValue as Float
			if (floatValue < 0.3f) {
				layer.maskPaint.alpha = (floatValue / 0.3f * 128).toInt()
			}
			if (floatValue > 1f && floatValue <= 1.3f) {
				layer.maskPaint.alpha = (((1.3f - floatValue) / 0.3f) * 128).toInt()
			}
			layer.layerView.invalidate()
		}
		animator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator?) {
				action()
			}
		})
		// One animator unit per 1000 ms, so the fade-in and fade-out take 300 ms each.
		animator.duration = 1300
		animator.start()
	}
}

internal object UnableToEditToastRunnable : Runnable {
	override fun run() {
		ToastUtils.show(ResSTRING.space_unable_to_edit)
	}
}
