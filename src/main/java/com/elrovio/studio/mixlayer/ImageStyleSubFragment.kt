package com.elrovio.studio.mixlayer

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.editengine.node.PasterLayerNode
import com.elrovio.studio.bean.ImageLayerInfo
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter

class ImageStyleSubFragment : BaseFragment() {

    /**
     * Built lazily so fragmentActivity and the view bindings are used only on first access; one
     * "1" preset row is followed by the color-flag style rows.
     */
    private val colorAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter(fragmentActivity)
        adapter.setItems(
            ItemListBuilder.create()
                .addTyped(listOf("1"), TextColorPresetViewHolder::class.java)
                .addTyped(ImageStyleViewModel.COLOR_FLAG_STYLES,
                    ColorPickerViewHolder::class.java
                )
                .items,false)
        // Tapping an already-selected color does nothing; otherwise the other target (civ) is
        // reset to 0 before the list's target gets the tapped color.
        adapter.registerInterceptor(Integer::class.java){position,data->
            if (adapter.selectedItem != data) {
                adapter.selectByData(data.toInt())
                mViewBinding.pickedIcon.isSelected = false
                mViewBinding.rvColorList.smoothScrollToPosition(position)
                imageStyleViewModel.setStyleValue(styleTargetOf(mViewBinding.civ),0)
                imageStyleViewModel.setStyleValue(styleTargetOf(mViewBinding.rvColorList),data.toInt())
                imageStyleViewModel.bubbleShowData.value = true
                imageStyleViewModel.reportColorClick(data.toInt(), styleTargetOf(mViewBinding.rvColorList))

            }
            // Returning false from each interceptor leaves the tap unconsumed.
            false
        }





        // The String row is the preset entry: it disables the seek bar and clears the current
        // style's color, then forces a render.
        adapter.registerInterceptor(String::class.java) { _, data ->
            adapter.selectByData(data)
            setStyleEditing(true)
            setSeekBarEnabled(false)
            imageStyleViewModel.bubbleShowData.value = true
            imageStyleViewModel.clearColorOf(styleType)

            studioViewModel.layerPipeline.requestRender(true)
            false
        }
        adapter
    }

    private fun initViewModel() {
        imageStyleViewModel.applyColorEvent.observe(this, Observer<Pair<ImageLayerInfo, Int>> {
            // Events arriving while paused are dropped, not queued.
            if (isResumed) {
                (it.first.layerNode as? PasterLayerNode)?.run {
                    var isNeedPrepare = false
                    // A disabled seek bar marks the first color after a clear; the style is
                    // prepared once and isNeedPrepare tells the apply call.
                    if (!mViewBinding.seekBar.isSeekEnabled()) {
                        setSeekBarEnabled(true)
                        if (!isStylePrepared) {
                            isNeedPrepare = true
                            prepareStyle()
                        }
                        setStyleEditing(false)
                    }
                    // Style types 7 and 6 re-apply the node's style before the pipeline renders again.
                    studioViewModel.postRenderTask {
                        // Any other style value only triggers the render.
                        if (it.second == 7) {
                            applyStrokeStyle(isNeedPrepare)
                        }
                        if (it.second == 6) {
                            applyShadowStyle(isNeedPrepare)
                        }
                        studioViewModel.layerPipeline.requestRender(true)
                    }
                }
            }
        })
    }

    /**
     * Each item gets 10dp trailing space; item 0 also gets 15dp leading.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item also gets a leading margin.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(
                    ViewUtils.dp(15), 0, ViewUtils.dp(10),
                    0
                )
            } else {
                outRect.set(0, 0, ViewUtils.dp(10), 0)
            }
        }
    }


}
