/*
 * Shows an editable, reorderable list of sticker groups. StickerManager's configured groups are
 * wrapped by StickerGroupBinder, bound to StickerManagerViewHolder and spaced by
 * StickerSpacingDecoration. An ItemTouchHelper is attached to the list and also handed to the
 * adapter. Delete state is cleared on each reload, and the list reloads whenever StickerManager's
 * loading data emits. Tearing the view down raises events on the activity-scoped StickerViewModel,
 * and a one-time prompt is controlled by a StickerConfig flag.
 */
package com.elrovio.studio.sticker.manage

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentStickerManagerBinding
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.TimingScrollLayoutManager
import com.elrovio.studio.sticker.StickerConfig
import com.elrovio.studio.sticker.StickerManager
import com.elrovio.studio.sticker.StickerViewModel
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.util.gone
import com.elrovio.util.orDefault
import com.elrovio.util.visible
import com.elrovio.widget.recycler.ItemListBuilder as AdapterDataBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.StickerGroup

class StickerManagerFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentStickerManagerBinding
    private lateinit var stickerAdapter: MultiTypeAdapter

    /**
     * Groups are added to this builder and drained into the adapter, so StickerGroupBinder must be
     * registered on it in initViews before the first refresh.
     */
    private val dataBuilder: AdapterDataBuilder = AdapterDataBuilder.create()

    /**
     * Scoped to the activity, so every fragment of that activity that asks for StickerViewModel
     * shares this instance; it is first touched after the view exists.
     */
    private val mViewModel: StickerViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(StickerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentStickerManagerBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // manageStateEvent is raised on every teardown, while manageChangeDataEvent is raised only
        // when manageMode is set.
        mViewModel.manageStateEvent.value = true
        if (mViewModel.manageMode) {
            mViewModel.manageChangeDataEvent.value = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews must come first, because it creates the lateinit stickerAdapter that
        // refreshStickerList writes to.
        initViews()
        refreshStickerList()
    }

    private fun refreshStickerList() {
        val groupList = StickerManager.INSTANCE.getGroupsFromConfig()
        // Clears delete mode on every group, so a reload never shows a row still in delete state.
        groupList.forEach {
            it.isDeleteState = false
        }

        stickerAdapter.items = dataBuilder
                .add(groupList)
                .drainItems()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        viewBinding.root.setPadding(0, CameraConfigViewModel.layoutCalculator.getStatusBarOffset(), 0, 0)
        stickerAdapter = MultiTypeAdapter(mActivity)

        viewBinding.stickerGroupRv.layoutManager = TimingScrollLayoutManager(mActivity)

        dataBuilder.register(StickerGroup::class.java, StickerGroupBinder)

        viewBinding.stickerGroupRv.adapter = stickerAdapter

        viewBinding.stickerGroupRv.addItemDecoration(StickerSpacingDecoration())

        val callBack = StickerItemTouchCallBack(viewBinding.stickerGroupRv)

        val touchHelper = ItemTouchHelper(callBack)
        touchHelper.attachToRecyclerView(viewBinding.stickerGroupRv)

        stickerAdapter.payload = touchHelper

        // While the prompt is showing, the first touch on the barrier hides the prompt and the
        // barrier and removes this listener. Returning false leaves the touch unconsumed.
        viewBinding.barrier.setOnTouchListener { _, _ ->
            if (viewBinding.managerPromptLayout.rootLayout.visibility == View.VISIBLE) {
                viewBinding.managerPromptLayout.rootLayout.gone()
                viewBinding.barrier.setOnTouchListener(null)
                viewBinding.barrier.gone()
            }
            return@setOnTouchListener false
        }

        viewBinding.stickerGroupRv.setOnTouchListener { _, event ->
            val lm = viewBinding.stickerGroupRv.layoutManager as LinearLayoutManager

            val v = lm.getChildAt(lm.findLastVisibleItemPosition())
            // When no child view is found, bottom is null and the fallback of 0 is compared
            // instead.
            val bottom = v?.bottom

            // A tap below the last visible item leaves delete mode on the first group that is in it
            if (event.action == MotionEvent.ACTION_DOWN && event.y > bottom.orDefault(0)) {
                // The labelled run lets return@breaking stop the loop at the first match. For
                // groups A (not deleting), B (deleting) and C (deleting), only B is cleared and
                // refreshed on a tap.
                run breaking@{
                    stickerAdapter.items.forEach { eveyItem ->
                        val t = eveyItem.data as StickerGroup
                        if (t.isDeleteState) {
                            t.isDeleteState = false
                            stickerAdapter.notifyDataChanged(t, 123)
                            return@breaking
                        }
                    }
                }
            }

            // Returning false lets the RecyclerView and the attached touch helper still handle the
            // event.
            return@setOnTouchListener false
        }

        // Posted so it runs after the list is laid out. The flag is marked before the prompt is
        // shown, so the prompt appears only while the flag is unset.
        viewBinding.stickerGroupRv.post {
            val config = StickerConfig
            if (!config.isManagerPrompt()) {
                config.markManagerPrompt()
                viewBinding.managerPromptLayout.rootLayout.visible()
            }
        }

        viewBinding.iconView.setOnClickListener {
            // The fragment is hidden only when the 500 ms debounce check returns false.
            if (!ClickDebouncer.isWithinInterval(500L)) {
                FragmentBuilder.instance.hideFragment(StickerManagerFragment::class.java)
            }
        }

        // Tied to the view lifecycle. Any non-null value, true or false, reloads the list.
        StickerManager.INSTANCE.getLoadingLiveData().observeFunction(viewLifecycleOwner) { loaded ->
            loaded?.let {
                refreshStickerList()
            }
        }


    }

}

/**
 * Sends every StickerGroup item to StickerManagerViewHolder.
 */
object StickerGroupBinder : AdapterDataBuilder.ItemFactory<StickerGroup> {

    override fun bind(baseItem: ItemWrapper<StickerGroup>, entity: StickerGroup) {
        baseItem.itemFactoryClass = StickerManagerViewHolder::class.java
    }
}

/**
 * The first adapter position gets 15 dp above and 10 dp below. Every other position, including
 * NO_POSITION (-1) for a detached view, gets only 10 dp below.
 */
class StickerSpacingDecoration internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val childPosition: Int = parent.getChildAdapterPosition(view)
        if (childPosition != 0) {
            outRect.set(0, 0, 0, DeviceUtils.dpToPxInt(10f))
        } else {
            outRect.set(0, DeviceUtils.dpToPxInt(15f), 0, DeviceUtils.dpToPxInt(10f))
        }
    }
}
