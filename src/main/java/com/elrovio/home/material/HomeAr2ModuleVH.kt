/*
 * Shows a home-feed module as a horizontally snapping pager of AR material cards, which loops when
 * there are at least three. The selected card is enlarged and lifted, and the module background is
 * tinted toward that material's color. The outer holder binds the module and feeds the material
 * list to an inner adapter. It listens to page changes and scroll state, and stores the selected
 * position as an adapter extra that cards read when bound, so recycled cards show the right state.
 * Show-state changes and scrolling drive exposure tracking. Taps on cards are intercepted to
 * record the selection and click tracking.
 */
package com.elrovio.home.material

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.ItemHomeAr2ModuleBinding
import com.elrovio.beautyplus.databinding.ItemHomeArMaterial2Binding
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeItemStyle
import com.elrovio.home.InnerRecyclerView
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.ThemeItem
import com.elrovio.util.ActionType
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.ExposureListener
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.common.ResultCallback
import com.elrovio.widget.AutoFitTextView
import com.elrovio.widget.CircleImageView
import com.elrovio.widget.IndicatorLineView
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResDRAWABLE
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import kotlin.math.min

class HomeAr2ModuleVH(context: Context, parent: ViewGroup) : BaseHomeModuleVH<ContentModule>(context, parent, ResLAYOUT.item_home_ar2_module) {

    companion object {
        /**
         * Used as the adapter extra key for the selected card position; -1 is stored while the
         * list moves, so no card counts as selected.
         */
        const val PAYLOAD_SCROLL_STATE_CHANGE = "PAYLOAD_SCROLL_STATE_CHANGE"
        /**
         * Full scale of a selected card: at 1.2 it is 20% larger than an unselected one.
         */
        const val DEFAULT_SCALE = 1.2f
        // Upward shift of a selected, enlarged material card
        private val TRANSLATION_OFFSET = -(HomeItemStyle.INSTANCE.coverHeight * (DEFAULT_SCALE - 1) + DeviceUtils.dpToPx(18.5f)) * 0.46f

        /**
         * Example with assumed values: if coverHeight is 200px and 18.5dp is 37px, the offset is
         * -(200*0.2+37)*0.46 = -35.42px.
         */
        fun getTranslationOffset(): Float = TRANSLATION_OFFSET

    }

    private var materialAdapter = MultiTypeAdapter(context)
    private var layoutManager = InfinitePagerLayoutManager()
    private val animator = ValueAnimator()
    /**
     * Last color applied to the content background, without the alpha mask; an animated change
     * starts from it.
     */
    private var backgroundColor = 0

    /**
     * 0 while the module is hidden, otherwise the smaller of the module show state and the list's
     * visibility; it gates exposure tracking.
     */
    private var viewShowState: Int = 0

