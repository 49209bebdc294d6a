/*
 * Shows a vertical RecyclerView of makeup materials or colours for one makeup type and keeps its
 * selection in step with MakeupViewModel. onCreate reads the type and camera mode from the
 * arguments. onViewCreated then wires the list, exposure tracking and one scroll listener, and
 * starts observing view-model and download LiveData. When a group-state change reports a material
 * of this fragment's type with recommends, the list is rebuilt in recommend order and
 * applyDefaultMaterial picks the selection. A material that still has to download is kept in
 * selectedMaterial until a download success lets selectDefaultMaterial apply it.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.elrovio.beautyplus.databinding.FragmentMakeupStyleBinding
import com.elrovio.camera.animation.ListUtils
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupChange
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.repository.child.makeup.MakeupGroup
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.elrovio.repository.child.makeup.MakeupMaterialRepository
import com.elrovio.statistics.AnalyticsAgent2 as StatisticsHelper
import com.elrovio.util.VisibleItemScrollListener
import com.elrovio.util.scroll.ScrollItemTracker
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResLAYOUT

class MakeupVerticalFragment : ViewCacheFragment() {

    /**
     * Chooses one item from list through a first-match cascade and pushes it into the view model.
     * The caller passes the scroll listener's current position as indexFromJson. Example: with 5
     * items, index 2 picks list[2]. Index 7 is not a valid index and is not -1, so it skips the
     * current-wrapper case and falls through to the type defaults. When the cascade yields null,
     * nothing is applied.
     */
    fun applyDefaultMaterial(list: List<MakeupMaterial>, indexFromJson: Int) {
        val defaultMaterial = if (MakeupMaterialHelper.isMaterialType(makeupType)) {
            when {
                ListUtils.isValidIndex(list, indexFromJson) -> {
                    // 使用 json 值
                    list[indexFromJson]
                }
                // The last wrapper is cleared in also even when find returns null. It is therefore
                // restored at most once, and a null result here stops the cascade with nothing
                // applied.
                makeupViewModel.getLastWrapper() != null && makeupViewModel.getLastWrapper()!!.getMakeupType() == makeupType -> {
                    //先设置最后选择的彩妆
                    list.find { it?.getOnlineId() == makeupViewModel.getLastWrapper()?.getOnlineId() }.also {
                        makeupViewModel.setLastWrapper(null)
                    }

                }
                // Only tried when no position was supplied (-1). indexOf compares with equals, so
                // the overlay wrapper must be an element equal to one in this list.
                indexFromJson == -1 && list.indexOf(makeupViewModel.getOverlayWrapper(makeupType)) != -1 -> {
                    //选中当前
                    makeupViewModel.getOverlayWrapper(makeupType)
                }
                // Types 3 and 10 prefer an item with a fixed online id and fall back to the first
                // item when it is absent. Any other type goes to the plain first-item case.
                makeupType == 3 && !ListUtils.isEmpty(list) -> {
                    list.find { it?.getOnlineId() == "BP_LIP_00000002" } ?: list[0]
                }
                makeupType == 10 && !ListUtils.isEmpty(list) -> {
                    list.find { it?.getOnlineId() == "BP_BLU_00000001" } ?: list[0]
                }
                !ListUtils.isEmpty(list) -> {
                    list[0]
                }
                else -> {
                    null
                }
            }?.apply {
                // An already checked item is only remembered. A downloaded one is applied as a
                // beauty wrapper at once. An undownloaded one is remembered and loaded, so that
                // selectDefaultMaterial can apply it after the success event.
                if (isChecked()) {
                    selectedMaterial = this
                } else {
                    if (isDownloaded()) {
                        makeupViewModel.putBeautyWrapper(makeupType, this, true)
                    } else {
                        //下载
                        selectedMaterial = this
                        makeupViewModel.loadMaterialForWrapper(this, false, true)
                    }
                }
            }
        } else {
            // Non-material (colour) types use the same cascade without the last-wrapper restore.
            // They test the current beauty wrapper rather than the overlay wrapper, and types 4
            // and 9 have their own preferred ids.
            when {
                ListUtils.isValidIndex(list, indexFromJson) -> {
                    // 使用 json 值
                    list[indexFromJson]
                }
                indexFromJson == -1 && list.indexOf(makeupViewModel.getBeautyWrapper(makeupType)) != -1 -> {
                    //选中当前
                    makeupViewModel.getBeautyWrapper(makeupType)
                }
                makeupType == 4 && !ListUtils.isEmpty(list) -> {
                    list.find { it?.getOnlineId() == "BP_EBC_00000003" } ?: list[0]
                }
                makeupType == 9 && !ListUtils.isEmpty(list) -> {
                    list.find { it?.getOnlineId() == "BP_ELC_00000002" } ?: list[0]
                }
                !ListUtils.isEmpty(list) -> {
                    list[0]
                }
                else -> {
                    null
                }
            }?.apply {
                // The flag is true for any index other than -1, including an out-of-range one that
                // fell through to a default item.
                makeupViewModel.putOverlayWrapper(makeupType, this, indexFromJson != -1)
            }
        }
    }


    /**
     * Inflated lazily with no parent, so the binding exists before onCreateView. onCreate touches
     * it first through beginDelayedTransition, and every onCreateView returns this same root.
     */
    val binding: FragmentMakeupStyleBinding by lazy {
        DataBindingUtil.inflate<FragmentMakeupStyleBinding>(LayoutInflater.from(context),
            ResLAYOUT.fragment_makeup_style,
            null,
            false)
    }
    /**
     * The owner is the activity in camera mode and the parent fragment otherwise. parentFragment!!
     * throws when there is none. The lazy value fixes the owner at first access, so cameraMode
     * must be final by then; the other three view models follow the same rule.
     */
    val makeupViewModel: MakeupViewModel by lazy {
        ViewModelProvider(if (isCameraMode()) fragmentActivity else parentFragment!!).get(MakeupViewModel::class.java)
    }
    val tipsViewModel: TipsViewModel by lazy {
        ViewModelProvider(if (isCameraMode()) fragmentActivity else parentFragment!!).get(TipsViewModel::class.java)
    }
    val cameraCaptureViewModel: CameraCaptureViewModel by lazy {
        ViewModelProvider(if (isCameraMode()) fragmentActivity else parentFragment!!).get(CameraCaptureViewModel::class.java)
    }
    val bottomFunctionViewModel: BottomFunctionViewModel by lazy {
        ViewModelProvider(if (isCameraMode()) fragmentActivity else parentFragment!!).get(BottomFunctionViewModel::class.java)
    }
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(context)
    }
    /**
     * Vertical and not reversed, so adapter position 0 is at the top.
     */
    val layoutManager: FastCenterScrollLayoutManager by lazy {
        FastCenterScrollLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    /**
     * Needs binding.rvRight. Its item count is updated each time the list is rebuilt from
     * recommends.
     */
    val itemDecoration: MakeupVerticalItemDecoration by lazy {
        MakeupVerticalItemDecoration(binding.rvRight)
    }
    @JvmField var pageIndex = -1
    /**
     * Read on a matching download success as the target of a smooth scroll. It stays -1 until a
     * setter or other code assigns it.
     */
    @JvmField var scrollPosition = -1
    private var selectedCategory: MakeupGroup? = null
    private var materialList: List<MakeupMaterial>? = null
    /**
     * Holds a chosen item until its download completes. selectDefaultMaterial clears it once the
     * item reports isDownloaded.
     */
    private var selectedMaterial: MakeupMaterial? = null

    /**
     * Logs an impression only while the fragment is user-visible and the list is being dragged or
     * settling. markVisible gates each display id, and clearVisible resets the marks when the
     * selected group becomes null.
     */
    private var exposureTracker: VisibleItemScrollListener<String?> = object : VisibleItemScrollListener<String?>() {
        override fun canReport(): Boolean {
            return isUserVisible()
        }

        override fun onExposure(integer: Int?, holder: RecyclerView.ViewHolder?) {
            if (holder is MakeupMaterialVerticalViewHolder && (integer == RecyclerView.SCROLL_STATE_DRAGGING || integer == RecyclerView.SCROLL_STATE_SETTLING)) {
                val info = holder.getItem()
                val data = info?.getEntity() as MakeupMaterial?
                if (data != null && markVisible(data.getDisplayId())) {
                    //曝光统计
                    val infoType = if (cameraMode) "自拍" else "修图"
                    // The module value depends on cameraMode, and the material's own statistic key
                    // maps to its display id.
                    val arg: MutableMap<String, String> = HashMap()
                    arg["模块"] = infoType
                    arg[data.getStatisticKey()] = data.getDisplayId() //id
                    StatisticsHelper.logEvent("makeup_material_add_imp", arg)
                }
            }
        }
    }

    /**
     * Both trackers are built by providers that receive this fragment. Only one of them is
     * attached as a scroll listener, but the click interceptor sets smooth scrolling on both.
     */
    val materialListener: ScrollItemTracker by lazy {
        MaterialListenerProvider(this).invoke()
    }

    val colorListener: ScrollItemTracker by lazy {
        ColorListenerProvider(this).invoke()
    }
    /**
     * Stays -1 until onCreate runs. Bundle.getInt returns 0 when the "MakeupType" key is missing.
     */
    @JvmField var makeupType = -1
    private var cameraMode = true

    fun getExposureTracker(): VisibleItemScrollListener<String?> {
        return exposureTracker
    }

    fun isCameraMode(): Boolean {
        return cameraMode
    }

    fun setCameraMode(b: Boolean) {
        cameraMode = b
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getScrollPosition(): Int {
        return scrollPosition
    }

    fun setScrollPosition(scrollPosition: Int) {
        this.scrollPosition = scrollPosition
    }

    fun getSelectedCategory(): MakeupGroup? {
        return selectedCategory
    }

    fun setSelectedCategory(selectedCategory: MakeupGroup?) {
        this.selectedCategory = selectedCategory
    }

    fun getMaterialList(): List<MakeupMaterial>? {
        return materialList
    }

    fun setMaterialList(materialList: List<MakeupMaterial>?) {
        this.materialList = materialList
    }

    fun getSelectedMaterial(): MakeupMaterial? {
        return selectedMaterial
    }

    fun setSelectedMaterial(selectedMaterial: MakeupMaterial?) {
        this.selectedMaterial = selectedMaterial
    }

    fun getMakeupType(): Int {
        return makeupType
    }

    fun setMakeupType(makeupType: Int) {
        this.makeupType = makeupType
    }

    fun setExposureTracker(exposureTracker: VisibleItemScrollListener<String?>) {
        this.exposureTracker = exposureTracker
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Reports the items already on screen, since no scroll event fires just because the page
        // became visible.
        exposureTracker.reportVisible(binding.rvRight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first use of binding inflates the layout during onCreate.
        TransitionManager.beginDelayedTransition(binding.frameLayout)
        arguments?.let {
            makeupType = it.getInt("MakeupType")
            // Camera mode defaults to true when the key is absent. It must be set here, before any
            // lazy view model is created.
            cameraMode = it.getBoolean("isCamera", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The same cached root is returned on every call, whatever container is passed.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvRight.adapter = adapter
        binding.rvRight.addItemDecoration(itemDecoration)
        binding.rvRight.layoutManager = layoutManager
        exposureTracker.attachTo(binding.rvRight)
        // Material types track scrolling with materialListener and all other types with
        // colorListener. Later code reads the current position from the matching one.
        if (MakeupMaterialHelper.isMaterialType(makeupType)) {
            binding.rvRight.addOnScrollListener(materialListener)
        } else {
            binding.rvRight.addOnScrollListener(colorListener)
        }
        // This is null when the group list has not loaded or has no group of this type. The
        // group-state observer then ignores every change.
        selectedCategory = makeupViewModel.groupListLive.value?.find { it.getType() == makeupType }

        makeupViewModel.groupStateLive.observe(viewLifecycleOwner, Observer<MakeupChange?> { change -> val it = change?.material
            val currentCategory = getSelectedCategory()
            if (currentCategory != null) {
                if (it != null && !it.isNone() && it.getMakeupType() == currentCategory.getType()) {
                    // The position is captured before the list is replaced, so
                    // applyDefaultMaterial reuses the old scroll position as its index.
                    val position: Int = if (MakeupMaterialHelper.isMaterialType(getMakeupType())) materialListener.getCurrentPosition() else colorListener.getCurrentPosition()
                    if (!ListUtils.isEmpty(it.getRecommends())) {
                        if (it.getRecommends() != null) {
                            val newList: MutableList<MakeupMaterial> = ArrayList()
                            for (id in it.getRecommends()!!) {
                                // Material types look ids up in the category's selected items and
                                // colours in all items. Missing ids are dropped while recommend
                                // order is kept. Example: recommends [a, b, c] with b absent gives
                                // [a, c].
                                if (MakeupMaterialHelper.isMaterialType(getMakeupType())) {
                                    val material: MakeupMaterial? = currentCategory.getSelectedItems().find { item -> item.getOnlineId() == id }
                                    if (material != null) {
                                        newList.add(material)
                                    }
                                } else {
                                    val material: MakeupMaterial? = currentCategory.getItems().find { item -> item.getOnlineId() == id }
                                    if (material != null) {
                                        newList.add(material)
                                    }
                                }
                            }
                            setMaterialList(newList)
                            itemDecoration.setItemCount(newList.size)
                            // The whole adapter content is replaced, then a default is chosen from
                            // the new list.
                            adapter.setItems(ItemListBuilder.create().addItems(newList, MakeupMaterialVerticalViewHolder::class.java).build(), false)
                            applyDefaultMaterial(newList, position)
                        }
                    }
                }
            }
        })
        // Download progress, failure, start and success are observed only for material types. Each
        // one redraws the affected item.
        if (MakeupMaterialHelper.isMaterialType(makeupType)) {
            val repository: MakeupMaterialRepository = MakeupMaterialRepository
            repository.downloadObserver.progressEvent().observe(viewLifecycleOwner, Observer {
                refreshMaterial(it)
            })
            repository.downloadObserver.failedEvent().observe(viewLifecycleOwner, Observer {
                refreshMaterial(it)
            })
            repository.downloadObserver.startEvent().observe(viewLifecycleOwner, Observer {
                refreshMaterial(it)
            })
            repository.downloadObserver.successEvent().observe(viewLifecycleOwner, Observer {
                // This runs for a success of any type. It is safe to run because
                // selectDefaultMaterial acts only when its own pending item is now downloaded.
                selectDefaultMaterial()
                refreshMaterial(it)
                // Only a download of this fragment's type scrolls the list, back to the saved
                // scrollPosition.
                if (it.getMakeupType() == makeupType) {
                    materialListener.setSmoothScrolling(true)
                    binding.rvRight.smoothScrollToPosition(getScrollPosition())
                }
            })

            // Beauty-wrapper changes are observed only for material types, while overlay changes
            // are observed for every type.
            makeupViewModel.beautyWrappersLive.observe(viewLifecycleOwner,
                MaterialSelectObserver(this))
        }
        makeupViewModel.overlayWrappersLive.observe(viewLifecycleOwner,
            MaterialChangeObserver(this))
        makeupViewModel.selectedGroupLive.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                getExposureTracker().clearVisible()
            }
        })
        // Handles a tap on any MakeupMaterial item. It enables smooth scrolling on both trackers,
        // reports the click for material types and scrolls the tapped item into place, then
        // returns false.
        adapter.setTypeInterceptor(MakeupMaterial::class.java, object : MultiTypeAdapter.TypeInterceptor<MakeupMaterial> {
            override fun intercept(
                position: Int,
                item: MakeupMaterial,
            ): Boolean {
                colorListener.setSmoothScrolling(true)
                materialListener.setSmoothScrolling(true)
                if (MakeupMaterialHelper.isMaterialType(getMakeupType())) {
                    makeupViewModel.onMaterialClick()
                }
                binding.rvRight.smoothScrollToPosition(position)
                return false
            }
        })
    }

    /**
     * Any running animation and its listener are cancelled first. The view is then placed 68dp to
     * the right and made transparent, and a 250ms slide and fade is posted so it starts after
     * layout.
     */
    override fun animateIn(action: () -> Unit) {
        super.animateIn(action)
        binding.root.animate().setListener(null).cancel()
        binding.root.translationX = DeviceUtils.dpToPx(68f)
        binding.root.alpha = 0f
        binding.root.post {
            binding.root.animate().translationX(0f).alpha(1f).withLayer()
                .setInterpolator(EaseInterpolator())
                .setDuration(250).start()
        }
    }

    /**
     * The pending animation is cancelled, and the slide-out and the caller's action are handed to
     * SlideOutRunnable on the next frame.
     */
    override fun animateOut(action: () -> Unit) {
        binding.root.animate().setListener(null).cancel()
        binding.root.post(SlideOutRunnable(this, action))
    }

    /**
     * 单个素材刷新UI
     */
    fun refreshMaterial(material: MakeupMaterial?) {
        // A null material is ignored. Otherwise only the adapter entry equal to it is redrawn.
        material?.let {
            adapter.notifyEntityChanged(it)
        }
    }


    /**
     * 选中默认素材
     */
    fun selectDefaultMaterial() {
        if (MakeupMaterialHelper.isMaterialType(makeupType)) {
            // Runs only when a pending selection has finished downloading, and clears it so later
            // success events do nothing.
            val pending = selectedMaterial
            if (pending != null && pending.isDownloaded()) {
                selectedMaterial = null
                // The pending item wins while still listed and the saved wrapper is then not restored.
                materialList?.firstOrNull { it == pending }?.let {
                    //选择下载好的（已经下载过）
                    makeupViewModel.putBeautyWrapper(makeupType, it, true)
                    return
                }
                //加载上次保存的
                makeupViewModel.keptWrappers[makeupType]?.let {
                    makeupViewModel.putOverlayWrapper(makeupType, it, true)
                }
            }
        }
    }

}
