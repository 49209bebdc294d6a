/*
 * Text tab of the image studio: it inflates one binding, builds a template panel and a style panel
 * that share it, and switches between them from the tab bar, an Edit gesture or re-entry. It
 * observes the studio view model and the activity-scoped text view model to dim the new-text
 * button, lift it clear of a tip, refresh pro state, show network errors and add layers. Every new
 * text layer goes through addTextOnRandom, which places a 400x150 box via the canvas container's
 * position matrix and pushes a history step once the gesture layer has added it. When it first
 * runs with no text layers, router parameters can preselect a template and a font before the
 * repositories reload.
 */
package com.elrovio.studio.sticker

import android.os.Bundle
import com.elrovio.studio.ImageStudioViewModel
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStudioTextBinding
import com.elrovio.repository.child.TextFontRepository
import com.elrovio.repository.child.TextTemplateRepository
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.gesture.AdjustOptEnum
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.studio.text.TextFontMaterial
import com.elrovio.studio.text.TextGroupParam
import com.elrovio.studio.text.TextStylePanel
import com.elrovio.studio.text.TextTemplatePanel
import com.elrovio.studio.text.TextViewModel
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.dialog.common.CommonDialog
import com.res.provider.ResSTRING
import app.toast.ToastUtils
import java.util.HashMap

class TextFragment : BaseSubTabFragment() {
    /** The studio page's shared state, under the name this tab and its helpers use. */
    val viewModel: ImageStudioViewModel
        get() = studioViewModel

    /**
     * Scoped to the activity, so the same TextViewModel instance is returned to any other caller
     * that asks the same activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(TextViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; reading it earlier throws, so the observers and overrides below
     * assume the view exists.
     */
    lateinit var mViewBinding: FragmentStudioTextBinding

    /**
     * Computed once at construction as content height minus 50dp; it is reported as the slide
     * distance until setSlideDistance replaces it.
     */
    private var panelHeight = StudioLayoutSizes.INSTANCE.getContentHeight() - ViewUtils.dpToPx(50)
    override fun getSlideDistance() = panelHeight
    override fun setSlideDistance(distance: Int) {
        panelHeight = distance
    }