    init {

        layoutManager.setSnapToCenter(true)
        ItemHomeAr2ModuleBinding.bind(itemView).executePendingBindings()
        // Each settled page updates the background color, the saved position and the indicator.
        layoutManager.setPageChangeListener(object : ResultCallback<Int> {
            override fun onResult(position: Int) {
                onPageSelected(position)
            }

            fun onPageSelected(position: Int) {
                bindMaterial(position)
                itemView.findViewById<IndicatorLineView>(ResID.idvPager).moveToIndex(position)
            }

        })
        // The safe call skips all list setup if the view is absent from the layout.
        itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial)?.apply {
            layoutManager = this@HomeAr2ModuleVH.layoutManager
            adapter = materialAdapter
            addItemDecoration(HorizontalSpacingDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    checkVisibleMaterials()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val pagerManager = this@HomeAr2ModuleVH.layoutManager
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The extra is stored before the card animates, so cards bound after
                        // scrolling stops also see the selection.
                        materialAdapter.putExtra(PAYLOAD_SCROLL_STATE_CHANGE, pagerManager.targetPosition)

                        (itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial).findViewHolderForAdapterPosition(pagerManager.targetPosition) as? MaterialVH)?.animateSelection(pagerManager.targetPosition)
                    } else {
                        // -1 matches no adapter position, so the target card shrinks back and
                        // cards bound during scrolling appear unselected.
                        materialAdapter.putExtra(PAYLOAD_SCROLL_STATE_CHANGE, -1)
                        (itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial).findViewHolderForAdapterPosition(pagerManager.targetPosition) as? MaterialVH)?.animateSelection(-1)
                    }
                }
            })
        }
        // One 0-to-1 animator is shared by every background color change; each change drives it
        // with a new update listener.
        animator.duration = 200L
        animator.setFloatValues(0f, 1f)
        // Every tap on a card is intercepted with true. A non-null material is stored under
        // selectionKey and tracked with 1-based module and card positions.
        materialAdapter.registerInterceptor(ThemeItem::class.java, object : MultiTypeAdapter.TypeInterceptor<ThemeItem> {
            override fun intercept(position: Int, material: ThemeItem?): Boolean {
                if (material != null) {
                    adapter.putExtra(selectionKey, material)
                    contentViewModel.tracker.trackContentClick(adapterPosition + 1, item.data, position + 1, material)
                    contentViewModel.tracker.fillSpmParams("HAR", adapterPosition + 1, item.data, position + 1, material)
                }
                return true
            }
        })
    }

    /**
     * State 1 records a module show; state 2 records both a show and a fallback show.
     */
    override fun onShowStateChanged(@ActionType state: Int) {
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
            viewShowState = 0
        } else {
            val rvMaterial: RecyclerView = itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial)
            // The state is capped by the list's own visibility: state 2 with list visibility 1
            // gives 1, so card exposure is not reported as full.
            viewShowState = state.coerceAtMost(checkVisibility(rvMaterial))
            checkVisibleMaterials()
        }
    }

    /**
     * Called on every scroll and on each non-zero show-state change, so cards that scroll into
     * view are reported too.
     */
    fun checkVisibleMaterials() {
        if (viewShowState == 0) {
            return
        }
        ViewUtils.dispatchVisibleItems(itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial), true, object : ExposureListener<Int, RecyclerView.ViewHolder> {
            override fun onExposure(viewShowState: Int, viewHolder: RecyclerView.ViewHolder?) {
                viewHolder?.let {
                    // Holders whose adapter position is negative or beyond the material list are
                    // skipped. The !! assumes the module data and its list are present.
                    if (item?.data?.materialList?.size!! <= viewHolder.adapterPosition || viewHolder.adapterPosition < 0) {
                    } else {
                        val material = item?.data?.materialList?.get(viewHolder.adapterPosition)!!
                        // A card's show is tracked only when both its own visibility and the
                        // module state are 2.
                        if (min(viewShowState, this@HomeAr2ModuleVH.viewShowState) == 2) {
                            contentViewModel.tracker.trackContentShow(layoutPosition + 1, item.data, viewHolder.adapterPosition + 1, material)
                        }
                    }
                }
            }
        })
    }

    /**
     * Restores the page saved under positionKey, defaulting to 0, and applies it without
     * animation.
     */
    override fun bind(position: Int, item: ItemWrapper<ContentModule>?, payloads: List<Any>?) {
        super.bind(position, item, payloads)
        itemView.findViewById<TextView>(ResID.tvName).text = ViewUtils.getString(ResSTRING.beauty_main_stickers)
        itemView.findViewById<TextView>(ResID.tvTitle).text = item?.data?.title
        materialAdapter.setItems(ItemListBuilder.create().addTyped(item?.data?.materialList, MaterialVH::class.java).items, false)
        // Looping is turned on only with three or more cards.
        layoutManager.setCircular(materialAdapter.itemCount >= 3)
        val current = item?.getExtra(positionKey) as? Int
        val position1 = current ?: 0
        bindMaterial(position1, false)
        // The selection extra is set before scrolling, so cards bound by the scroll already appear
        // enlarged.
        materialAdapter.putExtra(PAYLOAD_SCROLL_STATE_CHANGE, position1)
        itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial).scrollToPosition(position1)
        itemView.findViewById<IndicatorLineView>(ResID.idvPager).setCount(materialAdapter.itemCount)
        itemView.findViewById<IndicatorLineView>(ResID.idvPager).moveToIndex(position1, false)
        GlideProxy.createBuilder(context).setResId(ResDRAWABLE.home_material_2_background).into(itemView.findViewById<CircleImageView>(ResID.civBackground))
    }

    /**
     * A material without a color keeps the current background, but its position is still saved on
     * the item.
     */
    private fun bindMaterial(position: Int, animate: Boolean = true) {
        val material = item?.data?.materialList?.get(position)
        if (material != null) {
            material.color?.let {
                val targetColor = ViewUtils.toColor(it)
                animateBackgroundColor(targetColor, animate)
            }
            item.putExtra(positionKey, position)
        }
    }

    /**
     * preColor holds the current, possibly mid-animation, color, so a change made during a
     * transition continues from where the last one stopped.
     */
    private fun animateBackgroundColor(targetColor: Int, animate: Boolean = true) {
        if (animate) {
            val preColor = backgroundColor
            // Removing the old listener makes sure only the newest target color drives the shared
            // animator.
            animator.removeAllUpdateListeners()
            animator.cancel()
            animator.start()
            animator.addUpdateListener {
                val value = it?.animatedValue as Float
                backgroundColor = GeometryUtils.interpolateColor(preColor, targetColor, value)
                // Background uses the color at half opacity
                ViewUtils.setBackgroundColor(itemView.findViewById<LinearLayout>(ResID.llContent), backgroundColor and 0x80ffffff.toInt())
            }
        } else {
            // Applied at once, with the same half-opacity mask as the animated path.
            backgroundColor = targetColor
            ViewUtils.setBackgroundColor(itemView.findViewById<LinearLayout>(ResID.llContent), backgroundColor and 0x80ffffff.toInt())
        }
    }

    /**
     * Material card whose alpha field, 0 to 1, drives its overlay opacity, scale and upward lift
     * together.
     */
    class MaterialVH(context: Context, parent: ViewGroup) : BaseViewHolder<ThemeItem>(context, parent, ResLAYOUT.item_home_ar_material2) {
        private var alphaAnimator = ValueAnimator().apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                applyAlpha(value)
            }
            duration = 200L
        }
        /**
         * Selection progress of this card; 0 means unselected.
         */
        private var alpha: Float = 0f

        init {
            ItemHomeArMaterial2Binding.bind(itemView).executePendingBindings()
            // The pivot sits at the horizontal center and top edge of the page, so enlarging grows
            // the card down and outward. The negative translation then lifts it.
            itemView.rootView.pivotX = HomeItemStyle.INSTANCE.getPageWidth() / 2f
            itemView.rootView.pivotY = 0f
        }

        private fun applyAlpha(alphaValue: Float) {
            itemView.findViewById<View>(ResID.vBackGround).alpha = alphaValue
            itemView.findViewById<LinearLayout>(ResID.llTryNow).alpha = alphaValue
            itemView.findViewById<ImageView>(ResID.ivIap).alpha = alphaValue
            // Scale goes linearly from 1 to DEFAULT_SCALE: at alphaValue 0.5 it is 1.1, and the
            // card is lifted by half the offset.
            val scale = 1 + (DEFAULT_SCALE - 1) * alphaValue
            itemView.scaleX = scale
            itemView.scaleY = scale
            itemView.translationY = getTranslationOffset() * alphaValue
            alpha = alphaValue
        }

        /**
         * A card counts as selected only when pos equals its own adapter position. Any running
         * animation is cancelled, and nothing happens when the card is already in the target
         * state.
         */
        fun animateSelection(pos: Int, animate: Boolean = true) {
            val newAlpha: Float = if (pos == adapterPosition) {
                1f
            } else {
                0f
            }
            alphaAnimator.cancel()
            if (newAlpha != alpha) {
                if (animate) {
                    // Starting from the current alpha lets a card reverse smoothly if the
                    // selection changes partway through.
                    alphaAnimator.setFloatValues(alpha, newAlpha)
                    alphaAnimator.start()
                } else {
                    applyAlpha(newAlpha)
                }
            }
        }

        override fun bind(position: Int, item: ItemWrapper<ThemeItem>?, payloads: MutableList<Any>?) {
            super.bind(position, item, payloads)
            itemView.findViewById<AutoFitTextView>(ResID.tvTryNow).text = ViewUtils.getString(ResSTRING.home_material_use)
            // Materials without a color use black. The image placeholder is a gradient of that
            // color mixed 30% toward white.
            val color = item?.data?.color?.let { ViewUtils.toColor(it) } ?: Color.BLACK
            ViewUtils.setBackgroundColor(itemView.findViewById<View>(ResID.vBackGround), color)
            GlideProxy.createBuilder(context)
                .setUrl(item?.data?.picture)
                .setPlaceholder(HomeItemStyle.INSTANCE.createGradientDrawable(GeometryUtils.mixColor(color, Color.WHITE, 0.3f)))
                .setOptions(HomeItemStyle.INSTANCE.getRoundedRequestOptions())
                .setErrorRes(400)
                .into(itemView.findViewById<ImageView>(ResID.ivImage))
            // A missing extra is treated as -1, so the card shows unselected.
            val selectedIndex = adapter.getExtra(PAYLOAD_SCROLL_STATE_CHANGE) as? Int
            val selected = selectedIndex ?: -1
            // Resource 0 clears the icon for materials that are not unlocked.
            itemView.findViewById<ImageView>(ResID.ivIap).setImageResource(if (item?.data?.isUnlocked() == true) ResDRAWABLE.common_corner_premium_white_shadow else 0)
            // Applied without animation, so recycled cards snap straight to their state.
            animateSelection(selected, false)
        }
    }
}
