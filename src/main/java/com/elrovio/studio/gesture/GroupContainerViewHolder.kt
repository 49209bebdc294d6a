/*
 * Drives a layer-list group row's look through drag and selection states with two animated values.
 * A Rect's four fields become the background's corner radii. An int becomes the left margin of the
 * background and of the group label. onDragStart fades in the shadow, hides the background, fixes
 * the row height and rounds only the left corners. onEndDrag restores these, and the callback runs
 * inside the lambda handed to the shadow's alphaDismiss. The enabled flag swaps colours between
 * the background and the text.
 */
package com.elrovio.studio.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.ItemLayerManageGroupContainerBinding
import com.elrovio.studio.LayerManageListLayout
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.util.ViewUtils2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.fadeIn as animateAlpha
import com.elrovio.util.dp
import com.elrovio.util.alphaDismiss as fadeOutThen
import com.elrovio.util.gone as setGone
import com.elrovio.util.animation.IntAnimatedValue
import com.elrovio.util.animation.RectAnimatedValue
import com.elrovio.util.animation.AnimatedValue
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class GroupContainerViewHolder(context: Context, parent: ViewGroup)
    : BaseLayerViewHolder(context, parent, ResLAYOUT.item_layer_manage_group_container) {

    val viewBinding by lazy {
        ItemLayerManageGroupContainerBinding.bind(this.itemView)
    }

    /**
     * Despite the name, this Rect holds corner radii, not padding.
     */
    private val paddingHelper = RectAnimatedValue(Rect())
    private val backgroundDrawable: GradientDrawable
    private val translationHelper = IntAnimatedValue(0).apply {
        // The label's margin is always 8dp more than the background's, so the label stays 8dp
        // inside it as both move.
        setListener { next ->
            ViewUtils2.setLeftMargin(viewBinding.background, next)
            ViewUtils2.setLeftMargin(viewBinding.tvGroup, next + 8.dp())
        }
    }

    init {
        viewBinding.executePendingBindings()
        // The cast requires the layout to give this view a GradientDrawable background; any other
        // drawable throws here. This is also the first access to the lazy binding.
        backgroundDrawable = viewBinding.background.background as GradientDrawable

        // The animated rect drives the corner radii of the background
        paddingHelper.setListener { next ->

            val gradientDrawable = backgroundDrawable
            val left = next.left.toFloat()
            val top = next.top.toFloat()
            val right = next.right.toFloat()
            val bottom = next.bottom.toFloat()
            // GradientDrawable reads pairs in the order top-left, top-right, bottom-right,
            // bottom-left. So left sets top-left, top sets top-right, right sets bottom-right and
            // bottom sets bottom-left. Rect(8dp, 0, 0, 8dp) rounds only the two left corners.
            gradientDrawable.cornerRadii = floatArrayOf(
                left, left,
                top, top,
                right, right,
                bottom, bottom
            )
        }
    }

    override fun onItemSelected(itemHeight: Int) {
        // The margin is set straight to itemHeight minus 10dp. At density 2, an itemHeight of
        // 120px gives 120 − 20 = 100px.
        translationHelper.jumpTo(itemHeight + (-10).dp())
    }

    override fun onItemClear() {
        // This rounds all four corners by 8dp and moves both views to −10dp, the same offset used
        // while dragging.
        paddingHelper.animateTo(Rect(8.dp(), 8.dp(), 8.dp(), 8.dp()))
        translationHelper.animateTo((-10).dp())
    }

    override fun onEndDrag(action: (() -> Unit)?) {
        viewBinding.shadowBg.fadeOutThen {
            viewBinding.groupLayout.setBackgroundColor(Color.WHITE)
            ViewUtils2.setViewHeight(viewBinding.groupLayout, ViewGroup.LayoutParams.WRAP_CONTENT)
            action?.invoke()
        }
        viewBinding.background.visibility = View.VISIBLE
        // Zero radii and zero margin are the resting state that onDragStart leaves.
        paddingHelper.animateTo(Rect(0, 0, 0, 0))
        translationHelper.animateTo(0)
    }

    override fun setEnabledFlag(flag: Boolean) {
        super.setEnabledFlag(flag)
        // When enabled, the background takes Gray_C and both texts take Gray_Background. When
        // disabled, the background takes Gray_Background, the icon Gray_C and the label Gray_B.
        val enableColor = ResCOLOR.Gray_C
        val disableColor = ResCOLOR.Gray_Background
        if (flag) {
            backgroundDrawable.setColor(ResourceUtil.getColor(enableColor))
            viewBinding.layerOptIcon.setTextColor(ResourceUtil.getColor(disableColor))
            viewBinding.tvGroup.setTextColor(ResourceUtil.getColor(disableColor))
        } else {
            backgroundDrawable.setColor(ResourceUtil.getColor(disableColor))
            viewBinding.layerOptIcon.setTextColor(ResourceUtil.getColor(enableColor))
            viewBinding.tvGroup.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_B))
        }
    }

    override fun onDragStart() {
        viewBinding.shadowBg.animateAlpha()
        viewBinding.background.setGone()
        // The height is pinned to the list's item height during the drag. onEndDrag puts it back
        // to WRAP_CONTENT.
        ViewUtils2.setViewHeight(viewBinding.groupLayout, LayerManageListLayout.getItemHeight())
        viewBinding.groupLayout.setBackgroundColor(Color.TRANSPARENT)
        translationHelper.animateTo((-10).dp())
        paddingHelper.animateTo(Rect(8.dp(), 0, 0, 8.dp()))
    }

    override fun setItemAlpha(alpha: Float) {
        // Only these three views fade. The shadow and the group layout keep their own alpha.
        viewBinding.background.alpha = alpha
        viewBinding.layerOptIcon.alpha = alpha
        viewBinding.tvGroup.alpha = alpha
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(position: Int, item: ItemWrapper<BaseLayerInfo>, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        viewBinding.layerOptIcon.setText(ResSTRING.if_edit_sort)
        // A recycled holder keeps the previous item's colours, so they are applied again on every
        // bind.
        setEnabledFlag(isEnabled)
    }
}
