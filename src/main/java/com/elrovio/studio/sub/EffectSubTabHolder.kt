/*
 * Binds one sub tab in the effect strip and moves it between a narrow, icon-only look and a wide
 * pinned look that shows the name. On each bind it reads the name, measures it and works out the
 * icon offset. Then animateTab sets targets on the width, alpha and offset valuers and restarts
 * one shared progress animator, whose update callback applies all three values to the views. A
 * full bind runs the animator with zero duration, and a payload bind runs it over 200 ms. The
 * holder's adapter must be an EffectTabAdapter, which supplies the background colour and highlight
 * flag.
 */
package com.elrovio.studio.sub

import android.content.Context
import android.view.ViewGroup
import android.view.View
import app.core.context.AppContext
import app.settings.AppSettings
import app.settings.BeautySettings
import com.elrovio.beautyplus.databinding.ItemSubTabBinding
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.animation.FloatAnimator as XAnimator
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectTabAdapter
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils2
import com.elrovio.util.dpf
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResLAYOUT

class EffectSubTabHolder(context: Context, parent: ViewGroup) : BaseViewHolder<SubTabEnum>(context, parent,
    ResLAYOUT.item_sub_tab) {

    var binding: ItemSubTabBinding = ItemSubTabBinding.bind(itemView)
    var widthAnimator: FloatValuer = FloatValuer()
    var offsetAnimator: FloatValuer = FloatValuer()
    var alphaAnimator: FloatValuer = FloatValuer()
    /**
     * One animator drives all three valuers together, so width, fade and shift stay in step frame
     * by frame.
     */
    private var progressAnimator: XAnimator = XAnimator.ofFloat(0f, 1f)
            .setDuration(200)
            .setListener(object : XAnimator.AnimationListener {
                override fun onAnimationStart(animator: XAnimator?) {
                }

                override fun onAnimationUpdate(progress: Float, animatedValue: Float) {
                    binding.tv.alpha = alphaAnimator.valueAt(progress)
                    binding.flBackground.alpha = alphaAnimator.valueAt(progress)
                    binding.llContent.translationX = offsetAnimator.valueAt(progress)
                    binding.vNewTag.translationX = offsetAnimator.valueAt(progress)
                    // The item width is read from the valuer each frame, so the row can grow or
                    // shrink while it animates.
                    ViewUtils2.setViewWidth(itemView, widthAnimator.valueAt(progress).toInt())
                }

                override fun onAnimationEnd(animator: XAnimator?) {
                }

                override fun onAnimationCancel(animator: XAnimator?) {
                }
            })

    var text: String = ""
    var measuredTextWidth: Float = 0f
    var textOffset: Float = 0f

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Sizes are defined on a 375-wide design and scaled to the device's shorter screen side
         * once, when the class loads. For example, a 750 px short side gives a collapsed width of
         * 166 px.
         */
        private val collapsedWidthPx = 83 * DeviceUtils.getMinScreenSide() / 375f
        private val expandedWidthPx = 112 * DeviceUtils.getMinScreenSide() / 375f
        private val maxTextWidthPx = 60 * DeviceUtils.getMinScreenSide() / 375f
        private val paddingStartPx = 8 * DeviceUtils.getMinScreenSide() / 375f
        private val smallPaddingPx = 2 * DeviceUtils.getMinScreenSide() / 375f

        val collapsedWidth: Float
            get() = collapsedWidthPx

        val expandedWidth: Float
            get() = expandedWidthPx

        val maxTextWidth: Float
            get() = maxTextWidthPx

        val paddingStart: Float
            get() = paddingStartPx

        val smallPadding: Float
            get() = smallPaddingPx
    }

    init {
        ViewUtils2.setViewWidth(itemView, collapsedWidth.toInt())
        ViewUtils2.setLeftMargin(binding.iv, paddingStart.toInt())
        ViewUtils2.setRightMargin(binding.tv, paddingStart.toInt())
        ViewUtils2.setLeftMargin(binding.tv, smallPadding.toInt())
    }

    /**
     * With no payloads this is a full bind, which sets the icon and text and jumps straight to the
     * target state. A payload bind animates instead.
     */
    override fun onBindViewHolder(i: Int, item: ItemWrapper<SubTabEnum>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(i, item, payloads)
        val effectAdapter = adapter as EffectTabAdapter
        item?.apply {
            text = ResourceUtil.getString(this.entity.nameResId)
            measuredTextWidth = binding.tv.paint.measureText(text)
            // Despite its name, this is the measured width capped at maxTextWidth.
            val minTextWidth = measuredTextWidth.coerceAtMost(EffectSubTabHolder.maxTextWidth)
            // Offset that keeps the icon in place when the tab collapses.
            textOffset = collapsedWidth / 2 - paddingStart - Math.max(
                    (collapsedWidth - 30.dpf() - smallPadding - minTextWidth) / 2 - paddingStart, 0f) - 15.dpf()
            ViewUtils2.setViewWidth(binding.tv, minTextWidth.toInt())
            if (payloads == null || payloads.size <= 0) {
                binding.iv.setText(this.entity.drawableResId)
                binding.tv.text = text
                animateTab(effectAdapter, i, this, false)
            } else {
                when {
                    // An INITIAL_STATE payload on a pinned item only refreshes the background
                    // visibility and does not run the animation.
                    payloads[0] == INITIAL_STATE && this.isPinned -> setEffectTabVisibility(effectAdapter)
                    else -> animateTab(effectAdapter, i, this, true)
                }
            }
            // The new tag shows only for a sub tab flagged as new, when the user is not a new user
            // and the tab is not pinned.
            ViewUtils2.setVisible(binding.vNewTag,
                    BeautySettings.isSubTabNew(this.entity) && !AppSettings.isNewUser(AppContext.getContext()) && !this.isPinned)
        }
    }

    private fun setEffectTabVisibility(effectTabView: EffectTabAdapter) {
        binding.flBackground.visibility =
                if (effectTabView.isHighlighted) View.INVISIBLE else View.VISIBLE
    }

    private fun animateTab(effectTabAdapter: EffectTabAdapter, i: Int, item: ItemWrapper<SubTabEnum>, payloads: Boolean) {
        // Full binds pass false here, so the state is applied with a 0 ms run.
        progressAnimator.setDuration(if (payloads) 200L else 0L)
        // The background colour follows the adapter's interactive flag and is set before either
        // branch runs.
        val effectColor = if (effectTabAdapter.isInteractive) effectTabAdapter.grayBackgroundColor else effectTabAdapter.white30Color
        binding.flBackground.delegate.setBackgroundColor(effectColor)
        if (item.isPinned) {
            // Cancelling first restarts the run from progress 0 toward the new targets, rather
            // than letting two runs overlap.
            progressAnimator.cancel()
            widthAnimator.setTarget(expandedWidth)
            alphaAnimator.setTarget(1f)
            val str = ResourceUtil.getString(item.entity.nameResId)
            // A name at least maxTextWidth wide scrolls as a marquee. A shorter name is reset and
            // left still.
            if (binding.tv.paint.measureText(str) >= maxTextWidth) {
                binding.tv.reset()
                binding.tv.setMarqueeText(str, 3)
            } else {
                binding.tv.reset()
                binding.tv.stop()
            }
            offsetAnimator.setTarget(0f)
            progressAnimator.start()
            binding.iv.isSelected = true
            binding.tv.isSelected = true
        } else {
            progressAnimator.cancel()
            binding.tv.stop()
            widthAnimator.setTarget(collapsedWidth)
            alphaAnimator.setTarget(0f)
            // When collapsed, the content shifts by textOffset, so the icon stays where it sat in
            // the wide layout.
            offsetAnimator.setTarget(textOffset)
            progressAnimator.start()
            binding.iv.isSelected = false
            binding.tv.isSelected = false
        }
    }
}
