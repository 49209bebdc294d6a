/*
 * A side panel over the image studio lists the picture's layers, lets the user reorder, delete,
 * drag-to-delete and focus them, and shows a one-time tip bubble when a layer can't be edited in
 * the current sub tab. Each constructor inflates the binding, wires listeners, then subscribes
 * nested observer classes to the shared ImageStudioViewModel; those observers and the public
 * show/hide/collapse methods drive two flags, collapsed and hidden. The panel slides between an
 * offset of titleHeight (collapsed, indicator shown) and zero (expanded), and displayLiveData
 * mirrors that state back to the view model. The bubble's placement is stored in bubbleY and
 * shifted on every relayout of the list.
 */
package com.elrovio.studio.gesture

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.agreement.AgreementUrls
import com.elrovio.beautyplus.databinding.ViewLayerSelectBinding
import com.elrovio.studio.OnLayoutChildListener
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.LayerItemFrame
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.BgLayerInfo
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.FilterLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.NotchUtils
import com.renvozo.library.device2.DeviceUtils
import app.settings.BeautySettings

open class LayerSelectComponent : FrameLayout {

    companion object {
        const val TAG = "LayerSelectComponent"
        const val pageTitle = "调整滤镜页面"
    }

    /**
     * Whether the manage container is slid off to titleHeight; this is kept apart from hidden so
     * that hiding and then showing the panel restores whichever of the two states it was in.
     */
    private var collapsed = false
    /**
     * Set while a sub function or caller hides the panel; while it is set, the indicator is not
     * faded back in.
     */
    private var hidden = false
    /**
     * The layer the tip bubble was last shown for; clicks and selection changes compare against it
     * to decide whether the bubble should go away.
     */
    var focusLayerInfo: BaseLayerInfo? = null
    /**
     * Window Y of the item the bubble points at, in pixels; updateBubblePosition moves the bubble
     * by the difference from this value.
     */
    private var bubbleY = 0

    lateinit var contentBinding: ViewLayerSelectBinding
        private set

    lateinit var viewModel: ImageStudioViewModel

