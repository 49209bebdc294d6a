/*
 * Binds one beauty entry into a list row, reading its display state and colors from the owning
 * BeautyTabView adapter. A non-empty payload is a partial refresh: it updates at most the name,
 * while a full bind also sets the icon text. When the adapter is in enabled state, beauty types 0,
 * 14, 2 and 3 show their progress number in place of the name. Text colors then follow the pinned
 * flag and the adapter's active flag, and disabled entries are dimmed to 30% opacity.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.databinding.ItemCameraBeautyRvBinding
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.ANRTrace
import com.res.provider.ResLAYOUT

/**
 * 美颜的各个功能位置
 */
class BeautyItemViewHolder(context: Context, parent: ViewGroup?) :
    BaseViewHolder<BeautyFaceBodyEntity>(context, parent, ResLAYOUT.item_camera_beauty_rv) {

    /**
     * DataBindingUtil.bind returns null when the view's layout has no data binding, so the
     * non-null assertion fails as soon as the holder is built rather than later inside bindItem.
     */
    private val binding: ItemCameraBeautyRvBinding = DataBindingUtil.bind<ItemCameraBeautyRvBinding>(itemView)!!

    override fun bindItem(
        position: Int,
        item: ItemWrapper<BeautyFaceBodyEntity>?,
        payloads: MutableList<Any>?
    ) {
        // ANRTrace.e and ANRTrace.a use the same id, and the early return for a null item also
        // calls ANRTrace.a, so each path that finishes normally closes the pair it opened.
        ANRTrace.e(28924)
        super.bindItem(position, item, payloads)
        // Throws if this holder is attached to any adapter other than BeautyTabView, even when the
        // item is null.
        val beautyAdapter = adapter as BeautyTabView
        if (item == null) {
            ANRTrace.a(28924)
            return
        }
        val entity = item.data
        // Only a first payload equal to 123 rewrites the name; any other payload leaves the icon
        // and name text as they were. Colors and alpha below are still reapplied in every case.
        if (payloads != null && payloads.isNotEmpty()) {
            if (123 == payloads[0]) {
                binding.tvName.text = entity.beautyName
            }
        } else {
            binding.tvIcon.setText(entity.drawableResId)
            binding.tvName.text = entity.beautyName
        }
        // This runs after the name is set, so it overrides it. For example, beautyType 2 with
        // progress 40 shows "40" in place of beautyName.
        if (beautyAdapter.isEnabledState) {
            if (entity.beautyType == 0 || entity.beautyType == 14 || entity.beautyType == 2 || entity.beautyType == 3){
                binding.tvName.text = entity.progress.toString()
            }
        }
        // Pinned takes the adapter's primary color before the active flag is checked. Otherwise an
        // active adapter gives a white name and an E6-alpha white icon, and an inactive one uses
        // 333333 for both.
        if (item.isPinned) {
            binding.tvIcon.setTextColor(beautyAdapter.primaryColor)
            binding.tvName.setTextColor(beautyAdapter.primaryColor)
        } else {
            if (beautyAdapter.isActive) {
                binding.tvIcon.setTextColor(beautyAdapter.colorE6ffffff)
                binding.tvName.setTextColor(beautyAdapter.whiteColor)
            } else {
                binding.tvIcon.setTextColor(beautyAdapter.color333333)
                binding.tvName.setTextColor(beautyAdapter.color333333)
            }
        }
        // Alpha is set on the rlBeauty container, so icon and name fade together.
        if (entity.isEnable) {
            binding.rlBeauty.alpha = 1f
        } else {
            binding.rlBeauty.alpha = 0.3f
        }

        ANRTrace.a(28924)
    }
}
