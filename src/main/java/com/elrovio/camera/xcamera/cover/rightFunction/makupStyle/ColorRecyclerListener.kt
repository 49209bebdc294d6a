/*
 * Turns scroll events on the colour list into makeup changes. ScrollItemTracker reports which item
 * is active or settled and asks findViewByPosition for item views. A user-driven activation
 * applies the material as an overlay and vibrates. A scroll-driven settle applies it again, shows
 * a tip, reports the addition and re-centres the row. All fragment state, such as the adapter, the
 * view model and pageIndex, is reached through owner.fragment.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.util.VibratorUtil
import com.elrovio.util.scroll.ScrollItemTracker
import com.res.ANRTrace
import lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy

internal class ColorRecyclerListener(
    private val owner: ColorListenerProvider,
    view: RecyclerView,
    strategy: VisibilityStrategy,
    deferToIdle: Boolean
) : ScrollItemTracker(view, strategy, deferToIdle) {

    /**
     * The overlay is applied only when fromUser is true, so a programmatic activation neither
     * changes the makeup nor vibrates.
     */
    override fun onItemActive(position: Int, fromUser: Boolean) {
        ANRTrace.e(4333)
        if (fromUser) {
            val item = owner.fragment.adapter.getItemKey(position)
            if (item != null) {
                // The cast is unchecked: a key that is not a MakeupMaterial throws
                // ClassCastException rather than being skipped.
                val material = item as MakeupMaterial
                owner.fragment.makeupViewModel.putOverlayWrapper(
                        owner.fragment.makeupType,
                        material,
                        true
                )
            }
        }

        if (fromUser) {
            VibratorUtil.vibrate(20)
        }
        ANRTrace.a(4333)
    }

    override fun onItemInactive(position: Int) {
        ANRTrace.e(4332)
        ANRTrace.a(4332)
    }

    /**
     * A view is returned only for a MakeupMaterialVerticalViewHolder; a holder of another type, or
     * no bound holder at that position, yields null.
     */
    override fun findViewByPosition(index: Int): View? {
        ANRTrace.e(4331)
        val viewHolder = owner.fragment.binding.rvRight.findViewHolderForAdapterPosition(index)
        if (viewHolder is MakeupMaterialVerticalViewHolder) {
            val itemView = viewHolder.itemView
            ANRTrace.a(4331)
            return itemView
        } else {
            ANRTrace.a(4331)
            return null
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        ANRTrace.e(4334)
        super.onScrolled(view, dx, dy)
        // This is checked after super.onScrolled so that isSettled reflects this scroll step, and
        // every scroll callback seen while settled resets the loading flag.
        if (isSettled) {
            owner.fragment.makeupViewModel.resetLoadingFlag()
        }
        ANRTrace.a(4334)
    }

    override fun onItemSettled(position: Int, fromScroll: Boolean) {
        ANRTrace.e(4335)
        super.onItemSettled(position, fromScroll)
        if (fromScroll) {
            val item = owner.fragment.adapter.getItemKey(position)
            if (item != null) {
                val material = item as MakeupMaterial
                val pageIndex = owner.fragment.pageIndex
                // For example, pageIndex 3 and position 5 show the tip; its direction flag is
                // currentPosition < 3, which comes from the tracker rather than from position.
                if (pageIndex != position) {
                    // 显示TIP提示
                    owner.fragment.tipsViewModel
                            .showTipData(
                                    material.materialName,
                                    currentPosition < pageIndex
                            )
                }
                // pageIndex is stored from currentPosition, and the next settle compares position
                // against it.
                owner.fragment.pageIndex = currentPosition
                val material1 = owner.fragment.adapter.getItemKey(position) as MakeupMaterial?
                owner.fragment.makeupViewModel.putOverlayWrapper(
                        owner.fragment.makeupType,
                        material1,
                        true
                )
                owner.fragment.makeupViewModel.reportMaterialAdd(owner.fragment.makeupType)
                owner.fragment.binding.rvRight.smoothScrollToPosition(position)
            }
        }
        ANRTrace.a(4335)
    }
}
