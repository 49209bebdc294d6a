/*
 * Runs a camera filter picker with a row of categories (fadingRecyclerView, groupAdapter) above a
 * horizontal list of filters (recyclerView, childAdapter), plus a left panel that slides in and
 * out. Every view model is fetched from the activity, so this fragment shares its state with other
 * screens of the same activity. onViewCreated registers the observers before the adapters are
 * attached; those observers rebuild items, select rows and scroll whenever BeautyFilterViewModel
 * publishes. User taps, drags and scrolls flow back to the view model through adapter
 * interceptors, listeners and calls such as setListShown and applySelectedCategory. Flags such as
 * userScrolling, isDragLeft, isActive and lastPosition are shared by the scroll listener, the
 * observers and onShow/onHide, so changing one affects all three paths.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CameraFilterFragmentBinding
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum
import com.elrovio.billing.pro.GmsManager
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.widget.ClipRelativeLayout
import com.elrovio.camera.widget.NestedScrollHLinearLayout
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.CategorySpacingDecoration
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryHolder
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.statistics.AbTestManager
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.MainThread2
import com.elrovio.util.TaskExecutor
import com.elrovio.util.TransitionUtils
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.util.common.ExposureListener
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.FilterStoreDelegate
import com.elrovio.widget.IconFrontView
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.elrovio.widget.round.RoundFrameLayout
import com.google.android.gms.common.util.CollectionUtils
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.Filter

/**
 * 滤镜
 */
class CameraFilterFragment : ViewCacheFragment(), View.OnClickListener {
    /**
     * Scoped to the activity's ViewModelStore, so filter state outlives this fragment's view and
     * is the same instance that other fragments of the activity obtain.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(BeautyFilterViewModel::class.java)
    }
    /**
     * Same activity scope as filterViewModel; only the screen ratio event is read from it.
     */
    private val cameraConfigViewModel by lazy {
        ViewModelProviders.of(fragmentActivity).get(CameraConfigViewModel::class.java)
    }

    private val bottomFuncViewModel by lazy {
        ViewModelProviders.of(fragmentActivity).get(BottomFunctionViewModel::class.java)
    }

    private val effectFunctionViewModel by lazy {
        ViewModelProviders.of(fragmentActivity).get(EffectFunctionViewModel::class.java)
    }
    private val tipsViewModel by lazy {
        ViewModelProviders.of(fragmentActivity).get(TipsViewModel::class.java)
    }
    private val cameraCaptureViewModel by lazy {
        ViewModelProviders.of(fragmentActivity).get(CameraCaptureViewModel::class.java)
    }

    /**
     * Inflated once on first access with no parent; being lazy, every later onCreateView returns
     * this same view tree rather than a new one.
     */
    val viewBinding: CameraFilterFragmentBinding by lazy {
        CameraFilterFragmentBinding.inflate(
            layoutInflater
        )
    }

    private val groupAdapter by lazy { MultiTypeAdapter(context) }
    /**
     * Horizontal and not reversed. setScrollMode(2) is the mode that the idle scroll state
     * restores, while programmatic jumps switch to mode 0 before scrolling.
     */
    private val groupLayoutManager by lazy {
        FastCenterScrollLayoutManager(
            context, RecyclerView.HORIZONTAL,
            false
        ).apply { setScrollMode(2) }
    }