    /**
     * Both constructors run the same setup; the context must be a FragmentActivity or the casts
     * throw, and the view model is taken from the activity's store so it is the same instance
     * other studio views use.
     */
    constructor(ctx: Context) : super(ctx) {
        viewModel = ViewModelProvider(this.context as FragmentActivity).get(ImageStudioViewModel::class.java)
        contentBinding = ViewLayerSelectBinding.inflate(LayoutInflater.from(context))
        // The panel always starts collapsed, which matches the titleHeight offset that
        // setupListeners gives the container.
        collapsed = true
        addView(contentBinding.root)
        setupListeners()
        // On notched screens the divider, list and guide icon are pushed down by the status bar
        // height so they are not drawn under it.
        if (NotchUtils.hasNotch()) {
            ViewUtils2.setHeight(contentBinding.divider, DeviceUtils.getStatusBarHeight() + ViewUtils.dpToPx(50))
            ViewUtils2.setHeight(contentBinding.emptyView, ViewUtils.dpToPx(50))
            ViewUtils.setMargins(contentBinding.layerList, top = DeviceUtils.getStatusBarHeight() + ViewUtils.dpToPx(100))
            ViewUtils.setMargins(contentBinding.ivLayerGuide, top = DeviceUtils.getStatusBarHeight() + ViewUtils.dpToPx(60))
        }
        // Layer changes made through the manager are pushed back into the list by
        // LayerListCallback.
        viewModel.layerManager.addLayerCallback(com.elrovio.studio.gesture.LayerListCallback(this))
        with(viewModel) {
            // These observers are tied to the activity's lifecycle, not this view's, so they stop
            // only when the activity is destroyed.
            pathLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.TagObserver(this@LayerSelectComponent))
            subModuleLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.SubModuleObserver(this@LayerSelectComponent))
            subTabLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.SubTabObserver(this@LayerSelectComponent))
            displayLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.FlagObserver(this@LayerSelectComponent))
            layerLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.SelectionObserver(this@LayerSelectComponent))

        }
    }

    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet) {
        viewModel = ViewModelProvider(this.context as FragmentActivity).get(ImageStudioViewModel::class.java)

        contentBinding = ViewLayerSelectBinding.inflate(LayoutInflater.from(context))
        collapsed = true
        addView(contentBinding.root)
        setupListeners()
        if (NotchUtils.hasNotch()) {
            ViewUtils2.setHeight(contentBinding.divider, DeviceUtils.getStatusBarHeight() + ViewUtils.dpToPx(50))
            ViewUtils2.setHeight(contentBinding.emptyView, ViewUtils.dpToPx(50))
            ViewUtils.setMargins(contentBinding.layerList, top = DeviceUtils.getStatusBarHeight() + ViewUtils.dpToPx(100))
            ViewUtils.setMargins(contentBinding.ivLayerGuide, top = DeviceUtils.getStatusBarHeight() + ViewUtils.dpToPx(60))
        }
        viewModel.layerManager.addLayerCallback(com.elrovio.studio.gesture.LayerListCallback(this))
        with(viewModel) {
            pathLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.TagObserver(this@LayerSelectComponent))
            subModuleLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.SubModuleObserver(this@LayerSelectComponent))
            subTabLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.SubTabObserver(this@LayerSelectComponent))
            displayLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.FlagObserver(this@LayerSelectComponent))
            layerLiveData.observe(this@LayerSelectComponent.context as FragmentActivity, com.elrovio.studio.gesture.SelectionObserver(this@LayerSelectComponent))

        }
    }

    /**
     * Decides whether tapping a layer should raise the tip: while the panel is collapsed (display
     * flag true) nothing is blocked; otherwise a layer is blocked when its type does not match the
     * current sub tab, e.g. a TextLayerInfo tapped while the tab is Stickers returns true. Layer
     * types not listed here are never blocked.
     */
    private fun checkLayerBlocked(layerInfo: BaseLayerInfo): Boolean {
        if (viewModel.displayLiveData.value == true) {
            return false
        }
        val subTab = viewModel.subTabLiveData.value
        return if (layerInfo is FilterLayerInfo && subTab != SubTabEnum.Filter) {
            true
        } else if (layerInfo is BgLayerInfo && subTab != SubTabEnum.Background) {
            true
        } else if (layerInfo is DoodleLayerInfo && subTab != SubTabEnum.Doodle) {
            true
        } else if (layerInfo is StickerLayerInfo && subTab != SubTabEnum.Stickers) {
            true
        } else if (layerInfo is TextLayerInfo && subTab != SubTabEnum.Text) {
            true
        } else {
            layerInfo is PictureLayerInfo && subTab != SubTabEnum.Edit
        }
    }

    private fun hideTipsBubble() {
        ViewUtils.gone(contentBinding.tipsBubbleView)
    }

    fun requestHideTipsBubble() = hideTipsBubble()

    private fun setupListeners() {
        // The container starts slid out by titleHeight; collapseLayerManage returns it to this
        // offset and expandLayerManage to zero.
        contentBinding.layerManageContainer.translationX = StudioLayoutSizes.INSTANCE.titleHeight.toFloat()
        contentBinding.ivLayerGuide.setOnClickListener {
            AnalyticsAgent2.logSimpleEvent("beauty_layer_help_clk")
            GoFunctionUtils.openWebPage(context, AgreementUrls.INSTANCE.tutorialUrl)
        }
        // Tapping outside the container collapses the panel and records the new state.
        contentBinding.background.setOnClickListener {
            collapseLayerManage()
            setCollapseState(true)
        }
        contentBinding.layerList.setDataList(viewModel.layerManager.layerInfos)
        // After a drag reorder the manager is re-sorted first so the pipeline reads the new order,
        // and the history step is pushed last so it captures the applied result.
        contentBinding.layerList.layerInfosChangeListener = {
            viewModel.layerManager.sortLayers(it)
            viewModel.applyLayerInfosToPipeline(TAG)
            viewModel.pushHistoryStepDefault()
        }
        contentBinding.layerList.layerInfoDeleteListener = { layerInfo ->
            viewModel.layerManager.removeLayer(layerInfo)
            viewModel.applyLayerInfosToPipeline()
            viewModel.pushHistoryStepDefault()
        }
        // Tapping the layer the bubble already belongs to dismisses it; tapping a blocked layer
        // toggles the tip, which showTipsBubbleOnce only shows the first time. Either way the
        // tapped layer becomes the view model's focus.
        contentBinding.layerList.layerInfoClickListener = { layerInfo ->
            if (focusLayerInfo == layerInfo) {
                hideTipsBubble()
            } else if (checkLayerBlocked(layerInfo)) { // 当前选中的图层不能编辑，气泡提示
                if (layerInfo != focusLayerInfo) {
                    if (ViewUtils.isVisible(contentBinding.tipsBubbleView)) {
                        hideTipsBubble()
                    } else {
                        showTipsBubbleOnce()
                    }
                } else {
                    showTipsBubbleOnce()
                }
            }
            viewModel.focusLayer = layerInfo
        }
        contentBinding.layerList.dragLayerListener = com.elrovio.studio.gesture.DeleteAreaController(this)
        // Each time the list lays out its children (for example on scroll), the visible bubble is
        // moved to follow its item.
        contentBinding.layerList.setOnLayoutChildListener(object : OnLayoutChildListener {
            override fun execute() {
                refreshTipsBubble()
            }
        })
        contentBinding.ivIndicator.setOnClickListener { // 展开图层编辑浮窗
            AnalyticsAgent2.logSimpleEvent("beauty_layer_set_clk")
            expandLayerManage()
            setCollapseState(false)
        }
        // The indicator only follows this flag while it is the thing on screen, that is collapsed
        // and not hidden; in other states expand, hide and show own its visibility.
        viewModel.indicatorHiddenLiveData.observe(context as FragmentActivity, object : Observer<Boolean> {
            override fun onChanged(hideIndicator: Boolean) {
                if (isCollapsed() && !isHidden()) {
                    if (hideIndicator) {
                        ViewUtils.fadeOut(contentBinding.ivIndicator)
                    } else {
                        ViewUtils.fadeIn(contentBinding.ivIndicator)
                    }
                }
            }
        })
    }

    /**
     * Finds the item frame whose key equals the focused layer's parentKey and moves the bubble to
     * it; does nothing when the bubble is not visible or no layer is focused.
     */
    private fun refreshTipsBubble() {
        if (ViewUtils.isVisible(contentBinding.tipsBubbleView)) {
            for ((key, value) in contentBinding.layerList.containerItemFrames) {
                if (contentBinding.layerList.currentFocusLayerInfo != null) {
                    if (contentBinding.layerList.currentFocusLayerInfo!!.parentKey == key) {
                        updateBubblePosition(value)
                    }
                }
            }
        }
    }

    /**
     * Shows the tip at most once: the setting is cleared before anything is drawn, so later calls
     * return at the first check.
     */
    private fun showTipsBubbleOnce() {
        if (!BeautySettings.getIsLayerJumpBubbleTipShown()) {
            return
        }
        BeautySettings.setLayerJumpBubbleTip(false)
        // Posted so the list has laid out its item frames before they are looked up.
        contentBinding.layerList.post {
            for ((key, value) in contentBinding.layerList.containerItemFrames) {
                if (contentBinding.layerList.currentFocusLayerInfo != null) {
                    if (contentBinding.layerList.currentFocusLayerInfo!!.parentKey == key) {
                        ViewUtils.visible(contentBinding.tipsBubbleView)
                        focusLayerInfo = contentBinding.layerList.currentFocusLayerInfo
                        // Posted again so tipContent has been measured and its height is real when
                        // the margin is computed.
                        contentBinding.tipsBubbleView.post(Runnable {
                            val layerItemFrame = value
                            run {
                                val location = IntArray(2)
                                val height = DeviceUtils.dpToPxInt(64f)
                                val defaultTopMarginHeight = DeviceUtils.dpToPx(45f)
                                val tipMarginHeight = DeviceUtils.dpToPxInt(6f)
                                layerItemFrame.getItemView().getLocationInWindow(location)
                                bubbleY = location[1]
                                val tipHeight = contentBinding.tipContent.height
                                val ltp = contentBinding.tipsBubbleView
                                        .layoutParams as LayoutParams
                                // With a density of 2 (6dp = 12px, 5dp = 10px), an item at y 300
                                // and a tip 80px high gives 300 - 92 - 10 = 198px, above the 90px
                                // limit, so the bubble sits above the item.
                                ltp.topMargin =
                                        location[1] - (tipHeight + tipMarginHeight) - DeviceUtils.dpToPxFloat(5F).toInt()
                                // Not enough room above the item: place the bubble below it instead
                                val showBelowItem: Boolean = ltp.topMargin < defaultTopMarginHeight
                                // Below is item y plus 64dp plus 5dp; for an item at y 150 the
                                // upper margin would be 48px, under 90px, so it becomes 150 + 128
                                // + 10 = 288px.
                                if (showBelowItem) {
                                    ltp.topMargin =
                                            location[1] + height + DeviceUtils.dpToPxInt(5F)
                                }
                                // Only one of the two arrows is shown, pointing up when the bubble
                                // is below the item and down when it is above.
                                contentBinding.ivBubbleIndictorUp.visibility = if (showBelowItem) View.VISIBLE else View.GONE
                                contentBinding.ivBubbleIndictor.visibility = if (showBelowItem) View.GONE else View.VISIBLE
                                contentBinding.tipsBubbleView.layoutParams = ltp
                            }
                            ViewUtils.fadeIn(contentBinding.tipsBubbleView)
                        })
                    }
                }
            }
        }
    }

    /**
     * Expanding also records tip option 2 as shown and sets the display flag to false, which makes
     * checkLayerBlocked apply again.
     */
    private fun expandLayerManage() {
        ViewUtils.fadeOut(contentBinding.ivIndicator)
        StudioConfig.setStudioOptTipShown(2)
        ViewUtils.animateTranslationX(contentBinding.layerManageContainer, 0f)
        viewModel.displayLiveData.value = false
    }

    /**
     * Moves the bubble by the item's vertical movement since the last call, then fades it near the
     * list edges. An unchanged position returns early, so the alpha is left as it was.
     */
    private fun updateBubblePosition(item: LayerItemFrame) {
        val location = IntArray(2)
        item.getItemView().getLocationInWindow(location)
        val floatDistance = location[1] - bubbleY
        if (floatDistance == 0) {
            return
        }
        bubbleY = location[1]
        val topBarHeight = DeviceUtils.dpToPxFloat(60.0f)
        val contentHeight = DeviceUtils.dpToPxFloat(64.0f)
        val ltp = contentBinding.tipsBubbleView
                .layoutParams as LayoutParams
        ltp.topMargin += floatDistance
        contentBinding.tipsBubbleView.layoutParams = ltp
        // Fade the bubble out as its item scrolls past the top or bottom edge of the list
        val alpha: Float =
                if (location[1] < 0 || location[1] > (topBarHeight + contentBinding.layerList.height)) {
                    0f
                } else if (location[1] < topBarHeight) {
                    1 - (topBarHeight - location[1]) / contentHeight
                } else if (location[1] > topBarHeight + contentBinding.layerList.height - contentHeight) {
                    1 - (location[1] + contentHeight - topBarHeight - contentBinding.layerList.height) / contentHeight
                } else {
                    1f
                }
        contentBinding.tipsBubbleView.setAlpha(alpha)
    }

    /**
     * hidden is set before collapsing so the collapse animation's end callback sees it and leaves
     * the indicator hidden; collapsed is not changed, so showLayerSelectComponent can restore an
     * expanded panel.
     */
    fun hideLayerSelectComponent() {
        hidden = true
        if (!collapsed) {
            collapseLayerManage()
        } else {
            // The view model's obstacle area is updated only after the fade ends, when the
            // indicator's final visibility is known.
            ViewUtils.fadeOut(contentBinding.ivIndicator) {
                viewModel.updateObstacles(contentBinding.ivIndicator)
            }
        }
    }

    fun isCollapsed(): Boolean {
        return collapsed
    }

    fun isHidden(): Boolean {
        return hidden
    }

    /**
     * Changes only the flag, with no animation; callers pair it with collapseLayerManage or
     * expandLayerManage.
     */
    fun setCollapseState(collapsed: Boolean) {
        this.collapsed = collapsed
    }

    fun setHiddenState(hidden: Boolean) {
        this.hidden = hidden
    }

    /**
     * hidden is cleared first so the collapse path's fade-in and the indicator observer are
     * allowed to show the indicator.
     */
    fun showLayerSelectComponent() {
        hidden = false
        if (!collapsed) {
            expandLayerManage()
        } else {
            ViewUtils.fadeIn(contentBinding.ivIndicator) {
                viewModel.updateObstacles(contentBinding.ivIndicator)
            }
        }
    }

    /**
     * Flips the flag and then animates to match it, so the flag and the container offset stay in
     * step.
     */
    fun toggleCollapseState() {
        collapsed = !collapsed
        if (collapsed) {
            collapseLayerManage()
        }
        else {
            expandLayerManage()
        }
    }

    /**
     * The indicator fades in only when the slide has finished and the panel is not hidden at that
     * moment; setting the display flag to true also makes FlagObserver hide the tip bubble.
     */
    fun collapseLayerManage() {
        ViewUtils.animateTranslationX(contentBinding.layerManageContainer, StudioLayoutSizes.INSTANCE.titleHeight.toFloat()) {
            if (!isHidden()) {
                ViewUtils.fadeIn(contentBinding.ivIndicator)
            }
        }
        viewModel.displayLiveData.value = true
    }


    /** The studio is ready (its picture is in): the layer panel comes up in its last state. */
    fun prepare() {
        visibility = View.VISIBLE
        showLayerSelectComponent()
    }

    /** A sub function's panel takes the screen: the layer bar hides until it exits. */
    fun onSubFunctionEnter() = hideLayerSelectComponent()

    fun onSubFunctionExit() = showLayerSelectComponent()

    /**
     * Reloads the list from the manager's current layers whenever the manager reports a change.
     */
    internal class LayerListCallback(private val component: LayerSelectComponent) : OnLayoutChildListener {
        override fun execute() {
            component.contentBinding.layerList.setDataList(component.viewModel.layerManager.layerInfos)
        }
    }

    /**
     * Hides the whole component when the path tag equals TAB_MODULE; a null tag does not match, so
     * it is ignored.
     */
    internal class TagObserver(private val component: LayerSelectComponent) :
            Observer<Int> {
        override fun onChanged(tag: Int?) {
            if (tag?.toLong() != StudioEventTag.TAB_MODULE) {
                return
            }
            component.visibility = View.GONE
        }
    }

    /**
     * Hides the component for modules whose class is in layerHiddenModules; for any other module,
     * or null, it shows it and passes on the module's sub tab, which is null when the module is
     * null.
     */
    internal class SubModuleObserver(private val component: LayerSelectComponent) :
            Observer<BaseSubModule?> {
        override fun onChanged(studioModule: BaseSubModule?) {
            if (studioModule != null && PageConfig.layerHiddenModules.contains(studioModule.javaClass)) {
                component.visibility = View.GONE
            } else {
                component.visibility = View.VISIBLE
                component.viewModel.subTabLiveData.value = studioModule?.subTab
            }
        }
    }

    /**
     * On each sub tab change the panel is made visible only if it is collapsed, and the container
     * is always slid back to the collapsed offset.
     */
    internal class SubTabObserver(private val component: LayerSelectComponent) :
            Observer<SubTabEnum> {
        override fun onChanged(subTab: SubTabEnum?) {
            if (component.collapsed) {
                component.visibility = View.VISIBLE
            }
            ViewUtils.animateTranslationX(component.contentBinding.layerManageContainer, StudioLayoutSizes.INSTANCE.titleHeight.toFloat())

        }
    }

    /**
     * Any change of the display flag, whatever its value, removes the tip bubble.
     */
    internal class FlagObserver(private val component: LayerSelectComponent) : Observer<Boolean> {
        override fun onChanged(showLayerOptDialog: Boolean?) {
            ViewUtils.gone(component.contentBinding.tipsBubbleView)
        }
    }

    /**
     * Null selections are ignored; otherwise the list's highlight is taken from the manager's
     * selectedLayerId, and the bubble is removed once selection moves to a layer other than the
     * one it was shown for.
     */
    internal class SelectionObserver(private val component: LayerSelectComponent) :
            Observer<BaseLayerInfo> {
        override fun onChanged(value: BaseLayerInfo?) {
            if (value != null) {
                val selectedLayerId = component.viewModel.layerManager.selectedLayerId
                component.contentBinding.layerList.setSelectedLayerId(selectedLayerId)
                if (component.focusLayerInfo != null && component.focusLayerInfo != value) {
                    ViewUtils.gone(component.contentBinding.tipsBubbleView)
                }
            }
        }
    }

    /**
     * Tracks a layer drag: moving upward by at least 80% of the component's height arms deletion,
     * and the delete itself happens only when the drag animation finishes with the matching tag.
     */
    internal class DeleteAreaController(private val component: LayerSelectComponent) :
            DragLayerListener {
        private var startX = 0f
        private var startY = 0f
        private var canDelete = false
        override fun layerDragStart(view: View?, startX: Float, startY: Float) {
            this.startX = startX
            this.startY = startY
            ViewUtils.animateTranslationX(component.contentBinding.deleteLayerTip, 1.0f)
        }

        /**
         * For a 1000px component with a drag started at y 900, moving up to y 150 (750px up, under
         * 800) takes the first branch, and moving up to y 80 (820px up) takes the second.
         */
        override fun layerDraging(view: View?, curX: Float, curY: Float) {
            val deltaY = curY - startY
            if (startY - curY < component.height.toFloat() * 0.8 && deltaY < 0) {
                ViewUtils.animateTranslationX(component.contentBinding.deleteLayerTip, 0.0f, 200L)
            } else if (startY - curY >= component.height.toFloat() * 0.8 && deltaY < 0) {
                ViewUtils.animateTranslationX(component.contentBinding.deleteLayerTip, 1.0f, 200L)
            } else if (component.contentBinding.deleteLayerTip.getAlpha() != 0.0f) {
                ViewUtils.animateTranslationX(component.contentBinding.deleteLayerTip, 1.0f)
            }
        }

        /**
         * The parameters here hold the drag's end position; deletion is armed only when it ends
         * more than 80% of the height above where it started.
         */
        override fun layerDragEnd(view: View?, startX: Float, startY: Float) {
            if (startY - this.startY < -component.height.toFloat() * 0.8) {
                canDelete = true
            } else {
                ViewUtils.animateTranslationX(component.contentBinding.deleteLayerTip, 0.0f)
            }
        }

        /**
         * With the "deleteCurrentLayer" tag the focused layer is deleted and the icon, flag and
         * tip are reset; any other tag while armed leaves the highlight icon on and disables the
         * delete icon.
         */
        override fun dragAnimFinish(tag: String?, view: View?) {
            if (canDelete) {
                if (TextUtils.equals(tag, "deleteCurrentLayer")) {
                    component.viewModel.deleteFocusLayer("LayerSelectComponent#DeleteAreaController")
                    component.contentBinding.deleteIcon.setImageResource(R.drawable.ic_studio_delete_normal)
                    canDelete = false
                    ViewUtils.animateTranslationX(component.contentBinding.deleteLayerTip, 0.0f)
                    component.contentBinding.deleteIcon.isEnabled = true
                } else {
                    component.contentBinding.deleteIcon.setImageResource(R.drawable.ic_studio_delete_highlight)
                    component.contentBinding.deleteIcon.isEnabled = false
                }
            }
        }
    }
}
