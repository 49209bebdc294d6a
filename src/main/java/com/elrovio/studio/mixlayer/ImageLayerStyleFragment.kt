/*
 * Runs the image-layer style panel: on view creation it loads the focused canvas layer's style
 * into styleLayer through a view model scoped to the host activity, then adds a colour-picker
 * overlay and a shadow-position overlay to the canvas. Observers in observeComponents turn
 * view-model events into overlay switching, shadow updates, the value bubble and the
 * disabled-panel prompt. Confirm resets any style slot that has no colour, attaches the effect to
 * a picture layer and records history if anything changed. Cancel restores the saved style and
 * re-renders. Both turn the overlays and touch helper off before calling exit.
 */
package com.elrovio.studio.mixlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.FragmentImageStyleBinding
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.doodle.ColorPickerLayer
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.ImageStyleEffect
import com.elrovio.studio.function.BaseSubFragment
import com.elrovio.studio.function.background.TextTabHolder
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.provider.ResSTRING
import app.toast.ToastUtils

class ImageLayerStyleFragment : BaseSubFragment() {
    /**
     * Starts true, so readOnly reports true until a caller assigns it.
     */
    private var panelEnabled = true
    /**
     * Backs topOffset and starts at the studio content height converted to a float.
     */
    private var opacity = StudioLayoutSizes.INSTANCE.contentHeight.toFloat()

    lateinit var viewBinding: FragmentImageStyleBinding
    /**
     * The effect being edited: initStyle fills it in onViewCreated, restoreEffect can replace it,
     * effectResult returns it, and confirm appends it to a picture layer's imageResults.
     */
    var styleLayer = ImageStyleEffect()
    var focusLayerInfo: FocusLayerInfo? = null
    private var tabAdapter: MultiTypeAdapter? = null
    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with anything else fetching it from that activity; the first access fails if hostActivity is
     * not a BaseActivity.
     */
    private val styleViewModel: ImageStyleViewModel by lazy {
        ViewModelProvider(hostActivity as BaseActivity).get(ImageStyleViewModel::class.java)
    }
    /**
     * Lazy because it needs viewBinding, which exists only after onCreateView. On a picked colour,
     * pickColorStateEvent is set false before the confirmed colour is posted, so the picker's
     * observer has already disabled the layer when the colour arrives.
     */
    private val colorPickerLayer: ColorPickerLayer by lazy {
        ColorPickerLayer(viewBinding.root.context, null).apply {
            setListener(object : ColorPickerLayer.ColorPickListener {
                override fun onColorChanged(color: Int) {
                    styleViewModel.pickColorChangeEvent.value = color
                }

                override fun onColorPicked(confirmColor: Int) {
                    styleViewModel.pickColorStateEvent.value = false
                    styleViewModel.pickConfirmColorEvent.value = confirmColor
                }
            })
        }
    }

    /**
     * Lazy for the same reason as the colour picker: it reads the context from viewBinding.
     */
    private val shadowLayer: ShadowPosLayer by lazy { ShadowPosLayer(viewBinding.root.context) }

    // The same layers and view model under the names the panel's tasks and observers read.
    internal val colorLayer: ColorPickerLayer get() = colorPickerLayer
    internal val shadowPosLayer: ShadowPosLayer get() = shadowLayer
    internal val imageStyleViewModel: ImageStyleViewModel get() = styleViewModel

