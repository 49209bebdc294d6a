/*
 * Shows one tab of a filter store: the filter groups of one category, taken by the "position"
 * argument from the activity-shared FilterStoreViewModel, optionally led by a subscription banner.
 * onCreateView reads the position, and onViewCreated wires the RecyclerView, the adapter's
 * interceptors and click handler, and the LiveData observers. When tagDataEvent delivers
 * categories, the matching one is stored and populateList rebuilds the adapter items. Taps on a
 * group's hot area apply it, start its download or show a dialog, and download events from
 * NewBeautyFilterManager refresh the affected row.
 */
package com.elrovio.store.filter

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentFilterChildStoreBinding
import com.elrovio.camera.animation.ListUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.store.ProStoreViewHolder
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemChildClickListener
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.FilterGroup
import com.res.provider.ResID
import app.settings.SubscribeManager
import app.core.context.AppContext

class FilterChildStoreFragment : BaseFragment() {

    /**
     * Inflated once, with no parent, and kept for the fragment's lifetime, so a recreated view
     * reuses the same binding and RecyclerView.
     */
    val mViewBinding by lazy { FragmentFilterChildStoreBinding.inflate(LayoutInflater.from(context)) }
    val mAdapter by lazy { MultiTypeAdapter(context) }
    /**
     * Built from ViewModelProvider on fragmentActivity, so every fragment using that owner shares
     * this instance and its events.
     */
    val filterStoreViewModel by lazy { ViewModelProvider(fragmentActivity).get(FilterStoreViewModel::class.java) }

