/*
 * Shows the filters from an activity-scoped FilterManagerViewModel in a RecyclerView, with a
 * collect tip that slides between hidden and shown. A full-list event replaces the adapter's
 * items. Remove and collect events first copy their changes onto NewBeautyFilterManager's cached
 * filter, then persist them and reload the list. Any such change sets needsRefresh, which
 * onDestroyView turns into a statusLiveData signal. The tipAnimator and the handler share control
 * of the tip: one animates it, the other schedules its delayed hide.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentFilterManagerBinding
import com.elrovio.studio.ImageStudioActivity
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.widget.recycler.ItemListBuilder as AdapterDataBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.elrovio.widget.title.BackTitleItem
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.Filter
import com.res.provider.ResLAYOUT

class FilterManagerFragment : BaseFragment() {

    companion object {
        const val TAG = "FilterManagerFragment"
    }

    /**
     * The ViewModel is fetched from the host activity, so it is shared with other users of that
     * provider. isDeleteMode is set once, on first access, and is false only when hosted by
     * ImageStudioActivity.
     */
    private val viewModel: FilterManagerViewModel by lazy {
        ViewModelProvider(mActivity as FragmentActivity).get(FilterManagerViewModel::class.java).also {
            it.isDeleteMode = mActivity !is ImageStudioActivity
        }
    }

    var backAction: (() -> Unit)? = null
    /**
     * Set only by the remove and collect handlers, and read only in onDestroyView.
     */
    private var needsRefresh: Boolean = false

    private lateinit var viewBinding: FragmentFilterManagerBinding
    private lateinit var filterAdapter: MultiTypeAdapter
    private var dataBuilder = AdapterDataBuilder.create()
    /**
     * Every caller maps the animated value to translationY = 52dp × value, so 1 means fully shown
     * and 0 means hidden.
     */
    var tipAnimator = FloatAnimator()
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment. It only
     * carries the delayed tip hide.
     */
    private val handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ResLAYOUT.fragment_filter_manager, container, false) as FragmentFilterManagerBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // statusLiveData is only set when a filter was removed or collected while this view
        // existed.
        if (needsRefresh) {
            NewBeautyFilterManager.getInstance().statusLiveData.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeData()
    }

    private fun observeData() {
        // Observers are bound to viewLifecycleOwner, so they stop together with the view rather
        // than the fragment.
        viewModel.filterDataEvent.observeWithVersion(viewLifecycleOwner, object: NoStickLiveData.VersionedObserver<List<Filter>>() {
            override fun onValue(value: List<Filter>?) {
                handleList(value as List<Filter>?)
            }

            private fun handleList(list: List<Filter>?) {
                if (list != null) {
                    // A null list is ignored. Otherwise the adapter's whole item list is replaced
                    // and then fully redrawn.
                    filterAdapter.setItems(dataBuilder.add(list).drainItems())
                    filterAdapter.refreshAll()
                }
            }

        })
        viewModel.filterRemoveEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Filter>() {
            override fun onValue(value: Filter?) {
                handleRemove(value as Filter?)
            }

            private fun handleRemove(filter: Filter?) {
                if (filter != null) {
                    // The manager's cached instance is updated in place, if one exists, and its
                    // downloadProgress is reset to 0. After that the download is cancelled, the
                    // file is deleted, the record is persisted and the list is reloaded.
                    NewBeautyFilterManager.getInstance().getFilter(filter.filterId)?.also {
                        it.needShow = filter.needShow
                        it.collectedState = filter.collectedState
                        it.downloadState = filter.downloadState
                        it.isDeleteState = filter.isDeleteState
                        it.downloadProgress = 0
                    }
                    NewBeautyFilterManager.getInstance().cancelDownload(filter)
                    NewBeautyFilterManager.getInstance().deleteFilterFile(filter)
                    NewBeautyFilterManager.getInstance().updateFilterDb(filter)
                    viewModel.loadFilterList()
                    needsRefresh = true
                }
            }

        })
        viewModel.filterCollectedEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Filter>() {
            override fun onValue(value: Filter?) {
                handleCollected(value as Filter?)
            }

            private fun handleCollected(filter: Filter?) {
                if (filter != null) {
                    // Only the collect time and state are copied onto the cached filter, and
                    // processTip then reacts to the new state.
                    NewBeautyFilterManager.getInstance().getFilter(filter.filterId)?.also {
                        it.collectedTime = filter.collectedTime
                        it.collectedState = filter.collectedState
                    }
                    NewBeautyFilterManager.getInstance().updateFilterDb(filter)
                    viewModel.loadFilterList()
                    processTip(filter)
                    needsRefresh = true
                }
            }

        })
        // Runs after all three observers are registered, so the first list event has a listener.
        viewModel.loadFilterList()
    }

    private fun initView() {
        filterAdapter = MultiTypeAdapter(mActivity)
        viewBinding.filterRv.layoutManager = TimingScrollLayoutManager(mActivity)
        // The binder must be registered before any list reaches dataBuilder.add in handleList.
        dataBuilder.register(Filter::class.java, FilterTypeBinder)
        viewBinding.filterRv.addItemDecoration(FilterSpaceDecoration())
        viewBinding.filterRv.adapter = filterAdapter
        ItemTouchHelper(FilterSwipeCallback(viewBinding.filterRv)).attachToRecyclerView(viewBinding.filterRv)
        // Tapping the collect tip scrolls back to the top and hides the tip if it is fully shown
        viewBinding.filterCollectTip.setOnClickListener {
            // A tap is ignored when ClickDebouncer reports it within 500 ms.
            if (!ClickDebouncer.isWithinInterval(500L)) {
                viewBinding.filterRv.smoothScrollToPosition(0)
                if (viewBinding.filterCollectTip.translationY == DeviceUtils.dpToPx(52.0f)) {
                    tipAnimator.animate(false) { value ->
                        viewBinding.filterCollectTip.translationY = DeviceUtils.dpToPx(52.0f) * value
                    }
                }
            }
        }
        viewBinding.titleBar.addLeftItem(object: BackTitleItem() {
            override fun onItemClick(v: View?) {
                if (!ClickDebouncer.isWithinInterval(500L)) {
                    // Uses backAction when the host supplied one; otherwise FragmentBuilder
                    // removes this fragment.
                    backAction?.also {
                        it.invoke()
                    } ?: run {
                        FragmentBuilder.instance.removeFragment(FilterManagerFragment::class.java)
                    }
                }
            }

        })
    }

    private object FilterTypeBinder : AdapterDataBuilder.ItemFactory<Filter> {

        override fun bind(item: ItemWrapper<Filter>, data: Filter) {
            // Entries with id -109 are shown with the header holder
            item.itemFactoryClass = if (data.filterId == -109) {
                FilterManagerTitleHolder::class.java
            } else {
                FilterManagerViewHolder::class.java
            }
            item.itemFactoryClass?.also {
                // The view type is the holder class's hashCode, and FilterSpaceDecoration compares
                // against that value to recognise header rows.
                item.type = it.hashCode()
            }
        }

    }

    private class FilterSpaceDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Example: position 0 and any header row get 20dp top and 10dp bottom, while other
            // rows get only 10dp bottom. A view with no adapter position (negative) falls to the
            // last branch.
            val top = DeviceUtils.dpToPxInt(20.0f)
            val bottom = DeviceUtils.dpToPxInt(10.0f)
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.set(0, top, 0, bottom)
            } else if (pos > 0) {
                val adapter = parent.adapter
                if (adapter == null || adapter.getItemViewType(pos) != FilterManagerTitleHolder::class.java.hashCode()) {
                    outRect.set(0, 0, 0, bottom)
                } else {
                    outRect.set(0, top, 0, bottom)
                }
            } else {
                outRect.set(0, 0, 0, bottom)
            }
        }
    }

    private fun processTip(filter: Filter) {
        // When collectedState is 1 and the tip sits at 0, it animates in. If the tip is already
        // out, pending hides are cancelled so the 2300 ms countdown restarts. In either case a new
        // hide is posted. For any other state, the tip is hidden at once, and only when
        // viewModel.hasFilters() is false.
        if (filter.collectedState == 1) {
            if (viewBinding.filterCollectTip.translationY == 0.0f) {
                tipAnimator.animate(true) { value ->
                    viewBinding.filterCollectTip.translationY = DeviceUtils.dpToPx(52.0f) * value
                }
            } else {
                handler.removeCallbacksAndMessages(null)
            }
            // Hide the tip again after a delay
            handler.postDelayed(ProcessTipRunnable(this), 2300)
        } else if (!viewModel.hasFilters()) {
            handler.removeCallbacksAndMessages(null)
            tipAnimator.animate(false) { value ->
                viewBinding.filterCollectTip.translationY = DeviceUtils.dpToPx(52.0f) * value
            }
        }
    }

    /**
     * Posted by processTip after 2300 ms, it animates the tip out through ShowTipUpdater.
     */
    private class ProcessTipRunnable(private val fragment: FilterManagerFragment): Runnable {
        override fun run() {
            fragment.tipAnimator.animate(false, ShowTipUpdater(fragment))
        }
    }

    /**
     * A named function object doing the same 52dp × value mapping as the inline lambdas, used by
     * ProcessTipRunnable.
     */
    internal class ShowTipUpdater(private val fragment: FilterManagerFragment): (Float) -> Unit {
        override fun invoke(p1: Float) {
            fragment.viewBinding.filterCollectTip.translationY = DeviceUtils.dpToPx(52.0f) * p1
        }
    }

}
