/*
 * Runs the studio's doodle tab. It shows brush categories in a horizontal strip kept in step with
 * a ViewPager, turns a picked material into a brush on the render thread, and handles downloads,
 * the eraser, colour and pen size. A pick travels from selectionEvents to applyDoodle, which
 * records selectionLive and then calls prepare(), so an engine is captured before the processor
 * swaps its brush. Materials that need a download go through NewDoodleRepository, and its progress
 * and result observers drive a LoadingDialog and apply the remembered selection when its id
 * arrives. onViewCreated must run initAdapters before initListeners and initViewModel, because
 * both use the adapters.
 */
package com.elrovio.studio.doodle

import android.graphics.Color
import com.elrovio.studio.ImageStudioViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentDoodleBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.comic.widget.LoadingDialog
import com.elrovio.editengine.LayerPipeline
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.StudioSettings
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.component.BooleanStateViewModel
import com.elrovio.studio.component.ConfirmCancelComponent
import com.elrovio.studio.component.PaintSelectComponent
import com.elrovio.studio.doodle.shop.ColorPickerComponent
import com.elrovio.studio.layer.ScrawlLayer
import com.elrovio.studio.processor.DoodleProcessor
import com.elrovio.studio.sticker.StickerGroupItemDecoration
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import app.toast.ToastUtils
import app.core.context.AppContext
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Both material view models are activity-scoped, so their state outlives this fragment's view,
 * while every observer here is bound to viewLifecycleOwner and stops when the view is destroyed.
 */
class DoodleFragment : BaseSubTabFragment() {
    /** The studio page's shared state, under the name this tab and its helpers use. */
    val viewModel: ImageStudioViewModel
        get() = studioViewModel


    /**
     * Set in onCreateView. exit() checks isInitialized before touching it, since exit is public
     * and may be called before a view exists.
     */
    private lateinit var mViewBinding: FragmentDoodleBinding

    /** The panel's views, for the doodle actions and observers. */
    val binding: FragmentDoodleBinding
        get() = mViewBinding

    /**
     * Category strip adapter, created in initAdapters. initListeners and initViewModel both use
     * it, so that call has to come first.
     */
    private lateinit var mCategoryAdapter: MultiTypeAdapter

    /**
     * Its categories list is the one selectDoodle and resolveSelection search. updateCategories
     * keeps it identical to the strip's items, so one index addresses both.
     */
    private lateinit var mVpAdapter: DoodlePagerAdapter

    /**
     * Created inside viewModel.runWhenReady, so it stays null until the studio is ready. Every use
     * goes through ?., and those calls do nothing until it exists.
     */
    var processor: DoodleProcessor? = null
    /**
     * Captured by the prepare action on the render thread. While it is null, prepare defers its
     * callback, exit returns early and getDefaultSlideDistance leaves out the extra 50dp.
     */
    private var editEngine: LayerPipeline? = null

