/*
 * Runs the image studio's beauty-filter sub-tab, where the user picks, downloads, favorites and
 * sets the strength of a filter that is previewed on a draft layer. Two horizontal lists work
 * together: the category row (groupAdapter in rvGroup) and the filter row (childAdapter in rv).
 * Taps reach the activity-scoped BeautyFilterViewModel through adapter interceptors, and the
 * fragment's LiveData observers then update selection, scrolling, the seek bar and the draft layer
 * held by FilterLayerViewModel. onViewCreated resets the filter state, builds both lists and wires
 * the seek bar, and initObserver adds the remaining observers on the first panel open of each
 * view. Confirm and cancel events either keep or revert the draft, then clear the tab with
 * applyLayerInfo(null).
 */
package com.elrovio.studio.sub

import android.annotation.SuppressLint
import com.elrovio.studio.ImageStudioViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.context.AppContext
import app.toast.ToastUtils
import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentFilterSubTabBinding
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum
import com.elrovio.billing.pro.GmsManager
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterIndicatorDecoration
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterOriginalHolder
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.ManageFilterViewHolder
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.NormalFilterViewHolder
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.CategorySpacingDecoration
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryHolder
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterManagerFragment
import com.elrovio.statistics.AbTestManager
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.FilterLayerInfo
import com.elrovio.studio.bean.LayerCallback
import com.elrovio.studio.component.ConfirmCancelComponent
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.traverseShowBaseViewHolder as checkItemExposure
import com.elrovio.util.common.ExposureListener
import com.elrovio.util.dp
import com.elrovio.util.gone
import com.elrovio.util.resString
import com.elrovio.util.visible
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.google.android.gms.common.util.CollectionUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.Filter
import com.res.ANRTrace
import com.res.provider.ResSTRING

class StudioBeautyFilterFragment : BaseSubTabFragment() {
    /** The studio page's shared state, under the name this tab and its helpers use. */
    val viewModel: ImageStudioViewModel
        get() = studioViewModel


    /**
     * Created once per fragment instance, with no parent, because it is lazy. Each onCreateView
     * returns this same root.
     */
    val mViewBinding: FragmentFilterSubTabBinding by lazy {
        ANRTrace.e(39474)
        FragmentFilterSubTabBinding.inflateWithParent(layoutInflater, null, false)
            .also { ANRTrace.a(39474) }
    }
    /**
     * Holds the category row. The category observer in initListeners fills it, and the interceptor
     * on FilterCategoryEntity in initFilterList handles taps on it.
     */
    private val groupAdapter: MultiTypeAdapter by lazy {
        ANRTrace.e(8096)
        MultiTypeAdapter(hostActivity).also { ANRTrace.a(8096) }
    }

    /**
     * Holds the filter row in this order: leading filter, primary filters, optional trailing
     * filter, secondary filters, tail filters, then one Int item for the manage entry.
     */
    private val childAdapter: MultiTypeAdapter by lazy {
        ANRTrace.e(8385)
        MultiTypeAdapter(hostActivity).also { ANRTrace.a(8385) }
    }

    /**
     * Shows the filter-name tips and collect tips on this fragment's binding. Used on user
     * selection and on favorite toggles.
     */
    private val animHelper: CollectTipsHelper by lazy {
        ANRTrace.e(28077)
        CollectTipsHelper(mViewBinding).also { ANRTrace.a(28077) }
    }

    /**
     * Added to the filter row in initFilterList. Its highlighted ranges are reset from
     * getIndexBounds each time the filter list changes.
     */
    val filterItemDecoration: FilterIndicatorDecoration by lazy { FilterIndicatorDecoration() }

    /**
     * Scoped to the activity, so its selection and list state outlive this view, and onViewCreated
     * resets it. Its getSelectedIndex and getSelectedCategory carry an isFromUser flag, which the
     * observers use to tell taps and scrolls apart from programmatic changes.
     */
    private val filterViewModel: BeautyFilterViewModel by lazy {
        ANRTrace.e(4674)
        ViewModelProvider(fragmentActivity).get(BeautyFilterViewModel::class.java)
            .also { ANRTrace.a(4674) }
    }

    /**
     * Activity-scoped holder of the draft filter layer: whether it has changes, whether a
     * committed layer exists, and reverting or committing it.
     */
    private val editFilterViewModel: FilterLayerViewModel by lazy {
        ANRTrace.e(12083)
        ViewModelProvider(fragmentActivity).get(FilterLayerViewModel::class.java)
            .also { ANRTrace.a(12083) }
    }

