/*
 * Shows one filter group from the filter store: a header, one row per filter and a footer in a
 * list, plus a single button that downloads or applies the whole group. The group comes from the
 * shopDetailEvent LiveData of the activity-scoped FilterStoreViewModel. Each emission stores it in
 * currentGroup, binds it to the layout, redraws the button and rebuilds the list. Row and button
 * taps read currentGroup, so they do nothing until the first group arrives. Choices go back out
 * through uiReplyEvent, selectedIndex and closeEvent on the shared view model, and download events
 * from NewBeautyFilterManager refresh rows and the button.
 */
package com.elrovio.store.filter

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentShopFilterDetailBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.util.ViewUtils
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemChildClickListener
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.elrovio.widget.title.BackTitleItem
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import app.settings.SubscribeManager
import app.core.context.AppContext

/**
 * 滤镜店铺
 */
class FilterShopDetailFragment : BaseFragment() {
    companion object {
        const val TAG = "FilterShopDetailFragment"
        const val GROUP_ID_KEY = "GROUP_ID"
        /**
         * Takes no arguments and sets no fragment arguments, so the group to show comes only from
         * the view model.
         */
        fun newInstance(): FilterShopDetailFragment {
            return FilterShopDetailFragment()
        }
    }

    private lateinit var viewBinding: FragmentShopFilterDetailBinding
    /**
     * Obtained from the host activity's ViewModelProvider, so this fragment shares one instance
     * with anything else that asks that provider for this type.
     */
    private lateinit var filterStoreViewModel: FilterStoreViewModel
    private var dataBuilder = com.elrovio.widget.recycler.ItemListBuilder.create()
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Holds the last non-null value of shopDetailEvent and stays null until that observer first
     * fires; every click handler does nothing while it is null.
     */
    private var currentGroup: FilterGroup? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before onViewCreated runs, because setupTitleBar and observeViewModel
        // both read it.
        this.filterStoreViewModel = ViewModelProvider(ownerActivity).get(FilterStoreViewModel::class.java)
        this.viewBinding = DataBindingUtil.inflate(
                inflater,
                ResLAYOUT.fragment_shop_filter_detail,
                container,
                false
        )
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Order matters: observeViewModel calls setItems on the adapter created in setupRecyclerView,
     * and the title bar binds to the RecyclerView configured there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupTitleBar()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        mAdapter = MultiTypeAdapter(hostActivity)
        viewBinding.groupFilterRv.layoutManager = LinearLayoutManager(
                hostActivity
        )
        viewBinding.groupFilterRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val leftMargin = DeviceUtils.dpToPxInt(16f)
                val bottomMargin = DeviceUtils.dpToPxInt(75f)
                // The header at position 0 gets no inset. The last item, the footer, gets 16dp on
                // both sides, 6dp on top and 75dp below. Each filter row gets 16dp on the left,
                // top and right. With three filters, positions 1 to 3 are rows and position 4 is
                // the footer.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0)
                } else if (parent.getChildAdapterPosition(view) == mAdapter.itemCount - 1) {
                    outRect.set(leftMargin, ViewUtils.dpToPx(6), leftMargin, bottomMargin)
                } else {
                    outRect.set(leftMargin, leftMargin, leftMargin, 0)
                }
            }
        })
        // Only taps on the btn_hot_area child of a Filter row act. A filter whose downloadState or
        // internalState is 1 is chosen: selectedIndex is cleared to -1 and its id is posted on
        // uiReplyEvent. Otherwise a row that is already downloading is only refreshed. An idle row
        // starts a download, but only if the group is available and the network is up.
        mAdapter.setHandler(ItemChildClickListener<Any?> { viewId, item, v ->
            if (v?.id == ResID.btn_hot_area) {
                val data = item.data
                if (data != null) {
                    if (data is Filter) {
                        val filter = data
                        currentGroup?.let {
                            if (filter.downloadState == 1 || filter.internalState == 1) {
                                filterStoreViewModel.selectedIndex = -1
                                filterStoreViewModel.uiReplyEvent.value = filter.filterId
                                filterStoreViewModel.checkSource(data, "滤镜详情页")
                            } else {
                                if (filter.isDownloading()) {
                                    mAdapter.refreshByData(data)
                                } else {
                                    //开始下载
                                    if (it.available != 1) {
                                        CommonDialog.showUnavailableDialog(context)
                                        // return@let leaves only the currentGroup lambda, so no
                                        // download starts for a group whose available is not 1.
                                        return@let
                                    }
                                    if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                                        NewBeautyFilterManager.getInstance().downloadFilter(
                                                filter, false, "滤镜商店页"
                                        )
                                        // Refreshes the row with payload 2 right after the
                                        // request, before any progress event has arrived.
                                        mAdapter.notifyDataChanged(data, 2)
                                    } else {
                                        CommonDialog.showNoNetworkDialog(context)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        })
        viewBinding.groupFilterRv.adapter = mAdapter

        // Posted so it runs after layout, when hotArea has a measured width to copy onto freeBg.
        viewBinding.hotArea.post {
            viewBinding.freeBg.layoutParams.width = viewBinding.hotArea.width
        }
    }

    private fun setupTitleBar() {
        // Reads the current value once. If shopDetailEvent has no value yet, the title is empty,
        // and this method does not update it later.
        viewBinding.titleBar.setTitle(filterStoreViewModel.shopDetailEvent.value?.groupName ?: "")
            .addLeftItem(object : BackTitleItem() {
                override fun onItemClick(v: View?) {
                    if (!ClickDebouncer.isRepeatClick()) {
                        filterStoreViewModel.closeEvent.value = true
                    }
                }

            }).bindRecyclerView(viewBinding.groupFilterRv)

        // When downloadStatus is -2 or internalState is 1, the tap posts the first filter's id if
        // FilterUtils reports it internal or downloaded, and 0 otherwise. A null or empty list
        // posts nothing. When downloadStatus is -3, the tap starts the group download. Any other
        // status does nothing.
        viewBinding.hotArea.setOnClickListener {
            currentGroup?.let {

                if (it.downloadStatus == -2 || it.internalState == 1) {
                    filterStoreViewModel.selectedIndex = -1
                    if (currentGroup?.filterList != null && currentGroup?.filterList?.isNotEmpty() == true) {
                        val f = currentGroup?.filterList?.get(0)
                        if (FilterUtils.isInternalOrDownloaded(f)) {
                            filterStoreViewModel.uiReplyEvent.value =
                                    ViewUtils.orDefault(f?.filterId, 0)
                        } else {
                            filterStoreViewModel.uiReplyEvent.value = 0
                        }
                    }
                } else if (it.downloadStatus == -3) {
                    handleGroupClick(currentGroup)
                }
            }
        }
    }

    private fun observeViewModel() {
        // All observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again on each onViewCreated.
        filterStoreViewModel.shopDetailEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                currentGroup = it
                viewBinding.detail = currentGroup
                updateDownloadButton()
                // The list is the header, then one row per filter, then the footer, so n filters
                // yield n + 2 items. The item decoration relies on the header being first and the
                // footer last.
                mAdapter.setItems(
                        dataBuilder
                                .addTyped(listOf(it), ShopDetailHeaderViewHolder::class.java)
                                .addTyped(it.filterList, FilterStoreDetailViewHolder::class.java)
                                .addTyped(listOf(it), ShopDetailFooterViewHolder::class.java)
                                .drainItems()
                )
                mAdapter.refreshAll()
            }
        })
        filterStoreViewModel.subscribeResultEvent.observe(viewLifecycleOwner, Observer {
            updateDownloadButton()
        })

        // Success, failure and progress for single filters are handled the same way: a filter
        // reporting downloadState 1 becomes selectedIndex, and its row is refreshed with payload
        // 1.
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.successEvent()
                .observe(viewLifecycleOwner, Observer<Filter>{
                    if (it?.downloadState == 1) {
                        filterStoreViewModel.selectedIndex = it.filterId
                    }
                    mAdapter.notifyDataChanged(it, 1)
                })
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.failedEvent()
                .observe(viewLifecycleOwner, Observer<Filter>{
                    if (it?.downloadState == 1) {
                        filterStoreViewModel.selectedIndex = it.filterId
                    }
                    mAdapter.notifyDataChanged(it, 1)
                })
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.progressEvent()
                .observe(viewLifecycleOwner, Observer<Filter>{
                    if (it?.downloadState == 1) {
                        filterStoreViewModel.selectedIndex = it.filterId
                    }
                    mAdapter.notifyDataChanged(it, 1)
                })

        //FilterGroup数据变更
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.failedEvent()
                .observe(viewLifecycleOwner,
                        Observer<FilterGroup> {
                            // Redraws the button from currentGroup's own fields, not from the
                            // emitted group.
                            currentGroup?.let {currentGroup ->
                                currentGroup.takeIf { it.groupId == currentGroup.groupId }?.let {
                                    updateButtonState(it)
                                }
                            }
                        })
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.successEvent()
                .observe(viewLifecycleOwner,
                        Observer<FilterGroup> {
                            currentGroup?.let {currentGroup ->
                                currentGroup.takeIf { it.groupId == currentGroup.groupId }?.let {
                                    updateButtonState(it)
                                }
                            }
                        })
        NewBeautyFilterManager.getInstance().groupDownloadLiveData.progressEvent()
                .observe(viewLifecycleOwner,
                        Observer<FilterGroup> {
                            currentGroup?.let {currentGroup ->
                                currentGroup.takeIf { it.groupId == currentGroup.groupId }?.let {
                                    updateButtonState(it)
                                }
                            }
                        })
    }

    /**
     * Rebuilds the button for currentGroup, calling checkDownloadStatus before reading any field.
     * A groupPaidState of 0 marks the group as free. The post-download label is t_use_now for free
     * groups or subscribed users, and t_free_trial otherwise. The stage is 3 when downloadStatus
     * is -2 or internalState is 1; otherwise it is 2 if isNeedUpdate is set, else 1. The style is
     * 4 for free groups and 2 for paid ones.
     */
    private fun updateDownloadButton() {
        val j = currentGroup ?: return
        j.checkDownloadStatus()
        val isFree = j.groupPaidState == 0
        // Both label widths take 240dp and the screen's shorter side minus 32dp. For example, a
        // 1080-pixel side at density 3 gives 1080 - 96 = 984 pixels.
        viewBinding.hotArea
            .resetExecuter()
            .setTextSize(14)
            .withProgressMode(false)
            .setDownloadBefore(
                ViewUtils.getString(ResSTRING.t_download_all),
                ViewUtils.dpToPxF(240),
                (DeviceUtils.getMinScreenSide() - ViewUtils.dpToPx(32)).toFloat()
            )
            .setDownloadNext(
                ViewUtils.getString(
                    if (isFree || SubscribeManager.isSubscribed()) {
                        ResSTRING.t_use_now
                    } else {
                        ResSTRING.t_free_trial
                    }
                ),
                ViewUtils.dpToPxF(240),
                (DeviceUtils.getMinScreenSide() - ViewUtils.dpToPx(32)).toFloat()
            )
            .withStage(
                if (j.downloadStatus == -2 || j.internalState == 1) {
                    3
                } else {
                    if (j.isNeedUpdate) 2 else 1
                }
            )
            .withStyle(
                if (isFree) {
                    4
                } else {
                    2
                }
            )
            .withProgress(j.progress)
            .execute()
    }

    /**
     * Unlike updateDownloadButton, this sets no text, width or style. It only turns on progress
     * mode and sets the stage and progress. A group that matches none of the three conditions
     * leaves the button unchanged.
     */
    private fun updateButtonState(j: FilterGroup) {
        if (j.downloadStatus == -2 || j.internalState == 1) {
            //下载完成
            viewBinding.hotArea
                    .resetExecuter()
                    .withProgressMode(true)
                    .withStage(3)
                    .execute()
        } else {
            // isNeedUpdate is tested before downloadStatus, so a group with both isNeedUpdate set
            // and status -3 shows stage 2.
            if (j.isNeedUpdate) {
                viewBinding.hotArea
                        .resetExecuter()
                        .withProgressMode(true)
                        .withProgress(j.progress)
                        .withStage(2)
                        .execute()
            } else if (j.downloadStatus == -3){
                // Clearing it means a later updateDownloadButton for this group picks stage 1
                // instead of 2.
                j.isNeedUpdate = false
                viewBinding.hotArea
                    .resetExecuter()
                    .withProgressMode(true)
                    .withProgress(j.progress)
                    .withStage(1)
                    .execute()
            }
        }
    }

    /**
     * A null group is ignored. An unavailable group or a missing network each shows its dialog and
     * starts nothing. Otherwise isNeedUpdate is set to true and downloadStatus to -1 before
     * updateButtonState runs, so the button switches to stage 2 with the current progress straight
     * away. The group download is then requested.
     */
    private fun handleGroupClick(group: FilterGroup?) {
        if (group != null) {
            if (group.available != 1){
               CommonDialog.showUnavailableDialog(hostActivity)
            } else {
                if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    group.isNeedUpdate = true
                    group.downloadStatus = -1
                    updateButtonState(group)
                    NewBeautyFilterManager.getInstance().downloadGroup(
                        group, false, "滤镜商店页"
                    )
                } else {
                   CommonDialog.showNoNetworkDialog(context)
                }
            }
        }
    }

}
