/*
 * Runs the filter search screen. Text typed into the edit field goes to FilterSearchViewModel as
 * either a search or a loadingAll call. The view model's suggestions, loading and results streams
 * then switch between the tag layout, the loading indicator and a MultiTypeAdapter list of filter
 * groups and filters. Tapping a row either applies a ready filter or group through
 * FilterStoreViewModel or starts a download through the NewBeautyFilterManager singleton, whose
 * start, progress, success and failure events redraw the matching row. onViewCreated must call
 * initViews, initListeners and observeData in that order, after onCreateView has set viewBinding.
 */
package com.elrovio.store.filter.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentFilterSearchBinding
import com.elrovio.camera.animation.KeyboardUtils
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.store.filter.FilterGroupViewHolder
import com.elrovio.store.filter.FilterStoreDetailViewHolder
import com.elrovio.store.filter.FilterStoreViewModel
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.util.gone as hide
import com.elrovio.util.orDefault
import com.elrovio.util.visible as show
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemChildClickListener
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import com.res.provider.ResANIM
import com.res.provider.ResID
import app.core.context.AppContext

class FilterSearchFragment : BaseFragment() {

    /**
     * Created on first access, which is in initViews, so the fragment's context is available by
     * then.
     */
    private val adapterLazy = lazy { MultiTypeAdapter(context) }

    private val adapter by adapterLazy

    /**
     * Both view models come from fragmentActivity's ViewModelProvider, so fields such as
     * selectedIndex, shopDetailEvent and uiReplyEvent are shared with other fragments of the same
     * activity.
     */
    private val filterSearchViewModelLazy = lazy {
        ViewModelProvider(fragmentActivity).get<FilterSearchViewModel>()
    }

    private val filterSearchViewModel by filterSearchViewModelLazy

    private val filterStoreViewModelLazy = lazy {
        ViewModelProvider(fragmentActivity).get<FilterStoreViewModel>()
    }

    private val filterStoreViewModel by filterStoreViewModelLazy

    /**
     * Assigned in onCreateView; every listener and observer below reads it, so none may run before
     * the view is inflated.
     */
    lateinit var viewBinding: FragmentFilterSearchBinding

