/*
 * Renders one doodle material row in a management list, with its icon, a collect toggle and a
 * selection badge. The click listeners are attached once, when the binding is created, and read
 * the holder's current item at click time, so they follow every rebind. A badge click posts the
 * material id to the activity-wide DoodleMaterialViewModel and redraws the badge. A collect click
 * flips the material's collect fields, copies them onto the repository's copy, saves that copy to
 * the database, and sets the model's loading flag.
 */
package com.elrovio.studio.doodle.manager

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.databinding.DoodleManagerItemBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.studio.doodle.DoodleMaterialViewModel
import com.elrovio.studio.doodle.NewDoodleRepository
import com.elrovio.util.GlideProxy
import com.elrovio.util.ResourceUtil
import com.elrovio.util.orDefault
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class DoodleManagerViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<DoodleSelection>(
        context,
        parent,
        ResLAYOUT.item_doodle_manager
    ) {
    /**
     * Runs once per holder. The listeners must not capture an item because the holder is reused
     * for other rows.
     */
    private val viewBinding = DoodleManagerItemBinding.bind(itemView).apply {
        executePendingBindings()

        badgeIcon.setOnClickListener {
            // The click does not change isSelected here. It only posts the id, and bindSelectState
            // then redraws from whatever isSelected holds.
            mViewModel.message.value = item.data.material?.id
            bindSelectState()
        }
        doodleCollect.setOnClickListener {
            item.data.material?.let {
                // Any value other than 0 becomes 0, so 0 becomes 1 while 1 or 2 become 0.
                it.collectState = if (it.collectState == 0) 1 else 0
            }
            item.data.material?.let {
                // Relies on the flip above having already run: an uncollected item gets time 0, a
                // collected one gets the current epoch millis.
                it.collectTime = if (it.collectState == 0) 0L else System.currentTimeMillis()
            }
            // If the repository has no material with this id, nothing is saved and the model flags
            // stay untouched, but the row still redraws.
            NewDoodleRepository
                .getMaterialById(item.data.material?.id)
                ?.let {
                    mViewModel.isEnabled = true
                    // The list item's state is copied onto the repository object because the
                    // database write goes through that object. A null falls back to 0.
                    it.collectState = item.data.material?.collectState.orDefault(0)
                    it.collectTime = item.data.material?.collectTime.orDefault(0L)
                    NewDoodleRepository.updateDoodleInDb(it)
                    mViewModel.loading.value = true
                }

            bindCollectState()
        }
    }

    /**
     * Resolved on the first click. It needs the holder's context to be a FragmentActivity,
     * otherwise the cast throws. Every holder in that activity shares one model.
     */
    private val mViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[DoodleMaterialViewModel::class.java]
    }

    private fun bindCollectState() {
        viewBinding.doodleCollect.apply {
            // The label is the same in both states; only the color shows whether the item is
            // collected (collectState 1).
            text = ResourceUtil.getString(ResSTRING.if_doodle_collect)
            setTextColor(
                ResourceUtil.getColor(
                    if (item.data.material?.collectState == 1) {
                        ResCOLOR.color_fb5986
                    } else {
                        ResCOLOR.color_c4c4c4
                    }
                )
            )
        }
    }

    private fun bindSelectState() {
        viewBinding.badgeIcon.apply {
            // The badge is hidden for items whose internalState is 1, or when selection is
            // switched off for the whole list.
            visibility = if (item.data.material?.internalState == 1
                || !DoodleSelection.SELECTION.isGlobalEnabled
            ) View.GONE else View.VISIBLE
            setTextColor(
                ResourceUtil.getColor(
                    if (item.data.isSelected) {
                        ResCOLOR.black
                    } else {
                        ResCOLOR.color_4d333333
                    }
                )
            )
            text = ResourceUtil.getString(
                if (item.data.isSelected) ResSTRING.if_doodle_manage_sel
                else ResSTRING.if_doodle_manage_not_sel
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(position: Int, item: ItemWrapper<DoodleSelection>?, payloads: List<Any>?) {
        super.bindItem(position, item, payloads)

        // The item is force-unwrapped, so binding a null wrapper throws here.
        GlideProxy
            .createBuilder(mContext)
            .setUrl(FilterUtils.resolveAssetPath(item!!.data.material?.icon))
            .setPlaceholder(ResDRAWABLE.edit_sticker_icon_placeholder)
            .into(viewBinding.iconImage)

        bindCollectState()
        bindSelectState()
    }
}
