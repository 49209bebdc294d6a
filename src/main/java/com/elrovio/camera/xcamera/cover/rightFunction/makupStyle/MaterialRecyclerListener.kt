/*
 * Turns scroll events on the material list into makeup changes. ScrollItemTracker reports active
 * and settled items and uses findViewByPosition to reach their views. Activation only vibrates. A
 * scroll-driven settle does one of three things: it re-centres a material that is already applied,
 * applies a downloaded one, or starts loading one that is not downloaded. Scroll callbacks also
 * reset the loading flag once the list is settled, and they clear the pending wrapper while the
 * user drags.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.util.VibratorUtil
import com.elrovio.util.scroll.ScrollItemTracker
import com.res.ANRTrace
import lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy

internal class MaterialRecyclerListener(
        private val owner: MaterialListenerProvider,
        view: RecyclerView,
        strategy: VisibilityStrategy,
        deferToIdle: Boolean
) : ScrollItemTracker(view, strategy, deferToIdle) {

    /**
     * Unlike the colour list, activation never changes the makeup here; a user-driven activation
     * only vibrates.
     */
    override fun onItemActive(position: Int, fromUser: Boolean) {
        ANRTrace.e(39992)
        if (fromUser) {
            VibratorUtil.vibrate(20)
        }
        ANRTrace.a(39992)
    }

    override fun onItemInactive(position: Int) {
        ANRTrace.e(39996)
        ANRTrace.a(39996)
    }

    override fun findViewByPosition(index: Int): View? {
        ANRTrace.e(39991)
        val viewHolder = owner.fragment.binding.rvRight.findViewHolderForAdapterPosition(index)
        if (viewHolder is MakeupMaterialVerticalViewHolder) {
            val itemView = viewHolder.itemView
            ANRTrace.a(39991)
            return itemView
        } else {
            ANRTrace.a(39991)
            return null
        }
    }

    /**
     * isSettled is read after super has run; onScrolled makes the same check, so a settled state
     * seen in either callback resets the loading flag.
     */
    override fun onScrollStateChanged(view: RecyclerView, state: Int) {
        ANRTrace.e(39994)
        super.onScrollStateChanged(view, state)
        if (isSettled) {
            owner.fragment.makeupViewModel.resetLoadingFlag()
        }
        ANRTrace.a(39994)
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        ANRTrace.e(39993)
        super.onScrolled(view, dx, dy)
        if (isSettled) {
            owner.fragment.makeupViewModel.resetLoadingFlag()
        }
        // Each scroll step made during a drag clears the pending wrapper held by the view model.
        if (view.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            owner.fragment.makeupViewModel.clearPendingWrapper()
        }
        ANRTrace.a(39993)
    }

    override fun onItemSettled(position: Int, fromScroll: Boolean) {
        ANRTrace.e(39995)
        super.onItemSettled(position, fromScroll)
        if (fromScroll) {
            val item = owner.fragment.adapter.getItemKey(position)
            if (item != null) {
                // The as? cast turns a key of another type into null, and the settle is then
                // skipped.
                val material = item as? MakeupMaterial
                if (material != null) {
                    // When this material is already the wrapper for this makeupType, the list is
                    // only re-centred and the method returns early: there is no report, no tip and
                    // no pageIndex change. ANRTrace.a is called before this return, as it is at
                    // the end.
                    if (owner.fragment.makeupViewModel.getBeautyWrapper(owner.fragment.makeupType) == material) {
                        owner.fragment.binding.rvRight
                                .smoothScrollToPosition(position)
                        ANRTrace.a(39995)
                        return

                    } else if (material.isDownloaded) {
                        // 素材已下载
                        owner.fragment.makeupViewModel.putBeautyWrapper(
                                owner.fragment.makeupType,
                                material,
                                true
                        )
                        owner.fragment.makeupViewModel.reportMaterialAdd(owner.fragment.makeupType)
                        // For example, pageIndex 2 and position 5 show the tip with false (5 < 2
                        // is false); position 1 would give true.
                        if (owner.fragment.pageIndex != position) {
                            // 显示TIP提示
                            owner.fragment.tipsViewModel
                                    .showTipData(
                                            material.materialName,
                                            position < owner.fragment.pageIndex
                                    )
                        }
                        owner.fragment.pageIndex = position
                    } else if (!material.isCheckedValue) {
                        // 素材未下载
                        owner.fragment.makeupViewModel
                                .loadMaterialForWrapper(material, false, true)
                    }
                    // This is reached from the downloaded and not-downloaded branches, never after
                    // the early return above.
                    owner.fragment.binding.rvRight.smoothScrollToPosition(position)
                }
            }
        }
        ANRTrace.a(39995)
    }
}
