/*
 * Shows a filter module as a centred, snapping carousel of filter cards, with a page indicator and
 * a background tinted by the selected card's color. When InfinitePagerLayoutManager reports a page
 * change, the tint animates, the index is saved in the module item's extras under positionKey, and
 * the indicator moves. bind reads that index back to restore the same state without animation. The
 * card at the layout manager's target position is enlarged when scrolling stops and shrunk while
 * scrolling. The adapter extra SCROLL_STATE_PAYLOAD tells newly bound cards which position is
 * selected. Clicks open the filter camera, and per-card exposure is sent only while the capped
 * visibleState is 2.
 */
package com.elrovio.home.material

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.HomeFilter2ModuleItemBinding
import com.elrovio.beautyplus.databinding.ItemHomeFilterMaterial2Binding
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeItemStyle
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.ThemeItem
import com.elrovio.util.common.ExposureListener
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.common.ResultCallback
import com.elrovio.util.GlideProxy
import com.elrovio.util.traverseShowViewHolder as forEachVisibleHolder
import com.elrovio.util.resString
import com.elrovio.util.setBgColor
import com.elrovio.util.toColor
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import com.elrovio.util.dpToPx
import kotlinx.android.synthetic.main.item_home_filter2_module.view.*
import kotlinx.android.synthetic.main.item_home_filter_material2.view.*