    /**
     * Holds the filter row: leading original, optional trailing filter, the filter groups and a
     * final manage entry (see the filterListLiveData observer).
     */
    private val childAdapter by lazy { MultiTypeAdapter(context) }
    private val childLayoutManager by lazy {
        FastCenterScrollLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        ).apply { setScrollMode(2) }
    }

    /**
     * Receives highlight positions from each filter list and has its paint colour switched by the
     * screen ratio observer.
     */
    private val filterItemDecoration by lazy { FilterIndicatorDecoration() }

    /**
     * True while the filter list is dragged or while a scroll started from classPositionLiveData
     * or contentFrame runs; onScrolled syncs the category only when it is set. isDragLeft holds
     * the container's last drag-left report and stops onScrolled from reopening the left panel.
     */
    private var userScrolling = false
    private var isDragLeft = false

    /**
     * isActive is true between onShow and onHide and gates the scroll-to-selection observers.
     * isLeftVisible mirrors the last panel state requested, so animateLeftLayout ignores repeats.
     */
    private var isActive = false
    private var isLeftVisible = false

    /**
     * First visible index at which the category was last synced from scrolling. It is updated only
     * when the category actually changes, which avoids calling applySelectedCategory again for the
     * same index.
     */
    private var lastPosition = RecyclerView.NO_POSITION

    /**
     * updateEffectFunction shifts current into previous, so a null previous marks the first effect
     * event this fragment has seen.
     */
    private var previousEffectFunction: EffectFunction? = null
    private var currentEffectFunction: EffectFunction? = null

    /**
     * Set from the store result when an id above 0 comes back. onShow consumes it once, skipping
     * one refreshCurrentFilter call and resetting it to false.
     */
    var skipNextRefresh: Boolean = false

    /**
     * Invoked by ViewUtils.dispatchVisibleItems for visible holders, and only calls with index 2
     * are handled. For a Filter item it looks up the category for the holder's adapter position.
     * An impression task goes to TaskExecutor only when markShownOnce returns true for that filter
     * id, so repeated scroll callbacks do not report the same filter again.
     */
    private val exposureListener = object : ExposureListener<Int, BaseViewHolder<Any>> {
        override fun onExposure(index: Int, holder: BaseViewHolder<Any>) {
            if (index != 2) return
            val wrapper = holder.item
            val filterObject = wrapper?.data
            if (filterObject is Filter) {
                val categoryId =
                    filterViewModel.filterList.getAdjustmentForIndex(holder.adapterPosition)
                if (filterViewModel.markShownOnce(filterObject.filterId)) {
                    TaskExecutor.execute(
                        "filter visibleCallback",
                        FilterImpressionReporter(filterObject, categoryId)
                    )
                }
            }
        }
    }


    /** No.1 生命周期部分  */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the cached binding root; inflater and container are not used, so nothing is
        // attached to the container here.
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupViews attaches adapters. LiveData delivers values
        // only once the view lifecycle reaches STARTED, which comes after onViewCreated returns.
        observeViewModels()
        setupViews()
        // Requests the three filter A/B test groups ahead of time so later reads do not wait on
        // them.
        AbTestManager.prefetch(
            ABTestDataEnum.FILTER_GID_REF,
            ABTestDataEnum.FILTER_GID_TEST_A,
            ABTestDataEnum.FILTER_GID_TEST_B
        )
    }

    /**
     * Runs on every resume, so the store's new-tag badge reflects changes made while another
     * screen was on top, such as after returning from the store.
     */
    override fun onResume() {
        super.onResume()
        if (NewFilterConfig.hasStoreNewTag()) {
            ViewUtils.visible(viewBinding.secondImage)
        } else {
            ViewUtils.gone(viewBinding.secondImage)
        }
    }

    override fun onShow() {
        filterViewModel.setListExpanded(true)
        isActive = true
        // Rebinds rows starting at the first visible position with payload 3 so holders can redraw
        // for the now-active state without a full rebind.
        childAdapter.notifyItemRangeChanged(
            childLayoutManager.findFirstVisibleItemPosition(),
            childLayoutManager.findLastVisibleItemPosition(), 3
        )
        super.onShow()
        // A store pick that returned an id above 0 sets skipNextRefresh; skipping here keeps that
        // pick from being overwritten by a refresh the first time the panel is shown afterwards.
        if (!skipNextRefresh) {
            filterViewModel.refreshCurrentFilter()
        } else {
            skipNextRefresh = false
        }
        // Items can already be on screen without any scroll event, so exposure is dispatched here
        // as well as from onScrolled.
        setupChildExposure()
    }

    override fun onHide() {
        filterViewModel.setListExpanded(false)
        isActive = false
        super.onHide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches every observer that this view's lifecycle owner placed on
        // filterEnabledLiveData.
        filterViewModel.filterEnabledLiveData.removeObservers(viewLifecycleOwner)
    }

    /** No.2 业务相关部分*/

    private fun setupViews() {
        // When the container reports a leftward drag, the panel is hidden with setListShown(false,
        // true), and the flag is kept for onScrolled.
        requireView().findViewById<NestedScrollHLinearLayout>(R.id.vNLlFilterListContainer)
            .setOnDragLeftListener(object : NestedScrollHLinearLayout.OnDragLeftListener {
                override fun onDragLeft(v: Boolean) {
                    isDragLeft = v
                    if (isDragLeft) {
                        filterViewModel.setListShown(false, true)
                    }
                }
            })

        /** 二级分类  */
        viewBinding.fadingRecyclerView.addItemDecoration(CategorySpacingDecoration())
        viewBinding.fadingRecyclerView.setLayoutManager(groupLayoutManager)
        viewBinding.fadingRecyclerView.setAdapter(groupAdapter)
        // Passes the current ratio to category holders; the value may still be null if no ratio
        // event has been posted yet, and the ratio observer replaces it later.
        groupAdapter.putExtra(
            "ratio",
            cameraConfigViewModel.screenRatioChangeEvent.value
        )

        /** 三级分类  */
        viewBinding.recyclerView.addItemDecoration(filterItemDecoration)
        // Offset of 66 dp handed to the layout manager and used when it positions scrolled-to
        // items.
        childLayoutManager.setScrollOffset(DeviceUtils.dpToPxInt(66f))

        viewBinding.recyclerView.setLayoutManager(childLayoutManager)
        viewBinding.recyclerView.setAdapter(childAdapter)
        childAdapter.putExtra(
            "ratio",
            cameraConfigViewModel.screenRatioChangeEvent.value
        )
        /** 监听滚动事件  */
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false
                    // Idle restores scroll mode 2, undoing the mode 0 that programmatic scrolls
                    // set before calling smoothScrollToPosition.
                    childLayoutManager.setScrollMode(2)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reopens the left panel only for a user drag that is not a drag-left gesture and
                // where content exists to the left or the list moved toward its end (dx > 0). A
                // drag at the very start with dx = -5 therefore leaves the panel as it is.
                if (!isDragLeft && userScrolling && (recyclerView.canScrollHorizontally(
                        -1
                    ) || dx > 0)
                ) {
                    filterViewModel.setListShown(true, true)
                }
                // Keeps the category row in step with the filter the user scrolls to. For example,
                // if the first visible index moves from 4 to 9 and getAdjustmentForIndex(9)
                // differs from the selected category, lastPosition becomes 9 and that category is
                // applied with false, which is the flag value used for every scroll-driven change.
                val index = childLayoutManager.findFirstVisibleItemPosition()
                if (lastPosition != index && userScrolling) {
                    val catInfo = filterViewModel.filterList.getAdjustmentForIndex(index)
                    if (filterViewModel.selectedCategory.value != catInfo) {
                        lastPosition = index
                        filterViewModel.applySelectedCategory(catInfo, false)
                    }
                }
                // Called on every scroll frame; markShownOnce in the listener keeps reports to one
                // per filter.
                setupChildExposure()
            }
        })

        childAdapter.registerInterceptor(
            Filter::class.java,
            object : MultiTypeAdapter.TypeInterceptor<Filter?> {
                override fun intercept(position: Int, data: Filter?): Boolean {
                    // A tap on a filter row hands the position and filter to the view model, which
                    // selects it and downloads it if needed.
                    filterViewModel.selectFilterWithDownload(position, data as Filter)
                    return false
                }
            })

        // Integer items come only from the listOf(1) manage entry appended last. Tapping it sets
        // filterRefreshing to true, and the filterRefreshing observer calls refreshCurrentFilter
        // once the value turns false.
        childAdapter.registerInterceptor(
            Integer::class.java,
            object : MultiTypeAdapter.TypeInterceptor<Integer?> {
                override fun intercept(position: Int, data: Integer?): Boolean {
                    filterViewModel.filterRefreshing.value = true
                    AnalyticsAgent2.logSingleParamEvent("filter_manage_enter", "来源", "自拍")
                    return true
                }
            })

        childAdapter.setSelectListener(object : BaseViewHolder.ItemSelectListener {
            override fun onItemSelected(selected: Boolean, position: Int, wrapper: ItemWrapper<Any>) {
                if (!selected) return
                val data = wrapper.data
                if (data is Filter) {
                    // Ids 0, -100 and -17111 are excluded, and so is a filter still downloading.
                    // The when picks the first match, so an internal or downloaded filter toggles
                    // its favourite state, and only a filter that is neither starts a
                    // download-select.
                    val filter = data.takeIf {
                        it.filterId != 0 && it.filterId != -100 && it.filterId != -17111
                    }

                    if (filter != null && !filter.isDownloading()) {
                        when {
                            FilterUtils.isInternalOrDownloaded(filter) -> {
                                toggleFilterCollect(position, data)
                            }
                            !filter.isDownloaded() -> {
                                filterViewModel.selectFilterWithDownload(position, data)
                            }
                        }
                    }
                }
            }
        })

        groupAdapter.registerInterceptor(
            FilterCategoryEntity::class.java,
            object : MultiTypeAdapter.TypeInterceptor<FilterCategoryEntity?> {
                override fun intercept(position: Int, data: FilterCategoryEntity?): Boolean {
                    val category = data as FilterCategoryEntity
                    // Tapping the already selected category changes nothing, except that category
                    // -1 with an empty first group sets filterLoadedLiveData to true.
                    if (filterViewModel.selectedCategory.value == category) {
                        if (category.categoryId == -1
                            && CollectionUtils.isEmpty(filterViewModel.filterList.getFirstCategoryFilters())
                        ) {
                            filterViewModel.filterLoadedLiveData.value = true
                        }
                        return false
                    }

                    filterViewModel.reportFilterClassClick(category.categoryId)
                    // Cleared so the programmatic scroll that the selectedCategory observer starts
                    // does not feed back through onScrolled into another category change.
                    userScrolling = false
                    if (category.categoryId == -1) {
                        if (CollectionUtils.isEmpty(filterViewModel.filterList.getFirstCategoryFilters())) {
                            filterViewModel.filterLoadedLiveData.value = true
                        }
                        filterViewModel.applySelectedCategory(category, true)
                    } else if (category.categoryId == -2) {
                        filterViewModel.applySelectedCategory(category, true)
                    } else {
                        filterViewModel.applySelectedCategory(category, true)
                    }
                    return false
                }
            })
        /** 分类栏  */
        viewBinding.leftLayout.translationX = DeviceUtils.getMinScreenSide().toFloat()
        requireView().findViewById<RoundFrameLayout>(R.id.rfl_back).setOnClickListener {
            // Stopping the scroll first leads to the idle state, which clears userScrolling, so a
            // running scroll cannot call setListShown(true, ...) right after the panel is hidden.
            viewBinding.recyclerView.stopScroll()
            filterViewModel.setListShown(false, true)
        }
        /** 收藏/商店按钮  */
        requireView().findViewById<LinearLayout>(R.id.vLlBottomFavorite).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.vLlBottomShop).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.vFlFavoriteTips).setOnClickListener(this)
    }

    private fun updateEffectFunction(function: EffectFunction?) {
        // Must run before the effect observer reads previousEffectFunction.
        previousEffectFunction = currentEffectFunction
        currentEffectFunction = function
    }

    private fun setupChildExposure() {
        val recyclerView = viewBinding.recyclerView
        // Passes false along with the listener, which receives one callback per visible holder.
        ViewUtils.dispatchVisibleItems(recyclerView, false, exposureListener)
    }

    private fun observeViewModels() {
        cameraConfigViewModel.screenRatioChangeEvent.observe(viewLifecycleOwner, Observer<Int> {
            // A ratio of 3 gets white text on a translucent background, and any other value, null
            // included, gets dark text on light grey. Both branches push the ratio into both
            // adapters and refresh all items so holders restyle themselves.
            if (it != 3) {
                (viewBinding.closeIcon as TextView).setTextColor(
                    resources.getColor(
                        R.color.color_333333
                    )
                )
                viewBinding.roundLayout.delegate.setBackgroundColor(0xFFF5F5F5.toInt())
                requireView().findViewById<IconFrontView>(R.id.vIfvBottomFavorite)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.vTvBottomFavorite).setTextColor(Color.BLACK)
                filterItemDecoration.indicatorPaint.color = 0x33000000
                childAdapter.putExtra("ratio", it)
                childAdapter.refreshAll()
                groupAdapter.putExtra("ratio", it)
                groupAdapter.refreshAll()
            } else {
                (viewBinding.closeIcon as TextView).setTextColor(Color.WHITE)
                viewBinding.roundLayout.delegate.setBackgroundColor(0x30FFFFFF)
                requireView().findViewById<IconFrontView>(R.id.vIfvBottomFavorite)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.vTvBottomFavorite).setTextColor(Color.WHITE)
                filterItemDecoration.indicatorPaint.color = 0x4DFFFFFF
                childAdapter.putExtra("ratio", it)
                childAdapter.refreshAll()
                groupAdapter.putExtra("ratio", it)
                groupAdapter.refreshAll()
            }
        })


        filterViewModel.listShown.observe(viewLifecycleOwner, Observer {
            // A null value is ignored; true or false slides the panel in or out.
            it?.let { animateLeftLayout(it) }
        })

        bottomFuncViewModel.layoutLiveData.observe(viewLifecycleOwner, Observer {
            // Applies the bottom bar's layout: content height from fragmentOffset, and both bottom
            // buttons raised by buttonOffset.
            ViewUtils2.setViewHeight(
                requireView().findViewById<RelativeLayout>(R.id.vRlContent),
                it.fragmentOffset
            )
            ViewUtils2.setBottomMargin(
                requireView().findViewById<LinearLayout>(R.id.vLlBottomFavorite),
                it.buttonOffset
            )
            ViewUtils2.setBottomMargin(
                requireView().findViewById<FrameLayout>(R.id.vLlBottomShop),
                it.buttonOffset
            )
        })


        bottomFuncViewModel.functionLiveData.observe(viewLifecycleOwner, Observer {
            // When the bottom function switches to EFFECT while this panel is active, the left
            // panel hides and the list scrolls back to the selected filter.
            if (it == BottomFunction.EFFECT && isActive) {

                filterViewModel.setListShown(false, false)
                val filterIndex = filterViewModel.getCurrentIndex()
                viewBinding.recyclerView.smoothScrollToPosition(filterIndex.getSelectPosition())
            }
        })

        effectFunctionViewModel.effectFunctionEvent.observe(viewLifecycleOwner, Observer {
            updateEffectFunction(it)
            // The first effect event only records the function. Later events scroll back to the
            // current filter, but only while the panel is active.
            if (previousEffectFunction != null && isActive) {

                val filterIndex = filterViewModel.getCurrentIndex()
                viewBinding.recyclerView.smoothScrollToPosition(filterIndex.getSelectPosition())
            }
        })

        filterViewModel.selectedCategory.observe(viewLifecycleOwner, Observer {
            // A null category clears the highlight in the category row and nothing else.
            if (it == null) {
                groupAdapter.selectByData(null)
                return@Observer
            }
            groupAdapter.selectByData(it)
            val list = filterViewModel.categoryLiveData.value
            // Scrolls the category row to the entry; an entry missing from the list (index -1)
            // leaves the row where it is.
            val categoryPos = list?.indexOf(it) ?: -1
            if (categoryPos != -1) {
                viewBinding.fadingRecyclerView.smoothScrollToPosition(
                    categoryPos
                )
            }
            // Highlighting runs on every delivery, but the filter list moves only when
            // hasNewValue() reports true.
            if (!filterViewModel.selectedCategory.hasNewValue()) {
                return@Observer
            }
            when (it) {
                filterViewModel.filterList.getFirstCategory() -> {
                    childLayoutManager.setScrollMode(0)
                    viewBinding.recyclerView.smoothScrollToPosition(0)
                }
                filterViewModel.filterList.getSecondCategory() -> {
                    childLayoutManager.setScrollMode(0)
                    // Jumps past the first group: if getFirstCategorySize() is 5, the list scrolls
                    // to position 6.
                    viewBinding.recyclerView.smoothScrollToPosition(
                        filterViewModel.filterList.getFirstCategorySize() + 1
                    )
                }
                else -> {
                    val mapping = filterViewModel.filterList.getCategoryRanges()
                    // Other categories scroll to their start position only if the range map has
                    // their id; otherwise the filter list stays put.
                    if (mapping?.get(it.categoryId) != null) {
                        childLayoutManager.setScrollMode(0)
                        val index = filterViewModel.filterList.getCategoryStartPosition(it.categoryId)
                        viewBinding.recyclerView.smoothScrollToPosition(index)
                    }
                }
            }
        })

        filterViewModel.categoryLiveData.observe(viewLifecycleOwner, Observer {
            // The selection is cleared before the items are replaced and then restored by value
            // from selectedCategory, so the highlight lands on the matching entry in the new list.
            groupAdapter.selectByData(null)
            groupAdapter.setItems(
                ItemListBuilder.create()
                    .addTyped(it, FilterCategoryHolder::class.java)
                    .getItems()
            )
            groupAdapter.selectByData(filterViewModel.selectedCategory.value)
            groupAdapter.refreshAll()
        })

        filterViewModel.filterListLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Highlights are disabled when no trailing filter exists. Item order sets every
                // position used elsewhere: leading filter at 0, then the optional trailing filter,
                // then the primary, secondary and tail groups, with the manage entry last.
                filterItemDecoration.setHighlightPositions(it.indexBounds)
                filterItemDecoration.enabled = it.trailingFilter != null
                val builder = ItemListBuilder.create()
                    .addTyped(listOf(it.leadingFilter), FilterOriginalHolder::class.java)
                it.trailingFilter?.let { trailing ->
                    builder.addTyped(listOf(trailing), NormalFilterViewHolder::class.java)
                }
                childAdapter.setItems(
                    builder
                        .addTyped(it.primaryFilters, NormalFilterViewHolder::class.java)
                        .addTyped(it.secondaryFilters, NormalFilterViewHolder::class.java)
                        .addTyped(it.tailFilters, NormalFilterViewHolder::class.java)
                        .addTyped(listOf(1), ManageFilterViewHolder::class.java)
                        .getItems(),
                    filterViewModel.filterListLiveData.hasNewValue()
                )
                childAdapter.refreshAll()
            }
        })

        filterViewModel.selectedIndex.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A filter id of -1, a null filter or position -1 clears the selection and hides
                // the favourite button.
                if (it.filterId == -1 || it.filter == null || it.getSelectPosition() == -1) {
                    childAdapter.selectByData(null)
                    updateFavoriteButton(null, false)
                } else {
                    childAdapter.selectByPosition(it.getSelectPosition())
                    // Category sync and auto-scroll run only for a newly posted index; a
                    // redelivered value just reselects, rebinds and updates the button without
                    // tips.
                    if (filterViewModel.selectedIndex.hasNewValue()) {
                        filterViewModel.applySelectedCategory(it.categoryInfo, false)
                    }

                    childAdapter.refreshData(it.filter)

                    if (filterViewModel.selectedIndex.hasNewValue()) {
                        viewBinding.recyclerView.smoothScrollToPosition(it.getSelectPosition())
                    }
                    updateFavoriteButton(it.filter, false)
                }
            }
        })

        NewBeautyFilterManager.getInstance()
            .getFilterDownloadLiveData().progressEvent()
            .observe(viewLifecycleOwner, Observer {
                // Download progress rebinds the matching row with payload 2, and failure (below)
                // with payload 1.
                childAdapter.refreshDataWithPayload(it, 2)
            })

        NewBeautyFilterManager.getInstance()
            .getFilterDownloadLiveData().failedEvent()
            .observe(viewLifecycleOwner, Observer {
                childAdapter.refreshDataWithPayload(it, 1)
            })
        NewBeautyFilterManager.getInstance()
            .getFilterDownloadLiveData().successEvent()
            .observe(viewLifecycleOwner, Observer {
                // A filter already in the list rebinds with payload 3 and is reported at once.
                // Otherwise applyFilterIndex runs first and the report is posted 500 ms later on
                // the main thread.
                if (filterViewModel.filterList.containsFilter(it)) {
                    childAdapter.refreshDataWithPayload(it, 3)
                    filterViewModel.onFilterDownloaded(it)
                } else {
                    filterViewModel.applyFilterIndex()
                    MainThread2.postToMainDelayed(Runnable {
                        filterViewModel.onFilterDownloaded(it)
                    }, 500)
                }
            })

        filterViewModel.classPositionLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Set so that, as the list scrolls to the class position, onScrolled keeps the
                // category row in step.
                userScrolling = true
                childLayoutManager.setScrollMode(0)
                viewBinding.recyclerView.smoothScrollToPosition(it)
            }
        })

        // List index updates are handled by FilterPositionObserver, which is given this fragment.
        filterViewModel.listIndexLiveData.observe(viewLifecycleOwner, FilterPositionObserver(this))


        filterViewModel.filterRefreshing.observe(viewLifecycleOwner, Observer<Boolean> {
            // Only an explicit false triggers a refresh; null and true are ignored.
            if (it != null && !it) {
                filterViewModel.refreshCurrentFilter()
            }
        })

        filterViewModel.refreshedLiveData.observe(viewLifecycleOwner, Observer {
            // Resyncs the category to the first visible filter after a refresh, whether or not the
            // user is scrolling.
            val position = childLayoutManager.findFirstVisibleItemPosition()
            val catInfo = filterViewModel.filterList.getAdjustmentForIndex(position)
            if (filterViewModel.selectedCategory.value != catInfo) {
                lastPosition = position
                filterViewModel.applySelectedCategory(catInfo, false)
            }
        })

        GmsManager.getInstanceLazy().subscribeResultEvent.observeWithVersion(viewLifecycleOwner,
            object : NoStickLiveData.VersionedObserver<Boolean?>() {
                override fun onValue(v: Boolean?) {
                    // A true subscription result rebinds every row with payload 4.
                    if (v != null && v) {
                        childAdapter.refreshAllWithPayload(4)
                    }
                }
            })
    }

    private fun toggleFilterCollect(position: Int, filter: Filter) {
        // Ids 0, -109 and -17111 are never toggled.
        if (filter.filterId == 0 || filter.filterId == -109 || filter.filterId == -17111) {
            return
        }
        if (FilterUtils.isCollected(filter)) {
            // Flips collectedState between 1 and 0 on the Filter object itself and stamps
            // collectedTime only when collecting.
            filter.collectedState = 0
        } else {
            filter.collectedState = 1
            filter.collectedTime = System.currentTimeMillis()
        }
        updateFavoriteButton(filter)
        // The row is rebound with payload 0 at once, and the view model is told 500 ms later;
        // during that gap only the object and the row show the new state.
        childAdapter.notifyItemChanged(position, 0)

        MainThread2.postToMainDelayed(Runnable {
            filterViewModel.finishCollectToggle(position, filter)
        }, 500)
    }

    private fun updateFavoriteButton(filter: Filter?, showTips: Boolean = true) {
        // Null, id 0 and id -17111 hide the button. For other filters the button is shown and
        // relabelled only when isCurrentFilter returns true, while the tips below run whenever
        // showTips is true.
        if (filter == null || filter.filterId == 0 || filter.filterId == -17111) {
            ViewUtils.gone(requireView().findViewById<LinearLayout>(R.id.vLlBottomFavorite))
        } else {
            if (filterViewModel.isCurrentFilter(filter)) {
                ViewUtils.visible(requireView().findViewById<LinearLayout>(R.id.vLlBottomFavorite))
            }
            if (filterViewModel.isCurrentFilter(filter)) {
                if (filter.collectedState == 1) {
                    requireView().findViewById<IconFrontView>(R.id.vIfvBottomFavorite)
                        .setText(R.string.if_camera_filter_highlight)
                    requireView().findViewById<TextView>(R.id.vTvBottomFavorite)
                        .setText(R.string.remove_filter)
                } else {
                    requireView().findViewById<IconFrontView>(R.id.vIfvBottomFavorite)
                        .setText(R.string.if_camera_filter_normal)
                    requireView().findViewById<TextView>(R.id.vTvBottomFavorite)
                        .setText(R.string.collect_filter)
                }
            }
            // showTips defaults to true for user toggles; the selection observer passes false so
            // restoring a selection shows no tip.
            if (showTips) {
                if (filter.collectedState == 1) {
                    animateFilterTips()
                    tipsViewModel.showDurationTip(ResourceUtil.getString3(R.string.add_collect), 2000L)
                } else {
                    tipsViewModel.showDurationTip(ResourceUtil.getString3(R.string.cancle_collect), 2000L)
                }
            }
        }
    }

    private fun animateFilterTips() {
        // Narrows the list container by 30 dp on the left and shows the tips view, then undoes
        // both after 2000 ms. Nothing is undone if the activity is null, and the restore is not
        // scheduled when the activity is finishing.
        view?.findViewById<ClipRelativeLayout>(R.id.vCrlFilterListContainer)?.let {
            it.setLeftClip(DeviceUtils.dpToPxInt(30f))
            it.applyClip()
        }
        view?.findViewById<FrameLayout>(R.id.vFlFavoriteTips)?.let { ViewUtils.visible(it) }
        activity?.let {
            if (it.isFinishing) {
                return
            }
            MainThread2.postToMainDelayed(Runnable {
                // Looks the views up again through view?, so if the view is gone by then the
                // posted restore does nothing.
                view?.findViewById<ClipRelativeLayout>(R.id.vCrlFilterListContainer)?.let {
                    it.setLeftClip(DeviceUtils.dpToPxInt(0f))
                    it.applyClip()
                }
                view?.findViewById<FrameLayout>(R.id.vFlFavoriteTips)?.let { ViewUtils.gone(it) }
            }, 2000)
        }
    }

    private fun animateLeftLayout(isShow: Boolean) {
        if (isShow == isLeftVisible) return

        isLeftVisible = isShow

        // Cancelling first means a quick hide-then-show starts from the current translation
        // instead of the end of the old animation; both directions take 200 ms.
        viewBinding.leftLayout.animate().cancel()
        if (isLeftVisible) {
            viewBinding.leftLayout.animate().translationX(0f).setDuration(200).start()
        } else {
            viewBinding.leftLayout.animate().translationX(DeviceUtils.getMinScreenSide().toFloat())
                .setDuration(200).start()
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.bottomLayout) {
            // Taps within 550 ms of a recent click are dropped, for both the favourite and the
            // store buttons.
            if (!ClickDebouncer.isWithinInterval(550)) {
                val filter = childAdapter.selectedItem
                // Only a selected Filter whose id isSelectableFilterId accepts is toggled, using
                // the adapter's selected position.
                if (filter is Filter && filterViewModel.isSelectableFilterId(filter.filterId)) {
                    toggleFilterCollect(childAdapter.selectedPosition, filter)
                }
            }
        }

        if (v == viewBinding.frameContainer) {
            if (!ClickDebouncer.isWithinInterval(550)) {

                DelegateHolder(fragmentActivity).dispatch(object : FilterStoreDelegate() {
                    override fun onFilterResult(id: Int, cancel: Boolean) {
                        // An id above 0 makes the next onShow skip its refresh; onStoreResult
                        // receives the id and whether the store was not cancelled.
                        skipNextRefresh = id > 0
                        filterViewModel.onStoreResult(id, !cancel)
                    }
                })

                TransitionUtils.pushUpTransition(fragmentActivity)
                AnalyticsAgent2.logSingleParamEvent("filter_store_clk", "来源", "自拍")
            }
        }

        if (v == viewBinding.contentFrame) {
            // Marked as a user scroll so onScrolled updates the category while the list moves to
            // position 3.
            userScrolling = true
            viewBinding.recyclerView.smoothScrollToPosition(3)
        }

    }

}
