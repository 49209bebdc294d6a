/*
 * Turns touch gestures on a RecyclerView of sticker groups into two actions through
 * ItemTouchHelper: vertical drag reorders the list, and horizontal swipe toggles a group's delete
 * state instead of removing the item. onChildDraw handles swipes. It flips isDeleteState when the
 * finger moves in the matching direction and clears that state on every other group. A scroll
 * listener clears all delete states once the user starts scrolling. clearView reads the
 * actionState field to skip swipes; after a drag it saves the group ids in adapter order through
 * StickerConfig and sets the view model's manageMode.
 */
package com.elrovio.studio.sticker.manage

import android.graphics.Canvas
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.sticker.StickerConfig
import com.elrovio.studio.sticker.StickerViewModel
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.StickerGroup
import java.util.ArrayList
import java.util.Collections

class StickerItemTouchCallBack(val recyclerView: RecyclerView) : ItemTouchHelper.Callback() {
    /**
     * Holds -1 when the last drawn gesture was not a swipe; onChildDraw writes it and clearView
     * reads it.
     */
    private var actionState = -1
    /**
     * Casts the RecyclerView's context to FragmentActivity on first use, so that access throws if
     * the list sits in any other context.
     */
    private val viewModel: StickerViewModel by lazy {
        return@lazy ViewModelProviders.of(recyclerView.context as FragmentActivity).get(StickerViewModel::class.java)
    }

    init {
        // starting a scroll drag cancels the delete state of every item
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    // Every adapter item is cast to StickerGroup, so data of another type throws
                    // here.
                    val adapter = recyclerView.adapter as MultiTypeAdapter

                    val len = adapter.itemCount
                    for(position in 0 until len){
                        val item = adapter.items[position]
                        val group = item.data as StickerGroup
                        if(!group.isDeleteState){
                            continue
                        }
                        group.isDeleteState = false
                        // Passes the same payload value that onChildDraw uses when it clears a
                        // delete state.
                        adapter.notifyDataChanged(group, 123)
                    }
                }
            }
        })
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (viewHolder is StickerManagerViewHolder) {
            val fromIndex: Int = viewHolder.adapterPosition
            val toIndex: Int = target.adapterPosition
            // Moves the item by adjacent swaps. For example, moving from 1 to 4 swaps (1,2),
            // (2,3), (3,4), so the item ends at index 4 and the items between shift up by one.
            if (fromIndex < toIndex) {
                for (i in fromIndex until toIndex) {
                    Collections.swap(viewHolder.adapter.items, i, i + 1)
                }
            } else if (fromIndex >= toIndex + 1) {
                var i = fromIndex
                while (i >= toIndex + 1) {
                    Collections.swap(viewHolder.adapter.items, i, i - 1)
                    i--
                }
            }
            recyclerView.adapter?.notifyItemMoved(fromIndex, toIndex)
            return true
        }
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder is StickerManagerViewHolder) {
            this.actionState = ItemTouchHelper.ACTION_STATE_SWIPE
            // Only live finger movement acts. The settle animation after release returns early, so
            // super never translates the row.
            if (!isCurrentlyActive) {
                return
            }

            // A leftward move on a row already in delete state, or a rightward move on a normal
            // row, changes nothing. Only real transitions go on.
            if (dX <= 0f && viewHolder.item.data.isDeleteState) {
                return
            }
            if (dX > 0f && !viewHolder.item.data.isDeleteState) {
                return
            }
            // the other item is delete state. cancel their delete state
            val adapter = recyclerView.adapter as MultiTypeAdapter
            val itemCount = adapter.itemCount
            for (position in 0 until itemCount) {
                val item = adapter.items[position]
                val group = item.data as StickerGroup
                // Compares by groupId so the row being swiped keeps its own state.
                if(group.isDeleteState && viewHolder.item.data.groupId != group.groupId ){
                    group.isDeleteState = false
                    adapter.notifyDataChanged(group, 123)
                }
            }
            // After the early returns above, a rightward move always closes delete state and a
            // leftward move always opens it, and each change animates the row.
            if (dX > 0f) {
                if (viewHolder.item.data.isDeleteState) {
                    viewHolder.item.data.isDeleteState = false
                    viewHolder.animateDeleteState()
                    return
                }
            }
            if (dX <= 0f) {
                if (!viewHolder.item.data.isDeleteState) {
                    viewHolder.item.data.isDeleteState = true
                    viewHolder.animateDeleteState()
                }
            }
        } else {
            this.actionState = -1
            // Drag and idle states use the default drawing, which moves the row with the finger.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Undoes the elevation that onSelectedChanged raised at drag start.
            viewHolder.itemView.elevation = DeviceUtils.dpToPx(0f)
        }
        // After a swipe the order has not changed, so nothing is saved.
        if (this.actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            return
        }
        super.clearView(recyclerView, viewHolder)
        recyclerView.adapter?.notifyDataSetChanged()
        val adapter = recyclerView.adapter as MultiTypeAdapter
        val newSortData: MutableList<Int> = ArrayList()
        for (item in adapter.items.orEmpty()) {
            // Skips data that is not a StickerGroup, unlike the hard casts elsewhere.
            val group: StickerGroup = item.data as? StickerGroup ?: continue
            newSortData.add(group.groupId)
        }
        viewModel.manageMode = true
        StickerConfig.setNewStickerSort(newSortData)
    }
    /**
     * Left empty: the threshold and escape velocity below keep a swipe from completing, so rows
     * are never swiped away.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    /**
     * With long-press drag off, a drag can only begin through an explicit startDrag call.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A fraction above 1 of the row width cannot be reached by distance.
        return 1.5f
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float) : Float {
        return defaultValue * 100f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && viewHolder != null) {
                viewHolder.itemView.elevation = DeviceUtils.dpToPx(10f)
            }
        }
    }

}
