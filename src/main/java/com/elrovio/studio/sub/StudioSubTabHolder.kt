/*
 * Binds one studio tab and switches it between an unpinned state that shows only the name and a
 * pinned state that is wider, shows the icon and fills the background. Bind sets the icon and name
 * first, so measureWidths can size the name. updateState then uses the cached widths to set or
 * animate the root width and content shift. A non-null payload list animates the width over
 * ViewSizeAnimator and the shift over 250 ms. A null list sets both at once. getCurrentWidth
 * returns the cached width that matches the pinned flag.
 */
package com.elrovio.studio.sub

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.ItemStudioTabBinding
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils2
import com.elrovio.util.translateXTo as animateTranslationX
import com.elrovio.util.dp
import com.elrovio.util.dpf
import com.elrovio.util.fadeIn
import com.elrovio.util.fadeOut
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.ViewSizeAnimator as HideCallback
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT

/**
 * The parent class supplies the inflated row and the bound item, which getCurrentWidth and
 * updateState read.
 */
class StudioSubTabHolder(context: Context, parent: ViewGroup) : BaseViewHolder<SubTabEnum>(context, parent,
        ResLAYOUT.item_studio_tab) {

    companion object {
        private val tabInsetPx = 12.dp()
        private val horizontalPaddingPx = 16.dp()
        private val gapPx = 3.dp()
        private val iconSizePx = 20.dp()

        val tabInset: Int
            get() = tabInsetPx

        val horizontalPadding: Int
            get() = horizontalPaddingPx

        val iconSize: Int
            get() = iconSizePx

        val gap: Int
            get() = gapPx
    }

    val binding: ItemStudioTabBinding = ItemStudioTabBinding.from(itemView)
    var expandedWidth: Int = 0

    var collapsedWidth: Int = 0
    var textWidth: Int = 0


    /**
     * Gives the width for the current pinned flag, from the values cached by measureWidths. The
     * result is 0 until the first bind.
     */
    fun getCurrentWidth(): Int {
        return if (item.isPinned) expandedWidth else collapsedWidth
    }

    private fun measureWidths(ste: SubTabEnum) {
        // The widths are measured once and then reused.
        if (expandedWidth == 0 || collapsedWidth == 0) {
            // (1 shl 30) − 1 is the largest size a MeasureSpec can hold, so with AT_MOST the name
            // is measured at its natural width.
            binding.tvName.measure(View.MeasureSpec.makeMeasureSpec((1.shl(30)) - 1, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec((1.shl(30)) - 1, View.MeasureSpec.AT_MOST))
            textWidth = binding.tvName.measuredWidth
            // Example at 1 px per dp with a 40 px name: the expanded width is 24 + 40 + 32 + 20 +
            // 3 = 119 and the collapsed width is 40 + 32 = 72.
            expandedWidth = tabInset * 2 + textWidth + horizontalPadding * 2 + iconSize + gap
            collapsedWidth = textWidth + horizontalPadding * 2
        }
    }

    override fun onBindViewHolder(i: Int, item: ItemWrapper<SubTabEnum>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(i, item, payloads)
        item ?: return
        binding.ifvIcon.setText(item.entity.drawableResId)
        binding.tvName.setText(item.entity.nameResId)
        binding.tvName.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A))
        itemView.tag = item.entity.statisticName
        // This must come after the name is set, because the measurement reads the current text.
        measureWidths(item.entity)
        ViewUtils2.setViewWidth(binding.tvName, textWidth)
        updateState(payloads)
    }

    private fun updateState(payloads: MutableList<Any>?) {
        val titleParams = binding.tvName.layoutParams as ViewGroup.MarginLayoutParams
        titleParams.leftMargin = 16.dp()
        val indicatorParams = binding.vPoint.layoutParams as ViewGroup.MarginLayoutParams
        // This puts the dot just past the right edge of the name's padded area.
        indicatorParams.leftMargin = textWidth + horizontalPadding
        indicatorParams.topMargin = 7.dp()
        binding.ifvIcon.secondaryTextSize = iconSize
        binding.ifvIcon.pivotX = 0f
        binding.ifvIcon.pivotY = 12.dpf()
        // Scales the icon to 20/24 from its left edge, so it shrinks toward the name's side.
        binding.ifvIcon.scaleX = 20f / 24f
        binding.ifvIcon.scaleY = 20f / 24f
        if (item.isPinned) {
            binding.ifvIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A))
            binding.bg.alpha = 1f
            binding.tvName.alpha = 1f
            // Any non-null list animates, even an empty one. Only a null list applies the width at
            // once.
            if (payloads != null) {
                HideCallback.forWidth(binding.root, expandedWidth).start()
                binding.flContent.animateTranslationX(tabInset.toFloat(), 250)
            } else {
                ViewUtils2.setViewWidth(binding.root, expandedWidth)
                binding.flContent.translationX = tabInset.toFloat()
            }
            // The name moves right by the icon size plus the gap, to make room for the fading-in
            // icon.
            binding.tvName.animate().translationX((iconSize + gap).toFloat())
                    .setDuration(250).start()
            binding.ifvIcon.fadeIn(duration = 250)
            binding.vPoint.gone()
        } else {
            // Unpinned tabs switch the name to Gray_A, replacing the Primary_A colour set during
            // bind.
            binding.tvName.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A))
            binding.bg.alpha = 0f
            binding.ifvIcon.fadeOut(duration = 250)
            if (payloads != null) {
                HideCallback.forWidth(binding.root, collapsedWidth).start()
                binding.flContent.animateTranslationX(0f, 250)
            } else {
                ViewUtils2.setViewWidth(binding.root, collapsedWidth)
                binding.flContent.translationX = 0f
            }
            binding.tvName.animate().translationX(0f)
                    .setDuration(250)
            if (item.entity.needShowNewTag()) {
                binding.vPoint.visible()
            } else {
                binding.vPoint.gone()
            }
        }
    }
}
