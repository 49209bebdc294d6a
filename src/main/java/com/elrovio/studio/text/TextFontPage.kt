/*
 * Builds a font picker page: a four-column grid of font items followed by one full-width prompt
 * item, kept in step with the font repository and the activity-scoped TextViewModel. Construction
 * runs setupRecyclerView, observeViewModel and syncSelectedFont in that order, so the adapter and
 * grid exist before any observer delivers data. Repository font lists rebuild the adapter items,
 * and download result, progress and state updates refresh single entries. Taps go to
 * viewModel.selectFont, and the view model's selection comes back to highlight, scroll to and log
 * the font. Exposure passes from scrolling or attachCallback cache and log fonts that the view
 * model reports as new.
 */
package com.elrovio.studio.text

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.context.AppContext
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.ItemFontPageBinding
import com.elrovio.repository.child.TextFontRepository
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.sticker.TextFragment
import com.elrovio.util.common.ExposureListener
import com.elrovio.util.traverseShowBaseViewHolder as dispatchExposure
import com.elrovio.util.isShownOnScreen
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace
import com.res.provider.ResLAYOUT

class TextFontPage(val fragment: TextFragment) {

    /**
     * Created on first access, which is the interceptor registration in setupRecyclerView, using
     * the fragment's activity as context.
     */
    private val fontAdapter: FontAdapter by lazy {
        ANRTrace.e(22994)
        val adapter = FontAdapter(fragment.fragmentActivity)
        ANRTrace.a(22994)
        adapter
    }

