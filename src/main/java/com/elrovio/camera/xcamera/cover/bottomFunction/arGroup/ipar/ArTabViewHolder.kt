/*
 * Binds one AR tab in a top bar: a pinned tab widens and shows its label, and an unpinned tab
 * shrinks to an icon-only width. bindItem measures the label and derives the pinned width (offset)
 * and the unpinned content shift (endOffset). It then calls updateTabState, which sets targets on
 * three FloatValuers and restarts the shared animator. The animator's update callback applies
 * those values to the label and background alpha, the content translation and the item width. A
 * full bind applies the state at once, while a payload bind animates it over 200 ms.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.databinding.ItemArTopBarBinding
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectTabView
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT

class ArTabViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<ArTabFunction>(context, parent, ResLAYOUT.item_ar_top_bar) {
    companion object {
        /**
         * A payload equal to this value on a pinned item only refreshes the background visibility
         * and skips the state animation.
         */
        const val NO_INDEX = 0
    }

    /**
     * Collapsed item width: init starts the item at it, and the unpinned state animates back to
     * it.
     */
    var tabHeight = DeviceUtils.dpToPxInt(70f)
    /**
     * Pinned item width, recomputed on every bind.
     */
    var offset = 0f
    /**
     * Integer math, so a 750 px shorter side gives 750 * 60 / 375 = 120 px.
     */
    val tabWidth = DeviceUtils.getMinScreenSide() * 60 / 375  // 名字的最大显示宽度
    val horizontalPadding = DeviceUtils.getMinScreenSide() * 10 / 375 // 图标左侧和名字右侧的间隔
    val verticalPadding = DeviceUtils.getMinScreenSide() * 6 / 375 // 图标跟名字的间隔

    var slideAnim = FloatValuer()
    var translationAnim = FloatValuer()
    var alphaAnim = FloatValuer()
    /**
     * All three valuers share this one 0 to 1 animator, and each update reads every valuer at the
     * current value, so every target must be set before start().
     */
    var animator = FloatAnimator.ofFloat(0f, 1f).setDuration(200).setListener(object: FloatAnimator.AnimationListener {
        override fun onAnimationStart(animator: FloatAnimator?) {
        }

        override fun onAnimationEnd(animator: FloatAnimator?) {
        }

        override fun onAnimationUpdate(value: Float, calcFraction: Float) {
            mViewBinding.tv.alpha = alphaAnim.valueAt(value)
            mViewBinding.flBackground.alpha = alphaAnim.valueAt(value)
            mViewBinding.llContent.translationX = translationAnim.valueAt(value)
            ViewUtils2.setViewWidth(itemView, slideAnim.valueAt(value).toInt())
        }

        override fun onAnimationCancel(animator: FloatAnimator?) {
        }
    })
    /**
     * Assigned in init; the !! throws if the item layout has no data binding.
     */
    lateinit var mViewBinding: ItemArTopBarBinding
    var funcName = ""

    var textWidth = 0f
    var endOffset = 0f

    init {
        mViewBinding = DataBindingUtil.bind<ItemArTopBarBinding>(itemView)!!
        ViewUtils2.setViewWidth(itemView, tabHeight)
        ViewUtils2.setLeftMargin(mViewBinding.icon, horizontalPadding)
        ViewUtils2.setRightMargin(mViewBinding.tv, horizontalPadding)
        ViewUtils2.setLeftMargin(mViewBinding.tv, verticalPadding)
    }

    private fun updateEffectTabVisibility(tabAdapter: EffectTabView) {
        // INVISIBLE rather than GONE, so the background keeps its layout space.
        mViewBinding.flBackground.visibility = if (tabAdapter.isHighlighted) View.INVISIBLE else View.VISIBLE
    }

    private fun updateTabState(tabAdapter: EffectTabView, adapterPosition: Int, fx: ItemWrapper<ArTabFunction>, isPayloads: Boolean) {
        // A zero duration makes a full bind land directly on the target state.
        animator.setDuration(if (isPayloads) 200L else 0L)
        val delegate = mViewBinding.flBackground.delegate
        delegate.setBackgroundColor(0x4DFFFFFF)
        if (fx.isPinned) {
            // Cancelled before retargeting so that a running transition stops writing to the
            // views.
            animator.cancel()
            slideAnim.setTarget(offset)
            alphaAnim.setTarget(1.0f)
            // Only a label wider than the maximum name width gets marquee text; shorter labels are
            // stopped and reset to static.
            if (textWidth >= tabWidth) {
                mViewBinding.tv.stop()
                mViewBinding.tv.setMarqueeText(ViewUtils.getString(fx.data.funcName), 3)
            } else {
                mViewBinding.tv.stop()
                mViewBinding.tv.reset()
            }
            translationAnim.setTarget(0f)
            animator.start()
            mViewBinding.icon.setTextColor(Color.WHITE)
            mViewBinding.tv.setTextColor(Color.WHITE)
        } else {
            animator.cancel()
            mViewBinding.tv.reset()
            // Collapses back to the same width that init set.
            slideAnim.setTarget(tabHeight.toFloat())
            alphaAnim.setTarget(0f)
            translationAnim.setTarget(endOffset)
            animator.start()
            mViewBinding.icon.setTextColor(ViewUtils.getColor(ResCOLOR.white60))
            mViewBinding.tv.setTextColor(ViewUtils.getColor(ResCOLOR.white60))
        }
    }

    override fun bindItem(position: Int, item: ItemWrapper<ArTabFunction>, payloads: MutableList<Any>?) {
        super.bindItem(position, item, payloads)
        // Throws ClassCastException if this holder is used by any other adapter.
        val tabAdapter = adapter as EffectTabView
        funcName = ViewUtils.getString(item.data.funcName)
        textWidth = mViewBinding.tv.paint.measureText(funcName)
        // Clamped to the maximum name width, so a 150 px label at tabWidth 120 is laid out 120 px
        // wide.
        val contentWidth = textWidth.coerceAtMost(tabWidth.toFloat())
        // 选中时的宽度 = 图标跟名字的间隔 + 名字宽度 + 两侧间隔 + 25dp
        offset = verticalPadding + contentWidth + horizontalPadding * 2 + ViewUtils.dpToPx(25f)
        // 未选中时内容的平移量 = 控件宽度的一半 - 左侧间隔 - 15dp
        endOffset = (tabHeight/2 - horizontalPadding - ViewUtils.dpToPx(15)).toFloat()
        ViewUtils2.setViewWidth(mViewBinding.tv, contentWidth.toInt())
        // Payload binds animate from the current state; full binds also set the icon and text.
        if (!payloads.isNullOrEmpty()) {
            // Compares the boxed payload with Int 0; any other payload, or an unpinned item,
            // re-runs the state transition.
            if (payloads[0] == NO_INDEX && item.isPinned) {
                updateEffectTabVisibility(tabAdapter)
            } else {
                updateTabState(tabAdapter, position, item, true)
            }
        } else {
            mViewBinding.icon.setText(item.data.drawableResId)
            mViewBinding.tv.text = ViewUtils.getString(item.data.funcName)
            updateTabState(tabAdapter, position, item, false)
        }
    }

}
