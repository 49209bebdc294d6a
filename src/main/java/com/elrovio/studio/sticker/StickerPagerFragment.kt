/*
 * Shows one sticker group as a five-column grid inside a pager and routes user actions to a
 * StickerViewModel that is shared with the host activity. onViewCreated runs initView, which
 * builds the item list, layout, decorations and click interceptors once from stickerGroup, and
 * then observeSticker, which refreshes items on download progress. Clicks on the custom entry or
 * on a sticker, and the list's scroll state, are posted as view-model events. Sticker impressions
 * are collected by a VisibleTracker and reported when the page stops being visible to the user.
 */
package com.elrovio.studio.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentStickerPagerBinding
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.ScrollStateBinder
import com.elrovio.util.TaskExecutor
import com.elrovio.util.VisibleItemScrollListener
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.template.bean.Sticker
import com.renvozo.template.bean.StickerGroup
import com.res.ANRTrace
import com.res.provider.ResDRAWABLE

class StickerPagerFragment : BaseFragment() {

    private lateinit var mViewBinding: FragmentStickerPagerBinding
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Must be assigned before the view is created, because initView reads it only once.
     */
    var stickerGroup: StickerGroup? = null

    private val mViewModel by lazy {
        // Scoped to the host activity, so every pager page and the activity share one instance and
        // its events.
        ViewModelProviders.of(hostActivity as FragmentActivity).get(StickerViewModel::class.java)
    }

    val tracker: VisibleItemScrollListener<Int> by lazy {
        // Shares the view model's indexMap, so tracking state outlives a single page's view.
        VisibleTracker(this, mViewModel.indexMap)
    }

    private fun initView() {
        val stickers = stickerGroup?.stickerList
        // The empty placeholder appears only for group -8 with a null or empty sticker list.
        val showEmpty = stickers.isNullOrEmpty() && stickerGroup?.groupId == -8

        if (showEmpty) {
            mViewBinding.flEmpty.visible()
        } else {
            mViewBinding.flEmpty.gone()
        }

        tracker.attachTo(mViewBinding.rvSticker)

        mAdapter = MultiTypeAdapter(hostActivity)

        // A null group also gives true here, because a null groupId matches neither -8 nor -2.
        val hasAuthor = stickerGroup?.groupId != -8 && stickerGroup?.groupId != -2

        mViewBinding.rvSticker.run {
            layoutManager = GridLayoutManager(hostActivity, 5).apply {
                // With hasAuthor true and 12 stickers, positions 0 to 11 take one span each and
                // position 12, the author row, takes all 5.
                spanSizeLookup = StickerSpanSizeLookup(hasAuthor, stickers)
            }
            addItemDecoration(if (hasAuthor) AuthorItemDecoration() else StickerItemDecoration())
            adapter = this@StickerPagerFragment.mAdapter
        }

        // Item order is the custom entry, then the stickers, then the author. The span lookup
        // assumes the author sits at index stickers.size, which holds because group -2 never has
        // an author row.
        val items = ItemListBuilder.create().apply {
            if (stickerGroup?.groupId == -2) {
                addTyped(listOf(StickerCustom(ResDRAWABLE.edit_sticker_icon_custom)), CustomStickerViewHolder::class.java)
            }
            addTyped(stickers, StickerViewHolder::class.java)
            if (hasAuthor) {
                addTyped(listOf(StickerAuthor(stickerGroup?.stickerCreator)), AuthorViewHolder::class.java)
            }
        }

        mAdapter.applyItems(items.items, false)

        mAdapter.registerInterceptor(StickerCustom::class.java, object : MultiTypeAdapter.TypeInterceptor<StickerCustom> {
            override fun intercept(position: Int, data: StickerCustom?): Boolean {
                data as StickerCustom

                mViewModel.clickCustomSticker.value = true
                return true
            }
        })

        mAdapter.registerInterceptor(Sticker::class.java, object : MultiTypeAdapter.TypeInterceptor<Sticker> {
            override fun intercept(position: Int, data: Sticker?): Boolean {
                data as Sticker
                mViewModel.clickStickerEvent.value = data
                return true
            }
        })

        val binder = ScrollStateBinder()
        // Each scroll-state change of the grid is forwarded to titleBarStateEvent.
        binder.attachTo(mViewBinding.rvSticker).setCallback {
            mViewModel.titleBarStateEvent.value = it
        }
    }

    private fun observeSticker() {
        mViewModel.downloadProgressEvent.observe(viewLifecycleOwner, Observer {
            // Each emitted progress value is passed to refreshByData, so the adapter can update
            // the affected items.
            mAdapter.refreshByData(it)
        })
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Visible items are reported when this page leaves the user's view.
        tracker.reportVisible(mViewBinding.rvSticker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentStickerPagerBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeSticker()
    }

    private class VisibleTracker(private val fragment: StickerPagerFragment, map: HashMap<Int, Int>): VisibleItemScrollListener<Int>(map) {

        override fun onExposure(item: Int?, itemData: RecyclerView.ViewHolder?) {
            trackVisibleItem(item, itemData)
        }

        /**
         * The listener may report only while the fragment is visible to the user.
         */
        override fun canReport(): Boolean = fragment.isUserVisible()

        private fun trackVisibleItem(item: Int?, itemData: RecyclerView.ViewHolder?) {
            // Only sticker cells with a tracked state of 1 or 2 count as impressions.
            if (itemData is StickerViewHolder
                && ((item == 1 || item == 2))) {
                val sticker = itemData.itemWrapper?.data as Sticker?

                if (sticker == null) {
                    return
                }

                // An impression is logged only when markVisible accepts this stickerId.
                if (!markVisible(sticker.stickerId)) {
                    return
                }

                // The analytics event is built and sent on TaskExecutor rather than on the calling
                // thread. The category ID is added only when StickerManager finds the sticker's
                // group.
                TaskExecutor.execute("MaterialVisibleTracker", Runnable {
                    val params = HashMap<String, String>()

                    StickerManager.INSTANCE.getGroup(sticker.groupId)?.let {
                        params["贴纸分类ID"] = it.categoryId.toString()
                    }

                    params["贴纸素材ID"] = sticker.stickerId.toString()
                    AnalyticsAgent2.logEventInternal("beauty_sticker_imp", params)
                })
            }
        }
    }

    private class StickerSpanSizeLookup(private val customLayout: Boolean, private val stickers: ArrayList<Sticker>?) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {

            // When there is no author layout, every cell takes one of the five spans.
            if (!customLayout) {
                return 1
            }

            // the author item after the last sticker takes the whole row
            if (stickers != null && position == stickers.size) {
                return 5
            }

            return 1
        }
    }
}