    private fun observeViewModel() {
        ANRTrace.e(3592)
        // Every new font list replaces all adapter items: one entry per font, then a single prompt
        // entry whose data is 1, so the prompt is always last.
        TextFontRepository.liveFonts.observe(fragment.viewLifecycleOwner, object : Observer<List<TextFontMaterial>> {
            override fun onChanged(it: List<TextFontMaterial>) {
                ANRTrace.e(39242)
                binding.fontRv.adapter?.let { adapter ->
                    (adapter as BaseRecyclerViewAdapter).items = ItemListBuilder.create()
                            .addTyped(it, TextFontViewHolder::class.java)
                            .addTyped(listOf(1), TextPromptViewHolder::class.java)
                            .items
                }
                ANRTrace.a(39242)
            }
        })

        // All three download streams refresh the item matching the emitted material, and null
        // values are ignored.
        TextFontRepository.downloadStore.apply {
            result.observeWithVersion(fragment.viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextFontMaterial>() {
                override fun onValue(material: TextFontMaterial?) {
                    ANRTrace.e(10493)
                    material?.also { fontAdapter.refreshByData(it) }
                    ANRTrace.a(10493)
                }
            })
            progress.observeWithVersion(fragment.viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextFontMaterial>() {
                override fun onValue(material: TextFontMaterial?) {
                    ANRTrace.e(32968)
                    material?.also {
                        fontAdapter.refreshByData(it)
                        // When the updated font's id equals viewModel.pendingFontId, it is passed
                        // to selectFont, so a tap made before the font was ready still takes
                        // effect.
                        if (it.id == viewModel.pendingFontId) {
                            viewModel.selectFont(it)
                        }
                    }
                    ANRTrace.a(32968)
                }
            })
            state.observeWithVersion(fragment.viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextFontMaterial>() {
                override fun onValue(material: TextFontMaterial?) {
                    ANRTrace.e(31856)
                    material?.also { fontAdapter.refreshByData(it) }
                    ANRTrace.a(31856)
                }
            })
        }

        // Each selection moves the highlight, scrolls to the selected position and logs the font
        // id, whether the selection came from a tap or from the progress stream.
        viewModel.fontMaterialLiveData.observe(fragment.viewLifecycleOwner, object : Observer<TextFontMaterial> {
            override fun onChanged(t: TextFontMaterial) {
                ANRTrace.e(2308)
                fontAdapter.selectByData(t)
                binding.fontRv.smoothScrollToPosition(fontAdapter.selectedPosition)
                AnalyticsAgent2.logEventInternal("beau_clk_font_use", HashMap<String, String>(8).also {
                    it["font_id"] = t.id
                })
                ANRTrace.a(2308)
            }
        })
        // The Boolean value itself is not read; any change re-derives the selection from the
        // current text layer.
        viewModel.loadingLiveData.observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                ANRTrace.e(7299)
                syncSelectedFont()
                ANRTrace.a(7299)
            }
        })

        ANRTrace.a(3592)
    }

    /**
     * With no text group parameter, the selection is cleared with position -1. Otherwise the first
     * font whose id equals fontId is selected and scrolled to. For example, with items [A, B, C,
     * prompt] and fontId equal to B's id, index 1 is selected. If no font matches, or items is
     * null, the previous selection stays.
     */
    private fun syncSelectedFont() {
        ANRTrace.e(3593)
        val textGroupParam = viewModel.textLayerInfo?.textGroupParam
        if (textGroupParam == null) {
            fontAdapter.selectByPosition(-1)
        }

        if (textGroupParam != null) {
            fontAdapter.items?.indexOfFirst { curItem ->
                curItem.data is TextFontMaterial && (curItem.data as TextFontMaterial).id == textGroupParam.fontId
            }?.also { index ->
                if (index >= 0) {
                    fontAdapter.selectByPosition(index)
                    binding.fontRv.smoothScrollToPosition(index)
                }
            }
        }
        ANRTrace.a(3593)
    }

    val root: View
        get() {
            ANRTrace.e(3594)
            val root = binding.root
            ANRTrace.a(3594)
            return root
        }

    /**
     * Property initializers and init blocks run in declaration order, so binding must stay above
     * the init block that uses it.
     */
    private val binding = DataBindingUtil.inflate<ItemFontPageBinding>(LayoutInflater.from(AppContext.getContext()),
        ResLAYOUT.item_font_page, null, false)

    /**
     * Scoped to the activity, so this page shares one TextViewModel instance with every other user
     * of that activity's provider.
     */
    private val viewModel by lazy {
        ANRTrace.e(17958)
        val model = ViewModelProvider(fragment.fragmentActivity).get(TextViewModel::class.java)
        ANRTrace.a(17958)
        model
    }

    init {
        setupRecyclerView()
        observeViewModel()
        syncSelectedFont()
    }

    fun setupRecyclerView() {
        ANRTrace.e(3591)
        binding.fontRv.apply {
            // The layout manager is set before the adapter because FontAdapter installs its span
            // lookup in onAttachedToRecyclerView, and only if a GridLayoutManager is already
            // present.
            layoutManager = GridLayoutManager(fragment.fragmentActivity, 4)
            fontAdapter.registerInterceptor(TextFontMaterial::class.java, object : BaseRecyclerViewAdapter.TypeInterceptor<TextFontMaterial> {
                override fun intercept(position: Int, entity: TextFontMaterial): Boolean {
                    ANRTrace.e(39641)
                    // Tapping the item that is already selected does nothing here. The interceptor
                    // returns true for every font tap.
                    if (entity != fontAdapter.selectedItem) {
                        viewModel.selectFont(entity)
                    }
                    ANRTrace.a(39641)
                    return true
                }
            })

            adapter = fontAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val itemSpace: Int = DeviceUtils.dpToPxInt(5.0f)
                val edgeSpace: Int = DeviceUtils.dpToPxInt(10.0f)

                // The first row gets extra top spacing, the last item extra bottom spacing.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    ANRTrace.e(34556)
                    val position = parent.getChildAdapterPosition(view)
                    when {
                        // With four columns, positions 0 to 3 form the first row and get the 10dp
                        // top edge; every other side gets 5dp. Because this branch is checked
                        // first, in a list of three fonts plus the prompt, the prompt at position
                        // 3 gets the top edge, not the bottom one.
                        position <= 3 -> {
                            outRect.set(itemSpace, edgeSpace, itemSpace, itemSpace)
                        }
                        position == fontAdapter.itemCount - 1 -> {
                            outRect.set(itemSpace, itemSpace, itemSpace, edgeSpace)
                        }
                        else -> {
                            outRect.set(itemSpace, itemSpace, itemSpace, itemSpace)
                        }
                    }
                    ANRTrace.a(34556)
                }
            })
            addOnScrollListener(FontPageScrollListener(this, this@TextFontPage))
        }
        ANRTrace.a(3591)
    }


    /**
     * Declared after the init block, so it is still unset during construction; it is only read
     * later, by attachCallback and by scroll events.
     */
    private val fontCallback = object : ExposureListener<Int, BaseViewHolder<Any>> {

        override fun onExposure(data: Int?, viewHolder: BaseViewHolder<Any>) {
            ANRTrace.e(1936)
            if (binding.fontContainer.isShownOnScreen()) {
                // Reports only for data values 1 or 2, and only while the font container is shown
                // on screen. The impression event is logged only when isFontNew returned true,
                // right after cacheFont is called for that font.
                if (data == 1 || data == 2) {
                    (viewHolder.item?.data as? TextFontMaterial)?.also {
                        if (viewModel.isFontNew(it)) {
                            viewModel.cacheFont(it)
                            AnalyticsAgent2.logEventInternal(
                                "beauty_font_imp", HashMap<String, String>(8).also { map ->
                                    map["font_id"] = it.id
                                })
                        }
                    }

                }
            }
            ANRTrace.a(1936)
        }

    }



    /**
     * Runs one exposure pass over the grid's view holders with fontCallback, for use outside of
     * scrolling.
     */
    fun attachCallback() {
        ANRTrace.e(3595)
        binding.fontRv.dispatchExposure(false, fontCallback)
        ANRTrace.a(3595)
    }


    /**
     * Repeats the exposure pass on every scroll callback while the list is shown, so items that
     * scroll into view can be reported.
     */
    private class FontPageScrollListener(private val recyclerView: RecyclerView, private val page: TextFontPage) : RecyclerView.OnScrollListener() {

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            ANRTrace.e(13543)
            super.onScrolled(view, dx, dy)
            if (view.isShown) {
                recyclerView.dispatchExposure(false, page.fontCallback)
            }
            ANRTrace.a(13543)
        }
    }

    private class FontAdapter(context: Context) : BaseRecyclerViewAdapter(context) {
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            ANRTrace.e(754)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
                    // The prompt item spans the whole row.
                    override fun getSpanSize(position: Int): Int {
                        ANRTrace.e(4392)
                        // The prompt is recognised by a view type equal to its holder class's hash
                        // code and spans all 4 columns, the same count given to the
                        // GridLayoutManager; each font takes one cell.
                        val spanSize = if (getItemViewType(position) == TextPromptViewHolder::class.java.hashCode()) {
                            4
                        } else {
                            1
                        }
                        ANRTrace.a(4392)
                        return spanSize
                    }
                })
            }
            ANRTrace.a(754)
        }
    }
}