    /**
     * Called last in onViewCreated, after both overlays are added; every observer is bound to
     * viewLifecycleOwner, so all of them stop when the view is destroyed.
     */
    private fun observeComponents() {
        styleViewModel.pickColorStateEvent.observeFunction(viewLifecycleOwner) {
            if (it) {
                // Preview parameters come from the layer focused at the moment picking starts;
                // turning picking off only disables the overlay.
                colorPickerLayer.setPreviewParams(
                    studioViewModel.canvasContainer.gestureLayer.focusLayerInfo
                )
            }
            colorPickerLayer.isLayerEnabled = it
        }
        styleViewModel.enableShadowEvent.observe(viewLifecycleOwner, Observer {
            shadowLayer.isLayerEnabled = it
            if (it) {
                // Only one overlay is active at a time: enabling the shadow overlay switches the
                // picker off.
                colorPickerLayer.isLayerEnabled = false
                if (StudioConfig.isNeedImageStyleGuide()) {
                    shadowLayer.setAnimationEnabled(true)
                    ToastUtils.showShortRes(ResSTRING.t_imagelayer_style_shadow_adjust)
                    // Clearing the flag after the first display makes the guide animation and
                    // toast appear once.
                    StudioConfig.setNeedImageStyleGuide(false)
                }
            } else {
                ToastUtils.cancel()
            }
        })
        styleViewModel.disableFuncData.observe(viewLifecycleOwner, Observer { disableFunc ->
            focusLayerInfo?.run {
                shadowLayer.updateFocusLayer(
                    this, styleViewModel.computeShadowPosition(
                        studioViewModel.canvasContainer.canvasWidth,
                        studioViewModel.canvasContainer.canvasHeight, disableFunc
                    )
                )
            }
        })
        styleViewModel.synShadowPosEvent.observe(viewLifecycleOwner, Observer {
            // Converts the shadow indicator's current x and y into the view model's shadow angles
            // for the focused layer.
            styleViewModel.updateShadowAngles(
                focusLayerInfo,
                shadowLayer.indicatorPos[0],
                shadowLayer.indicatorPos[1],
                studioBinding.canvasContainer.canvasWidth,
                studioBinding.canvasContainer.canvasHeight
            )
        })
        styleViewModel.bubblePosEvent.observe(viewLifecycleOwner, Observer {
            updateBubblePosition(it)
        })
        styleViewModel.bubbleShowData.observe(viewLifecycleOwner, Observer {
            // The picker is disabled while the bubble is showing and re-enabled when it hides.
            colorPickerLayer.isLayerEnabled = !it
        })
        styleViewModel.disableFuncEvent.observe(viewLifecycleOwner, Observer {
            if (it) {
                ViewUtils.visible(viewBinding.disablePanelPrompt)
            } else {
                ViewUtils.gone(viewBinding.disablePanelPrompt)
            }
        })
    }