class HomeFilter2ModuleVH(
    context: Context,
    parent: ViewGroup
) : BaseHomeModuleVH<ContentModule>(context, parent, ResLAYOUT.item_home_filter2_module) {

    companion object {
        /**
         * Vertical shift of a fully selected card: 0.37 of the width added by scaling plus 20dp,
         * upward. For example, with a tileWidth of 200 px and 20dp equal to 60 px, it is -(200 ×
         * 0.2 + 60) × 0.37 = -37 px.
         */
        private val TRANSLATION_OFFSET =
            -(HomeItemStyle.INSTANCE.tileWidth * (SCALE_FACTOR - 1) + DeviceUtils.dpToPx(20f)) * 0.37f
        /**
         * Adapter extra holding the selected card position, or -1 while the list is moving.
         */
        const val SCROLL_STATE_PAYLOAD = "PAYLOAD_SCROLL_STATE_CHANGE"
        const val SCALE_FACTOR = 1.2f

        fun getAnimationOffset(): Float {
            return TRANSLATION_OFFSET
        }
    }

    private var adapter = MultiTypeAdapter(context)
    private var layoutManager = InfinitePagerLayoutManager().apply {
        snapToCenter = true
    }

    // Module visibility level capped by how much of the inner list is visible; 0 makes
    // dispatchVisibility return at once.
    private var visibleState = 0
    // A single 200 ms animator drives the background tint and is reused, so a new page change
    // cancels the transition still running.
    private val animator: ValueAnimator = ValueAnimator()
    // Tint currently shown, used as the start color of the next transition.
    private var currentColor = 0

    init {
        HomeFilter2ModuleItemBinding.bindView(itemView).let {
            it.executePendingBindings()
        }

        layoutManager.pageChangeListener = object : ResultCallback<Int> {
            override fun onResult(result: Int) {
                onPageChanged(result)
            }

            private fun onPageChanged(index: Int) {
                applyMaterial(index)

                // The indicator follows the same index that applyMaterial just stored.
                itemView.idvPager.moveToIndex(index)
            }
        }

        itemView.rvMaterial?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // Only the first and last cards get side margins, which lets the end cards stop in the
            // centre.
            it.addItemDecoration(EdgeSpacingDecoration())
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    dispatchVisibility()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, the card at targetPosition is marked selected and
                    // enlarged. Its position is also stored as the extra, so cards bound later
                    // render the same selection.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        adapter.putExtra(SCROLL_STATE_PAYLOAD, layoutManager.targetPosition)
                        (itemView.rvMaterial.findViewHolderForAdapterPosition(layoutManager.targetPosition) as? MaterialViewHolder)?.updateSelected(
                            layoutManager.targetPosition
                        )
                    } else {
                        // While dragging or settling, -1 matches no card, so the target card
                        // shrinks back and newly bound cards render unselected.
                        adapter.putExtra(SCROLL_STATE_PAYLOAD, -1)
                        (itemView.rvMaterial.findViewHolderForAdapterPosition(layoutManager.targetPosition) as? MaterialViewHolder)?.updateSelected(
                            -1
                        )
                    }
                }
            })
        }

        animator.duration = 200
        animator.setFloatValues(0f, 1f)


        adapter.registerInterceptor(ThemeItem::class.java, object : MultiTypeAdapter.TypeInterceptor<ThemeItem?> {
            // Returns true whether or not a theme is given. With a theme it opens the filter
            // camera first, then sends click and SPM tracking with 1-based positions and the "HFI"
            // tag.
            override fun intercept(index: Int, item: ThemeItem?): Boolean {
                if (item != null) {
                    contentViewModel.openFilterCamera(activity, item)

                    contentViewModel.tracker.trackContentClick(
                        adapterPosition + 1,
                        this@HomeFilter2ModuleVH.item.data,
                        index + 1,
                        item
                    )

                    contentViewModel.tracker.fillSpmParams(
                        "HFI",
                        adapterPosition + 1,
                        this@HomeFilter2ModuleVH.item.data,
                        index + 1,
                        item
                    )
                }
                return true
            }
        })
    }

    // Looks up the card at index; if it has a color, the tint moves to that color. The index is
    // stored under positionKey even when the color is null, and nothing happens when no item or
    // list is bound.
    private fun applyMaterial(index: Int, animate: Boolean = true) {
        val item = this.item
        item?.data?.materialList?.get(index)?.let {
            it.color?.let { it1 ->
                animateColor(it1.toColor(), animate)
            }
            item.putExtra(positionKey, index)
        }
    }

    // With animate, the tint blends from the color shown now to color over the animator's 0 to 1
    // range; without it, the tint jumps at once.
    private fun animateColor(color: Int, animate: Boolean = true) {
        if (animate) {
            val start = currentColor

            // start is captured before cancelling, so a transition that interrupts another begins
            // from the partly blended color. Removing the listeners stops the old transition from
            // writing currentColor.
            animator.removeAllUpdateListeners()
            animator.cancel()
            animator.start()
            animator.addUpdateListener {
                val f = it?.animatedValue as Float
                currentColor = GeometryUtils.interpolateColor(start, color, f)
                // background uses the current color at half alpha
                itemView.llContent.setBgColor(currentColor and 0x80FFFFFF.toInt())
            }
        } else {
            currentColor = color
            // The mask turns an opaque tint such as 0xFF336699 into 0x80336699.
            itemView.llContent.setBgColor(currentColor and 0x80FFFFFF.toInt())
        }
    }

    // States 1 and 2 both send the module-show event; 2 also sends the fallback event.
    override fun onShowStateChanged(state: Int) {
        when (state) {
            1 -> {
                contentViewModel.tracker.trackModuleShow(layoutPosition + 1, item.data)
            }
            2 -> {
                contentViewModel.tracker.trackModuleShow(layoutPosition + 1, item.data)
                contentViewModel.tracker.trackModuleShowFallback(layoutPosition + 1, item.data)
            }
        }
        if (state == 0) {
            visibleState = state
        } else {
            // The state is capped by checkVisibility of the inner list, and card exposure is
            // checked right away so cards already on screen are reported.
            visibleState = state.coerceAtMost(checkVisibility(itemView.rvMaterial))
            dispatchVisibility()
        }
    }

    // For each visible card whose own status and visibleState are both 2, sends trackTopBannerShow
    // with 1-based positions. Null holders and holders whose adapterPosition falls outside
    // materialList are skipped.
    fun dispatchVisibility() {
        if (visibleState == 0) {
            return
        }
        itemView.rvMaterial.forEachVisibleHolder(true, object : ExposureListener<Int, RecyclerView.ViewHolder?> {
            override fun onExposure(status: Int, findViewHolderForLayoutPosition: RecyclerView.ViewHolder?) {
                if (findViewHolderForLayoutPosition == null) {
                    return
                }

                val size = item?.data?.materialList?.size!!
                if (findViewHolderForLayoutPosition.adapterPosition !in 0 until size) {
                    return
                }

                val item =
                    (this@HomeFilter2ModuleVH.item?.data?.materialList?.get(findViewHolderForLayoutPosition.adapterPosition) as ThemeItem?)!!
                if (minOf(status, visibleState) == 2) {
                    contentViewModel.tracker.trackTopBannerShow(
                        layoutPosition + 1,
                        this@HomeFilter2ModuleVH.item.data,
                        findViewHolderForLayoutPosition.adapterPosition + 1,
                        item
                    )
                }
            }
        })
    }

    override fun bind(
        position: Int,
        item: ItemWrapper<ContentModule?>?,
        payLoads: List<Any?>?
    ) {
        super.bind(position, item, payLoads)
        itemView.tvName.text = ResSTRING.filter.resString()
        itemView.tvTitle.text = item?.data?.title
        adapter.setItems(ItemListBuilder.create()
            .addTyped(item?.data?.materialList, MaterialViewHolder::class.java).items, false)

        // Circular scrolling is on only with 3 or more cards; with 2 or fewer the carousel has two
        // ends.
        layoutManager.circular = adapter.itemCount >= 3
        val index = item?.getExtra(positionKey) as? Int ?: 0
        // Restores the saved index without animation. The index is stored as the selected extra
        // before scrolling, so cards bound during the scroll take their enlarged or normal state
        // from it.
        applyMaterial(index, false)
        adapter.putExtra(SCROLL_STATE_PAYLOAD, index)
        itemView.rvMaterial.scrollToPosition(index)

        // The indicator is resized to the new card count before it jumps to index, again without
        // animation.
        itemView.idvPager.setCount(adapter.itemCount)
        itemView.idvPager.moveToIndex(index, false)

        GlideProxy.createBuilder(mContext)
            .setResId(ResDRAWABLE.home_material_2_background)
            .into(itemView.civBackground)
    }

    // Changes the child's margins rather than outRect. The first card gets a start margin of half
    // the width left beside one page, for example (1080 - 800) / 2 = 140 px, and the last card
    // gets an equal end margin. Every other card is reset to 0, because views move between
    // positions when recycled, and a single card gets both margins.
    class EdgeSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (parent.getChildAdapterPosition(view) == 0) {
                layoutParams.marginStart =
                    ((parent.width - HomeItemStyle.INSTANCE.pageWidth) / 2f).toInt()
            } else {
                layoutParams.marginStart = 0
            }

            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                layoutParams.marginEnd = ((parent.width - HomeItemStyle.INSTANCE.pageWidth) / 2f).toInt()
            } else {
                layoutParams.marginEnd = 0
            }
        }
    }

    // One filter card whose selected look is driven by a single progress value from 0 to 1.
    class MaterialViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ThemeItem>(context, parent, ResLAYOUT.item_home_filter_material2) {

        private val progressAnimator = ValueAnimator()
        private var progress = 0f

        init {
            ItemHomeFilterMaterial2Binding.bind(itemView).let {
                it.executePendingBindings()
            }
            progressAnimator.addUpdateListener {
                val value = it.animatedValue as Float
                updateProgress(value)
            }
            progressAnimator.duration = 200
            // Scaling pivots on the page's horizontal centre and top edge, so an enlarged card
            // grows evenly sideways and downward while translationY lifts it.
            itemView.rootView.pivotX = (HomeItemStyle.INSTANCE.pageWidth / 2f)
            itemView.rootView.pivotY = (0f)
        }

        /**
         * At 0 only vMask is visible and the card is at normal size. At 1 the mask is hidden, the
         * background, name, try-now button and badge are shown, and the card is scaled by
         * SCALE_FACTOR and shifted by getAnimationOffset(); at 0.5 the scale is 1.1. progress
         * keeps the value so updateSelected can continue from it.
         */
        private fun updateProgress(value: Float) {
            itemView.vTopMask.alpha = value
            itemView.vMask.alpha = 1 - value
            itemView.vBackGround.alpha = value

            itemView.llTryNow.alpha = value
            itemView.ivIap.alpha = value
            itemView.tvFilterName.alpha = value

            itemView.scaleX = 1 + value * (SCALE_FACTOR - 1)
            itemView.scaleY = 1 + value * (SCALE_FACTOR - 1)
            itemView.translationY = value * getAnimationOffset()
            progress = value
        }

        override fun bind(
            position: Int,
            item: ItemWrapper<ThemeItem?>?,
            payLoads: List<Any?>?
        ) {
            super.bind(position, item, payLoads)

            itemView.tvTryNow.text = ResSTRING.home_material_use.resString()
            // A missing color falls back to opaque black for both the background and the
            // placeholder blend.
            val color = item?.data?.color?.toColor() ?: 0xFF000000.toInt()
            itemView.vBackGround.setBgColor(color)
            itemView.tvFilterName.text = item?.data?.title

            GlideProxy.createBuilder(mContext)
                .setUrl(item?.data?.picture)
                .setPlaceholder(
                    HomeItemStyle.INSTANCE.createGradientDrawable(
                        GeometryUtils.mixColor(
                            color,
                            0xFFFFFFFF.toInt(),
                            0.3f
                        )
                    )
                )
                .setOptions(HomeItemStyle.INSTANCE.roundedRequestOptions)
                .setCrossFadeDuration(400)
                .into(itemView.ivImage)

            // A card bound after scrolling has stopped shows its selected state at once, without
            // animation; -1 or a missing extra leaves it unselected.
            updateSelected(adapter.getExtra(SCROLL_STATE_PAYLOAD) as? Int ?: -1, false)

            // The badge is set only when isUnlocked is true; resource 0 clears it on recycled
            // cards.
            itemView.ivIap.setImageResource(
                if (item?.data?.isUnlocked == true)
                    ResDRAWABLE.common_corner_premium_white_shadow
                else 0
            )
        }

        /**
         * Target is 1 only when position equals this card's adapterPosition, so -1 always
         * deselects. Any running animation is cancelled and a new one starts from the current
         * progress, for example from 0.4 back to 0 when deselected mid-animation. Nothing runs
         * when progress already equals the target.
         */
        fun updateSelected(position: Int, animated: Boolean = true) {
            val target = if (position == adapterPosition) 1f else 0f
            progressAnimator.cancel()
            if (target != progress) {
                if (animated) {
                    progressAnimator.setFloatValues(progress, target)
                    progressAnimator.start()
                } else {
                    updateProgress(target)
                }
            }
        }
    }

    /**
     * 左右各 1.5dp 间距
     */
    private class SideSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Neighbouring items end up 3dp apart, and the first and last items keep half that gap
            // at the list edges.
            outRect.right = 1.5f.dpToPx()
            outRect.left= 1.5f.dpToPx()
        }
    }
}
