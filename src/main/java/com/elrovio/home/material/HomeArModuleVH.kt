/*
 * Shows a titled horizontal row of AR material tiles inside a home feed module and reports its
 * analytics. bindData loads the module's material list into a MultiTypeAdapter whose rows are
 * ArMaterialViewHolder. It then scrolls back to a position saved in the module item's extras, and
 * the scroll listener writes the first fully visible position back on every scroll. Tile taps go
 * through a ThemeItem interceptor that records the selection and sends click tracking.
 * onShowStateChanged sets scrollState, and reportExposure sends per-tile exposure only while
 * scrollState is nonzero.
 */
package com.elrovio.home.material

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.ItemHomeArMaterialBinding
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.HomeItemStyle
import com.elrovio.home.InnerRecyclerView
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.ThemeItem
import com.elrovio.util.ActionType
import com.elrovio.util.GlideProxy
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.getResString as getString
import com.elrovio.util.observeExposure
import com.elrovio.util.toColor as parseColor
import com.elrovio.util.setViewHeight
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.elrovio.util.dpToPx
import com.res.provider.ResDRAWABLE
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import kotlin.math.min

/**
 * 首页-特效模块
 */
class HomeArModuleVH(context: Context, parent: ViewGroup) :
    BaseHomeModuleVH<ContentModule>(context, parent, ResLAYOUT.item_home_material_module) {

    /**
     * One adapter is shared by every tile in the row; the interceptor registered in init routes
     * their ThemeItem clicks back to this holder.
     */
    private val adapter = MultiTypeAdapter(context)

    /**
     * 上次报过的exposureType，用来在滑动的时候过滤掉已经报过的exposureType
     */
    private var scrollState = 0

    init {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // Every tile gets the same right offset, the last one included, so the row also ends
            // with trailing space.
            it.addItemDecoration(ItemSpacingDecoration())
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Exposure is checked again on each scroll step, so tiles that slide into view
                    // are reported while scrollState allows it.
                    reportExposure()
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // The first fully visible tile is saved under positionKey so bindData can
                    // scroll back to it when this holder is rebound; the ?. skips saving while no
                    // item is bound.
                    item?.putExtra(positionKey, position)
                }
            })
        }
        adapter.registerInterceptor(
            ThemeItem::class.java,
            object : MultiTypeAdapter.TypeInterceptor<ThemeItem> {
                override fun intercept(
                    position: Int,
                    data: ThemeItem?
                ) = interceptItem(position, data as ThemeItem?)

                // Returns true on both paths, even for a null theme. For a real theme it stores
                // the theme as the getAdapter() selection extra, then sends click and SPM tracking
                // with 1-based module and tile positions.
                fun interceptItem(position: Int, theme: ThemeItem?): Boolean {
                    theme ?: return true
                    getAdapter().putExtra(selectionKey, theme)
                    //模块内内容点击上报
                    contentViewModel.tracker.trackContentClick(
                        adapterPosition + 1,
                        item.data,
                        position + 1,
                        theme
                    )
                    // "HAR" is the SPM tag passed for this module; the filter module passes "HFI"
                    // instead.
                    contentViewModel.tracker.fillSpmParams(
                        "HAR",
                        adapterPosition + 1,
                        item.data,
                        position + 1,
                        theme
                    )
                    return true
                }
            })
    }

    /**
     * Type 2 sends both the module-show event and its fallback, type 1 sends only the module-show
     * event, and 0 sends neither.
     */
    override fun onShowStateChanged(@ActionType exposureType: Int) {
        when (exposureType) {
            2 -> {
                contentViewModel.tracker.trackModuleShow(layoutPosition + 1, item.data)
                //模块曝光
                contentViewModel.tracker.trackModuleShowFallback(layoutPosition + 1, item.data)
            }
            1 -> {
                contentViewModel.tracker.trackModuleShow(layoutPosition + 1, item.data)
            }
        }
        // Zero clears scrollState, which makes the scroll listener's later reportExposure calls
        // return at once.
        if (exposureType == 0) {
            scrollState = 0
        } else {
            val recyclerView = itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial)
            // The state is capped by the inner list's visibleCount, so exposureType 2 with
            // visibleCount 1 gives scrollState 1, and then no tile passes the check in
            // reportExposure.
            scrollState = exposureType.coerceAtMost(recyclerView.visibleCount)
            reportExposure()
        }
    }

    /**
     * Walks the inner list's holders through observeExposure. A content-show event is sent only
     * when both the tile's show state and scrollState are 2, because min(2, 2) == 2, while a tile
     * at 1 or a module capped at 1 sends nothing. Holders with a negative adapterPosition or one
     * past the end of materialList are skipped.
     */
    fun reportExposure() {
        if (scrollState == 0) return
        val recyclerView = itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial)
        recyclerView.observeExposure(true) { viewShowState, holder ->
            if (holder != null && item?.data?.materialList?.size!! > holder.adapterPosition
                && holder.adapterPosition >= 0
            ) {
                // The bounds check just above keeps this index inside materialList.
                val materialItem = item?.data?.materialList?.get(holder.adapterPosition)!!
                //如果是从曝光转为全屏又转为曝光则不再报曝光
                if (min(viewShowState, scrollState) == 2) {
                    //模块内内容曝光
                    contentViewModel.tracker.trackContentShow(
                        layoutPosition + 1,
                        item.data,
                        holder.adapterPosition + 1,
                        materialItem
                    )
                }
            }
        }
    }

    /**
     * Each rebind replaces all adapter items, resets the list height from HomeItemStyle, then
     * restores the saved scroll position, falling back to 0 when none is stored.
     */
    override fun bindData(position: Int, item: ItemWrapper<ContentModule>?, payloads: List<Any>?) {
        super.bindData(position, item, payloads)
        val module = item?.data
        itemView.findViewById<TextView>(ResID.tvTitle).text = module?.title
        //修改item高度,手动设置的，因为最外层FrameLayout需要设置
        itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial)
            .setViewHeight(HomeItemStyle.INSTANCE.coverContainerHeight)
        adapter.applyItems(
            ItemListBuilder.create()
                .addTyped(module?.materialList, ArMaterialViewHolder::class.java)
                .items, false
        )
        // This runs after applyItems, so the restored position refers to the new list.
        itemView.findViewById<InnerRecyclerView>(ResID.rvMaterial)
            .scrollToPosition(item?.getExtra(positionKey) as? Int ?: 0)
    }

    /**
     * One tile, with a cover image, a label and a corner badge image.
     */
    class ArMaterialViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<ThemeItem>(context, parent, ResLAYOUT.item_home_ar_material) {

        init {
            ItemHomeArMaterialBinding.bind(itemView).executePendingBindings()
            // The replacement also runs at construction, so text the layout already holds is
            // normalized before the first bind.
            itemView.findViewById<TextView>(ResID.tvName).let {
                //文案为 Stickers 时显示为 STICKER
                if ("Stickers" == it.text) {
                    it.text = "STICKER"
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(
            position: Int,
            item: ItemWrapper<ThemeItem>?,
            payloads: List<Any>?
        ) {
            super.bindData(position, item, payloads)
            val materialItem = item?.data
            itemView.findViewById<TextView>(ResID.tvName).let {
                // The label always comes from the stickers string resource, not from the theme, so
                // every tile shows the same text.
                it.text = getString(ResSTRING.beauty_main_stickers)
                //文案为 Stickers 时显示为 STICKER
                if ("Stickers" == it.text) {
                    it.text = "STICKER"
                }
            }

            if (materialItem != null) {
                // A missing color falls back to black, and the placeholder is that color mixed
                // with white by factor 0.3.
                val itemColor = materialItem.color?.parseColor() ?: Color.BLACK
                itemView.findViewById<ImageView>(ResID.ivImage).run {
                    GlideProxy.createBuilder(this@ArMaterialViewHolder.context)
                        .setUrl(materialItem.picture)
                        .setPlaceholder(
                            HomeItemStyle.INSTANCE.createGradientDrawable(
                                GeometryUtils.mixColor(itemColor, Color.WHITE, 0.3f)
                            )
                        )
                        .setOptions(HomeItemStyle.INSTANCE.roundedRequestOptions)
                        .setCrossFadeDuration(400)
                        .into(this)
                }
                // The badge is set when isUnlocked is true; resource 0 clears it, so a recycled
                // tile does not keep a previous badge.
                if (materialItem.isUnlocked) {
                    itemView.findViewById<ImageView>(ResID.ivIap).setImageResource(
                        ResDRAWABLE.common_corner_premium_white_shadow
                    )
                } else {
                    itemView.findViewById<ImageView>(ResID.ivIap).setImageResource(0)
                }

            }
        }

        /**
         * Gives the icon background a 1dp stroke in color and fills it with color and 0x88FFFFFF,
         * which keeps the RGB and turns an opaque alpha FF into 88; the label takes the full
         * color. The cast throws unless the icon background is a GradientDrawable.
         */
        fun setIconColor(color: Int) {
            val iconBackground =
                itemView.findViewById<ImageView>(ResID.ivIcon).background as GradientDrawable
            iconBackground.setStroke(1f.dpToPx(), color)
            iconBackground.setColor(color and 0x88FFFFFF.toInt())
            itemView.findViewById<TextView>(ResID.tvName).setTextColor(color)
        }
    }

    /**
     * 间距
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = HomeItemStyle.INSTANCE.itemSpacing
        }
    }
}
