/*
 * Runs a filter shop screen. A horizontal strip of category tags drives a ViewPager2 that cannot
 * be swiped, and a view model supplies tag data, detail requests, download results and close
 * requests, which the activity turns into fragment changes or a result for its caller. Callers
 * start it through launch() for a result, and the result intent carries the chosen filter id and
 * whether a selection existed. Back presses never finish directly: they post to closeEvent, whose
 * observer first pops a detail or search fragment and only then finishes or replies. One Handler
 * is shared by the timed search prompt, its touch listener and onStop, and each of them clears the
 * pending hide.
 */
package com.elrovio.store.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyfilter.FilterCategoryEntity
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.ActivityFilterShopBinding
import com.elrovio.camera.mvp.helper.ViewStubUtils
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.store.ShopTagItemDecoration
import com.elrovio.store.filter.search.FilterSearchFragment
import com.elrovio.store.filter.search.FilterSearchViewModel
import com.elrovio.util.TransitionUtils
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.elrovio.widget.title.BackTitleItem
import com.elrovio.widget.title.TextTitleItem as IconFontAction
import com.elrovio.widget.title.TitleItem
import com.elrovio.widget.title.XTitleBar
import com.renvozo.library.hwanalytics.spm.SPMManager
import com.renvozo.library.hwanalytics.spm.model.PositionModel
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.Filter
import com.res.ANRTrace
import com.res.provider.ResANIM
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import app.core.context.AppContext
import app.toast.ToastUtils

class FilterStoreActivity : BaseActivity() {

    companion object {
        /**
         * Marks the "nothing selected" value of the view model's selected index; the reply
         * observer compares against it to set EXTRA_IS_SCROLL_EVENT.
         */
        private const val NO_FILTER_ID = -1
        private const val EXTRA_GROUP_ID = "GROUP_ID"

        const val EXTRA_TO_SHOW_FILTER = "TO_SHOW_FILTER"
        const val EXTRA_IS_SCROLL_EVENT = "IS_SCROLL_EVENT"

        /**
         * groupId defaults to -1 and is stored under EXTRA_GROUP_ID. Because the activity is
         * started with startActivityForResult, the reply set in observeViewModels comes back to
         * this fragment under requestCode.
         */
        fun launch(frg: Fragment, requestCode: Int, groupId: Int = -1) {
            ANRTrace.enter(32157)
            val intent = Intent(frg.context, FilterStoreActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
            }
            frg.startActivityForResult(intent, requestCode)
            ANRTrace.exit(32157)
        }
    }

    lateinit var viewBinding: ActivityFilterShopBinding

    /**
     * Only ever holds the delayed hide of the search prompt, so removeCallbacksAndMessages(null)
     * in the touch listener and in onStop cancels exactly that runnable.
     */
    private var handler = Handler()

    val mTagAdapter: MultiTypeAdapter by lazy {
        ANRTrace.enter(16291)
        val adapter = MultiTypeAdapter(this)
        ANRTrace.exit(16291)
        adapter
    }

    /**
     * Scoped to this activity through ViewModelProvider(this), so every lookup during the
     * activity's life returns one shared instance.
     */
    val filterStoreViewModel: FilterStoreViewModel by lazy {
        ANRTrace.enter(13039)
        val model = ViewModelProvider(this).get(FilterStoreViewModel::class.java)
        ANRTrace.exit(13039)
        model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ANRTrace.enter(11608)
        super.onCreate(savedInstanceState)
        overridePendingTransition(ResANIM.slide_right_in, ResANIM.slide_left_out)
        viewBinding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_filter_shop)

