/*
 * Cross-fades one image into another using two full-size ImageViews stacked in a FrameLayout. An
 * animated call loads the new image into the view that was behind and swaps the frontImage and
 * backImage references so that view becomes the front. It then makes that view transparent, raises
 * it and starts a 300 ms animator. Each update reads the two fields by name, so it acts on the
 * views as swapped by the latest call, raising the front view's alpha while the back view's falls.
 * setShowImage replaces the front image with no swap and no animation.
 */
package com.elrovio.beautyplus.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.util.GlideProxy
import com.res.ANRTrace

class ImageTransformationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Runs progress from 0 to 1 over 300 ms on a cubic-bezier curve; only the update callback
     * changes the views, the other callbacks just record trace markers.
     */
    private val animator: FloatAnimator = FloatAnimator.ofFloat(0f, 1f).setDuration(300L).setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f)).setListener(object : FloatAnimator.EasyFloatListener {
        override fun onAnimationStart(animation: FloatAnimator) {
            ANRTrace.e(8198)
            ANRTrace.a(8198)
        }

        override fun onAnimationEnd(animation: FloatAnimator) {
            ANRTrace.e(8199)
            ANRTrace.a(8199)
        }

        override fun onAnimationCancel(animation: FloatAnimator) {
            ANRTrace.e(8200)
            ANRTrace.a(8200)
        }

        // Front and back stay complementary: at progress 0.25 the front view has alpha 0.25 and
        // the back 0.75, and with scaling on the front grows from scale 0 while the back shrinks
        // to 0, ending invisible.
        override fun onAnimationUpdate(start: Float, progress: Float) {
            ANRTrace.e(8201)
            frontImage.alpha = progress
            backImage.alpha = 1 - progress
            if (scaleAnimEnable) {
                frontImage.scaleX = progress
                frontImage.scaleY = progress
                backImage.scaleX = 1 - progress
                backImage.scaleY = 1 - progress
            }
            ANRTrace.a(8201)
        }
    })

    /**
     * Declared var because each animated call swaps it with backImage.
     */
    private var frontImage = ImageView(context)//将该图片显示到最前方来实现切图
    private var backImage = ImageView(context)//新图片首先加载到该图片中
    var scaleAnimEnable = true

    /**
     * backImage is added first, so frontImage starts on top in drawing order.
     */
    init {
        addView(backImage, createFullSizeParams())
        addView(frontImage, createFullSizeParams())
    }

    private fun createFullSizeParams(): LayoutParams {
        ANRTrace.e(18130)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        ANRTrace.a(18130)
        return layoutParams
    }

    private fun setMargins(v: View, margin: Int) {
        ANRTrace.e(18131)
        val layoutParams = v.layoutParams as LayoutParams
        layoutParams.apply {
            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }
        v.layoutParams = layoutParams
        ANRTrace.a(18131)
    }

    fun setImageWithAnim(resId: Int) {
        ANRTrace.e(18133)
        backImage.apply {
            val tmp = backImage
            backImage = frontImage
            frontImage = tmp
            // The apply receiver is the view captured before the swap, so the alpha, bringToFront
            // and new image all go to what is now frontImage.
            alpha = 0f
            bringToFront()
            setImageResource(resId)
            //设置pivotX,pivotY,以达到动画中view中指定点形成缩放/旋转(居中)状态变化
            frontImage.pivotX = frontImage.width / 2f
            frontImage.pivotY = frontImage.height / 2f
            backImage.pivotX = backImage.width / 2f
            backImage.pivotY = backImage.height / 2f
            animator.start()
        }
        ANRTrace.a(18133)
    }

    /**
     * 设置图片显示
     * @param resId
     */
    fun setShowImage(resId: Int) {
        ANRTrace.e(18132)
        frontImage.apply {
            bringToFront()
            setImageResource(resId)
        }
        ANRTrace.a(18132)
    }

    /**
     * 通过path加载图片(sd卡图片 etc)
     *
     * @param path file path
     */

    fun setImageWithAnim(path: String) {
        ANRTrace.e(18135)
        backImage.apply {
            val tmp = backImage
            backImage = frontImage
            frontImage = tmp
            alpha = 0f
            bringToFront()
            GlideProxy.createBuilder(context).load(path).into(frontImage)
            //设置pivotX,pivotY,以达到动画中view中指定点形成缩放/旋转(居中)状态变化
            frontImage.pivotX = frontImage.width / 2f
            frontImage.pivotY = frontImage.height / 2f
            backImage.pivotX = backImage.width / 2f
            backImage.pivotY = backImage.height / 2f
            animator.start()
        }
        ANRTrace.a(18135)
    }

    /**
     * 通过path设置图片显示
     * @param path filePath
     */
    fun setShowImage(path: String) {
        ANRTrace.e(18134)
        frontImage.apply {
            bringToFront()
            GlideProxy.createBuilder(context).load(path).into(frontImage)
        }
        ANRTrace.a(18134)
    }
}
