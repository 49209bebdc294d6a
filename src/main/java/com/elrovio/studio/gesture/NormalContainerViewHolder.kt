/*
 * Draws one layer row inside the layer management container and animates it through the drag
 * callbacks onDragStart, onItemMove, onItemSelected, onItemClear and onEndDrag. Two evaluators
 * carry the visual state: one animates the left margin of the background view, and the other
 * animates a Rect whose sides become the corner radii of the background GradientDrawable. The
 * dragging flag is true between onDragStart and onEndDrag, which stops setItemAlpha from bringing
 * back the divider hidden during a drag. Enabled state is shown by swapping the background and
 * icon colors.
 */
package com.elrovio.studio.gesture

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.ItemLayerManageContainerBinding
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.util.ResourceUtil
import com.elrovio.util.animation.IntEvaluator
import com.elrovio.util.animation.RectEvaluator
import com.elrovio.util.dp
import com.elrovio.util.fadeIn
import com.elrovio.util.fadeOut
import com.elrovio.util.gone as hide
import com.elrovio.util.setLeftMargin
import com.elrovio.util.visible as show
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class NormalContainerViewHolder(context: Context, parent: ViewGroup) :
        BaseLayerViewHolder(context, parent, ResLAYOUT.item_layer_manage_container) {

    val viewBinding by lazy {
        ItemLayerManageContainerBinding.bind(itemView)
    }

    /**
     * Taken from the background view in init, so the layout's background must be a
     * GradientDrawable or the cast throws. Its color and radii are changed in place.
     */
    private val backgroundDrawable: GradientDrawable

    /**
     * 是否在拖起状态
     */
    private var dragging = false

    /**
     * Each evaluated value is written as the background view's left margin, so animating it slides
     * the row background horizontally.
     */
    private var offsetAnimator = IntEvaluator(0).apply {
        setListener {
            viewBinding.background.setLeftMargin(it as Int)
        }
    }
    private var paddingAnimator = RectEvaluator(Rect())

    init {
        viewBinding.executePendingBindings()
        backgroundDrawable = viewBinding.background.background as GradientDrawable

        // 动画中的矩形各边作为四个角的圆角半径
        paddingAnimator.setListener {
            it as Rect
            // GradientDrawable reads x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. So left rounds the top-left corner, top the top-right, right the
            // bottom-right and bottom the bottom-left.
            backgroundDrawable.cornerRadii = floatArrayOf(
                it.left.toFloat(), it.left.toFloat(),
                it.top.toFloat(), it.top.toFloat(),
                it.right.toFloat(), it.right.toFloat(),
                it.bottom.toFloat(), it.bottom.toFloat()
            )
        }
    }

    override fun onItemSelected(positionInParent: Int) {
        // jumpTo sets the margin at once without animating, adding the raw positionInParent to the
        // -10 dp offset.
        offsetAnimator.jumpTo((-10).dp() + positionInParent)
    }

    override fun onItemClear() {
        // All four corners return to an 8 dp radius while the background keeps its -10 dp offset.
        paddingAnimator.animateTo(Rect(8.dp(), 8.dp(), 8.dp(), 8.dp()))
        offsetAnimator.animateTo((-10).dp())
    }

    override fun onEndDrag(action: (() -> Unit)?) {
        dragging = false
        // action is not run directly here; it runs inside the callback handed to fadeOut.
        viewBinding.shadowBg.fadeOut {
            action?.invoke()
        }
        // Square corners and a zero offset restore the row's resting look.
        paddingAnimator.animateTo(Rect(0, 0, 0, 0))
        viewBinding.vDivide.alpha = 1f
        offsetAnimator.animateTo(0.dp())
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The first position shows the lock icon and no divider line; every other position shows
        // the sort icon and the divider.
        viewBinding.layerOptIcon.setText(if (fromPosition == 0) ResSTRING.if_edit_lock else ResSTRING.if_edit_sort)

        // 第一行隐藏分割线
        if (fromPosition == 0) {
            viewBinding.vDivide.hide()
        } else {
            viewBinding.vDivide.show()
        }
    }

    override fun onDragStart() {
        dragging = true
        viewBinding.shadowBg.fadeIn()
        viewBinding.vDivide.alpha = 0f
        // Only the top-left and bottom-left corners get an 8 dp radius, leaving the right side
        // square while the row is lifted.
        paddingAnimator.animateTo(Rect(8.dp(), 0, 0, 8.dp()))
        offsetAnimator.animateTo((-10).dp())
    }

    override fun setItemAlpha(alpha: Float) {
        viewBinding.background.setAlpha(alpha)
        viewBinding.layerOptIcon.setAlpha(alpha)
        // While dragging, the divider keeps the alpha 0 set by onDragStart, and only the
        // background and icon follow the given alpha.
        if (!dragging) {
            viewBinding.vDivide.alpha = alpha
        }
    }

    override fun setEnabledFlag(enabled: Boolean) {
        super.setEnabledFlag(enabled)
        val backgroundColorRes = ResCOLOR.Gray_Background
        val frontColorRes = ResCOLOR.Gray_C
        // A disabled row gets the gray background only when its layer is a FocusLayerInfo with a
        // group, and White otherwise, with a Gray_C icon. An enabled row swaps these to a Gray_C
        // background and a Gray_Background icon.
        if (!enabled) {
            if ((layerInfo as? FocusLayerInfo)?.groupLayerInfo != null) {
                backgroundDrawable.setColor(ResourceUtil.getColor(backgroundColorRes))
            } else {
                backgroundDrawable.setColor(ResourceUtil.getColor(ResCOLOR.White))
            }

            viewBinding.layerOptIcon.setTextColor(ResourceUtil.getColor(frontColorRes))
        } else {
            backgroundDrawable.setColor(ResourceUtil.getColor(frontColorRes))
            viewBinding.layerOptIcon.setTextColor(ResourceUtil.getColor(backgroundColorRes))
        }
    }

    override fun bind(position: Int, item: ItemWrapper<BaseLayerInfo>, payloads: List<Any>?) {
        super.bind(position, item, payloads)
        // Colors are reapplied on every bind because a recycled holder keeps the drawable color
        // set for its previous layer.
        setEnabledFlag(isEnabled)
    }
}
