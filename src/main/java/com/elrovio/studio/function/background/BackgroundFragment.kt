/*
 * Builds the studio's background sub-tab: a two-tab strip switches a ViewPager2 between an adjust
 * page and a texture page, and a color picker layer samples colors from the current canvas bitmap.
 * Shared state lives in a BackgroundViewModel obtained from the activity's ViewModelProvider, and
 * this fragment both writes and observes its events. Picking a color publishes live colors, then a
 * confirmed BackgroundType that is also selected. Type and texture events make the studio view
 * model refresh its layers. The picker is added as a disabled sub-layer and is enabled only after
 * pickColorStateEvent becomes true and the studio reports ready.
 */
package com.elrovio.studio.function.background

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.FragmentStudioBackgroundBinding
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.doodle.ColorPickerLayer
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.provider.ResSTRING

class BackgroundFragment : BaseSubTabFragment() {
    private val binding: FragmentStudioBackgroundBinding by lazy { FragmentStudioBackgroundBinding.inflate(layoutInflater) }
    /**
     * Keyed to the activity, so any fragment requesting BackgroundViewModel from the same
     * activity's provider gets this same instance and its events.
     */
    private val viewModel: BackgroundViewModel by lazy { ViewModelProvider(mActivity as BaseActivity).get(BackgroundViewModel::class.java) }
    private val colorPicker: ColorPickerLayer by lazy {
        ColorPickerLayer(binding.root.context, null).apply {
            setListener(object : ColorPickerLayer.ColorPickListener {
                val colorDrawable = ColorDrawable()

                // Called for each intermediate color while sampling; it only forwards the color
                // and leaves the picker open.
                override fun onColorChanged(color: Int) {
                    colorDrawable.color = color
                    this@BackgroundFragment.viewModel.pickColorChangeEvent.value = color
                }

                // Ends sampling: setting the state event to false makes the observer below disable
                // the layer. The color is then turned into a BackgroundType, published as the
                // confirmed pick and selected.
                override fun onColorPicked(color: Int) {
                    setPickerLoading(false)
                    this@BackgroundFragment.viewModel.pickColorStateEvent.value = false
                    val type = BackgroundShaderHelper.typeForColor(color, true)
                    this@BackgroundFragment.viewModel.pickConfirmColorEvent.value = type
                    this@BackgroundFragment.viewModel.selectBackgroundType(type)
                }
            })
        }
    }

    /**
     * Starting slide distance is the content height minus 50 dp; setSlideDistance can overwrite it
     * later.
     */
    private var panelWidth: Int = StudioLayoutSizes.INSTANCE.contentHeight - ViewUtils.dpToPx(50)

    override fun getSlideDistance(): Int {
        return panelWidth
    }

    override fun setSlideDistance(distance: Int) {
        this.panelWidth = distance
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.fragment = this
        viewModel.bindActivity(mActivity as BaseActivity)
        return binding.getRoot()
    }

    override fun attachSubLayers() {
        super.attachSubLayers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSubLayer(colorPicker)
        // Kept disabled so it ignores input until pickColorStateEvent turns true.
        colorPicker.isLayerEnabled = false
        // With no background layer the pro badge is left unchanged.
        studioViewModel.layerManager.findBackgroundLayer()?.let {
            studioBinding.proBadge.updateProState(it.isNeedPro(), false)
        }

        val recyclerView = binding.recyclerView
        val adapter = MultiTypeAdapter(recyclerView.context)
        // Items are Int string resource ids of the tabs. A tap moves the indicator line and the
        // pager to the same index, closes any open color picking and marks the tapped item
        // selected.
        adapter.registerInterceptor(Int::class.javaObjectType, object : MultiTypeAdapter.TypeInterceptor<Int> {
            override fun intercept(position: Int, data: Int?): Boolean {
                binding.lineSelect.scrollToItem(position, true)
                binding.viewPager.setCurrentItem(position, true)
                viewModel.pickColorStateEvent.value = false
                adapter.selectByData(data)
                return false
            }
        })
        // Tab order must match createFragment below: index 0 opens BackgroundAdjustFragment, index
        // 1 opens BackgroundTextureFragment.
        adapter.setItems(ItemListBuilder.create()
                .addTyped(listOf(ResSTRING.t_ratio_and_color, ResSTRING.t_texture), TextTabHolder::class.java)
                .items
        )
        // Selecting the first tab matches the pager's initial item 0.
        adapter.selectByPosition(0)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        binding.lineSelect.itemMargin = ViewUtils.dpToPx(11).toFloat()
        binding.viewPager.run {
            // Swiping is off, so pages change only through tab taps.
            isUserInputEnabled = false
            this.adapter = object : FragmentStateAdapter(this@BackgroundFragment) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> BackgroundAdjustFragment()
                        else -> BackgroundTextureFragment()
                    }
                }
            }
        }
        // Null types are skipped here, while the texture observer below refreshes even on null, so
        // clearing a texture still redraws.
        viewModel.typeEvent.observe(viewLifecycleOwner, object : Observer<BackgroundType?> {
            override fun onChanged(t: BackgroundType?) {
                if (t != null) {
                    applyBackground()
                }
            }
        })
        viewModel.textureEvent.observe(viewLifecycleOwner, object : Observer<BackgroundTexture?> {
            override fun onChanged(t: BackgroundTexture?) {
                applyBackground()
            }
        })
        viewModel.pickColorStateEvent.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    if (value) {
                        setPickerLoading(true)
                        // The bitmap is read only once the studio is ready. The picker is then set
                        // up through MainThread2.runOnMainThread, so the view work runs on the
                        // main thread whatever thread runs this callback.
                        studioViewModel.runWhenReady {
                            val bitmap = studioViewModel.currentBitmap
                            MainThread2.runOnMainThread(Runnable {
                                colorPicker.setBitmap(bitmap)
                                colorPicker.onActivate()
                                colorPicker.isLayerEnabled = true
                            })
                        }
                    } else {
                        setPickerLoading(false)
                        colorPicker.isLayerEnabled = false
                    }
                }
            }
        })
    }

    private fun setPickerLoading(processing: Boolean) {
    }

    /**
     * Both the type and texture observers go through this one full layer refresh.
     */
    private fun applyBackground() {
        studioViewModel.refreshLayers()
    }

    override fun prepareEnter() {
        super.prepareEnter()
        // Turns canvas gestures on when this tab is entered.
        studioBinding.canvasContainer.setGestureEnabled()
    }

    override fun removeSubLayers() {
        super.removeSubLayers()
        // Leaving the tab resets picker state, which through the observer disables the picker
        // layer, and empties selected textures so the next entry starts with none chosen.
        viewModel.pickColorStateEvent.value = false
        viewModel.selectedTextures.clear()
    }
}
