/*
 * Drives one page of a layer-style panel: a row of colours, a custom-colour swatch and one or two
 * sliders, whose roles depend on the type passed to newInstance. Each control carries an integer
 * tag that serves as its key into the activity-scoped ImageStyleViewModel, so setupArguments and
 * setupColorList must tag the views before any slider, click or restore reads them. Slider moves
 * write the value under that key and then refresh the focused layer's PasterLayerNode nodes on the
 * engine's threads. Colour events from the view model update the swatches, and once this page's
 * colour is applied they enable the sliders. When the view is created, restoreSeekBarValues reads
 * the earlier state back from the same view-model keys.
 */
package com.elrovio.studio.mixlayer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.ImageStyleSubBinding
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager
import com.elrovio.editengine.node.PasterLayerNode
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.ImageLayerInfo
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.provider.ResSTRING
import android.graphics.Rect

class ImageStyleSubFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every page built by newInstance shares one instance; the
     * cast requires the host to be a BaseActivity.
     */
    private val styleViewModel: ImageStyleViewModel by lazy {
        ViewModelProvider(hostActivity as BaseActivity).get(ImageStyleViewModel::class.java)
    }

    private val studioViewModel: ImageStudioViewModel by lazy {
        ViewModelProvider(hostActivity as BaseActivity).get(ImageStudioViewModel::class.java)
    }

    /**
     * Built on first use by ColorAdapterInit, which calls requireContext, so it is first touched
     * in setupColorList after the view exists.
     */
    private val colorAdapter: MultiTypeAdapter by lazy(ColorAdapterInit(this))

    /**
     * Holds STYLE_TYPE_2 until setupArguments copies the argument in; applyProgress,
     * setupColorList, restore and onResume branch on it.
     */
    private var styleType = STYLE_TYPE_2
    /**
     * Snapshot of the canvas focus taken in onCreateView; applyLayerFlag updates nodes of this
     * layer, not of any layer focused later.
     */
    private var focusLayerInfo: FocusLayerInfo? = null
    /**
     * Lets onResume scroll the colour row to the selected preset only on the first resume.
     */
    private var scrolledOnce = false
    private var seekBarsEnabled = false
    private lateinit var binding: ImageStyleSubBinding


    companion object {

        const val STYLE_TYPE_0 = 0
        const val STYLE_TYPE_3 = 3
        const val STYLE_TYPE_1 = 1
        const val STYLE_TYPE_2 = 2

        const val IMAGE_STYLE_TYPE = "IMAGE_STYLE_TYPE"
        /**
         * Stores the type under IMAGE_STYLE_TYPE; setupArguments tags the views only when this
         * bundle is present.
         */
        fun newInstance(type: Int): ImageStyleSubFragment {
            val bundle = Bundle()
            bundle.putInt(IMAGE_STYLE_TYPE, type)
            val fragment = ImageStyleSubFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageStyleSubBinding.inflateLayout(inflater)
        focusLayerInfo = studioViewModel.getCanvasContainer().gestureLayer.focusLayerInfo
        return binding.root
    }

    /**
     * Order matters: setupArguments sets styleType and the view tags that setupColorList, the
     * observers and restoreSeekBarValues read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupArguments()
        setupColorList()
        observeViewModel()
        restoreSeekBarValues()
    }

    /**
     * Touch down shows the bubble; dragging moves it and previews the value unforced; release
     * hides it, commits with force and reports the final value.
     */
    private fun bindSeekBar(seekBar: XSeekBar) {
        seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onTouchDown(progress: Int, percent: Float) {
                styleViewModel.bubbleShowData.value = true
            }

            override fun onProgressChanging(progress: Int, percent: Float, fromUser: Boolean) {
                if (fromUser) {
                    // The panel's current scrollY is passed along with the thumb percent for
                    // placing the bubble.
                    styleViewModel.updateBubblePos(seekBar, percent, binding.scrollView.scrollY.toFloat())
                    applyProgress(getViewTag(seekBar), progress, false)
                }
            }

            override fun onTouchRelease(progress: Int, percent: Float, fromUser: Boolean) {
                if (fromUser) {
                    styleViewModel.updateBubblePos(null)
                    applyProgress(getViewTag(seekBar), progress, true)
                    styleViewModel.reportStyleParam(getViewTag(seekBar), progress)
                }
            }
        })
    }

    private fun setupArguments() {
        arguments?.run {
            // This local copy shadows the field, which is set only at the end of this block.
            val styleType = getInt(IMAGE_STYLE_TYPE)
            val title1 = ResSTRING.t_transparency
            when (styleType) {
                STYLE_TYPE_2 -> {
                    binding.titleView.text = ResourceUtil.getString(title1)
                    // Tags are keys into the style view model: colorItemFirst's key holds the
                    // custom-colour flag and each slider's key holds its value; for this type
                    // seekBarSecond stays hidden and untagged.
                    setViewTag(binding.colorItemFirst, 12)
                    setViewTag(binding.seekBar, 10)
                }
                STYLE_TYPE_3 -> {
                    binding.titleView.text = ResourceUtil.getString(ResSTRING.t_thickness)
                    binding.valueView.text = ResourceUtil.getString(title1)
                    ViewUtils.visible(binding.valueView)
                    ViewUtils.visible(binding.seekBarSecond)
                    // The thickness slider starts at 1, which applyProgress maps to 5.
                    binding.seekBar.minProgress = 1
                    setViewTag(binding.colorItemFirst, 2)
                    setViewTag(binding.seekBar, 4)
                    setViewTag(binding.seekBarSecond, 3)
                }
                else -> {
                    setViewTag(binding.colorItemFirst, 11)
                    setViewTag(binding.seekBar, 1)
                    setViewTag(binding.seekBarSecond, 0)
                    ViewUtils.visible(binding.valueView)
                    ViewUtils.visible(binding.seekBarSecond)
                    binding.seekBar.minProgress = 1
                    binding.titleView.text = ResourceUtil.getString(ResSTRING.t_blur)
                    binding.valueView.text = ResourceUtil.getString(title1)
                }
            }

            // Sliders start disabled and dimmed until restoreSeekBarValues or ApplyColorObserver
            // turns them on; this call runs before the field is assigned below, so its
            // STYLE_TYPE_1 check sees the field's previous value.
            setSeekBarsEnabled(false)
            this@ImageStyleSubFragment.styleType = styleType
        }

        // Both sliders get listeners, even where seekBarSecond is hidden.
        bindSeekBar(binding.seekBar)
        bindSeekBar(binding.seekBarSecond)
    }

    private fun observeViewModel() {
        // Other fragments of the activity share this view model, so the first three observers
        // return early unless this page is resumed; a false pick state resets the first swatch to
        // white with a black icon, and true changes nothing here.
        styleViewModel.pickColorStateEvent.observe(viewLifecycleOwner, Observer {
            if (!isResumed) return@Observer
            it?.run {
                if (!it) {
                    binding.colorItemFirst.fillColor = Color.WHITE
                    binding.iconView.setTextColor(Color.BLACK)
                }
            }
        })
        styleViewModel.pickColorChangeEvent.observe(viewLifecycleOwner, Observer<Int> {
            if (!isResumed) return@Observer
            it?.run {
                binding.colorItemFirst.fillColor = it
                // Keeps the icon readable on near-white colours: every channel above 240 (e.g.
                // 245,245,245) gives a black icon, while any channel at 240 or below (e.g.
                // 255,255,200) gives white.
                if (Color.red(it) > 240 && Color.green(it) > 240 && Color.blue(it) > 240) {
                    binding.iconView.setTextColor(Color.BLACK)
                } else {
                    binding.iconView.setTextColor(Color.WHITE)
                }
            }
        })
        // A confirmed custom colour clears the preset selection, resets the first swatch, shows
        // the colour on colorItemSecond, sets the flag key to 1 and stores the colour under the
        // row's key.
        styleViewModel.pickConfirmColorEvent.observe(viewLifecycleOwner, Observer<Int> {
            if (!isResumed) return@Observer
            colorAdapter.selectByData(null)
            binding.iconView.isSelected = false
            binding.colorItemFirst.fillColor = Color.WHITE
            binding.iconView.setTextColor(Color.BLACK)

            ViewUtils.visible(binding.colorItemSecond)
            binding.colorItemSecond.isSelected = true
            binding.colorItemSecond.setFillColor(it)
            styleViewModel.setStyleValue(getViewTag(binding.colorItemFirst), 1)
            styleViewModel.setStyleValue(getViewTag(binding.recyclerView), it)

            styleViewModel.reportColorClick(it, getViewTag(binding.recyclerView))
        })
        styleViewModel.applyColorEvent.observe(viewLifecycleOwner, ApplyColorObserver(this))
        // Any slider touch or custom-swatch tap posts here, and this resets the picker icon and
        // the first swatch whether or not the page is resumed.
        styleViewModel.bubbleShowData.observe(viewLifecycleOwner, Observer {
            binding.iconView.setTextColor(Color.BLACK)
            binding.colorItemFirst.fillColor = Color.WHITE
            binding.iconView.isSelected = false
        })

        // Re-applies shadow parameters to the focused nodes on the GL thread, unforced, whenever
        // the shadow event fires.
        styleViewModel.shadowChangeEvent.observe(viewLifecycleOwner, Observer {
            //强制刷新
            studioViewModel.runOnGlThread {
                applyLayerFlag(STYLE_TYPE_1, false)
            }
        })
    }

    /**
     * Only STYLE_TYPE_1 and STYLE_TYPE_3 change node parameters, so they write the value and
     * update the nodes together on an engine thread: runOnRenderThread when forced on release,
     * runOnGlThread while dragging. Other types write the value directly and only request a
     * render.
     */
    private fun applyProgress(key: Int, progress: Int, force: Boolean) {
        var value = progress
        if (styleType == STYLE_TYPE_1 || styleType == STYLE_TYPE_3) {
            // maps the stroke progress 1..100 onto 5..100
            if (styleType == STYLE_TYPE_3)
                // Equals 5 + 0.959596*(progress-1): 1 gives 5, 50 gives 52.02 truncated to 52, and
                // 100 gives 100.00004 truncated to 100.
                value = (progress * 0.959596f + 5 - 0.959596f).toInt()
            if (force) {
                studioViewModel.runOnRenderThread {
                    styleViewModel.setStyleValue(key, value)
                    applyLayerFlag(styleType, force)
                }
            } else {
                studioViewModel.runOnGlThread {
                    styleViewModel.setStyleValue(key, value)
                    applyLayerFlag(styleType, force)
                }
            }
        } else {
            styleViewModel.setStyleValue(key, progress)
            studioViewModel.engine.requestRender()
        }
    }

    /**
     * Updates the node of a single image layer, or each group sub-layer whose node is a
     * PasterLayerNode. Other node kinds are skipped, types other than 1 and 3 only request a
     * render, and nothing happens when no layer was focused.
     */
    private fun applyLayerFlag(styleType: Int, forceShadow: Boolean = false) {
        focusLayerInfo?.apply {
            if (this is ImageLayerInfo) {
                (layerNode as? PasterLayerNode)?.apply {
                    if (styleType == STYLE_TYPE_1) {
                        updateShadowBlur(forceShadow)
                    } else if (styleType == STYLE_TYPE_3) {
                        updateStrokeParams(forceShadow)
                    }
                    studioViewModel.engine.requestRender()
                }
            } else if (this is GroupLayerInfo) {
                for ((index, pair) in subLayerInfos.withIndex()) {
                    pair.first.layerNode?.let {
                        (it as? PasterLayerNode)?.run {
                            if (styleType == STYLE_TYPE_1) {
                                updateShadowBlur(forceShadow)
                            } else if (styleType == STYLE_TYPE_3) {
                                updateStrokeParams(forceShadow)
                            }
                            studioViewModel.engine.requestRender()
                        }
                    }
                }
            }
        }
    }

    private fun setupColorList() {
        (binding.recyclerView).run {
            // Runs after setupArguments, so styleType here is already the argument's type; this
            // key stores the selected colour value.
            setViewTag(binding.recyclerView, when (styleType) {
                STYLE_TYPE_1 -> 7
                STYLE_TYPE_2 -> 9
                else -> 6
            })
            adapter = colorAdapter
            addItemDecoration(ItemSpacingDecoration())

            layoutManager = CenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
        }
        // The first tap selects the icon and starts picking; further taps do nothing until a
        // bubble or confirm event deselects the icon.
        binding.iconView.setOnClickListener {
            if (!binding.iconView.isSelected) {
                binding.iconView.isSelected = true
                styleViewModel.pickColorStateEvent.value = true
            }
        }
        // Re-applies the stored custom colour: clears the preset selection, sets the flag key to 1
        // and writes the swatch's colour under the row key.
        binding.colorItemSecond.setOnClickListener {
            colorAdapter.selectByData(null)
            binding.colorItemSecond.isSelected = true
            styleViewModel.bubbleShowData.value = true
            styleViewModel.setStyleValue(getViewTag(binding.colorItemFirst), 1)
            styleViewModel.setStyleValue(getViewTag(binding.recyclerView), binding.colorItemSecond.fillColor)
        }
    }

    /**
     * Disabled controls are drawn at 0.15 alpha; on the shadow page the state is also published on
     * enableShadowEvent, and disabling deselects the custom swatch.
     */
    private fun setSeekBarsEnabled(enabled: Boolean) {
        binding.seekBar.setSeekEnableWithAlpha(enabled, true)
        binding.titleView.alpha = if (enabled) 1.0f else 0.15f
        binding.seekBarSecond.setSeekEnableWithAlpha(enabled, true)
        binding.valueView.alpha = if (enabled) 1.0f else 0.15f
        if (styleType == STYLE_TYPE_1) styleViewModel.enableShadowEvent.value = enabled
        if (!enabled) binding.colorItemSecond.isSelected = false
    }

    /**
     * Calls the one-argument setStyleValue with the main slider's key; for STYLE_TYPE_1 it also
     * turns the shadow event on and does the same for the second slider.
     */
    private fun saveSeekBarValues() {
        styleViewModel.setStyleValue(getViewTag(binding.seekBar))
        if (styleType == STYLE_TYPE_1) {
            styleViewModel.enableShadowEvent.value = true
            styleViewModel.setStyleValue(getViewTag(binding.seekBarSecond))
        }
    }

    /**
     * Rebuilds the page from the view model: a flag of 1 under colorItemFirst's key means the
     * stored colour is custom and goes on colorItemSecond; otherwise the stored value is matched
     * against the preset list.
     */
    private fun restoreSeekBarValues() {
        val enabled = styleViewModel.hasStyleColor(styleType)
        var selected = false
        val colorValue = styleViewModel.getCommonStyleValue(getViewTag(binding.recyclerView))
        colorValue?.run {
            if (styleViewModel.getCommonStyleValue(getViewTag(binding.colorItemFirst))?.toInt() == 1) {
                selected = true
                ViewUtils.visible(binding.colorItemSecond)
                binding.colorItemSecond.isSelected = true
                binding.colorItemSecond.setFillColor(this)
            }
        }
        if (!selected) {
            colorAdapter.selectByData(colorValue)
            if (colorAdapter.getSelectedPosition() >= 0) {
                // Posted so the scroll runs after the current layout pass.
                binding.recyclerView.post(Runnable {
                    binding.recyclerView.smoothScrollToPosition(colorAdapter.getSelectedPosition())
                })
            }
        }
        styleViewModel.getCommonStyleValue(getViewTag(binding.seekBar))?.run {
            binding.seekBar.setProgress(this)
        }
        // The second slider is restored only for the types that show it.
        if (styleType == STYLE_TYPE_1 || styleType == STYLE_TYPE_3) {
            styleViewModel.getCommonStyleValue(getViewTag(binding.seekBarSecond))?.run {
                binding.seekBarSecond.setProgress(this)
            }
        }
        // Sliders are enabled only if the view model already holds a colour for this type.
        setSeekBarsEnabled(enabled)
    }

    override fun onResume() {
        super.onResume()
        // Republished on every resume because pages share these events: shadow is on only for the
        // shadow page with an enabled slider, and functions are disabled for non-zero types when
        // isTextOnly is true.
        styleViewModel.enableShadowEvent.value = styleType == STYLE_TYPE_1 && binding.seekBar.isSeekEnable
        styleViewModel.disableFuncEvent.value = styleType != STYLE_TYPE_0 && styleViewModel.isTextOnly()
        if (!scrolledOnce) {
            scrolledOnce = true
            if (colorAdapter.getSelectedPosition() >= 0) {
                binding.recyclerView.post(Runnable {
                    binding.recyclerView.smoothScrollToPosition(colorAdapter.getSelectedPosition())
                })
            }
        }
    }

    private fun setViewTag(view: View, type: Int) {
        view.tag = type
    }

    /**
     * An untagged view fails this cast, so every view must be tagged before its listeners or
     * restore run.
     */
    private fun getViewTag(view: View): Int {
        return view.tag as Int
    }

    /**
     * Gives the first item 15dp on the left and every item 10dp on the right.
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
                    ViewUtils.dpToPx(15), 0, ViewUtils.dpToPx(10),
                    0
                )
            } else {
                outRect.set(0, 0, ViewUtils.dpToPx(10), 0)
            }
        }
    }

    /** Builds the colour list: the preset colours as swatches; a tap sets that colour on the page's style. */
    private class ColorAdapterInit(private val fragment: ImageStyleSubFragment) : () -> MultiTypeAdapter {
        override fun invoke(): MultiTypeAdapter = MultiTypeAdapter(fragment.requireContext()).apply {
            // Registered for the boxed Integer class because list items are objects; this routes
            // taps on preset colours to the interceptor.
            registerInterceptor(Int::class.javaObjectType, ColorClickInterceptor(fragment))
            items = com.elrovio.widget.recycler.ItemListBuilder.create()
                .addTyped(ImageStyleViewModel.mixColors, ColorPickerViewHolder::class.java).items
        }
    }

    /** A preset colour tapped: it replaces the picked colour; the list then selects it. */
    private class ColorClickInterceptor(private val fragment: ImageStyleSubFragment) : MultiTypeAdapter.TypeInterceptor<Int> {
        override fun intercept(position: Int, color: Int?): Boolean {
            fragment.run {
                // Deselects the custom swatch and sets the flag key to 0, so restore treats the
                // row value as a preset; a null colour leaves the stored value unchanged but is
                // still reported.
                binding.colorItemSecond.isSelected = false
                styleViewModel.setStyleValue(getViewTag(binding.colorItemFirst), 0)
                color?.let { styleViewModel.setStyleValue(getViewTag(binding.recyclerView), it) }
                styleViewModel.reportColorClick(color, getViewTag(binding.recyclerView))
            }
            return false
        }
    }

    /** A colour was set on a layer: when it is this page's colour, its sliders come on. */
    private class ApplyColorObserver(private val fragment: ImageStyleSubFragment) : Observer<Pair<ImageLayerInfo, Int>> {
        override fun onChanged(value: Pair<ImageLayerInfo, Int>?) {
            fragment.run {
                // Matches on the colour key alone; the layer in the pair is not checked.
                if (value != null && value.second == getViewTag(binding.recyclerView)) {
                    setSeekBarsEnabled(true)
                }
            }
        }
    }
}
