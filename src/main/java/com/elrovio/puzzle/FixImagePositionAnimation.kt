/*
 * Builds a 200 ms animation that moves an image from a saved start rectangle toward a scaled and
 * shifted position, driven by a fraction from 0 to 1. Each frame rebuilds the matrix from the
 * start rectangle, so the transform matches the current fraction instead of building up. The scale
 * and shift amounts are read from the Ref holders on every frame. When the animation ends it syncs
 * the info rectangle, clears isFixing and calls the optional callback.
 */
package com.elrovio.puzzle

import android.graphics.RectF

import com.renvozo.common.animutil.FloatAnimBuilder

import kotlin.jvm.internal.Ref

/**
 * 图片填充动画效果，参数的含义是从源到目标的比例
 */
internal class FixImagePositionAnimation(private val imageView: StitchComponent.StitchImageView,
                                         private val tempOriRect: RectF,
                                         private val isNeedScaleAnim: Ref.BooleanRef,
                                         private val scaledX: Ref.FloatRef,
                                         private val scaledY: Ref.FloatRef,
                                         private val isNeedTranslateAnim: Ref.BooleanRef,
                                         private val transX: Ref.FloatRef,
                                         private val transY: Ref.FloatRef,
                                         private val endCallback: (() -> Unit)?) : (FloatAnimBuilder) -> Unit {

    override fun invoke(currentAnimation: FloatAnimBuilder) {
        currentAnimation.apply {
            values(0f, 1f)
            onUpdate {
                // Without resetting both the rect and the matrix here, each frame's scale would
                // stack on top of the last one.
                imageView.imageRect.set(tempOriRect)
                imageView.imageMatrix.reset()

                if (isNeedScaleAnim.element) {
                    // The divisor runs from 1 to scaledX, so the scale runs from 1 to 1/scaledX.
                    // For example, with scaledX = 2, a fraction of 0.5 gives 1/1.5 ≈ 0.67 and the
                    // end gives 0.5.
                    imageView.imageMatrix.postScale(
                            1f / (1f + it * (scaledX.element - 1)),
                            1f / (1f + it * (scaledY.element - 1)),
                            imageView.pivot[0],
                            imageView.pivot[1])
                }

                if (isNeedTranslateAnim.element) {
                    // This shift is posted after the scale, so the scale does not change its size.
                    imageView.imageMatrix.postTranslate(it * transX.element, it * transY.element)
                }

                imageView.imageMatrix.mapRect(imageView.imageRect)
                imageView.info?.originRect?.set(imageView.imageRect)
                imageView.info?.updateHandleTypes()
                imageView.invalidate()
            }
            onEnd {
                imageView.info?.originRect?.set(imageView.imageRect)
                imageView.info?.updateHandleTypes()
                imageView.isFixing = false
                endCallback?.invoke()
            }
            duration(200)
        }
    }

}
