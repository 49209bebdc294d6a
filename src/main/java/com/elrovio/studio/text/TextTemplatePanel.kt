/*
 * Drives a five-column grid of text templates inside the text fragment. Repository LiveData fills
 * the adapter, and clicks are intercepted to apply a template through the shared TextViewModel.
 * Tapping a material that still needs downloading starts a download instead, and selectedMaterial
 * links that click to the later progress callbacks, which re-apply it. Impressions are dispatched
 * when the panel is shown and on every scroll, and each template is logged once, as tracked by the
 * view model.
 */
package com.elrovio.studio.text

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStudioTextBinding
import com.elrovio.repository.child.TextTemplateRepository
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.function.background.BackgroundNoneViewHolder
import com.elrovio.studio.sticker.StickerItemDecoration
import com.elrovio.studio.sticker.TextFragment
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.ExposureListener
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.util.net.NetworkUtils
import app.core.context.AppContext

/**
 * 文字模版面板
 */
class TextTemplatePanel(
    val viewBinding: FragmentStudioTextBinding,
    val fragment: TextFragment
) {

    /**
     * Scoped to the activity, so this panel shares the TextViewModel instance with other code that
     * requests it from the same activity.
     */
    private val mViewModel: TextViewModel by lazy {
        ViewModelProvider(fragment.fragmentActivity).get(TextViewModel::class.java)
    }

    private val adapter: MultiTypeAdapter = MultiTypeAdapter(fragment.fragmentActivity)

    /**
     * Last material the user tapped. Progress updates are compared against it so that only the
     * current choice is re-applied, and tapping the leading String entry clears it.
     */
    var selectedMaterial: TextTemplateMaterial? = null

    // 模版曝光统计
    private val  itemClickCallback = object : ExposureListener<Int, BaseViewHolder<Any>> {
        override fun onExposure(
            integer: Int?,
            viewHolder: BaseViewHolder<Any>
        ) {
            val recyclerView = viewBinding.templatePanel
            // A hidden panel reports nothing, which matters because the scroll listener also calls
            // this.
            if (  !ViewUtils.isVisible(recyclerView)){
                return
            }

            // Only exposure values 1 and 2 are handled; any other value is ignored.
            if (integer == 1 || integer == 2) {
                val item  = viewHolder.itemWrapper?.data
                if (item is TextTemplateMaterial){
                    // cacheTemplate marks the item as seen, so each template produces at most one
                    // impression event while isTemplateNew stays false for it.
                    if (mViewModel.isTemplateNew(item)) {
                        mViewModel.cacheTemplate(item)
                        // The leading list entry's id is excluded from impression events.
                        if (item.id != "BP_TEX_00000000") {
                            AnalyticsAgent2.logSingleParamEvent(
                                "beauty_text_imp",
                                "text_id",
                                item.id
                            )
                        }
                    }
                }
            }
        }
    }

    init {
        initRecyclerView()
        observeLiveData()
    }

    private fun initRecyclerView() {
        viewBinding.templatePanel.apply {
            layoutManager = GridLayoutManager(fragment.fragmentActivity, 5)
            adapter = this@TextTemplatePanel.adapter.apply {
                registerInterceptor(TextTemplateMaterial::class.java) { _: Int, entity: TextTemplateMaterial ->
                    applyMaterial(entity)
                    true
                }
                // The only String item is the leading id entry. Tapping it clears the selection
                // and applies an empty template directly, so it skips the no-layer guard in
                // applyMaterial.
                registerInterceptor(String::class.java) { _: Int, _: String ->
                    selectedMaterial = null
                    mViewModel.applyTemplate(TextTemplateRepository.createEmptyTemplate())
                    true
                }
            }

            addItemDecoration(StickerItemDecoration())
            addOnScrollListener(PanelScrollListener(this, this@TextTemplatePanel))
        }
    }

    fun showPanel() {
        ViewUtils.visible(viewBinding.divider)
        ViewUtils.visible(viewBinding.templatePanel)
        // Deferred by a post, so the exposure pass runs after the visibility changes above rather
        // than within the same call.
        MainThread2.postToMain({
            ViewUtils.dispatchVisibleItems(viewBinding.templatePanel,false,itemClickCallback)
        })
    }

    fun hidePanel() {
        ViewUtils.gone(viewBinding.divider)
        ViewUtils.gone(viewBinding.templatePanel)
    }


    private fun observeLiveData() {
        TextTemplateRepository.materialsLiveData.observe(fragment.viewLifecycleOwner){
            // Null emissions leave the current list untouched. Each rebuild puts the id entry
            // first, followed by the materials.
            if (it != null){
                adapter.setItems(
                    ItemListBuilder.create()
                        .addTyped(
                            listOf("BP_TEX_00000000"),
                            BackgroundNoneViewHolder::class.java
                        )
                        .addTyped(
                            it,
                            TextTemplateViewHolder::class.java,
                        )
                        .getItems()
                )
            }
        }

        // Each of the download store's three streams refreshes the changed item's row. Only the
        // progress stream may also apply the material.
        TextTemplateRepository.getDownloadStore().run {
            result.observeWithVersion(fragment.viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextTemplateMaterial>() {
                override fun onChanged(material: TextTemplateMaterial?) {
                    material?.apply {adapter.refreshByData(material)}
                }
            })
            progress.observeWithVersion(fragment.viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextTemplateMaterial>() {
                override fun onChanged(material: TextTemplateMaterial?) {
                    super.onChanged(material)
                    material?.apply {
                        // Progress on the last tapped material re-runs applyMaterial, so that
                        // template can take effect without a second tap. Progress on any other
                        // material only refreshes its row.
                        if (selectedMaterial != null  && this == selectedMaterial) applyMaterial(this)
                        adapter.refreshByData(this)
                    }
                }
            })
            state.observeWithVersion(fragment.viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextTemplateMaterial>() {
                override fun onChanged(material: TextTemplateMaterial?) {
                    material?.apply{adapter.refreshByData(this)}
                }
            })
        }
    }

    fun applyMaterial(material: TextTemplateMaterial){
        // Set before the download check so later progress events can recognise this material.
        selectedMaterial = material

        //如果需要下载,走下载流程
        if (material.needDownload()) {
            // When offline, only an error dialog is shown, and selectedMaterial stays set either
            // way.
            if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())){
                CommonDialog.showNetworkErrorDialog(fragment.fragmentActivity)
            }else{
                TextTemplateRepository.downloadMaterial(material)
            }
            return
        }

        // Materials that the repository cannot turn into a template are dropped silently.
        val template = TextTemplateRepository.toTemplate(material) ?: return

        val currentTemplate = mViewModel.textLayerInfo?.textGroupParam?.template

        // The use event is logged only when the template differs from the one on the current text
        // layer, so re-tapping the applied template logs nothing. It is still logged when the
        // guard below then skips applying.
        if (template != currentTemplate){
            AnalyticsAgent2.logSingleParamEvent(
                "beau_clk_text_use",
                "text_id",
                template.templateId
            )
        }

        // 没有文字图层时,空模版不应用
        if (mViewModel.textLayerInfo == null && template.templateId == "BP_TEX_00000000"){
            return
        }

        mViewModel.applyTemplate(template)

    }

    /**
     * Holds the panel despite the parameter name, and reads the panel's private itemClickCallback
     * to rerun exposure on every scroll event.
     */
    private class PanelScrollListener(
        private val recyclerView: RecyclerView,
        private val fragment: TextTemplatePanel
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(view, dx, dy)
            // isShown also checks ancestor views, so no exposure work happens while any parent is
            // hidden.
            if (!view.isShown) {
                return
            }

            ViewUtils.dispatchVisibleItems(recyclerView,false,fragment.itemClickCallback)
        }
    }

}