    /**
     * The category picked from tagDataEvent by position; it stays null until a list long enough
     * for position arrives.
     */
    private var filterGroup: FilterCategoryEntity? = null
    private var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing arguments bundle or key leaves position at 0, the first category.
        arguments?.run {
            position = getInt("position", 0)
        }
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.rv.run {
            FastCenterScrollLayoutManager(this@FilterChildStoreFragment.context, RecyclerView.VERTICAL, false)
                .also { layoutManager = it }
            setAdapter(mAdapter)
            // Because the RecyclerView survives view recreation, clearing old decorations first
            // stops the spacing from being added again on each onViewCreated.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(ItemSpacingDecoration())
        }
        // The banner row is the single empty String added in populateList, so tapping it raises
        // toSubscribeEvent.
        mAdapter.registerInterceptor(String::class.java, object : MultiTypeAdapter.TypeInterceptor<String> {
            override fun intercept(position: Int, item: String?): Boolean {
                filterStoreViewModel.toSubscribeEvent.value = true
                return false
            }
        })
        // Runs for child-view taps; only the hot-area button on a FilterGroup row does anything,
        // and other views or data types are ignored.
        mAdapter.setHandler(ItemChildClickListener<Any> { position, item, view ->
            when (view?.id) {
                ResID.btn_hot_area -> {
                    when (val data = item.data) {
                        is FilterGroup -> {
                            when {
                                // A downloadStatus of -2 (all downloaded) or an internalState of 1
                                // means the group can be applied directly: the selection is cleared
                                // and the first filter's id is sent, or 0 when filterList is null
                                // or empty.
                                data.downloadStatus == -2 || data.internalState == 1 -> {
                                    filterStoreViewModel.setSelectedIndex(RecyclerView.NO_POSITION)
                                    filterStoreViewModel.uiReplyEvent.value = ViewUtils.orDefault(
                                        data.filterList?.takeIf { it.isNotEmpty() }?.get(0)?.filterId,
                                        0
                                    )
                                    // Reports the selected group through checkSource, after the
                                    // filter id has been posted.
                                    filterStoreViewModel.checkSource(item.data, "滤镜汇总页")
                                }
                                // A downloadStatus of -3 means the group must be downloaded first;
                                // an available value other than 1 shows the update dialog instead
                                // and stops there.
                                data.downloadStatus == -3 -> {
                                    if (data.available != 1) {
                                        //更新我提示框
                                        CommonDialog.showUpdateDialog(context)
                                        // Leaves only the click lambda, so no download starts for
                                        // this group.
                                        return@ItemChildClickListener
                                    }
                                    // The network check uses the application context, so it works
                                    // even when the fragment context is null.
                                    if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                                        //走下载
                                        data.isNeedUpdate = true
                                        data.downloadStatus = -1
                                        NewBeautyFilterManager.getInstance()
                                            .downloadGroup(data, false, "滤镜商店页")
                                        mAdapter.notifyDataChanged(data, 1)
                                        return@ItemChildClickListener
                                    }
                                    //网络错误提示框
                                    CommonDialog.showNetworkErrorDialog(context)
                                }
                            }
                        }
                    }
                }
            }
        })

        // 注册FilterGroup 拦截事件处理
        mAdapter.registerInterceptor(FilterGroup::class.java, object : MultiTypeAdapter.TypeInterceptor<FilterGroup> {
            override fun intercept(position: Int, item: FilterGroup?): Boolean {
                // Posts the group for its detail page only when this tap is outside the 500
                // debounce interval, so a quick second tap is dropped.
                if (!ClickDebouncer.isWithinInterval(500)) {
                    filterStoreViewModel.shopDetailEvent.value = item
                }
                return false
            }

        })

        //下载监听器
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.startEvent()
            .observe(viewLifecycleOwner, Observer { data ->
                mAdapter.notifyDataChanged(data, FilterGroupViewHolder.ITEM_TYPE)
            })

        // Start, progress, success and failure events each refresh just the row holding the
        // reported group, and all are tied to viewLifecycleOwner so they stop when the view is
        // destroyed.
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.progressEvent()
            .observe(viewLifecycleOwner, Observer { data ->
                mAdapter.notifyDataChanged(data, FilterGroupViewHolder.ITEM_TYPE)
            })

        NewBeautyFilterManager.getInstance().groupDownloadLiveData.successEvent()
            .observe(viewLifecycleOwner, Observer { data ->
                mAdapter.notifyDataChanged(data, FilterGroupViewHolder.ITEM_TYPE)
            })

        NewBeautyFilterManager.getInstance().groupDownloadLiveData.failedEvent()
            .observe(viewLifecycleOwner, Observer { data ->
                mAdapter.notifyDataChanged(data, FilterGroupViewHolder.ITEM_TYPE)
            })

        //获取到数据后，填充数据
        filterStoreViewModel.tagDataEvent.observe(viewLifecycleOwner, Observer { tags ->
            tags?.takeIf { ListUtils.isValidIndex(it, position) }?.let {
                filterGroup = it[position]
                populateList()
            }
        })

        //订阅结果刷新
        filterStoreViewModel.subscribeResultEvent.observe(viewLifecycleOwner, Observer {
            // populateList checks the subscription state each time, so this adds or removes the
            // banner row after a subscribe result.
            populateList()
        })
    }

    /**
     * Replaces all adapter items from filterGroup; if filterGroup or its filterPacks is null, the
     * adapter keeps its current items.
     */
    private fun populateList() {
        filterGroup?.filterPacks?.let { src ->

            val groupList = ArrayList(src).apply {
                sortWith(FilterGroupComparator())
            }

            mAdapter.setItems(
                ItemListBuilder.create()
                    .also {
                        // Unsubscribed users get one empty-string item for ProStoreViewHolder
                        // ahead of the groups, so the groups start at adapter position 1.
                        if (!SubscribeManager.isSubscribed()) {
                            it.addItems(mutableListOf(""), ProStoreViewHolder::class.java)
                        }
                    }
                    .addItems(groupList, FilterGroupViewHolder::class.java)
                    .items
            )
        }
    }


    private class FilterGroupComparator : Comparator<FilterGroup?> {
        override fun compare(o1: FilterGroup?, o2: FilterGroup?): Int {
            return 0
        }
    }


    /**
     * Gives every row 16dp side insets and a 12dp bottom gap; only position 0 also gets a 12dp top
     * inset.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)
            // For example, the first row gets (16, 12, 16, 12) dp and each later row (16, 0, 16,
            // 12) dp, so the rows sit 12dp apart.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    rect.set(ViewUtils.dpToPx(16), ViewUtils.dpToPx(12), ViewUtils.dpToPx(16), ViewUtils.dpToPx(12))
                }
                else -> {
                    rect.set(ViewUtils.dpToPx(16), 0, ViewUtils.dpToPx(16), ViewUtils.dpToPx(12))
                }
            }
        }
    }
}