    /**
     * Layout manager for the filter row. Speed mode is set to 0 before each scroll this code
     * starts, and back to 2 when the row goes idle.
     */
    private val childLayoutManager: FastCenterScrollLayoutManager by lazy {
        ANRTrace.e(3211)
        FastCenterScrollLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false)
            .also { ANRTrace.a(3211) }
    }

    private val groupLayoutManager: FastCenterScrollLayoutManager by lazy {
        ANRTrace.e(38441)
        FastCenterScrollLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false)
            .also { ANRTrace.a(38441) }
    }

    /**
     * True while a scroll should move the category selection along with it. That is the case
     * during a user drag, and for scrolls started by the collect button or by the class-position
     * event. onScrolled only syncs the category and reports the list as shown while this is set.
     */
    private var userScrolling = false

    /**
     * Read and written only through the companion accessors. While it is added, a back press is
     * consumed and only clears the refreshing flag.
     */
    private var filterManagerFragment: FilterManagerFragment? = null

    /**
     * Filter that a router entity asked for and that is still downloading. The first success
     * observer in initObserver selects it once a downloaded filter with the same ID arrives, then
     * clears it.
     */
    private var pendingFilter: Filter? = null

    private var savedPosition = -1

    private var stopped = false

    /**
     * Set by any favorite toggle. onDestroy then pushes true into the manager's status LiveData.
     */
    private var collectChanged = false

    /** Whether initObserver has already run for the current view. */
    private var observersInitialized = false

    /**
     * First visible filter position at which a scroll last changed the category. It is updated
     * only when the category actually changes.
     */
    private var lastFirstVisiblePosition = -1

    /**
     * One-shot flag. When set, the next onFragmentVisible clears it and skips both the selection
     * sync and the exposure pass.
     */
    var suppressScroll = false

    /**
     * Layer that had focus when a draft edit started, kept only if it is not a filter layer. When
     * the draft's changes clear, focus goes back to it.
     */
    var currentLayerInfo: BaseLayerInfo? = null

    /**
     * Handles exposure type 2 only. markShownOnce makes each filter ID log one impression until
     * removeSubLayers clears the shown IDs. Example: filter 0 or -17111 logs its category as the
     * string "null", while any other ID logs getFilterStatisticCategoryId().
     */
    private val visibleItemListener = object : ExposureListener<Int, BaseViewHolder<Any>> {
        override fun onExposure(type: Int, holder: BaseViewHolder<Any>) {
            ANRTrace.e(15316)
            if (type == 2) {
                holder.getItemWrapper()?.getEntity()?.let {
                    if (it is Filter && filterViewModel.markShownOnce(it.filterId)) {
                        val map = HashMap<String, String>()
                        map["特效ID"] = it.filterId.toString()
                        if (it.filterId in listOf(0, -17111))
                            map["滤镜分类"] = "null"
                        else
                            map["滤镜分类"] = it.getFilterStatisticCategoryId()
                        AnalyticsAgent2.logEventInternal("beauty_filter_imp", map)
                    }
                }
            }
            ANRTrace.a(15316)
        }
    }

    /**
     * 隐藏收藏按钮
     */
    private val hideCollectRunnable = Runnable {
        ANRTrace.e(34757)
        mViewBinding.ivLeftCollect.gone()
        ANRTrace.a(34757)
    }

    /**
     * Called from onViewCreated after initFilterList, so both adapters are already attached when
     * the category and filter-list observers first deliver data.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        ANRTrace.e(26947)

        mViewBinding.iconImage.setOnClickListener(FilterStoreClickListener(this))

        mViewBinding.ivLeftCollect.setOnClickListener {
            ANRTrace.e(35113)
            // Setting userScrolling first lets onScrolled move the category selection as this
            // scroll passes the fixed adapter position 3.
            userScrolling = true
            mViewBinding.rv.smoothScrollToPosition(3)
            ANRTrace.a(35113)
        }

        // Progress changes that do not come from the user are ignored. Without that check, the
        // setProgress calls in the observers would write alpha back into the filter and the draft.
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onTouchRelease(progress: Int, scale: Float, fromUser: Boolean) {
                ANRTrace.e(36852)
                if (!fromUser) {
                    ANRTrace.a(36852)
                    return
                }
                filterViewModel.getSelectedFilter().value?.alphaInBeauty = progress
                ANRTrace.a(36852)
            }

            // While dragging, the filter alpha, the draft layer's alpha and node, and a render
            // request are all updated, which gives a live preview. On release, only the filter's
            // alphaInBeauty is stored again.
            override fun onProgressChanging(progress: Int, scale: Float, fromUser: Boolean) {
                ANRTrace.e(36853)
                if (!fromUser) {
                    ANRTrace.a(36853)
                    return
                }
                filterViewModel.getSelectedFilter().value?.apply {
                    alphaInBeauty = progress
                    editFilterViewModel.getDraftLayer()?.setAlpha(progress)
                    editFilterViewModel.getDraftLayer()?.updateLayerNode()
                    viewModel.engine.requestRender(true)
                }
                ANRTrace.a(36853)
            }

        })

        // A true status while the fragment is added re-runs applyFilterIndex. onDestroy sets true
        // here after any favorite change.
        NewBeautyFilterManager.getInstance().getStatusLiveData().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(27781)
            if (it != null && it && isAdded) {
                filterViewModel.applyFilterIndex()
            }
            ANRTrace.a(27781)
        })

        filterViewModel.apply {
            getCategoryLiveData().observe(viewLifecycleOwner, Observer {
                ANRTrace.e(22220)
                if (it != null) {
                    groupAdapter.setItems(
                        ItemListBuilder.create()
                            .addTyped(it, FilterCategoryHolder::class.java)
                            .getItems()
                    )
                    // setItems replaces the items, so the selected category is applied again
                    // afterwards. Without that, the row would show no selection after every
                    // reload.
                    groupAdapter.selectByData(getSelectedCategory().value)
                    groupAdapter.refreshAll()
                }
                ANRTrace.a(22220)
            })

            getFilterListLiveData().observe(viewLifecycleOwner, Observer {
                ANRTrace.e(25142)
                if (it != null) {
                    // Highlight bounds are set before the items, so the refreshAll below draws
                    // them against the new list.
                    filterItemDecoration.setHighlightPositions(it.getIndexBounds())
                    // Example: with 3 primary filters and a trailing filter, the leading filter
                    // sits at 0, the primaries at 1 to 3, the trailing filter at 4, and the
                    // secondaries start at 5. The Int item 1 added last is caught by the Int
                    // interceptor.
                    val list = ItemListBuilder.create()
                        .addTyped(listOf(it.getLeadingFilter()), FilterOriginalHolder::class.java)
                        .addTyped(it.getPrimaryFilters(), NormalFilterViewHolder::class.java)
                    it.getTrailingFilter()
                        ?.apply { list.addTyped(listOf(this), NormalFilterViewHolder::class.java) }
                    val items = list
                        .addTyped(
                            it.getSecondaryFilters(),
                            NormalFilterViewHolder::class.java
                        )
                        .addTyped(it.getTailFilters(), NormalFilterViewHolder::class.java)
                        .addTyped(listOf(1), ManageFilterViewHolder::class.java)
                        .getItems()
                    childAdapter.applyItems(
                        items,
                        getFilterListLiveData().isFromUser()
                    )
                    childAdapter.refreshAll()
                }
                ANRTrace.a(25142)
            })

        }

        ANRTrace.a(26947)
    }

    /**
     * Called from onPanelOpened and not from onViewCreated. Each call adds observers on
     * viewLifecycleOwner, so it runs only on the first panel open of each view.
     */
    private fun initObserver() {
        ANRTrace.e(26946)
        // This is the first of two observers on successEvent. The second one, near the end,
        // refreshes the row for every downloaded filter.
        NewBeautyFilterManager
            .getInstance()
            .getFilterDownloadLiveData()
            .successEvent()
            .observe(viewLifecycleOwner, Observer {
                ANRTrace.e(11707)
                if (pendingFilter != null && it != null && pendingFilter!!.filterId == it.filterId) {
                    if (it.isDownloaded()) {
                        filterViewModel.selectFilterAutoPosition(it, true)
                        pendingFilter = null
                    }
                }
                ANRTrace.a(11707)
            })
        ViewModelProvider(fragmentActivity).get(ConfirmCancelComponent.ConfirmCancelViewModel::class.java)
            .run {
                confirmEvent.observe(viewLifecycleOwner, Observer { check ->
                    ANRTrace.e(3910)
                    // Confirm and cancel events that arrive while this tab is not visible are
                    // ignored.
                    if (!isSupportVisible()) {
                        ANRTrace.a(3910)
                        return@Observer
                    }
                    filterViewModel.finishEdit()
                    editFilterViewModel.getDraftLayer()?.apply {
                        // A draft whose filter ID is 0 is removed from the layer manager rather
                        // than kept. Any other filter logs its ID and slider value before the
                        // history step is pushed.
                        if (filter.filterId == 0) {
                            viewModel.getLayerManager().removeLayer(this)
                        } else {
                            HashMap<String, String>(4).apply {
                                put("特效ID", filter.filterId.toString())
                                put("滤镜滑竿值", alpha.toString())
                                AnalyticsAgent2.logEventInternal("beautyfilteryes", this)
                                AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "beautyfilteryes")
                                AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
                            }
                        }
                    }
                    viewModel.pushHistoryStepDefault()
                    viewModel.getLayerManager().notifyLayersChanged()
                    // Passing null commits no layer and clears the filter selection, which leaves
                    // the tab empty for the next edit.
                    applyLayerInfo(null)
                    ANRTrace.a(3910)
                })
                cancelEvent.observe(viewLifecycleOwner, Observer { check ->
                    ANRTrace.e(2553)
                    if (!isSupportVisible()) {
                        ANRTrace.a(2553)
                        return@Observer
                    }
                    filterViewModel.finishEdit()
                    // Cancelling restores the layer state through revertLayer, then re-renders and
                    // notifies layer listeners before the selection is cleared.
                    editFilterViewModel.revertLayer()
                    viewModel.refreshRender()
                    viewModel.getLayerManager().notifyLayersChanged()
                    applyLayerInfo(null)
                    ANRTrace.a(2553)
                })
            }

        viewModel.subTabLiveData.observe(viewLifecycleOwner, Observer {
            ANRTrace.e(24622)
            if (it == SubTabEnum.Filter) {
                // Switching to this tab loads the currently focused layer, through
                // applyLayerInfo's default argument.
                applyLayerInfo()
            }
            ANRTrace.a(24622)
        })

        // Registered on the layer manager directly rather than on a lifecycle owner. Selecting a
        // filter layer while this tab is visible loads that layer into the tab and syncs the
        // selected filter.
        viewModel.getLayerManager().addLayerCallback(object : LayerCallback() {

            override fun onLayerSelected(info: BaseLayerInfo?) {
                ANRTrace.e(24585)
                super.onLayerSelected(info)
                if (isSupportVisible() && info is FilterLayerInfo) {
                    applyLayerInfo()
                    filterViewModel.syncSelectedFilter()
                }
                ANRTrace.a(24585)
            }

        })

        /**
         * 产生或者清空新的图层，将标记对编辑滤镜页面的展示
         */
        editFilterViewModel.getHasChangesLiveData()
            .observe(viewLifecycleOwner, Observer {
                ANRTrace.e(15922)
                if (it != null) {
                    // On true, the draft is added as a layer only when no committed layer exists.
                    // Focus is cleared to null after saving any non-filter focus, the confirm bar
                    // gets this tab's label, and panel state 0 is set. On false, the saved focus
                    // is restored and an uncommitted draft is removed again before panel state 1
                    // is applied.
                    if (it) {
                        editFilterViewModel.getDraftLayer()?.run {
                            if (!editFilterViewModel.hasCurrentLayer()) {
                                viewModel.getLayerManager().addLayer(this)
                                viewModel.refreshRender("调整滤镜页面")
                            }
                        }
                        currentLayerInfo = viewModel.getLayerManager().focusLayerInfo
                                .takeIf { info -> info !is FilterLayerInfo }
                        viewModel.getLayerManager().updateFocusLayer(null)
                        getBinding().confirmCancelComponent.setLabelName(SubTabEnum.Filter.nameResId.resString())
                        viewModel.setEditingLayer(true)
                        viewModel.panelStateLiveData.value = 0
                    } else {
                        currentLayerInfo?.run {
                            viewModel.getLayerManager().updateFocusLayer(this)
                            currentLayerInfo = null
                        }
                        editFilterViewModel.getDraftLayer()?.run {
                            if (!editFilterViewModel.hasCurrentLayer()) {
                                viewModel.getLayerManager().removeLayer(this)
                                viewModel.refreshRender()
                            }
                        }
                        viewModel.setEditingLayer(false)
                        viewModel.updatePanelState(1)
                    }
                }
                ANRTrace.a(15922)
            })

        filterViewModel.getSelectedFilter().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(11452)
            // The bottom bar with the seek bar stays hidden for no selection and for filter ID 0.
            // Otherwise the bar is shown and the seek bar is set to the filter's alphaInBeauty.
            if (it == null || it.filterId == 0) {
                setBottomBarVisible(false)
            } else {
                setBottomBarVisible(true)
                mViewBinding.seekBar.setProgress(it.alphaInBeauty)
            }

            it?.run {
                editFilterViewModel.getDraftLayer()?.apply {
                    // isFromFormula is cleared only when the draft's filter ID changes.
                    // Reselecting the same filter keeps it.
                    if (filter.filterId != this@run.filterId){
                        isFromFormula = false
                    }
                    filter = this@run
                    alpha = this@run.alphaInBeauty
                }
                editFilterViewModel.getDraftLayer()?.updateLayerNode()
                viewModel.refreshRender()
            }
            // Runs for null too, so clearing the selection can drop the draft's changes.
            editFilterViewModel.updateHasChanges(it)
            ANRTrace.a(11452)
        })

        filterViewModel.getSelectedIndex().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(36896)
            if (it != null && filterViewModel.getSelectedIndex().isFromUser()) {
                // Example: previous position 7 and new position 3 give forward = true. A null
                // filter still shows tips, with a null name, while filter ID 0 shows none.
                val forward =
                    filterViewModel.getPreviousSelectPosition() > it.getSelectPosition()
                val selected = it.filter
                if (selected == null || selected.filterId != 0) {
                    val filterTipsName: String? = it.filter?.getFilterName(false)
                    animHelper.showNameTips(filterTipsName,
                        it.categoryInfo?.categoryName,
                        forward)
                }
            }
            ANRTrace.a(36896)
        })

        filterViewModel.getFilterEnabledLiveData().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(5433)
            if (it != null) {
                // Any non-null value scrolls the category row to its selected position.
                mViewBinding.rvGroup.smoothScrollToPosition(groupAdapter.getSelectedPosition())
            }
            ANRTrace.a(5433)
        })

        filterViewModel.getFilterRefreshing().observe(viewLifecycleOwner, ManagerVisibilityObserver(this))
        // A second observer on the same LiveData handles list selection. An index with filter ID
        // -1, no filter, or position -1 clears the row selection.
        filterViewModel.getSelectedIndex().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(41549)
            if (it == null) {
                ANRTrace.a(41549)
                return@Observer
            }
            if (it.filterId == -1 || it.filter == null || it.getSelectPosition() == -1) {
                childAdapter.selectByData(null)
                ANRTrace.a(41549)
                return@Observer
            }
            if (filterViewModel.getSelectedIndex().isFromUser()) {
                // The category follows a user selection but is applied with fromUser false, so the
                // category observer does not scroll the filter row a second time.
                filterViewModel.applySelectedCategory(it.categoryInfo, false)
            }
            childAdapter.selectByPosition(it.getSelectPosition())
            childAdapter.refreshData(it.filter)
            if (filterViewModel.getSelectedIndex().isFromUser()) {
                mViewBinding.rv.smoothScrollToPosition(it.getSelectPosition())
            }
            showCollectToast(it.filter, false)
            ANRTrace.a(41549)
        })

        filterViewModel.getSelectedCategory().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(10815)
            it ?: let {
                groupAdapter.selectByData(null)
                ANRTrace.a(10815)
                return@Observer
            }

            groupAdapter.selectByData(it)
            val position = filterViewModel.getCategoryLiveData().value?.indexOf(it) ?: -1
            if (position != -1) {
                mViewBinding.rvGroup.smoothScrollToPosition(position)
            }
            // Categories applied by scroll sync or by selection come with fromUser false and stop
            // here. That keeps the filter row from being scrolled back while the user drags it.
            if (!filterViewModel.getSelectedCategory().isFromUser()) {
                ANRTrace.a(10815)
                return@Observer
            }
            when (it) {
                filterViewModel.getFilterList().getFirstCategory() -> {
                    childLayoutManager.setSpeedMode(0)
                    mViewBinding.rv.smoothScrollToPosition(0)
                }
                filterViewModel.getFilterList().getSecondCategory() -> {
                    childLayoutManager.setSpeedMode(0)
                    // Example: a first category of size 5 scrolls to position 6.
                    mViewBinding.rv.smoothScrollToPosition(filterViewModel.getFilterList().getFirstCategorySize() + 1)
                }
                else -> {
                    val categories = filterViewModel.getFilterList().categoryRanges
                    (categories?.get(it.categoryId) as FilterCategoryRange?)?.run {
                        childLayoutManager.setSpeedMode(0)
                        mViewBinding.rv.smoothScrollToPosition(filterViewModel.getFilterList().getCategoryStartPosition(it.categoryId))
                    }
                }
            }
            ANRTrace.a(10815)
        })

        filterViewModel.getRefreshedLiveData().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(20756)
            // After a refresh, the category is recomputed from the first visible filter, the same
            // way onScrolled does it.
            val pos = childLayoutManager.findFirstVisibleItemPosition()
            val currentCategory = filterViewModel.getFilterList().getCategoryAt(pos)
            if (filterViewModel.getSelectedCategory().value != currentCategory) {
                lastFirstVisiblePosition = pos
                filterViewModel.applySelectedCategory(currentCategory, false)
            }
            ANRTrace.a(20756)
        })

        NewBeautyFilterManager.getInstance().getFilterDownloadLiveData().progressEvent().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(10343)
            // Payloads 1, 2 and 3 refresh only the item for that filter, for progress, failure and
            // success respectively.
            childAdapter.refreshDataWithPayload(it, 1)
            ANRTrace.a(10343)
        })

        NewBeautyFilterManager.getInstance().getFilterDownloadLiveData().failedEvent().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(40619)
            childAdapter.refreshDataWithPayload(it, 2)
            ANRTrace.a(40619)
        })

        NewBeautyFilterManager.getInstance().getFilterDownloadLiveData().successEvent().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(30877)
            // A filter that is not in the current list makes applyFilterIndex rebuild the list
            // first. onFilterDownloaded then runs 500 ms later, once the rebuild has had time to
            // land.
            if (filterViewModel.getFilterList().containsFilter(it)) {
                childAdapter.refreshDataWithPayload(it, 3)
                filterViewModel.onFilterDownloaded(it)
            } else {
                filterViewModel.applyFilterIndex()
                MainThread2.postToMainDelayed(Runnable {
                    ANRTrace.e(32075)
                    filterViewModel.onFilterDownloaded(it)
                    ANRTrace.a(32075)
                }, 500)
            }
            ANRTrace.a(30877)
        })

        filterViewModel.getListIndexLiveData().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(17070)
            if (it != null) {
                mViewBinding.rv.smoothScrollToPosition(it)
            }
            ANRTrace.a(17070)
        })

        filterViewModel.getClassPositionLiveData().observe(viewLifecycleOwner, Observer {
            ANRTrace.e(22439)
            if (it != null) {
                // This scroll counts as a user scroll, so the category selection follows it as it
                // passes.
                userScrolling = true
                childLayoutManager.setSpeedMode(0)
                mViewBinding.rv.smoothScrollToPosition(it)
            }
            ANRTrace.a(22439)
        })

        GmsManager.getInstanceLazy().subscribeResultEvent.observeWithVersion(viewLifecycleOwner, object :
            NoStickLiveData.VersionedObserver<Boolean>() {
            override fun onValue(value: Boolean?) {
                ANRTrace.e(41113)
                if (value == true) {
                    // A true subscription result refreshes every filter item with payload 4.
                    childAdapter.refreshAllWithPayload(4)
                }
                ANRTrace.a(41113)
            }
        })

        filterViewModel.getDownloadGuideLiveData().observe(viewLifecycleOwner, LongPressCollectObserver)

        ANRTrace.a(26946)
    }

    private fun showCollectHint() {
        ANRTrace.e(26961)
        mViewBinding.ivLeftCollect.apply {
            // The same runnable is removed before being posted again, so repeated hints restart
            // the 2000 ms hide timer instead of hiding early.
            removeCallbacks(hideCollectRunnable)
            visible()
        }
        mViewBinding.ivLeftCollect.postDelayed(hideCollectRunnable, 2000L)
        ANRTrace.a(26961)
    }

    private fun showCollectToast(filter: Filter?, highlight: Boolean = true) {
        ANRTrace.e(26951)
        filter ?: let {
            ANRTrace.a(26951)
            return
        }

        // Only highlighted calls do anything here, and filter IDs 0 and -17111 are excluded.
        // collectedState 1 shows the added message together with the collect button, and any other
        // state shows the cancelled message.
        if (filter.filterId != 0 && filter.filterId != -17111 && highlight) {
            animHelper.setCollectTipsVisible(false)
            if (filter.collectedState == 1) {
                showCollectHint()
                animHelper.showNameTips(ResourceUtil.getString3(ResSTRING.add_collect), null, true)
            } else {
                animHelper.showNameTips(ResourceUtil.getString3(ResSTRING.cancle_collect), null, true)
            }
        }
        ANRTrace.a(26951)
    }

    override fun attachSubLayers() {
        ANRTrace.e(26950)
        super.attachSubLayers()
        mViewBinding.nameTips.root.visible()
        ANRTrace.a(26950)
    }

    /**
     * Called once per view from onViewCreated. The interceptors below return false after handling
     * a category or filter, and true for the Int manage item.
     */
    fun initFilterList() {
        ANRTrace.e(26938)
        getBinding().layerSelect.hideLayerSelectComponent()
        mViewBinding.rvGroup.layoutManager = groupLayoutManager
        mViewBinding.rvGroup.addItemDecoration(CategorySpacingDecoration())
        groupAdapter.putExtra("ratio", 1)
        mViewBinding.rvGroup.adapter = groupAdapter
        groupAdapter.registerInterceptor(FilterCategoryEntity::class.java, object : MultiTypeAdapter.TypeInterceptor<FilterCategoryEntity> {
            override fun intercept(position: Int, item: FilterCategoryEntity): Boolean {
                ANRTrace.e(29703)
                // Tapping the category that is already selected only shows the download guide.
                // That happens for the category with ID -1 when no filters are downloaded yet.
                if (filterViewModel.getSelectedCategory().value == item) {
                    if (item.categoryId == -1
                        && CollectionUtils.isEmpty(filterViewModel.getFilterList()
                            .getDownloadedFilters())
                    ) {
                        filterViewModel.getDownloadGuideLiveData().value = true
                    }
                    ANRTrace.a(29703)
                    return false
                }
                filterViewModel.reportFilterClassClick(item.categoryId)
                // Cleared so the scroll this selection starts does not re-sync the category while
                // it passes other sections.
                userScrolling = false
                val downloadCategory = item.categoryId == -1
                if (downloadCategory && CollectionUtils.isEmpty(filterViewModel.getFilterList()
                        .getDownloadedFilters())
                ) {
                    filterViewModel.getDownloadGuideLiveData().value = true
                }
                filterViewModel.applySelectedCategory(item, true)
                ANRTrace.a(29703)
                return false
            }
        })

        groupAdapter.registerInterceptor(Int::class.javaObjectType, object : MultiTypeAdapter.TypeInterceptor<Int> {
            override fun intercept(position: Int, item: Int): Boolean {
                ANRTrace.e(12945)
                requestScrollTop()
                ANRTrace.a(12945)
                return true
            }
        })

        mViewBinding.rv.layoutManager = childLayoutManager
        mViewBinding.rv.addItemDecoration(filterItemDecoration)
        childAdapter.putExtra("ratio", 1)
        mViewBinding.rv.adapter = childAdapter
        childAdapter.registerInterceptor(Filter::class.java, object : MultiTypeAdapter.TypeInterceptor<Filter> {
            override fun intercept(position: Int, item: Filter): Boolean {
                ANRTrace.e(7260)

                // When the layer limit is reached, a new filter is refused with a toast, unless
                // compare is showing.
                if (viewModel.getLayerManager().isLayerLimitReached() && !viewModel.isCompareShowing) {
                    ToastUtils.showShortRes(ResSTRING.t_layers_limited)
                } else {
                    filterViewModel.selectFilterWithDownload(position, item)
                    editFilterViewModel.updateHasChanges(item)
                }
                ANRTrace.a(7260)
                return false
            }
        })

        childAdapter.registerInterceptor(Int::class.javaObjectType, object : MultiTypeAdapter.TypeInterceptor<Int> {
            override fun intercept(position: Int, item: Int): Boolean {
                ANRTrace.e(1301)

                requestScrollTop()

                ANRTrace.a(1301)
                return true
            }
        })

        childAdapter.setSelectListener(object : BaseViewHolder.ItemSelectListener {
            override fun onItemSelected(isSelected: Boolean, position: Int, item: ItemWrapper<Any>) {
                ANRTrace.e(9433)
                if (!isSelected) {
                    ANRTrace.a(9433)
                    return
                }
                val data = item.getEntity()
                if (data is Filter) {
                    // Filter IDs 0, -100 and -17111, and any filter still downloading, are
                    // skipped. A filter that is internal or downloaded has its favorite state
                    // toggled, and a filter that is not downloaded starts its download.
                    val filter = data.takeIf {
                        it.filterId != 0 && it.filterId != -100 && it.filterId != -17111
                    }
                    if (filter != null && !filter.isDownloading()) {
                        when {
                            FilterUtils.isInternalOrDownloaded(filter) -> collectFilter(position, data)
                            !filter.isDownloaded() -> filterViewModel.selectFilterWithDownload(
                                position,
                                data
                            )
                        }
                    }
                }
                ANRTrace.a(9433)
            }

        })

        mViewBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                ANRTrace.e(19255)
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging marks the scroll as the user's. Going idle clears that flag and
                // restores speed mode 2 after any programmatic scroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false
                    childLayoutManager.setSpeedMode(2)
                }
                ANRTrace.a(19255)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                ANRTrace.e(19254)
                super.onScrolled(recyclerView, dx, dy)
                // The list is reported as shown once the user scrolls and the row can move left or
                // is moving right.
                if (userScrolling && (recyclerView.canScrollHorizontally(-1) || dx > 0)) {
                    filterViewModel.setListShown(true, true)
                }
                val pos = childLayoutManager.findFirstVisibleItemPosition()
                // Example: lastFirstVisiblePosition 4, first visible now 6, user scrolling, so the
                // category at 6 is checked. If it differs from the selected one, it is applied
                // with fromUser false and 6 is stored.
                val index = if (lastFirstVisiblePosition != pos && userScrolling) pos else null
                index?.let {
                    val currentCategory = filterViewModel.getFilterList().getCategoryAt(it)
                    if (filterViewModel.getSelectedCategory().value != currentCategory) {
                        lastFirstVisiblePosition = index
                        filterViewModel.applySelectedCategory(currentCategory, false)
                    }
                }
                // Runs on every scroll frame, so items brought into view log their impressions.
                updateVisibleItems()
                ANRTrace.a(19254)
            }
        })
        ANRTrace.a(26938)
    }

    override fun removeSubLayers() {
        ANRTrace.e(26949)
        super.removeSubLayers()
        mViewBinding.nameTips.root.gone()
        // Clearing the shown IDs lets impressions log again the next time this tab is shown.
        filterViewModel.getShownFilterIds().clear()
        // A filter left unconfirmed as another tab opens is cancelled, as the bar's cancel does, and the bar goes with it.
        if (editFilterViewModel.getHasChangesLiveData().value == true) {
            editFilterViewModel.revertLayer()
            viewModel.refreshRender()
        }
        ANRTrace.a(26949)
    }

    override fun getDefaultSlideDistance(): Int {
        ANRTrace.e(26922)
        // The extra 50 dp matches the offset by which setBottomBarVisible slides the bar out.
        val distance = if (bottomBarShown)
            (getPanelHeight() + 50.dp())
        else getPanelHeight()
        ANRTrace.a(26922)
        return distance
    }

    fun requestScrollTop() {
        ANRTrace.e(26957)
        // ManagerVisibilityObserver watches this flag. shouldInterceptBack sets it back to false.
        filterViewModel.getFilterRefreshing().value = true
        ANRTrace.a(26957)
    }

    override fun shouldInterceptBack(): Boolean {
        ANRTrace.e(26960)
        if (filterManagerFragment?.isAdded == true) {
            filterViewModel.getFilterRefreshing().value = false
            ANRTrace.a(26960)
            return true
        }
        // Without an added manager fragment, the decision is left to the base class.
        val z = super.shouldInterceptBack()
        ANRTrace.a(26960)
        return z
    }

    override fun onPanelOpened() {
        ANRTrace.e(26937)
        super.onPanelOpened()
        // Posted to the main thread, and checked again with isAdded, because the fragment may be
        // detached before the runnable runs.
        MainThread2.postToMain(Runnable {
            ANRTrace.e(37015)
            if (isAdded) {
                if (!observersInitialized) {
                    observersInitialized = true
                    initObserver()
                }
                // The router entity is read on each panel open. "content" gives the filter ID, and
                // a "strength" of 0 or more overrides the filter's alpha, while a negative value
                // keeps it.
                val entity = viewModel.routerEntity
                if (entity != null) {
                    val filterId = entity.getParameterInt("content")
                    val manager = NewBeautyFilterManager.getInstance()
                    val filter = manager.getFilter(filterId)
                    if (filter != null) {
                        if (filter.isSpecialFilter()) {
                            ToastUtils.showShortText(ResourceUtil.getString3(ResSTRING.unable_to_apply_special_filter))
                        } else {
                            val group = manager.getGroup(filter.groupId)
                            // Only groups whose getAvailable() is 1 are applied. Any other group,
                            // or a missing one, shows the unsupported dialog.
                            if (group != null && group.getAvailable() == 1) {
                                val strength = entity.getParameterInt("strength")
                                if (strength >= 0) {
                                    filter.alphaInBeauty = strength
                                }
                                if (filter.isDownloaded()) {
                                    filterViewModel.selectFilterAutoPosition(filter, true)
                                    ANRTrace.a(37015)
                                    return@Runnable
                                }
                                if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                                    pendingFilter = filter
                                    // A filter already in the list is marked pending and
                                    // downloaded directly. Other filters go through
                                    // downloadFilterInternal. In both cases the success observer
                                    // selects it once it arrives.
                                    if (filterViewModel.getFilterList().containsFilterId(filter.filterId)) {
                                        filterViewModel.markPendingDownload(filterId)
                                        manager.downloadFilter(filter, true, "人像美颜")
                                    } else {
                                        manager.downloadFilterInternal(true, filter, true, "人像美颜")
                                    }
                                    ANRTrace.a(37015)
                                    return@Runnable
                                }
                                CommonDialog.showNetworkErrorDialog(fragmentActivity)
                            } else {
                                CommonDialog.showUnsupportedDialog(hostActivity)
                            }
                        }
                    }
                }
            }
            ANRTrace.a(37015)
        })
        ANRTrace.a(26937)
    }

    var bottomBarShown = false

    /**
     * Nothing happens when the state is unchanged. Otherwise the running animation is cancelled
     * before the 300 ms fade and 50 dp slide, so a quick toggle does not end in a mixed state.
     */
    fun setBottomBarVisible(visible: Boolean) {
        ANRTrace.e(26956)
        if (visible == bottomBarShown) {
            ANRTrace.a(26956)
            return
        }

        bottomBarShown = visible

        mViewBinding.leftContainer.animate().cancel()
        if (bottomBarShown) {
            mViewBinding.leftContainer.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(300)
                .start()
        } else {
            mViewBinding.leftContainer.animate()
                .alpha(0f)
                .translationY(DeviceUtils.dpToPx(50f))
                .setDuration(300)
                .start()
        }

        // The panel's slide distance is pushed only while this tab is visible.
        if (isSupportVisible()) {
            viewModel.slideDistanceLiveData.value = getDefaultSlideDistance()
        }
        ANRTrace.a(26956)
    }

    override fun setSheetHeight(height: Int) {
        ANRTrace.e(26923)
        ANRTrace.a(26923)
    }

    override fun onFragmentVisible() {
        ANRTrace.e(26941)
        super.onFragmentVisible()
        if (suppressScroll) {
            suppressScroll = false
            ANRTrace.a(26941)
            return
        }

        // Syncs the selection and logs the visible items each time the tab shows, unless
        // suppressScroll skipped it once.
        filterViewModel.syncSelectedFilter()
        updateVisibleItems()
        ANRTrace.a(26941)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ANRTrace.e(26933)
        super.onCreate(savedInstanceState)
        AbTestManager.prefetch(ABTestDataEnum.FILTER_GID_REF,
                ABTestDataEnum.FILTER_GID_TEST_A,
                ABTestDataEnum.FILTER_GID_TEST_B)
        ANRTrace.a(26933)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        ANRTrace.e(26934)
        // The lazy binding gets this fragment before its root is returned. A later view of the
        // same instance reuses the same root.
        mViewBinding.setFragment(this)
        val view: View = mViewBinding.root
        ANRTrace.a(26934)
        return view
    }

    override fun onDestroy() {
        ANRTrace.e(26959)
        super.onDestroy()
        // After any favorite toggle, true is pushed into the status LiveData so filter indexing
        // can run again.
        if (collectChanged) {
            NewBeautyFilterManager.getInstance().getStatusLiveData().value = true
        }
        ANRTrace.a(26959)
    }

    override fun onDestroyView() {
        ANRTrace.e(26984)
        super.onDestroyView()
        // Observers added by initObserver go away with the old view's lifecycle, so the next panel
        // open registers them again.
        observersInitialized = false
        ANRTrace.a(26984)
    }

    override fun onResume() {
        ANRTrace.e(26936)
        super.onResume()
        // The store badge is shown or hidden on every resume, depending on NewFilterConfig.
        if (NewFilterConfig.isShowFilterStore()) {
            mViewBinding.ivNewStore.visible()
        } else {
            mViewBinding.ivNewStore.gone()
        }
        ANRTrace.a(26936)
    }

    override fun onStop() {
        ANRTrace.e(26948)
        super.onStop()
        stopped = true
        savedPosition = -1
        ANRTrace.a(26948)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.e(26935)
        super.onViewCreated(view, savedInstanceState)

        // The filter state is reset and its index applied before the lists and observers exist, so
        // the first values they receive already belong to this view.
        filterViewModel.setSelfieMode(false)
        filterViewModel.reset()
        filterViewModel.applyFilterIndex()

        initFilterList()
        initListeners()

        ANRTrace.a(26935)
    }

    /**
     * Defaults to the layer that currently has focus. A filter layer is committed, its alpha is
     * copied into the filter, and it is selected without the user flag. Anything else commits null
     * and clears the selection.
     */
    fun applyLayerInfo(infoParam: BaseLayerInfo? = viewModel.getLayerManager().focusLayerInfo) {
        ANRTrace.e(26942)
        (infoParam as? FilterLayerInfo)?.run {
            editFilterViewModel.commitLayer(this)
            filter.alphaInBeauty = alpha
            filterViewModel.selectFilterAutoPosition(filter, false)
            mViewBinding.seekBar.setProgress(alpha)
        } ?: let {
            editFilterViewModel.commitLayer(null)
            filterViewModel.selectFilterAutoPosition(null, false)
        }
        filterViewModel.getFilterListLiveData().value?.apply {
            val layer = editFilterViewModel.getDraftLayer()
            if (layer != null) {
                // Every other filter's alpha goes back to its default. Example: with filter A
                // drafted at 40, a filter B left at 80 returns to its filterDefaultAlpha, while A
                // keeps 40.
                getFilters()?.forEach { filter ->
                    if (layer.filter == filter && layer.filter.filterId == filter.filterId) {
                        return@forEach
                    }
                    filter.alphaInBeauty = filter.filterDefaultAlpha
                }
            }
        }

        ANRTrace.a(26942)
    }

    private fun collectFilter(position: Int, filter: Filter) {
        ANRTrace.e(26953)
        // Filter IDs 0, -109 and -17111 are never collected.
        if (filter.filterId == 0 || filter.filterId == -109 || filter.filterId == -17111) {
            ANRTrace.a(26953)
            return
        }

        // Collecting stamps the current time, and uncollecting only sets the state back to 0.
        if (FilterUtils.isCollected(filter)) {
            filter.collectedState = 0
        } else {
            filter.collectedState = 1
            filter.collectedTime = System.currentTimeMillis()
        }
        collectChanged = true

        showCollectToast(filter)
        // Payload 0 redraws only this item right away. The view model finishes the toggle 500 ms
        // later.
        childAdapter.notifyItemChanged(position, 0)

        MainThread2.postToMainDelayed(Runnable {
            ANRTrace.e(15082)
            filterViewModel.finishCollectToggle(position, filter)
            ANRTrace.a(15082)
        }, 500)
        ANRTrace.a(26953)
    }

    private fun updateVisibleItems() {
        ANRTrace.e(26958)
        // Exposure is counted only while this tab is visible. Hidden tabs log no impressions.
        if (!isSupportVisible()) {
            ANRTrace.a(26958)
            return
        }
        mViewBinding.rv.checkItemExposure(false, visibleItemListener)
        ANRTrace.a(26958)
    }

    /** The accessors the manager-visibility observer and the store callback use. */
    companion object {
        @JvmStatic
        fun getEditViewModel(fragment: StudioBeautyFilterFragment): BeautyFilterViewModel = fragment.filterViewModel

        @JvmStatic
        fun getFilterManagerFragment(fragment: StudioBeautyFilterFragment): FilterManagerFragment? = fragment.filterManagerFragment

        @JvmStatic
        fun setFilterManagerFragment(fragment: StudioBeautyFilterFragment, managerFragment: FilterManagerFragment?) {
            fragment.filterManagerFragment = managerFragment
        }
    }
}
