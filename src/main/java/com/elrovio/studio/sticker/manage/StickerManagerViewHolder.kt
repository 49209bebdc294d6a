/*
 * Binds one sticker group to a row of the sticker management list, where the row can slide left to
 * reveal a delete button and be dragged by its sort handle. bind looks up the current group, draws
 * its name and thumbnail, and places the row either open or closed from the item's isDeleteState
 * flag; a rebind with payloads animates the change instead. The row's clicks share that flag
 * across all adapter items, so opening one row closes the others. The delete button removes the
 * item from the adapter, saves the new group order, clears and deletes the group through
 * StickerManager, and posts the group id to the shared StickerViewModel.
 */
package com.elrovio.studio.sticker.manage

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import com.elrovio.beautyplus.databinding.ItemStickerManagerBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FloatAnimator
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.sticker.StickerConfig
import com.elrovio.studio.sticker.StickerManager
import com.elrovio.studio.sticker.StickerViewModel
import com.elrovio.util.GlideProxy
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.StickerGroup
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import java.util.HashMap

class StickerManagerViewHolder(
    @NonNull context: Context,
    parent: ViewGroup
) : BaseViewHolder<StickerGroup>(context, parent, ResLAYOUT.item_sticker_manager) {

    private val viewBinding = ItemStickerManagerBinding.bindView(itemView)
    private var currentGroup: StickerGroup? = null

    /**
     * The context passed in must be a FragmentActivity, or this cast fails the first time the view
     * model is used.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity).get(StickerViewModel::class.java)
    }

    private val swipeController = FloatAnimator()

    init {
        viewBinding.executePendingBindings()
    }

    /**
     * Horizontal distance in pixels that the content slides left when the row is open.
     */
    private var swipeDistance: Float = DeviceUtils.dpToPx(98.5f)

    private var itemTouchHelper: ItemTouchHelper? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        position: Int,
        item: ItemWrapper<StickerGroup>?,
        payloads: MutableList<Any>?
    ) {
        super.bind(position, item, payloads)
        item ?: return
        // The adapter's payload is used as the drag helper only when it is an ItemTouchHelper;
        // otherwise the last value found is kept.
        val holder = adapter?.payload
        if (holder is ItemTouchHelper) {
            itemTouchHelper = holder
        }
        // May be null when StickerManager has no group for this id, leaving the name text empty.
        currentGroup = StickerManager.INSTANCE.getGroup(item.data.groupId)

        viewBinding.groupName.text = currentGroup?.groupName
        viewBinding.iconFront.setTextColor(ResourceUtil.getColor(ResCOLOR.color_e45252))
        viewBinding.deleteIconRight.setBackgroundResource(ResCOLOR.color_e45252)

        val placeErrorRes = ResDRAWABLE.edit_sticker_icon_placeholder
        GlideProxy.createBuilder(context)
            .load(FilterUtils.resolveAssetPath(item.data.groupThumbnail))
            .placeholder(placeErrorRes)
            .into(viewBinding.checkIcon)

        // A full bind jumps straight to the end position, while a rebind with payloads of a closed
        // row animates it shut.
        if (item.data.isDeleteState){
            viewBinding.contentContainer.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_fbfbfd))
            viewBinding.deleteIconRight.translationX = -viewBinding.deleteIconRight.width.toFloat()
            viewBinding.contentContainer.translationX = -swipeDistance
            viewBinding.groupSort.alpha = 0f
            swipeController.reset(true)

        } else {
            if(payloads != null){
                animateDeleteState()
            } else {
                viewBinding.contentContainer.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.white))
                viewBinding.deleteIconRight.translationX = 0f
                viewBinding.contentContainer.translationX = 0f
                viewBinding.groupSort.alpha = 1f
                swipeController.reset(false)
            }
        }

        viewBinding.deleteIconRight.setOnClickListener {
            val holderData = item.data
            holderData.needShow = 1
            holderData.isDeleteState = false
            val group = StickerManager.INSTANCE.getGroup(item.data.groupId)
            group?.let {
                it.groupDownloadStatus = 0
                it.needShow = 1
                it.isDeleteState = true
                // The index is read before the item is removed, because after removal it can no
                // longer be found for notifyItemRemoved.
                val positionToRemove = adapter!!.indexOfData(item.data)

                adapter!!.items.remove(item)
                adapter!!.notifyItemRemoved(positionToRemove)
                // Rebuilds the saved sort order from the group ids left in the adapter, so the
                // deleted group drops out of it.
                val allData = mutableListOf<Int>()
                adapter!!.items?.forEach {
                    if (it.data is StickerGroup) {
                        allData.add((it.data  as StickerGroup).groupId)
                    }
                }
                StickerConfig.setNewStickerSort(allData)
                val manager = StickerManager.INSTANCE
                manager.clearGroupCache(it)
                manager.deleteGroup(it)
                manager.updateGroupDb(it)

                // Posting the deleted group id lets other observers of the shared view model react
                // to the deletion.
                viewModel.manageDelEvent.value = item.data.groupId
            }
            AnalyticsAgent2.logEventInternal("beau_sticker_delete", HashMap<String, String>(4).apply {
                put("\u8d34\u7eb8\u5305ID", item.data.groupId.toString())
                put("\u8d34\u7eb8\u5206\u7c7bID", item.data.categoryId.toString())
            })
        }

        // Debounced opening closes every other row through a payload rebind before this row is
        // marked open and animated.
        viewBinding.iconFront.setOnClickListener {
            if (!ClickDebouncer.isRepeatClick()){
                adapter!!.items.forEach {
                    val groupData = (it.data) as StickerGroup
                    if (groupData.groupId != item.data.groupId) {
                        groupData.isDeleteState = false
                        adapter!!.notifyDataChanged(groupData, 123)
                    }
                }
                item.data.isDeleteState = true
                animateDeleteState()
            }
        }

        // Tapping the content closes the first open row found and stops, so each tap closes at
        // most one row.
        viewBinding.contentContainer.setOnClickListener {
            adapter!!.items.forEach {
                val groupData = (it.data) as StickerGroup
                if (groupData.isDeleteState) {
                    groupData.isDeleteState = false
                    adapter!!.notifyDataChanged(groupData, 123)
                    return@setOnClickListener
                }
            }
        }

        // On touch down, any open row is closed first and then a drag starts if a helper was
        // provided; returning true consumes every event on the handle.
        viewBinding.groupSort.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewBinding.contentContainer.performClick()
                itemTouchHelper?.startDrag(this@StickerManagerViewHolder)
            }
            true
        }

    }
    /**
     * The callback value scales each offset: at 0.5 the content moves half of swipeDistance (about
     * 49dp) and the handle is half faded. Below the threshold the delete icon travels a 104dp
     * span, and from the threshold onward a 102dp span. Only an exact 1 gives the open background
     * colour.
     */
    fun animateDeleteState(){
        swipeController.animate(getItem()!!.data.isDeleteState) {
            viewBinding.contentContainer.translationX = -it * swipeDistance
            viewBinding.groupSort.alpha = 1 - it
            if (it < 0.9807692f) {
                viewBinding.deleteIconRight.translationX = -it * DeviceUtils.dpToPx(102f + 2f)
            } else {
                viewBinding.deleteIconRight.translationX = -it * DeviceUtils.dpToPx(102f)
            }
            if (it == 1f) {
                viewBinding.contentContainer.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_fbfbfd))
            } else {
                viewBinding.contentContainer.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.white))
            }
        }
    }
}