    private fun initTabBar() {
        ViewUtils.visible(viewBinding.divider)
        ViewUtils.visible(viewBinding.tabBar)

        viewBinding.tabBar.run {
            val adapter = MultiTypeAdapter(context).apply {
                // Tab items are Ints, so Int-typed clicks are routed to TabSelectListener with
                // this fragment.
                registerInterceptor(
                    Int::class.javaObjectType,
                    TabSelectListener<Int>(this, this@ImageLayerStyleFragment)
                )
                // Tab order is fixed: image layer at 0, shadow at 1, colour mix at 2; position 0
                // starts selected.
                items = ItemListBuilder.create()
                    .addTyped(
                        listOf(
                            ResSTRING.t_image_layer,
                            ResSTRING.t_shadow,
                            ResSTRING.t_color_mix
                        ), TextTabHolder::class.java
                    ).items
                selectByPosition(0)
            }
            adapter.also { this@ImageLayerStyleFragment.tabAdapter = it }
            this@run.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        viewBinding.lineSelect.itemMargin = ViewUtils.dpToPxF(11)
    }

    /**
     * areaData holds x, the bottom y and the value to display, so it needs at least three entries;
     * null hides the bubble. Example: x 300, y 500, value 42.7 with an 80×60 bubble gives
     * translationX 260, translationY 440 and the text "42".
     */
    private fun updateBubblePosition(areaData: FloatArray?) {
        if (areaData == null) {
            ViewUtils.gone(viewBinding.bubble)
        } else {
            val screenPos = areaData[0]
            val halfWidth = viewBinding.bubble.width / 2f
            val maxY = areaData[1]
            val height = viewBinding.bubble.height

            // Place the bubble horizontally centered and right above the given point
            viewBinding.bubbleProgress.text = areaData[2].toInt().toString()
            viewBinding.bubble.translationX = screenPos - halfWidth
            viewBinding.bubble.translationY = maxY - height
            ViewUtils.visible(viewBinding.bubble)
        }
    }

    override fun onClickConfirm() {
        colorPickerLayer.isLayerEnabled = false
        shadowLayer.isLayerEnabled = false

        // Each slot without a colour is reset; only slot 1 also sets disableFuncData true, and its
        // observer then recomputes the shadow position.
        if (!styleViewModel.hasStyleColor(1)) {
            styleViewModel.resetLayersStyle(1)
            styleViewModel.disableFuncData.value = true
        }
        if (!styleViewModel.hasStyleColor(3)) {
            styleViewModel.resetLayersStyle(3)
        }
        if (!styleViewModel.hasStyleColor(2)) {
            styleViewModel.resetLayersStyle(2)
        }
        studioViewModel.canvasContainer.gestureLayer.touchHelper.isEnabled = false
        (focusLayerInfo as? PictureLayerInfo)?.imageResults?.add(styleLayer)
        // The check comes after the resets, so the pushed history step reflects the reset state.
        if (styleViewModel.hasStyleChanged()) {
            studioViewModel.pushHistoryStep()
        }
        styleViewModel.reportStyleYes()
        exit()
    }

    override fun onCancel2() {
        colorPickerLayer.isLayerEnabled = false
        shadowLayer.isLayerEnabled = false
        studioViewModel.canvasContainer.gestureLayer.touchHelper.isEnabled = false
        // Nothing is restored or re-rendered when the style is unchanged.
        if (styleViewModel.hasStyleChanged()) {
            styleViewModel.restoreStyle()
            focusLayerInfo?.let {
                if (it is GroupLayerInfo) {
                    // For a group, every sub-layer node is refreshed, and each pair's first
                    // element must be a FocusLayerInfo or the cast throws.
                    it.subLayerInfos.forEach { pair ->
                        (pair.first as FocusLayerInfo).updateLayerNode()
                    }
                } else {
                    it.updateLayerNode()
                }
            }
            studioViewModel.engine.requestRender(true)
        }
        exit()
    }

    override val effectResult: BaseEffect
        get() = styleLayer

    override fun restoreEffect(effect: BaseEffect) {
        // Any effect other than an ImageStyleEffect throws here; initStyle later fills whatever
        // styleLayer holds when onViewCreated runs.
        styleLayer = effect as ImageStyleEffect
    }

    override var topOffset: Float
        get() = opacity
        set(topOffset) {
            opacity = topOffset
        }

    // The read-only flag is stored in panelEnabled and returned unchanged.
    override var readOnly: Boolean
        get() = panelEnabled
        set(readOnly) {
            panelEnabled = readOnly
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before either overlay is first used, since both lazy initialisers read
        // viewBinding.root.
        viewBinding = FragmentImageStyleBinding.inflate(inflater)
        viewBinding.fragment = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = studioViewModel.canvasContainer.gestureLayer.focusLayerInfo
        // initStyle runs only when a layer is focused, but focusLayerInfo is assigned either way,
        // so it can be null.
        current?.let { styleViewModel.initStyle(styleLayer, it) }
        focusLayerInfo = current

        initTabBar()

        addLayer(colorPickerLayer)
        addLayer(shadowLayer)
        colorPickerLayer.isLayerEnabled = false
        // The shadow overlay starts active and the picker starts off.
        shadowLayer.isLayerEnabled = true

        // Set before observeComponents registers its observers; LiveData hands this latest value
        // to the disableFuncData observer once it attaches and the view is started.
        styleViewModel.disableFuncData.setValue(false)

        viewBinding.stylePageContainer.apply {
            adapter = MixLayerPagerAdapter(childFragmentManager)
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on swipe.
            offscreenPageLimit = 3
        }
        // Assigns the name on the shared enum entry, so the change is visible wherever
        // SubModuleEnum.ImageStyle is read.
        SubModuleEnum.ImageStyle.moduleName = ResSTRING.t_image_layer_style
        observeComponents()
    }
}