    /**
     * Obtained from the activity's ViewModelProvider, so the instance and its selection, category
     * and busy state live as long as the activity does.
     */
    private val mViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(DoodleMaterialViewModel::class.java)
    }


    /**
     * Also activity-scoped. It holds the eraser-enabled flag and the stored strength and progress
     * that initColorPicker feeds to the paint slider.
     */
    private val doodleAlphaViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(DoodleViewModel::class.java)
    }

    /**
     * Starts 50dp short of the studio content height. getDefaultSlideDistance adds the 50dp back
     * once an engine has been captured.
     */
    private var contentHeight = StudioLayoutSizes.INSTANCE.getContentHeight() - ViewUtils.dpToPx(50)

    /**
     * Only the dialog from the latest showDownloadDialog call. The observers check isShowing
     * before updating or dismissing it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 为 true 时切换 tab 才上报统计
     */
    private var tabSwitched = false

    /**
     * Kept current by LayerChangedObserver from viewModel.layerLiveData.
     */
    private var layerInfo: BaseLayerInfo? = null

    /**
     * Set in onPause or via setPaused. onShowComplete consumes it once, so a resume does not clear
     * the category counts.
     */
    private var paused = false

    /**
     * The 275dp default is replaced in onCreateView. A computed value at or below 275dp shrinks
     * the colour picker to 5 swatches.
     */
    private var panelHeight: Int = DeviceUtils.dpToPxInt(275f)

    lateinit var scrawlLayer: ScrawlLayer

    /**
     * Registers every view-model observer. It runs last in onViewCreated because the handlers use
     * both adapters.
     */
    private fun initViewModel() {
        mViewModel.applyRouterEntity(viewModel.routerEntity)
        // 涂鸦选择逻辑
        mViewModel.selectionEvents.observe(viewLifecycleOwner) {
            // A material that is already local applies at once. If the eraser was active, the
            // panel switches back to paint mode so the UI matches the new brush.
            if (!it.doodle.needDownload()) {
                applyDoodle(it)
                if (mViewBinding.paintEraser.isEraserSelected)
                    mViewBinding.paintEraser.showPaintMode()
            } else if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                CommonDialog.showNetworkErrorDialog(context)
            } else {
                // Remembered so the progress observer can apply it once a material with the same
                // id arrives. prepare() with no callback captures the engine while the download
                // runs.
                mViewModel.currentSelection = it
                prepare()
                NewDoodleRepository.downloadMaterial(it.doodle, false)
            }
        }

        // Fires whenever repository data changes, downloads included. Each time it rebuilds both
        // adapters and chooses the visible category again.
        NewDoodleRepository.dataLiveData.observe(viewLifecycleOwner) {
            // 数据变动
            updateCategories()

            // 预选中逻辑
            val toBeSelected =
                mViewModel.categories.firstOrNull { cat -> cat.keys() == mViewModel.defaultCategory }
            // Falls back to position 1 when no default category is set or no category key matches
            // it. Example: defaultCategory "-1" sitting at index 2 moves strip and pager to 2
            // without animation, while an unknown key gives 1.
            if (mViewModel.defaultCategory == null || toBeSelected == null) {
                val defaultIndex = 1
                mCategoryAdapter.selectByPosition(defaultIndex)
                mViewBinding.vpDoodle.setCurrentItem(defaultIndex, false)
            } else {
                val index = mViewModel.categories.indexOf(toBeSelected)
                mCategoryAdapter.selectByPosition(index)
                mViewBinding.vpDoodle.setCurrentItem(index, false)
            }

            // resolveSelection receives the pager's list only when that list is non-empty.
            if (!mVpAdapter.categories.isNullOrEmpty()) {
                mViewModel.resolveSelection(mVpAdapter.categories)
            }
        }

        mViewModel.errorEvent.observe(viewLifecycleOwner) {
            CommonDialog.showNetworkErrorDialog(context)
        }

        mViewModel.materialEvents.observe(viewLifecycleOwner) {
            // 显示下载中
            showDownloadDialog(it)
        }

        // tabSwitched becomes true only for category "-2". The page change this selection triggers
        // therefore logs the tab event only when it lands on "-2", and any other category skips
        // that one log.
        mViewModel.categoryAndDoodle.observe(viewLifecycleOwner) {
            tabSwitched = it.first == "-2"
            selectDoodle(it.first, it.second)
        }

        // The value is mirrored into the studio's pendingLoadState. The picker is shown on true
        // and hidden on false, but only when the current material's canEditColor equals
        // DEFAULT_SETTINGS.black.
        mViewModel.pendingLoad.observe(viewLifecycleOwner) {
            if (it) {
                processor?.getCurrentMaterial()?.run {
                    if (canEditColor == StudioSettings.DEFAULT_SETTINGS.black) {
                        mViewBinding.colorPickView.showWithAnimation()
                    }
                }
                viewModel.pendingLoadState.value = true
            } else {
                processor?.getCurrentMaterial()?.run {
                    if (canEditColor == StudioSettings.DEFAULT_SETTINGS.black) {
                        mViewBinding.colorPickView.hideWithAnimation()
                    }
                }
                viewModel.pendingLoadState.value = false
            }
        }

        // Download dialog
        val downloadHolder = NewDoodleRepository.getDoodleDownloader()

        downloadHolder.progress.observeFunction(viewLifecycleOwner) { material ->
            if (material != null) {
                // Lists are refreshed unless the material has listDisplay equal to white and
                // needShow equal to 0. While the dialog is showing, the pager also jumps to the
                // downloading material.
                if (material.listDisplay != StudioSettings.DEFAULT_SETTINGS.white || material.needShow != 0) {
                    updateCategories()
                    // 下载过程中，要选中下载当前素材
                    if (true == loadingDialog?.isShowing) {
                        selectDoodle(material.categoryId, material.id)
                    }
                }
                // Only the material matching the selection remembered in the download branch is
                // applied. Any other material just refreshes the lists.
                val doodle = mViewModel.currentSelection
                doodle?.takeIf { sel -> sel.doodle.id == material.id }?.run {
                    applyDoodle(this)
                    if (mViewBinding.paintEraser.isEraserSelected)
                        mViewBinding.paintEraser.showPaintMode()
                }
                // Any non-null material closes the dialog here, whether or not it matched the
                // selection.
                if (true == loadingDialog?.isShowing) {
                    loadingDialog?.dismiss()
                }
            }
        }

        // Versioned result observer: while a download runs it pushes progress into the dialog, and
        // it closes the dialog for any downloadState other than 1. With no dialog showing it does
        // nothing.
        downloadHolder.result.observeWithVersion(viewLifecycleOwner,
            object : NoStickLiveData.VersionedObserver<DoodleMaterial?>() {
                override fun onValue(it: DoodleMaterial?) {
                    if (it != null && true == loadingDialog?.isShowing) {
                        if (it.isDownloading) {
                            loadingDialog?.setProgressValue(it.downloadProgress)
                        } else {
                            if (it.downloadState != 1)
                                loadingDialog?.dismiss()
                        }
                    }
                }
            })

        // Activity-scoped confirm/cancel component. Confirm calls exit(false), which keeps the
        // doodle, and cancel calls exit(true), which discards it.
        val vm =
            ViewModelProvider(fragmentActivity).get(ConfirmCancelComponent.ConfirmCancelViewModel::class.java)
        vm.confirmEvent.observe(viewLifecycleOwner) {
            exit(false)
        }
        vm.cancelEvent.observe(viewLifecycleOwner) {
            exit(true)
        }

        // Fragment-scoped flag: true switches to the eraser, false reapplies the last selection
        // event. applyEraser cleared selectionLive, so applyDoodle's duplicate check does not skip
        // that reapply.
        ViewModelProvider(this).get(BooleanStateViewModel::class.java).flagLiveData
            .observe(viewLifecycleOwner) {
                if (it == true) {
                    doodleAlphaViewModel.isEnabled = true
                    applyEraser()
                } else {
                    doodleAlphaViewModel.isEnabled = false
                    mViewModel.selectionEvents.value?.let { sel ->
                        applyDoodle(sel)
                    }
                }
            }


        // 画笔大小监听
        val vm1 =
            ViewModelProvider(this).get(PaintSelectComponent.PaintSelectViewModel::class.java)
        vm1.sliderValueLiveData.observe(viewLifecycleOwner, DoodlePenWidthObserver(this))
        // When a drag ends (false), logs which tool the slider was for: brush if the processor has
        // a current material, eraser otherwise. Nothing is logged before the processor exists.
        vm1.seekingLiveData.observe(viewLifecycleOwner) {
            if (!it && processor != null) {
                processor?.getCurrentMaterial()?.run {
                    AnalyticsAgent2.logSingleParamEvent(
                        ANA_BEAUTY_DOODLE_SLIDE,
                        "类别", "画笔"
                    )
                } ?: run {
                    AnalyticsAgent2.logSingleParamEvent(
                        ANA_BEAUTY_DOODLE_SLIDE,
                        "类别", "橡皮擦"
                    )
                }
            }
        }

        // Keeps layerInfo in step with the studio's current layer.
        viewModel.layerLiveData.observe(viewLifecycleOwner, LayerChangedObserver(this))
    }

    /**
     * The same categories list goes to the strip as DoodleCategoryViewHolder items and to the
     * pager, so positions in both line up. Callers rely on this when they pass one index to
     * selectByPosition and setCurrentItem.
     */
    fun updateCategories() {
        val categories = mViewModel.categories
        val itemListBuilder = ItemListBuilder.create()
        itemListBuilder.addTyped(categories, DoodleCategoryViewHolder::class.java)
        mCategoryAdapter.applyItems(itemListBuilder.items, false)
        mVpAdapter.categories = categories
        mVpAdapter.notifyDataSetChanged()
    }

    /**
     * Each call replaces the loadingDialog reference, and setCancelable(false) blocks ordinary
     * cancel. The cancel listener deletes the material's file and posts, via rvGroup, a fallback
     * selection of a fixed material in category "-2".
     */
    private fun showDownloadDialog(material: DoodleMaterial) {
        loadingDialog = LoadingDialog(fragmentActivity, ResSTYLE.updateDialog)
            .apply {
                setCancelable(false)
                setCancelListener {
                    NewDoodleRepository.deleteMaterialFile(material)
                    mViewBinding.rvGroup.post { selectDoodle("-2", "BP_BRU_00000005") }
                }
                setMessage(ResourceUtil.getString(ResSTRING.material_downloading))
                show()
            }
    }

    /**
     * Finds the category by key in the pager list. Example: keys ["-2","-1","12"] with categoryId
     * "12" give index 2, so the pager animates there, the strip selects it and the material with
     * id is posted. An unmatched key gives -1, and the else branch takes the material straight
     * from the repository.
     */
    fun selectDoodle(categoryId: String?, id: String?) {
        val index = mVpAdapter.categories?.indexOfFirst {
            it.keys() == categoryId
        }
        val doodleIndex = ViewUtils.orDefault(index, 1)
        if (doodleIndex >= 0) {
            mViewBinding.vpDoodle.setCurrentItem(doodleIndex, true)
            mVpAdapter.categories?.get(doodleIndex)?.run {
                mCategoryAdapter.selectByData(this)
                materials?.run {
                    find { it.id == id }?.let {
                        // postValue delivers the pick on a later main-thread pass. It then goes
                        // through the selectionEvents observer exactly like a user pick, download
                        // path included.
                        mViewModel.selectionEvents.postValue(
                            DoodleSelection(
                                it,
                                categoryId ?: it.categoryId ?: "-2"
                            )
                        )
                    }
                }
            }
            mViewBinding.lineSelector.scrollToItem(doodleIndex)
        } else {
            val material = NewDoodleRepository.getMaterialById(id)
            material?.let {
                mViewModel.selectionEvents.postValue(DoodleSelection(it, it.categoryId ?: "-2"))
            }
        }
    }

    /**
     * The layer-limit check comes first, so at the limit neither the selection nor the picker
     * changes. After the duplicate check, engine work is deferred through prepare.
     */
    private fun applyDoodle(selection: DoodleSelection) {
        // 判断图层是否达到上限
        if (viewModel.layerManager.isLayerLimitReached()) {
            ToastUtils.showShortRes(ResSTRING.t_layers_limited)
            return
        }

        // 与当前选中相同则不处理
        if (mViewModel.selectionLive.value == selection) return

        val doodle = selection.doodle

        mViewBinding.colorPickView.dismissPicker()
        // dismissPicker closes any open picker first. The picker is then hidden for materials
        // whose canEditColor equals black and shown for all others.
        if (doodle.canEditColor == StudioSettings.DEFAULT_SETTINGS.black) {
            mViewBinding.colorPickView.hideWithAnimation()
        } else {
            mViewBinding.colorPickView.showWithAnimation()
        }
        mViewModel.selectionLive.value = selection
        viewModel.modifyState.value = 0
        // The action runs at once if an engine is captured; otherwise it runs after the
        // render-thread preparation.
        prepare(DoodleApplyAction(this, selection, doodle))

        // 分析
        AnalyticsAgent2.logEventInternal(ANA_BEAUTY_DOODLE_USE,
            HashMap<String, String?>().apply {
                put("bru_material_tag", selection.analyticsCategoryId)
                put("涂鸦笔素材ID", doodle.id)
            })
    }

    /**
     * Clearing selectionLive means a later tap on the same material is not treated as a duplicate.
     * The picker is hidden and the processor switches to the eraser on the render thread.
     */
    private fun applyEraser() {
        mViewModel.selectionLive.value = null
        mViewBinding.colorPickView.dismissPicker()
        ViewUtils.gone(mViewBinding.colorPickView)
        viewModel.runOnRenderThread {
            processor?.applyEraser()
        }
    }

    private fun initAdapters() {
        mCategoryAdapter = MultiTypeAdapter(mActivity)
        mViewBinding.rvGroup.layoutManager =
            FastCenterScrollLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvGroup.addItemDecoration(StickerGroupItemDecoration())
        // No item animator, so rebinding after applyItems or a selection change does not animate.
        mViewBinding.rvGroup.itemAnimator = null
        mViewBinding.rvGroup.adapter = mCategoryAdapter
        mVpAdapter = DoodlePagerAdapter(childFragmentManager)
        mViewBinding.vpDoodle.adapter = mVpAdapter
        // ViewPager treats limits below 1 as 1, so neighbouring pages are still kept.
        mViewBinding.vpDoodle.offscreenPageLimit = 0
    }

    private fun initListeners() {
        mViewBinding.doodleImage.setOnClickListener(com.elrovio.studio.doodle.DoodleShopClickListener(this))
        mCategoryAdapter.registerInterceptor(
            DoodleCategory::class.java,
            object : MultiTypeAdapter.TypeInterceptor<DoodleCategory> {
                // A strip tap moves the pager, and the pager's onPageSelected then selects and
                // scrolls the strip. Returning true reports the tap as handled.
                override fun intercept(position: Int, item: DoodleCategory?): Boolean {
                    val categoryPager = mViewBinding.vpDoodle
                    categoryPager.currentItem = position
                    mViewBinding.rvGroup.smoothScrollToPosition(position)
                    mViewBinding.lineSelector.scrollToItem(position)
                    return true
                }
            })
        mViewBinding.lineSelector.itemMargin = DeviceUtils.dpToPx(11f)
        mViewBinding.vpDoodle.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Keeps strip, line selector and pager aligned whatever moved the pager.
            override fun onPageSelected(position: Int) {
                mCategoryAdapter.selectByPosition(position)
                mViewBinding.rvGroup.smoothScrollToPosition(position)
                mViewBinding.lineSelector.scrollToItem(position)

                (mCategoryAdapter.getItemKey(position) as DoodleCategory).run {
                    // Categories "-2" and "-1" map to fixed analytics tags, and others are logged
                    // by key. Only the first change after a non-"-2" programmatic selection is
                    // skipped, because tabSwitched is set true right after.
                    if (tabSwitched) {
                        val catId = when (keys()) {
                            "-2" -> "BP_cat_BRU_REM"
                            "-1" -> "BP_cat_BRU_COL"
                            else -> keys()
                        }
                        AnalyticsAgent2.logSingleParamEvent(
                            ANA_APPCLK_DOODLE_TAB,
                            "bru_material_tag",
                            catId
                        )
                    }
                    tabSwitched = true
                    // Landing on the first page raises emptyState.
                    if (position == 0) {
                        mViewModel.emptyState.value = true
                    }
                }
            }
        })

        mViewModel.busy.observe(viewLifecycleOwner) {
            mViewBinding.promptBarrier.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Slider parameters are set first with the stored strength, then again with the chosen size.
     */
    private fun initColorPicker() {
        mViewBinding.paintEraser.run {
            setPaintParams(
                doodleAlphaViewModel.strength,
                DoodleViewModel.COMPANION.smallStep,
                DoodleViewModel.COMPANION.largeStep
            )
        }
        val progress = doodleAlphaViewModel.progress
        // 路由参数中的画笔大小优先，-1 表示未指定
        val radius =
            viewModel.routerEntity?.getParameterInt("size")
        // Example: router "size" 12 gives 12, while a missing value or -1 gives the stored
        // progress.
        val size = if (radius == null || radius == -1) progress else radius
        mViewBinding.paintEraser.setPaintParams(
            size,
            DoodleViewModel.COMPANION.smallStep,
            DoodleViewModel.COMPANION.largeStep
        )
    }

    override fun getSlideDistance(): Int = contentHeight

    override fun setSlideDistance(d: Int) {
        contentHeight = d
    }

    override fun setSheetHeight(h: Int) {
    }

    /**
     * Example at density 3 with 1000px content: contentHeight starts at 850, so this returns 850
     * before prepare and 1000 after, unless setSlideDistance changed it.
     */
    override fun getDefaultSlideDistance(): Int {
        return if (editEngine != null) getSlideDistance() + ViewUtils.dpToPx(50) else getSlideDistance()
    }

    /**
     * Runs after synchronously when an engine is already captured; otherwise it queues the
     * preparation on the render thread. Callers must not assume the callback has run when this
     * returns.
     */
    @UiThread
    fun prepare(after: (() -> Unit)? = null) {
        if (editEngine != null) {
            after?.invoke()
            return
        }
        viewModel.runOnRenderThread(PrepareDoodleAction(this, after))
    }

    fun isPaused() = paused

    fun setPaused(value: Boolean) {
        paused = value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The scrawl layer is registered as this tab's sub-layer, disabled, before the view is
        // inflated.
        scrawlLayer = ScrawlLayer(mActivity).apply {
            isLayerEnabled = false
            addSubLayer(this)
        }

        mViewBinding = FragmentDoodleBinding.inflate(inflater)

        // Example: a 2400px longer screen side, 1500px content and 115dp at density 3 (345px) give
        // 555px.
        panelHeight =
            (DeviceUtils.getMaxScreenSide() - StudioLayoutSizes.INSTANCE.getContentHeight() - ViewUtils.dpToPxF(115)).toInt()
        mViewBinding.colorPickView.apply {
            attachToFragment(this@DoodleFragment)

            // Five swatches on screens of density 2 or less, or when the panel is 275dp or
            // shorter.
            if (DeviceUtils.getDensity() <= 2f || panelHeight <= DeviceUtils.dpToPxInt(275f))
                displayCount = 5
            setColorList(DoodleConfig.INSTANCE.colors)
            setOnColorSelected(ColorSelectedCallback(this@DoodleFragment))
            setOnColorDeselect(ColorDeselectedCallback(this@DoodleFragment))
            setOnColorPickListener(ColorPickCallback(this, this@DoodleFragment))
            setSelectedColor(Color.WHITE, false)
        }
        initColorPicker()

        // currentFragment is bound and executePendingBindings runs, so binding expressions that
        // use it are evaluated before the root is returned.
        mViewBinding.currentFragment = this
        mViewBinding.executePendingBindings()
        mViewBinding.paintEraser.setHideIconOnMove(true)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Processor creation waits until the studio is ready. The layer manager's doodles then
        // points at the processor's undo stack.
        viewModel.runWhenReady {
            // 1. 初始化Processor
            processor = DoodleProcessor()
            processor?.addObserver(this)
            viewModel.layerManager.doodles = processor?.getUndoStack()
        }

        // 1. 初始化Adapters
        initAdapters()
        // 2. 注册事件
        initListeners()
        // 3. vm监听
        initViewModel()
    }

    /**
     * Shows the store badge only while DoodleConfig still asks for it. DoodleShopClickListener
     * clears that flag.
     */
    override fun onResume() {
        super.onResume()
        if (DoodleConfig.INSTANCE.shouldShowDoodleStore()) {
            ViewUtils.visible(mViewBinding.ivNewStore)
        } else {
            ViewUtils.gone(mViewBinding.ivNewStore)
        }
    }

    override fun onPause() {
        // The flag is set before super.onPause so onShowComplete sees it on the next show.
        paused = true
        super.onPause()
    }

    /**
     * Returns without effect until both the view and an engine exist, so an unprepared tab leaves
     * the studio untouched.
     */
    fun exit(canceled: Boolean) {
        if (!::mViewBinding.isInitialized) return
        if (editEngine == null) return
        mViewBinding.colorPickView.dismissPicker()
        viewModel.updateDisplayMode(1)
        // The exit action receives !canceled, so it gets true on confirm. emitBack runs in the
        // same ready callback, after that action.
        viewModel.runWhenReady {
            DoodleExitAction(this, !canceled)()
            viewModel.emitBack()
        }
    }

    override fun onShowComplete() {
        super.onShowComplete()
        // A show that follows a pause only resets the flag. Any other show clears the category
        // counts.
        if (paused) {
            paused = false
            return
        }
        mViewModel.clearCategoryCounts()
    }

    override fun removeSubLayers() {
        super.removeSubLayers()
        // Removing the sub-layers also clears the category counts.
        mViewModel.clearCategoryCounts()
    }

    fun getEditEngine(): LayerPipeline? = editEngine
    fun setEditEngine(engine: LayerPipeline?) {
        editEngine = engine
    }

    fun setLayerInfo(layerInfo: BaseLayerInfo?) {
        this.layerInfo = layerInfo
    }

    fun getLayerInfo(): BaseLayerInfo? {
        return layerInfo
    }

    companion object {
        /**
         * Analytics event names used by the slider, tab and apply logs.
         */
        private const val ANA_BEAUTY_DOODLE_SLIDE = "beau_doodle_slide"
        private const val ANA_APPCLK_DOODLE_TAB = "beau_clk_doodle_tab"
        private const val ANA_BEAUTY_DOODLE_USE = "beau_clk_doodle_use"
    }

    private class DoodleShopClickListener(fragment: DoodleFragment) : View.OnClickListener {
        /**
         * The weak reference keeps the click listener from holding the fragment. After collection
         * the click does nothing.
         */
        private val ref = WeakReference(fragment)
        override fun onClick(v: View?) {
            ref.get()?.apply {
                DoodleConfig.INSTANCE.setShowDoodleStore(false)
                ViewUtils.gone(mViewBinding.ivNewStore)
            }
        }
    }

    private class PrepareAction(private val fragment: DoodleFragment, val after: (() -> Unit)?) :
        () -> Unit {

        override fun invoke() {
            // Stores the studio engine before running the callback, so the callback sees
            // editEngine already set.
            fragment.setEditEngine(fragment.viewModel.engine)
            after?.invoke()
        }
    }

    private class ApplyDoodleAction(
        private val fragment: DoodleFragment,
        val selection: DoodleSelection,
        val doodle: DoodleMaterial
    ) : () -> Unit {

        override fun invoke() {
            // Does nothing while the processor is null.
            fragment.processor?.run {
                // The processor swaps its pen to the selection's material, so only one material
                // is bound at a time.
                applyDoodle(selection)
            }
        }
    }

    private class ColorSelectedCallback(fragment: DoodleFragment) :
        (Int) -> Unit {
        /**
         * All three colour callbacks reach the fragment weakly and forward the colour to the
         * processor when both still exist.
         */
        private val ref = WeakReference(fragment)
        override fun invoke(color: Int) {
            ref.get()?.processor?.setParticleColor(color)
        }
    }

    private class ColorDeselectedCallback(fragment: DoodleFragment) :
        (Int) -> Unit {
        private val ref = WeakReference(fragment)
        override fun invoke(color: Int) {
            ref.get()?.processor?.setParticleColor(color)
        }
    }

    private class ColorPickCallback(val colorPicker: ColorPickerComponent, fragment: DoodleFragment) :
        (Int) -> Unit {
        private val ref = WeakReference(fragment)
        override fun invoke(color: Int) {
            ref.get()?.processor?.setParticleColor(color)
            // The picked colour is also marked as selected in the picker that reported it.
            colorPicker.setSelectedColor(color, true)
        }
    }

    private class LayerChangedObserver(p: DoodleFragment) :
        Observer<BaseLayerInfo?> {
        private val ref = WeakReference(p)
        override fun onChanged(value: BaseLayerInfo?) {
            // Stores the studio's current layer, null included, on the fragment while it is still
            // reachable.
            ref.get()?.layerInfo = value
        }
    }

    private class PenWidthObserver(p: DoodleFragment) :
        Observer<Int> {
        private val ref = WeakReference<DoodleFragment>(p)
        override fun onChanged(value: Int?) {
            ref.get()?.apply {
                // Moves the paint slider to the new width, and a null value becomes 0.
                mViewBinding.paintEraser.setPaintProgress(value ?: 0)
            }
        }
    }

    // Read by the listeners and actions of this tab that live in their own classes.
    val doodleViewModel: DoodleMaterialViewModel
        get() = mViewModel
    val alphaViewModel: DoodleViewModel
        get() = doodleAlphaViewModel
    val vpAdapter: DoodlePagerAdapter
        get() = mVpAdapter
}
