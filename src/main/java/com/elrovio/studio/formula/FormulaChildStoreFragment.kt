/*
 * Shows one formula store category as a two-column staggered grid. The "position" argument picks
 * the category out of the list held by the activity-scoped store view model. Each category update
 * and each subscription result rebuilds the items. When the user is not subscribed, a full-width
 * pro store entry is put first. Taps go through adapter interceptors: the pro entry posts to the
 * subscribe event, and a formula posts its id to the reply event and logs an analytics event.
 */
package com.elrovio.studio.formula

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.settings.SubscribeManager
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentFilterChildStoreBinding
import com.elrovio.camera.animation.ListUtils
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.store.ProStoreViewHolder
import com.elrovio.util.dp
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter

class FormulaChildStoreFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated, and updateFormulaList does nothing before then.
     */
    private var adapter: MultiTypeAdapter? = null
    /**
     * Index of this page's category within the view model's category list.
     */
    private var position: Int = 0

    /**
     * Scoped to the owner activity, so every fragment asking with that activity gets the same
     * instance and events.
     */
    private val formulaStoreViewModel: FormulaStoreViewModel by lazy {
        ViewModelProvider(ownerActivity).get(FormulaStoreViewModel::class.java)
    }

    private val mViewBinding: FragmentFilterChildStoreBinding by lazy {
        FragmentFilterChildStoreBinding.inflate(layoutInflater)
    }

    /**
     * The item decoration also reads this flag, so it must match the list last built.
     * updateFormulaList refreshes it before adding items.
     */
    private var showProStore: Boolean = !SubscribeManager.isSubscribed()
    private var category: FormulaCategory? = null

    private fun updateFormulaList() {
        val adapter = this.adapter ?: return
        // Nothing is shown until tagDataEvent has delivered a category.
        val data = category ?: return
        val items = ItemListBuilder.create()
            .also {
                showProStore = !SubscribeManager.isSubscribed()
                if (showProStore) {
                    // One string item stands for the pro entry, and its String type is what the
                    // String interceptor below matches.
                    it.addTyped(listOf(""), ProStoreViewHolder::class.java)
                }
            }
            .addTyped(data.allFormulaList, ShopFormulaViewHolder::class.java)
            .items
        // Replaces the whole list, so toggling the pro entry shifts every formula by one position.
        adapter.items = items
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, the page keeps index 0.
        arguments?.let {
            position = it.getInt("position", 0)
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //当前列表默认两列
        val field = mViewBinding.rv
        field.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The binding is created lazily once and reused, so a recreated view still has the old
        // decorations; clearing them stops the offsets from stacking.
        while (field.itemDecorationCount > 0) field.removeItemDecorationAt(0)
        mViewBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, itemView, parent, state)
                val position = parent.getChildAdapterPosition(itemView)
                val layoutParam = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val column = layoutParam.spanIndex
                // Outer edges get 16 dp, the gap between columns gets 6 dp on each side, and rows
                // are 8 dp apart.
                if (showProStore) {
                    // Here position 0 is the full-span pro entry: 16 dp at the sides and 12 dp
                    // above and below.
                    if (position == 0) {
                        outRect.set(16.dp(), 12.dp(), 16.dp(), 12.dp())
                    } else when (column % 2) {
                        0 -> outRect.set(16.dp(), 0, 6.dp(), 8.dp())
                        1 -> outRect.set(6.dp(), 0, 16.dp(), 8.dp())
                    }
                } else {
                    if (column % 2 == 0) {
                        // With no pro entry, positions 0 and 1 form the first row, so both get a
                        // 12 dp top margin.
                        val top = if (position == 0 || position == 1) 12.dp() else 0
                        outRect.set(16.dp(), top, 6.dp(), 8.dp())
                    } else {
                        val top = when (position) {
                            0 -> 12.dp()
                            1 -> 12.dp()
                            else -> 0
                        }
                        outRect.set(6.dp(), top, 16.dp(), 8.dp())
                    }
                }
            }
        })
        val adapter = FormulaAdapter(this, context)
        this.adapter = adapter
        field.adapter = adapter
        this.adapter?.registerInterceptor(String::class.java, object : MultiTypeAdapter.TypeInterceptor<String> {
            override fun intercept(position: Int, item: String): Boolean {
                formulaStoreViewModel.subscribeEvent.value = -100
                return false
            }
        })
        this.adapter?.registerInterceptor(JsFormula::class.java, object : MultiTypeAdapter.TypeInterceptor<JsFormula> {
            override fun intercept(position: Int, item: JsFormula): Boolean {
                formulaStoreViewModel.uiReplyEvent.value = item.formulaId
                val param = HashMap<String, String>(8).also {
                    it["template_id"] = item.formulaId
                    // Falls back to an empty tag if no category has arrived yet.
                    it["tem_tag"] = category?.categoryId ?: ""
                }
                AnalyticsAgent2.logEventInternal("template_shop_clk_material", param)
                return true
            }
        })
        formulaStoreViewModel.tagDataEvent.observe(viewLifecycleOwner, object : Observer<List<FormulaCategory>> {
            override fun onChanged(categoryList: List<FormulaCategory>?) {
                // A null list or an out-of-range index leaves the current category and items as
                // they are.
                val list = categoryList?.takeIf { ListUtils.isValidIndex(it, position) }
                if (list != null) {
                    category = list[position]
                    updateFormulaList()
                }
            }
        })
        formulaStoreViewModel.subscribeResultEvent.observe(viewLifecycleOwner, object : Observer<Boolean> {
            // The posted value is ignored. The rebuild re-reads the subscription state, which adds
            // or removes the pro entry.
            override fun onChanged(enable: Boolean?) = updateFormulaList()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