        viewBinding.rvGroup.adapter = mTagAdapter
        viewBinding.rvGroup.layoutManager = FastCenterScrollLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvGroup.addItemDecoration(ShopTagItemDecoration())
        // A tapped tag at position n scrolls the strip to n, moves the pager to page n and marks
        // the tag selected, so tag positions and page indexes must stay aligned one to one.
        mTagAdapter.registerInterceptor(FilterCategoryEntity::class.java, object : MultiTypeAdapter.TypeInterceptor<FilterCategoryEntity> {
            override fun intercept(position: Int, data: FilterCategoryEntity?): Boolean {
                ANRTrace.enter(8549)
                val result = interceptCategory(position, data as FilterCategoryEntity)
                ANRTrace.exit(8549)
                return result
            }

            private fun interceptCategory(position: Int, entity: FilterCategoryEntity): Boolean {
                ANRTrace.enter(8550)
                viewBinding.rvGroup.smoothScrollToPosition(position)
                viewBinding.vp.setCurrentItem(position, true)
                mTagAdapter.selectByData(entity)
                ANRTrace.exit(8550)
                return false
            }
        })
        // With swiping off, pages change only through setCurrentItem. The callback below then
        // keeps the tag strip scrolled to the page in view.
        viewBinding.vp.isUserInputEnabled = false


        viewBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                ANRTrace.enter(34355)
                super.onPageSelected(position)
                viewBinding.rvGroup.smoothScrollToPosition(position)
                ANRTrace.exit(34355)
            }
        })

        viewBinding.titleBar.addLeftItem(object : BackTitleItem() {
            override fun onItemClick(view: View?) {
                ANRTrace.enter(29500)
                onBackPressed()
                ANRTrace.exit(29500)
            }
        }).addAction(
            SearchButtonItem(
                ResSTRING.if_filter_search,
                this
            ), Gravity.END or Gravity.CENTER_VERTICAL
        )

        // The "error" mask's refresh icon starts a new pull only when the network is up. The
        // loading indicator shown here is dismissed by the dataChangeEvent observer on either true
        // or false.
        viewBinding.mask.maskContainerHelper.newBuilder().addClickView("error", ResID.refreshIcon).setClickListener {
            ANRTrace.enter(29569)
            if (it.id == ResID.refreshIcon) {
                if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    showLoading()
                    NewBeautyFilterManager.getInstance().pullFilterData()
                } else {
                    ToastUtils.showShortRes(ResSTRING.error_network)
                }
            }
            ANRTrace.exit(29569)
        }.commit()

        // With no undownloaded groups the search icon is hidden and the error mask shown. A later
        // dataChangeEvent of true restores the icon if groups have appeared, and hides the mask
        // either way.
        if (!NewBeautyFilterManager.getInstance().hasUndownloadedGroups()) {
            viewBinding.titleBar.actions.firstOrNull { it: TitleItem<*> ->
                it is IconFontAction
            }?.let{
                (it as? IconFontAction)?.iconView?.let {
                    ViewUtils.gone(it)
                }
            }
            viewBinding.mask.showMask("error")
        } else {
            showSearchPrompt()
        }

        observeViewModels()
        ANRTrace.exit(11608)
    }

    override fun onDestroy() {
        ANRTrace.enter(11612)
        super.onDestroy()
        filterStoreViewModel.dataChangeEvent.removeObservers(this)
        ANRTrace.exit(11612)
    }

    private fun observeViewModels() {
        ANRTrace.enter(11610)
        // The emitted value is a filter id placed in the result. For example, a selected index of
        // 42 gives EXTRA_IS_SCROLL_EVENT true, while -1 gives false.
        filterStoreViewModel.uiReplyEvent.observe(this, Observer {
            ANRTrace.enter(9541)
            val intent = Intent().apply {
                putExtra(EXTRA_IS_SCROLL_EVENT, filterStoreViewModel.getSelectedIndex() != NO_FILTER_ID)
                putExtra(EXTRA_TO_SHOW_FILTER, it)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            TransitionUtils.pushDownTransition(this@FilterStoreActivity)
            ANRTrace.exit(9541)
        })

        filterStoreViewModel.tagDataEvent.observe(this, FilterListObserver(this))
        filterStoreViewModel.toSubscribeEvent.observe(this, PaidStateObserver(this))

        // Each detail request adds a FilterShopDetailFragment over detailContainer, passing the
        // group id under the same key that launch() uses.
        filterStoreViewModel.shopDetailEvent.observe(this, Observer {
            ANRTrace.enter(17124)
            val bundle = Bundle()
            bundle.putInt(EXTRA_GROUP_ID, it.groupId)
            FragmentBuilder.instance
                .addFragmentWithArgs(
                    viewBinding.detailContainer, FilterShopDetailFragment::class.java,
                    bundle,
                    ResANIM.slide_right_in, ResANIM.slide_left_out
                )
            ANRTrace.exit(17124)
        })

        // Only a download reporting downloadState 1 updates the selection, and it stores the
        // filter id, so the "selected index" actually holds a filter id that getFilter later
        // resolves.
        NewBeautyFilterManager.getInstance().filterDownloadLiveData.successEvent()
            .observeWithVersion(this, object : NoStickLiveData.VersionedObserver<Filter>() {
                override fun onValue(filter: Filter?) {
                    ANRTrace.enter(10485)
                    super.onValue(filter)
                    if (filter != null && filter.downloadState == 1) {
                        filterStoreViewModel.setSelectedIndex(filter.filterId)
                    }
                    ANRTrace.exit(10485)
                }
            })

        // True refreshes the search icon and prompt, hides the mask, dismisses loading and reloads
        // categories. False only dismisses loading, and null does nothing.
        filterStoreViewModel.dataChangeEvent.observeWithVersion(this, object : NoStickLiveData.VersionedObserver<Boolean>(){
            override fun onValue(changed: Boolean?) {
                ANRTrace.enter(40149)
                if (changed == true) {
                    if (NewBeautyFilterManager.getInstance().hasUndownloadedGroups()) {
                        viewBinding.titleBar.actions.firstOrNull { it: TitleItem<*> ->
                            it is IconFontAction
                        }?.let{
                            (it as? IconFontAction)?.iconView?.let { ViewUtils.visible(it) }
                        }
                        showSearchPrompt()
                    }
                    viewBinding.mask.hideMask()
                    dismissLoading()
                    filterStoreViewModel.refreshCategories()
                } else if (changed == false){
                    dismissLoading()
                }
                ANRTrace.exit(40149)
            }

        })

        // Close requests unwind in a fixed order: the detail fragment first, then the search
        // fragment, and only when neither was removed does the activity finish or reply.
        filterStoreViewModel.closeEvent.observeWithVersion(this, object : NoStickLiveData.VersionedObserver<Boolean>(){
            override fun onValue(b: Boolean?) {
                ANRTrace.enter(31800)
                if (FragmentBuilder.instance.removeFragment(
                        FilterShopDetailFragment::class.java,
                            ResANIM.slide_left_in, ResANIM.slide_right_out)){
                    filterStoreViewModel.shopDetailEvent.value
                }else if (FragmentBuilder.instance.removeFragment(
                        FilterSearchFragment::class.java,
                        ResANIM.slide_left_in, ResANIM.slide_right_out)){

                }else {
                    // A negative selection finishes without calling setResult, so the caller
                    // receives no filter.
                    if (filterStoreViewModel.getSelectedIndex() < 0) {
                        finish()
                        TransitionUtils.pushDownTransition(this@FilterStoreActivity)
                    } else {
                        // If getFilter returns null, run is skipped and the activity stays open.
                        NewBeautyFilterManager.getInstance()
                            .getFilter(filterStoreViewModel.getSelectedIndex())?.run {
                                val group = NewBeautyFilterManager.getInstance().getGroup(groupId)
                                group?.checkDownloadStatus()
                                // When the selected filter's group reports -2 after
                                // checkDownloadStatus, the reply becomes the group's first filter
                                // id, with 0 passed as the default when the list or its first
                                // entry is null. Otherwise the selected id itself is sent.
                                if (group != null && group.downloadStatus == -2) {
                                    filterStoreViewModel.uiReplyEvent.value = ViewUtils.orDefault(
                                        group.filterList?.let {
                                            it[0]?.filterId
                                        }, 0
                                    )
                                } else {
                                    filterStoreViewModel.uiReplyEvent.value = filterStoreViewModel.getSelectedIndex()
                                }
                            }
                    }
                }
                ANRTrace.exit(31800)
            }

        })

        // Runs after all observers are attached, so the first tag data reaches FilterListObserver.
        filterStoreViewModel.refreshCategories()
        ANRTrace.exit(11610)
    }

    /**
     * Uses the same page id and page value as reportPageView, but replaces the top model instead
     * of pushing a new page entry.
     */
    override fun onReturnToPage() {
        ANRTrace.enter(11614)
        val pageModel = PositionModel().apply {
            pageId = FilterStoreActivity::class.java.simpleName
            setPageObject(this@FilterStoreActivity)
            page = "1012_01"
        }
        SPMManager.getInstance().replaceTopModel(pageModel)
        ANRTrace.exit(11614)
    }

    private val searchViewModel: FilterSearchViewModel by lazy {
        ANRTrace.enter(38065)
        val model = ViewModelProvider(this).get(FilterSearchViewModel::class.java)
        ANRTrace.exit(38065)
        model
    }

    /**
     * Shows the prompt at most once, because the shown flag is set before display. It appears only
     * while undownloaded groups exist.
     */
    fun showSearchPrompt() {
        ANRTrace.enter(11609)
        if (NewBeautyFilterManager.getInstance().hasUndownloadedGroups() && !NewFilterConfig.isShowSearchPrompt()) {
            NewFilterConfig.markSearchPromptShown()
            ViewStubUtils.show(viewBinding.searchPromptLayout)
            // Hides the prompt 5000 ms after it appears unless a touch or onStop cancels the hide
            // first.
            handler.postDelayed({
                ANRTrace.enter(30604)
                    ViewStubUtils.hide(viewBinding.searchPromptLayout)
                ANRTrace.exit(30604)
            }, 5000)
            // Top padding from CameraConfigViewModel keeps the prompt content below the top inset.
            viewBinding.searchPromptLayout.root.setPadding(0, CameraConfigViewModel.getTopPadding(), 0, 0)
            viewBinding.searchPromptLayout.root.setOnTouchListener(object : View.OnTouchListener {
                // Returning true consumes the touch. Clearing the handler stops the timed hide
                // from firing on an already hidden prompt.
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    ANRTrace.enter(19586)
                    ViewStubUtils.hide(viewBinding.searchPromptLayout)
                    handler.removeCallbacksAndMessages(null)
                    ANRTrace.exit(19586)
                    return true
                }

            })
        }
        ANRTrace.exit(11609)
    }

    /**
     * Reports entering this page with the same identifiers that onReturnToPage reuses.
     */
    override fun reportPageView() {
        ANRTrace.enter(11613)
        val pageModel = PositionModel().apply {
            pageId = FilterStoreActivity::class.java.simpleName
            setPageObject(this@FilterStoreActivity)
            page = "1012_01"
        }
        SPMManager.getInstance().onPageEnter(pageModel)
        ANRTrace.exit(11613)
    }

    override fun onBackPressed() {
        ANRTrace.enter(11615)
        // super.onBackPressed is not called; the closeEvent observer decides whether to pop a
        // fragment, finish or reply.
        filterStoreViewModel.closeEvent.value = true
        overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out)
        ANRTrace.exit(11615)
    }

    override fun onStop() {
        ANRTrace.enter(11611)
        super.onStop()
        // Dropping the pending hide and hiding the prompt at once means no delayed runnable runs
        // after the activity stops.
        handler.removeCallbacksAndMessages(null)
        ViewStubUtils.hide(viewBinding.searchPromptLayout)
        ANRTrace.exit(11611)
    }
}
