package com.elrovio.studio.doodle.shop

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.doodle.DoodleColorViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.beautyplus.R

internal class ColorPickerComponent {

    companion object {
        val ITEM_HEIGHT_DP = 20f
        val ITEM_PADDING_DP = 5f
    }

    private lateinit var viewBinding: LayoutCameraDoodleBottomColorBinding

    private val colorAdapter = BaseRvAdapter()

    private val itemDecoration = SpacingDecoration(
        Resource.dp2px(
            ITEM_PADDING_DP + ITEM_PADDING_DP
        )
    )

    private var listener: OnColorChangeListener? = null

    private var targetColor: Int = Color.WHITE

    /**
     * This count is read both when the list is built and when snapping, where only the values 7
     * and other values are told apart.
     */
    var displayCount = 6;

    fun init(listener: OnColorChangeListener) {

        with(viewBinding.colorList) {
            adapter = (colorAdapter)
            addItemDecoration(itemDecoration)
            layoutManager
        }

        colorAdapter.apply {
            val colorBuilder = ItemListBuilder()
            var needSliceList: List<String> =
                Resource.getStringArray(R.array.doodle_color_array).asList()
            // When the array holds more colours than displayCount, displayCount - 1 entries are
            // dropped from the end; with 12 colours and a count of 6, the first 7 are kept.
            if (needSliceList.size > displayCount) {
                needSliceList = needSliceList.subList(0, needSliceList.size - (displayCount - 1))
            }
            needSliceList.forEach {
                colorBuilder.add(it, ColorItemBinder)
            }
            setItemList(getItems<BaseLoader.DataLooper<String>>(), colorBuilder.itemList)
        }
        with(viewBinding.colorList) {
            addOnScrollListener(
                SnapScrollListener(
                    this@ColorPickerComponent,
                    Resource.dp2px(ITEM_HEIGHT_DP),
                    Resource.dp2px(ITEM_PADDING_DP)
                )
            )
        }

        viewBinding.colorConfirm.setOnClickListener {
            // The confirm button applies the last colour recorded by onColorChanged, not the item
            // that is currently visible.
            listener.onApplyColor(getCurrentColor())
        }
        this.listener = listener
    }

    fun getCurrentColor(): Int {
        return targetColor
    }

    fun setCurrentColor(color: Int) {
        // This only notifies the listener; the stored colour changes when onColorChanged is called
        // back.
        listener?.onChangeColor(color, false)
    }

    internal fun onColorChanged(color: Int, fromUser: Boolean) {
        this.targetColor = color
    }

    private fun changeSelectColor(
        colorIndex: Int,
        action: (() -> Unit)? = null,
        smooth: Boolean = false
    ) {
        val currentIndex = (viewBinding.colorList.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        // When the target is already the first fully visible item, the action runs at once;
        // otherwise it runs 50 ms after the scroll starts.
        if (currentIndex == colorIndex) {
            action?.invoke()
        } else {
            if (smooth) {
                viewBinding.colorList.smoothScrollToPosition(colorIndex)
            } else {
                viewBinding.colorList.scrollToPosition(colorIndex)
            }
            if (action != null) {
                viewBinding.colorList.postDelayed(
                    FunctionRunnable(
                        action
                    ), 50L
                )
            }
        }

    }

    internal class FunctionRunnable(private val action: (() -> Unit)?) : Runnable {
        override fun run() {
            action?.invoke()
        }
    }

    internal class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets spacing only below it, which equals two item paddings.
            outRect.set(0, 0, 0, spacing)
        }
    }

    internal class SnapScrollListener(
        private val component: ColorPickerComponent,
        private val itemHeight: Int,
        private val padding: Int
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The 20 ms delay lets the offset settle before snapping.
                component.viewBinding.colorList.postDelayed({
                    val srcScroll = recyclerView.computeVerticalScrollOffset()
                    // Example: with an item height of 20 px, an offset of 47 gives base 2 and a
                    // remainder of 7.
                    val base = srcScroll / itemHeight
                    val bottomOffset = if (component.displayCount == 7) 6 else 5
                    val diff = srcScroll % itemHeight
                    // Snapping moves to the next item once the remainder is past half of (height -
                    // padding), but never past the last item minus bottomOffset, so the list does
                    // not overscroll at its end.
                    val target = if (diff > (itemHeight - padding) / 2f) {
                        if (base < component.colorAdapter.items.lastIndex - bottomOffset) {
                            //居中的color index 计算规则
                            base + 1
                        } else {
                            base
                        }
                    } else {
                        base
                    }
                    component.viewBinding.colorList.smoothScrollToPosition(target)
                }, 20L)
            }
        }
    }

    internal object ColorItemBinder : ItemListBuilder.ItemFactory<String> {
        override fun bindEntity(wrapper: ItemWrapper<String>?, entity: String) {
            wrapper?.let {
                it.clazz = DoodleColorViewHolder::class.java
            }
        }
    }
}
