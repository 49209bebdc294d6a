/*
 * Shows one effect tab with an icon and a name, widening to reveal the name when the item is
 * pinned and shrinking to the icon otherwise. bind measures and clamps the name and works out the
 * collapsed shift. It then either does a full rebind, setting the icon and text and applying the
 * state with zero duration, or, for a payload update, only toggles the background or animates to
 * the new state. applySelectionState retargets three FloatValuers and restarts one 0..1 animator
 * whose updates apply width, fade and shift together. textWidth and textOffset come from bind, so
 * bind must run before applySelectionState.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.databinding.ItemCameraEffectBinding
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResLAYOUT
import kotlin.math.max
import kotlin.math.min

class EffectViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<EffectFunction>(context, parent, ResLAYOUT.item_camera_effect) {

    /**
     * Each size scales a design value against a 375-unit reference on the shorter screen side; on
     * a 750 px side, collapsed is 166, expanded 220, text max 120, margin 16 and small margin 4.
     */
    val collapsedWidth = (DeviceUtils.getMinScreenSide() * 83 / 375f).toInt()
    val expandedWidth = (DeviceUtils.getMinScreenSide() * 110 / 375f).toInt()
    val textMaxWidth = (DeviceUtils.getMinScreenSide() * 60 / 375f).toInt()
    val margin = (DeviceUtils.getMinScreenSide() * 8 / 375f).toInt()
    val smallMargin = (DeviceUtils.getMinScreenSide() * 2 / 375f).toInt()

    /**
     * The !! makes construction throw if no binding is returned for itemView.
     */
    val mViewBinding: ItemCameraEffectBinding = DataBindingUtil.bind<ItemCameraEffectBinding>(itemView)!!

    /**
     * Targets are set in applySelectionState just before each animator start.
     */
    var widthAnim = FloatValuer()
    var translationAnim = FloatValuer()
    var alphaAnim = FloatValuer(0f)

    /**
     * One 0..1 driver; each update evaluates the three FloatValuer ranges at the same input so
     * width, fade and shift stay in step.
     */
    val animator = FloatAnimator.ofFloat(0f, 1f).setDuration(200L).setListener(object : FloatAnimator.AnimationListener {
        override fun onAnimationStart(animator: FloatAnimator?) {
            ANRTrace.e(17771)
            ANRTrace.a(17771)
        }

        override fun onAnimationEnd(animator: FloatAnimator?) {
            ANRTrace.e(17772)
            ANRTrace.a(17772)
        }

        override fun onAnimationCancel(animator: FloatAnimator?) {
            ANRTrace.e(17770)
            ANRTrace.a(17770)
        }

        // input is the 0..1 progress and output is ignored; vNewTag shares llContent's shift so
        // the tag moves with the content.
        override fun onAnimationUpdate(input: Float, output: Float) {
            ANRTrace.e(17773)
            mViewBinding.tv.alpha = alphaAnim.evaluate(input)
            mViewBinding.flBackground.alpha = alphaAnim.evaluate(input)
            mViewBinding.llContent.translationX = translationAnim.evaluate(input)
            mViewBinding.vNewTag.translationX = translationAnim.evaluate(input)
            ViewUtils2.setViewWidth(itemView, widthAnim.evaluate(input).toInt())
            ANRTrace.a(17773)
        }
    })

    /**
     * Set by bind and read by applySelectionState to choose marquee or static text and the
     * collapsed shift.
     */
    var currentText = ""

    var textWidth = 0f
    var textOffset = 0f

    /**
     * Starts collapsed, so an unbound holder never shows at expanded width.
     */
    init {
        ViewUtils2.setViewWidth(itemView, collapsedWidth)
        ViewUtils2.setLeftMargin(mViewBinding.iconView, margin)
        ViewUtils2.setRightMargin(mViewBinding.tv, margin)
        ViewUtils2.setLeftMargin(mViewBinding.tv, smallMargin)
    }

    private fun updateTabVisibility(tab: EffectTabView) {
        ANRTrace.e(39457)
        // INVISIBLE keeps the background's layout space while hiding it on a highlighted tab.
        mViewBinding.flBackground.visibility = if (tab.isHighlighted) View.INVISIBLE else View.VISIBLE
        ANRTrace.a(39457)
    }

    private fun applySelectionState(tab: EffectTabView, position: Int, item: ItemWrapper<EffectFunction>, animate: Boolean) {
        ANRTrace.e(39458)
        // A full rebind passes false, so the new state is applied with zero duration.
        animator.setDuration(if (animate) 200L else 0L)
        mViewBinding.flBackground.delegate.setBackgroundColor(if (tab.isInteractive) tab.grayBackgroundColor else tab.white30Color)
        if (item.isPinned) {
            // The running pass is cancelled before the targets change, so its updates stop before
            // the new pass starts.
            animator.cancel()
            widthAnim.setTarget(expandedWidth.toFloat())
            alphaAnim.setTarget(1f)
            // Names at or over textMaxWidth scroll as a marquee, and shorter ones are reset to
            // static text; the marquee is stopped first in both cases.
            if (textWidth >= textMaxWidth) {
                mViewBinding.tv.stop()
                mViewBinding.tv.setMarqueeText(currentText, 3)
            } else {
                mViewBinding.tv.stop()
                mViewBinding.tv.reset()
            }
            translationAnim.setTarget(0f)
            animator.start()
            mViewBinding.iconView.setTextColor(if (tab.isInteractive) tab.grayAColor else tab.whiteColor)
            mViewBinding.tv.setTextColor(if (tab.isInteractive) tab.grayAColor else tab.whiteColor)
        } else {
            // Collapsing resets the marquee, fades the name out and shifts the content by
            // textOffset.
            animator.cancel()
            mViewBinding.tv.reset()
            widthAnim.setTarget(collapsedWidth.toFloat())
            alphaAnim.setTarget(0f)
            translationAnim.setTarget(textOffset)
            animator.start()
            mViewBinding.iconView.setTextColor(if (tab.isInteractive) tab.darkTextColor else tab.white60Color)
            mViewBinding.tv.setTextColor(if (tab.isInteractive) tab.darkTextColor else tab.white60Color)
        }
        ANRTrace.a(39458)
    }

    override fun bind(position: Int, item: ItemWrapper<EffectFunction>?, payloads: MutableList<Any>?) {
        ANRTrace.e(39456)
        super.bind(position, item, payloads)
        // Assumes this holder is only attached to an EffectTabView; any other adapter throws
        // here.
        val tab = adapter as EffectTabView
        if (item != null) {
            currentText = ResourceUtil.getString(item.entity.nameResId)
            textWidth = mViewBinding.tv.paint.measureText(currentText)
            // The label is capped at textMaxWidth, and longer names rely on the marquee.
            val clampedWidth = min(textWidth, textMaxWidth.toFloat())
            // Horizontal shift applied to the content while the tab is collapsed
            textOffset = max((collapsedWidth - ViewUtils.dpToPx(30) - smallMargin - clampedWidth) / 2f - margin, 0f)
            // At a 375 px short side, with dpToPx(30)=30 and dpToPx(15)=15, a 40 px name gives
            // max((83-30-2-40)/2-8, 0)=0 above, then 83/2 (integer 41) - 8 - 0 - 15 = 18.
            textOffset = collapsedWidth / 2 - margin - textOffset - ViewUtils.dpToPx(15)
            ViewUtils2.setViewWidth(mViewBinding.tv, clampedWidth.toInt())

            // A first payload equal to 0 on a pinned item only refreshes the background. Any other
            // payload animates the state change, and no payload means a full rebind.
            if (payloads != null && payloads.size > 0) {
                if (payloads[DEFAULT_TYPE] == DEFAULT_TYPE && item.isPinned) {
                    updateTabVisibility(tab)
                } else {
                    applySelectionState(tab, position, item, true)
                }
            } else {
                mViewBinding.iconView.setText(item.entity.drawableResId)
                mViewBinding.tv.setText(currentText)
                applySelectionState(tab, position, item, false)
            }
        }
        ANRTrace.a(39456)
    }

    companion object {
        /**
         * Used both as the payload index and as the payload value that marks a background-only
         * refresh.
         */
        const val DEFAULT_TYPE = 0
    }
}