    /**
     * Null until onCreateView builds them, which is why every call on them uses a safe call.
     */
    private var templatePanel: TextTemplatePanel? = null
    private var stylePanel: TextStylePanel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentStudioTextBinding.inflate(inflater)
        mViewBinding.fragment = this
        // The panels take the binding, so they are built only after it is inflated and given this
        // fragment.
        templatePanel = TextTemplatePanel(mViewBinding, this)
        stylePanel = TextStylePanel(mViewBinding, this)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustForLowDpi()
        // Any tab press also marks the text UI visible; position 0 shows templates, every other
        // position shows the font panel.
        mViewBinding.textTabs.callBack = { pos ->
            mViewModel.visibleLiveData.value = true
            if (pos == 0) {
                templatePanel?.showPanel()
                stylePanel?.hideFontPanel()
            } else {
                templatePanel?.hidePanel()
                stylePanel?.showFontPanel()
            }
        }
        // An Edit gesture on a text layer forces tab 1 so the style controls are on screen.
        studioViewModel.adjustOptLiveData.observe(viewLifecycleOwner, { opt ->
            if (opt == AdjustOptEnum.Edit) {
                mViewBinding.textTabs.setSelectItem(1)
                stylePanel?.showFontPanel()
                templatePanel?.hidePanel()
            }
        })
        // True dims the button to half opacity, false restores it, and null leaves it unchanged.
        studioViewModel.editableLiveData.observe(viewLifecycleOwner, { editable ->
            if (editable != null) {
                if (editable) {
                    mViewBinding.newTemplate.alpha = 0.5f
                } else {
                    mViewBinding.newTemplate.alpha = 1f
                }
            }
        })
        // The layer manager is refreshed only when its pro flag disagrees with the paid state, so
        // repeated equal values do nothing.
        mViewModel.paidStateLiveData.observe(viewLifecycleOwner, { paid ->
            if (studioViewModel.layerManager.hasPro != paid) {
                studioViewModel.layerManager.updateProState()
            }
        })
        // Any non-null value, true or false, opens the network error dialog.
        mViewModel.networkErrorEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Boolean>() {
            override fun onValue(value: Boolean?) {
                val error = value as Boolean?
                if (error != null) {
                    CommonDialog.showNetworkErrorDialog(context)
                }
            }
        })
        studioViewModel.newTemplateStateLiveData.observe(viewLifecycleOwner, NewTemplateVisibilityObserver(this))
        studioViewModel.formulaTipStateLiveData.observe(viewLifecycleOwner, {
            // The button is moved only while visible: tip states 0 and 1 keep it in place, and any
            // other state lifts it by the tip height minus 10dp so it clears the tip, read once the
            // tip is laid out.
            if (mViewBinding.newTemplate.visibility == View.VISIBLE) {
                if (it == 0 || it == 1) {
                    ViewUtils.animateTranslationY(mViewBinding.newTemplate, 0f)
                } else {
                    studioBinding.formulaVersionBinding.root.doOnLayout { tip ->
                        ViewUtils.animateTranslationY(mViewBinding.newTemplate,
                            -(tip.height.toFloat() - ViewUtils.dpToPxF(10)))
                    }
                }
            }
        })
        // Every group parameter posted to the text view model becomes a new layer.
        mViewModel.groupParamLiveData.observe(viewLifecycleOwner, { textGroupParam ->
            addTextOnRandom(textGroupParam)
        })
        // The button always adds a layer from an empty template.
        mViewBinding.newTemplate.setOnClickListener {
            addTextOnRandom(
                TextGroupParam(TextTemplateRepository.createEmptyTemplate())
            )
        }
    }

    /**
     * Below 300 xdpi the button gets 10dp side padding and 12dp text; for example 240 xdpi is
     * adjusted, 320 xdpi keeps the layout values.
     */
    private fun adjustForLowDpi() {
        val xdpi = ResourceUtil.getDisplayMetrics2().xdpi
        if (xdpi < 300) {
            mViewBinding.newTemplate.setPadding(ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0)
            mViewBinding.newTemplate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    override fun attachSubLayers() {
        super.attachSubLayers()
        // The button is shown first and then passed to updateObstacles, so the obstacle update
        // sees its new visibility.
        ViewUtils.visible(mViewBinding.newTemplate)
        studioViewModel.updateObstacles(mViewBinding.newTemplate)
    }

    override fun animateOut(duration: Int, translation: View?, callback: (() -> Unit)?) {
        // The caller's callback runs before the button is hidden and passed to updateObstacles
        // again.
        super.animateOut(duration, translation) {
            callback?.invoke()
            ViewUtils.gone(mViewBinding.newTemplate)
            studioViewModel.updateObstacles(mViewBinding.newTemplate)
        }
    }

    override fun prepareEnter() {
        super.prepareEnter()
        // A pending font id is cleared on every entry, then the panel matching the stored tab
        // position is restored.
        mViewModel.pendingFontId = null
        if (mViewBinding.textTabs.selectPos == 0) {
            templatePanel?.showPanel()
            stylePanel?.hideFontPanel()
        } else {
            templatePanel?.hidePanel()
            stylePanel?.showFontPanel()
        }
    }

    override fun removeSubLayers() {
        super.removeSubLayers()
        // Clears the text view model's cache when the sub-layers are removed.
        mViewModel.clearCache()
    }

    @UiThread
    private fun addTextOnRandom(param: TextGroupParam, afterCallBack: (() -> Unit)? = null) {
        // At the layer limit nothing is created and only a toast is shown.
        if (!studioViewModel.layerManager.isLayerLimitReached()) {
            // Whether this is the first text layer is passed on to the position computation.
            val isFirstText = studioViewModel.layerManager.countLayersOfClass(TextLayerInfo::class.java) == 0
            val layerInfo = TextLayerInfo(param)
            // With the 400x150 box, the centre point (200, 75) is mapped through the target matrix
            // to give the layer position, with the target's scale and zero rotation.
            val size = 400 to 150
            val target = studioViewModel.canvasContainer.computePositionMatrix(size.first, size.second,
                isFirstText)
            // Map center
            val v = floatArrayOf(size.first / 2f, size.second / 2f)
            target.matrix.mapPoints(v)
            layerInfo.setPosition(v[0], v[1],  target.scale, 0f)
            // The history step and the optional callback run only in the completion block passed
            // to the gesture layer.
            studioBinding.canvasContainer.gestureLayer.addTextInfoAndRequestFocus(layerInfo) {
                studioViewModel.pushHistoryStep()
                afterCallBack?.invoke()
            }
        } else {
            ToastUtils.showShortResCentered(ResSTRING.t_layers_limited)
        }
    }

    override fun onFirstEnter() {
        // Router handling and the repository refresh below happen only when no text layer exists
        // yet.
        if (studioViewModel.layerManager.countLayersOfClass(TextLayerInfo::class.java) == 0) {
            val param = TextGroupParam(TextTemplateRepository.createEmptyTemplate())
            // Without a router entity only the repository reload and font download run.
            studioViewModel.routerEntity?.let {
                val content = it.getParameter("content")
                val font = TextFontRepository.getFontById(it.getParameter("font"))
                // The content id compared here selects an empty template; any other id is looked
                // up as a material.
                val template_ = if (content == "BP_TEX_00000000") {
                    TextTemplateRepository.createEmptyTemplate()
                } else {
                    val material = TextTemplateRepository.findMaterial(content)
                    val template = TextTemplateRepository.toTemplate(material)
                    // A material that yields no template is handed to the template panel instead,
                    // and template_ stays null.
                    if (material != null && template == null) {
                        templatePanel?.applyMaterial(material)
                    }
                    template
                }
                // Nothing is added unless the router supplied a usable template or a known font.
                if (null != template_ || null != font) {
                    // With only a font and no template, the tab bar switches to the font panel.
                    if (template_ == null && null != TextFontRepository.getFontById(it.getParameter("font"))) {
                        mViewBinding.textTabs.setSelectItem(1)
                        stylePanel?.showFontPanel()
                        templatePanel?.hidePanel()
                    }
                    // A fresh empty-template parameter is filled with the router's template and
                    // font choices.
                    val actionParam = TextGroupParam(TextTemplateRepository.createEmptyTemplate())
                    var tempFontNeedDownload: TextFontMaterial? = null
                    template_?.let { template ->
                        AnalyticsAgent2.logSingleParamEvent("beau_clk_text_use", "text_id", template.templateId)
                        actionParam.replaceTemplate(template)
                    }
                    font?.let { fontMaterial ->
                        if (fontMaterial.needDownload()) {
                            tempFontNeedDownload = fontMaterial
                        } else {
                            val map = HashMap<String, String>(8)
                            map["font_id"] = fontMaterial.id
                            AnalyticsAgent2.logEventInternal("beau_clk_font_use", map)
                            actionParam.fontId = fontMaterial.id
                        }
                    }
                    // The router path waits for the render thread, then posts layer creation back
                    // to the main thread because addTextOnRandom is marked @UiThread; the deferred
                    // font selection is posted to the main thread for the same reason.
                    studioViewModel.postRunOnRenderThread {
                        // Layer creation is posted to the main thread because addTextOnRandom is
                        // marked @UiThread.
                        MainThread2.postToMain(Runnable {
                        addTextOnRandom(actionParam) {
                            // Select the font that still has to be downloaded once the layer is added
                            tempFontNeedDownload?.let { downloadFont ->
                                MainThread2.postToMain(Runnable { mViewModel.selectFont(downloadFont) })
                            }
                        }
                        })
                    }
                }
            }
            // These run whenever no text layer existed, whether or not the router produced a
            // layer.
            TextTemplateRepository.enqueueReload()
            TextFontRepository.autoDownloadFonts()
        }
    }


    /** The text panel's state, for the first-entry callback that lives in its own class. */
    val textViewModel: TextViewModel
        get() = mViewModel

    /**
     * addTextOnRandom is private, so this is the route for code outside the class to add a layer
     * with a completion callback.
     */
    companion object {
        /** Adds [param] as a text layer at a free spot; [callback] runs once the layer is added. */
        fun addTextWithCallback(fragment: TextFragment, param: TextGroupParam, callback: () -> Unit) =
            fragment.addTextOnRandom(param, callback)
    }
}