    /**
     * Kept as one Runnable instance so the loading observer can cancel a pending delayed hide with
     * removeCallbacks before showing the indicator again.
     */
    val loadingHideTask = Runnable {
        viewBinding.loading.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentFilterSearchBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Top padding equals the camera layout calculator's maximum layout height, so the search
        // content starts below that area.
        viewBinding.root.setPadding(0, CameraConfigViewModel.layoutCalculator.getMaxLayoutHeight(null), 0, 0)
        initViews()
        initListeners()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViews() {
        viewBinding.searchContent.layoutManager = LinearLayoutManager(fragmentActivity,
                LinearLayoutManager.VERTICAL, false)
        viewBinding.searchContent.addItemDecoration(TagSpacingDecoration())
        viewBinding.searchContent.adapter = adapter
        // Group items pass through this interceptor. A ClickDebouncer check with a 500 ms window
        // drops repeats. Otherwise it publishes the group to shopDetailEvent and reports a keyword
        // such as "filterPKG12" for groupId 12, together with the category id as text.
        adapter.registerInterceptor(FilterGroup::class.java, MultiTypeAdapter.TypeInterceptor { type: Int, data: Any ->
            val group = data as FilterGroup
            if (!ClickDebouncer.isWithinInterval(500)) {
                filterStoreViewModel.shopDetailEvent.value = group
                filterSearchViewModel.reportSearchKeyword("filterPKG" + group!!.groupId, group!!.categoryId.toString())
            }
            return@TypeInterceptor false
        })
        adapter.setHandler(object : ItemChildClickListener<Any> {
            override fun onChildClick(position: Int, item: ItemWrapper<Any>, view: View?) {
                when (view?.id) {
                    // Both item types share the hot-area id. Each let block type-checks the data,
                    // so only one of the two blocks acts for a given row.
                    ResID.btn_hot_area -> {
                        item.data.let { data ->
                            if (data is FilterGroup) {
                                // Status -2 or internalState 1 takes the apply path. selectedIndex
                                // is reset to -1, and uiReplyEvent gets the first filter's id, or
                                // 0 when filterList is null or empty.
                                if (data.downloadStatus == -2 || data.internalState == 1) {
                                    filterStoreViewModel.selectedIndex = -1
                                    filterStoreViewModel.uiReplyEvent.value = data.filterList?.firstOrNull()?.filterId.orDefault(0)
                                    filterSearchViewModel.reportSearchKeyword("filterPKG" + data!!.groupId, data!!.categoryId.toString())
                                    filterStoreViewModel.checkSource(data, "滤镜搜索页")
                                } else if (data.downloadStatus == -3) {
                                    if (data.available != 1) {
                                        CommonDialog.showUpdateDialog(context)
                                    } else {
                                        if (NetworkUtils.isNetworkAvailable(AppContext.get())) {
                                            // 需要更新
                                            data.isNeedUpdate = true
                                            // The status is set to -1 before refreshByData so the
                                            // redrawn row already shows the downloading state
                                            // instead of waiting for the manager's start event.
                                            data.downloadStatus = -1
                                            NewBeautyFilterManager.getInstance().downloadGroup(data, false, "滤镜商店页")
                                            filterSearchViewModel.reportSearchKeyword("filterPKG" + data!!.groupId, data!!.categoryId.toString())
                                            adapter.refreshByData(data)
                                        } else {
                                            CommonDialog.showNetworkErrorDialog(context)
                                        }
                                    }
                                }
                            }
                        }
                        item.data.let { data ->
                            if (data is Filter) {
                                // A filter is handled only when the manager knows its group. The
                                // group's available flag, not the filter's, decides whether the
                                // update dialog is shown.
                                NewBeautyFilterManager.getInstance().getGroup(data!!.groupId)?.also {
                                    if (!ClickDebouncer.isWithinInterval(500)) {
                                        // A downloaded (downloadState 1) or internal filter is
                                        // applied by id, as in the group branch. A filter already
                                        // downloading only redraws its row, so a second tap starts
                                        // no second download.
                                        if (data.downloadState == 1 || data.internalState == 1) {
                                            filterStoreViewModel.selectedIndex = -1
                                            filterStoreViewModel.uiReplyEvent.value = data.filterId
                                            filterStoreViewModel.checkSource(data, "滤镜搜索页")
                                        } else if (data.isDownloading()) {
                                            adapter.refreshByData(data)
                                        } else {
                                            if (it.available != 1) {
                                                CommonDialog.showUpdateDialog(context)
                                            } else {
                                                if (NetworkUtils.isNetworkAvailable(AppContext.get())) {
                                                    NewBeautyFilterManager.getInstance().downloadFilter(data, false, "滤镜商店页")
                                                } else {
                                                    CommonDialog.showNetworkErrorDialog(context)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        // Focus and a posted keyboard request make the screen open ready for typing.
        viewBinding.editText.requestFocus()
        KeyboardUtils.showKeyboardPosted(viewBinding.editText)
    }

    private fun initListeners() {
        viewBinding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // These IME actions only hide the keyboard and consume the event. The search
                // itself is driven by the text watcher, not by the action key.
                return when (actionId) {
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_GO -> {
                        KeyboardUtils.hideKeyboard(viewBinding.editText)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

        })

        viewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank input such as "   " counts as empty: every result area and the clear
                // button are hidden and loadingAll is requested. Any other text is searched as
                // typed, spaces included, on each change.
                if (s.isNullOrEmpty() || s.isBlank()) {
                    viewBinding.tagLayout.hide()
                    viewBinding.searchContent.hide()
                    viewBinding.filterNoResult.hide()
                    viewBinding.clearSearch.hide()
                    filterSearchViewModel.loadingAll()
                } else {
                    viewBinding.clearSearch.show()
                    filterSearchViewModel.search(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Hides the keyboard first, then removes this fragment through FragmentBuilder with slide
        // animations.
        viewBinding.textView.setOnClickListener {
            KeyboardUtils.hideKeyboard(viewBinding.editText)
            FragmentBuilder.instance.removeFragment(
                    FilterSearchFragment::class.java,
                    ResANIM.slide_left_in,
                    ResANIM.slide_right_out
            )
        }

        viewBinding.clearSearch.setOnClickListener {
            // Clearing the text fires afterTextChanged, which runs the empty branch above and
            // resets the screen.
            viewBinding.editText.setText("")
        }

        viewBinding.searchContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the previous state so the keyboard is hidden only when scrolling starts
            // from idle, for example idle to dragging, and not again on dragging to settling.
            var scrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    viewBinding.editText.clearFocus()
                    KeyboardUtils.hideKeyboard(viewBinding.editText)
                }
                scrollState = newState
            }
        })

        // A touch-down on the list also hides the keyboard, which covers taps that never start a
        // scroll.
        viewBinding.searchContent.setOnActionDown(object : SearchRecyclerView.OnActionDownListener {
            override fun onActionDown() {
                viewBinding.editText.clearFocus()
                KeyboardUtils.hideKeyboard(viewBinding.editText)
            }
        })

        viewBinding.tagContainer.setOnClickListener {
            viewBinding.editText.clearFocus()
            KeyboardUtils.hideKeyboard(viewBinding.editText)
        }

        viewBinding.constraintLayout.setOnClickListener {
            viewBinding.editText.clearFocus()
            KeyboardUtils.hideKeyboard(viewBinding.editText)
        }
    }

    private fun observeData() {
        /**
         * Tag Raw Observer
         */
        filterSearchViewModel.suggestions.observeWithVersion(viewLifecycleOwner,
                TagsObserver(this, object : TagsObserver.TagListAdapter {
                    // Returns null, so no tag view is built here. It only switches the screen to
                    // the tag layout.
                    override fun add(context: Context?, list: List<TagData>?): View? {
                        viewBinding.tagLayout.show()
                        viewBinding.filterNoResult.hide()
                        viewBinding.searchContent.hide()
                        return null
                    }

                    // setText already fires the text watcher's search. The explicit search call
                    // then repeats the query with the extra true argument, and the cursor is moved
                    // to the end, using 0 if the text is null.
                    override fun onClickTag(context: Context?, tag: TagData?) {
                        tag?.let {
                            viewBinding.editText.setText(tag.tag ?: "")
                            filterSearchViewModel.search(tag.tag ?: "", true)
                            viewBinding.editText.setSelection(viewBinding.editText.text?.length.orDefault(0))
                        }
                    }
                }))

        // true cancels any pending hide and shows the indicator. false hides it after 150 ms, so a
        // false followed by true within that window keeps the indicator visible.
        filterSearchViewModel.loading.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Boolean?>() {
            override fun onValue(value: Boolean?) {
                value?.apply {
                    if (this) {
                        viewBinding.loading.removeCallbacks(loadingHideTask)
                        viewBinding.loading.show()
                    } else {
                        viewBinding.root.postDelayed(loadingHideTask, 150)
                    }
                }
            }
        })

        // Each emission, even null, shows the list and hides the tag and no-result views. Groups
        // from tags are added before filters, and empty sections are skipped, so two empty lists
        // give an empty list.
        filterSearchViewModel.results.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<SearchFilters?>() {
            override fun onValue(value: SearchFilters?) {
                viewBinding.filterNoResult.hide()
                viewBinding.searchContent.show()
                viewBinding.tagLayout.hide()
                value?.apply {
                    adapter.applyItems(ItemListBuilder.create().apply {
                        if (tags.isNotEmpty()) {
                            addTyped(tags, FilterGroupViewHolder::class.java)
                        }
                        if (filters.isNotEmpty()) {
                            addTyped(filters, FilterStoreDetailViewHolder::class.java)
                        }
                    }.items, false)
                }
            }
        })

        // Any tagDataEvent from the store view model redraws every row.
        filterStoreViewModel.tagDataEvent.observe(viewLifecycleOwner, Observer {
            adapter.refreshAll()
        })
        // Filter download events from the manager each redraw the row holding the emitted item.
        // They are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.startEvent().observe(viewLifecycleOwner, Observer {
            // 更新数据
            adapter.refreshByData(it)
        })
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.successEvent().observe(viewLifecycleOwner, Observer {
            adapter.refreshByData(it)
        })
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.failedEvent().observe(viewLifecycleOwner, Observer {
            // 刷新数据
            adapter.refreshByData(it)
        })
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.progressEvent().observe(viewLifecycleOwner, Observer {
            // 刷新进度
            adapter.refreshByData(it)
        })

        // Group download events follow the same pattern, so group rows track start, progress,
        // success and failure.
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.startEvent().observe(viewLifecycleOwner, Observer {
            // 更新数据
            adapter.refreshByData(it)
        })
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.failedEvent().observe(viewLifecycleOwner, Observer {
            // 刷新数据
            adapter.refreshByData(it)
        })
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.successEvent().observe(viewLifecycleOwner, Observer {
            adapter.refreshByData(it)
        })
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.progressEvent().observe(viewLifecycleOwner, Observer {
            // 刷新进度
            adapter.refreshByData(it)
        })
    }
}
