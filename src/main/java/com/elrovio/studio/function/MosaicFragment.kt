/*
 * Runs the mosaic editing screen: it shows a horizontal list of mosaic materials, handles
 * downloads, purchases and deep-link presets, and sends the chosen material and brush size to a
 * MosaicProcessor. The processor only exists once onGlReady runs, so every processor call is
 * null-guarded or deferred through runWhenModelReady. The view-model LiveData observers are
 * attached in onPostEnter and drive selection: a download or purchase ends in selectedLive, which
 * calls applyMosaic. On confirm or sync, the processor's history snapshot is copied into
 * effectResult.beauties for the base fragment to read.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautymain.data.MosaicLocalEntity
import com.elrovio.beautymain.viewmodel.MosaicViewModel
import com.elrovio.beautyplus.databinding.MosaicBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.comic.widget.LoadingDialog
import com.elrovio.easyeditor.utils.opengl.EglThread
import com.elrovio.statistics.AnalyticsAgent2 as AnalyticsAgent
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.BooleanStateViewModel
import com.elrovio.studio.component.PaintSelectComponent
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.effect.BeautyEffect
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.MosaicProcessor
import com.elrovio.util.ResourceUtil
import com.elrovio.util.delegate.process.ProLaunchDelegate
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.widget.dialog.MaterialPurchaseDialog as PurchaseDialog
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.hwbusinesskit.core.HWBusinessSDK
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.renvozo.library.util.net.NetworkUtils
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import com.res.provider.ResXML
import app.settings.SubscribeManager
import app.core.context.AppContext
import app.toast.ToastUtils

class MosaicFragment : BaseSubFragment() {
    /**
     * Receives the processor's history snapshot in onClickConfirm and syncEffectResult; until then
     * it keeps whatever the last sync left.
     */
    override var effectResult = BeautyEffect()
    private lateinit var viewBinding: MosaicBinding
    /**
     * Stays null until onGlReady, so pen-size changes and onPostEnter binding made before that
     * point are skipped.
     */
    var processor: MosaicProcessor? = null
    private var paintMaskLayer: PaintMaskLayer? = null
    private val viewModel: MosaicViewModel by lazy { ViewModelProvider(this).get(MosaicViewModel::class.java) }
    lateinit var adapter: MultiTypeAdapter
    private var purchaseDialog: PurchaseDialog? = null
    private var loadingDialog: LoadingDialog? = null
    override var topOffset: Float = StudioLayoutSizes.INSTANCE.defaultTopOffset

    // 路由参数只在首次进入时应用
    private var routerHandled = true

    /**
     * Scoped to this fragment through ViewModelProvider(this), so any component that asks the same
     * provider gets this same history instance.
     */
    private val undoRedoViewModel: UndoRedoComponent.UndoRedoViewModel by lazy {
        ViewModelProvider(this).get(UndoRedoComponent.UndoRedoViewModel::class.java)
    }

    /**
     * Must run after the view exists, because every observer is bound to viewLifecycleOwner and
     * the list observer writes into the adapter built in setupRecyclerView.
     */
    private fun observeComponents() {
        // 加载马赛克列表
        viewModel.loadMaterialsFromXml(AppContext.getContext(), ResXML.plist_mosaic)
        viewModel.materialListLive.observe(viewLifecycleOwner, Observer { beans ->
            adapter.addItemsWithType(beans, MosaicItemViewHolder::class.java, true)
            // Runs on each list emission, but only the first one applies the deep link because of
            // routerHandled.
            applyRouterParams()
        })

        viewModel.downloadedLive.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                adapter.refreshByData(it)
                // Only a successful download (state 1, kept in brushSize) of the item the user last
                // picked becomes the current mosaic; a finished download of another item just
                // refreshes its cell.
                if (data.brushSize == 1 && data.position == viewModel.selectedIndex) {
                    viewModel.selectedLive.value = data
                } else if (data.brushSize != 1) {
                    ToastUtils.postShortRes(ResSTRING.error_network)
                }
                // The loading dialog is closed on every download result, even one for an item
                // other than the selected one.
                dismissLoadingDialog()
            }
        })
        viewModel.downloadingLive.observe(viewLifecycleOwner, Observer { mosaicItem ->
            mosaicItem?.let {
                adapter.refreshByData(it)
                // Progress is shown only for the item the user last picked; the item's strength
                // value is used as the dialog's progress.
                if (it.position == viewModel.selectedIndex) {
                    loadingDialog?.setProgressValue(it.strength)
                }
            }
        })
        viewModel.noNetworkLive.observe(viewLifecycleOwner, Observer {
            // Null or false values are ignored, so the toast appears only when the flag is true.
            if (it == true) {
                ToastUtils.postShortRes(ResSTRING.error_network)
            }
        })
        viewModel.selectedLive.observe(viewLifecycleOwner, Observer { mosaicItem ->
            mosaicItem?.let {
                applyMosaic(it)
                viewBinding.paintEraserView.showPaintMode()
            }
        })
        viewModel.unavailableLive.observe(viewLifecycleOwner, Observer { item ->
            showPurchaseDialog(item)
        })
        // When the flag is true, the default material is shown. When it turns false, the current
        // selection is restored. Because applyMosaic skips an item that is already selected, going
        // back to the same item does nothing.
        ViewModelProviders.of(this).get(BooleanStateViewModel::class.java).flagLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                applyMosaic(viewModel.defaultMaterial)
            } else {
                viewModel.selectedLive.value?.let { applyMosaic(it) }
            }
        })
        ViewModelProviders.of(this).get(PaintSelectComponent.PaintSelectViewModel::class.java).sliderValueLiveData.observe(viewLifecycleOwner, Observer {
            processor?.setPenSize(it)
        })
    }

    /**
     * Compares the item with the adapter's current selection first, which keeps repeated LiveData
     * emissions from reapplying the same material. The processor call is deferred until the model
     * is ready.
     */
    private fun applyMosaic(mosaicBean: MosaicLocalEntity) {
        if (adapter.selectedItem == mosaicBean) {
            return
        }
        adapter.selectByData(mosaicBean)
        runWhenModelReady {
            processor?.applyMosaicEntity(mosaicBean)
        }
    }

    /**
     * Items that are available and have brushSize 3 must be downloaded before use. That path needs
     * a network, records the index so that downloadedLive can match it, and shows the progress
     * dialog. All other items go straight to selectMaterial.
     */
    private fun selectMosaicItem(index: Int, effect: MosaicLocalEntity) {
        // 可用，尝试选择马赛克
        if (viewModel.isMaterialAvailable(effect)) {
            if (effect.brushSize == 3) {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    CommonDialog.showNetworkErrorDialog(AppContext.getContext())
                    // Without a network, selectedIndex stays unchanged and no download or loading
                    // dialog starts.
                    return
                }
                viewModel.selectedIndex = index
                viewModel.downloadMaterial(effect)
                showLoadingDialog()
            } else {
                // 选择马赛克
                viewModel.selectMaterial(index, effect)
            }
        } else {
            viewModel.selectMaterial(index, effect)
        }
    }

    //------------------ Loading Dialog --------------------//


    private fun showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field. dismissLoadingDialog only
        // closes the dialog referenced last.
        val dialog = LoadingDialog(mActivity, ResSTYLE.updateDialog)
        dialog.show()
        loadingDialog = dialog
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun setupRecyclerView() {
        // Reset before the adapter is built, on every view creation.
        studioViewModel.restoreResultLive.value = Pair(false, false)

        adapter = MultiTypeAdapter(mActivity)
        viewBinding.rv.layoutManager = FastCenterScrollLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        viewBinding.rv.adapter = adapter
        // With no animator, the frequent refreshByData calls made during download progress redraw
        // cells in place.
        viewBinding.rv.itemAnimator = null
        adapter.registerInterceptor(MosaicLocalEntity::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
            // A tap on a cell sends its position and item straight to viewModel.selectMaterial.
            override fun intercept(i: Int, item: Any?): Boolean {
                item as MosaicLocalEntity
                viewModel.selectMaterial(i, item)
                return true
            }
        })
    }

    /**
     * 当存在router参数时，应用router参数
     */

    fun applyRouterParams() {
        // Example: the list emits twice. The first call clears the flag and may select an item,
        // and the second call returns here.
        if (!routerHandled) {
            return
        }
        routerHandled = false
        deepLinkEntity?.let { entity ->
            val mosaicId = entity.getParameterInt("content")
            var selectedPosition: Int = 0
            var selectEntity: MosaicLocalEntity? = null
            viewModel.materialListLive.value?.let { itemList ->
                for (index in itemList.indices) {
                    val temp = itemList[index]
                    // The content parameter is read as an Int and compared as text. For example,
                    // content 12 matches an item whose mosaicId is "12". If nothing matches, no
                    // item is selected, but the size is still applied.
                    if (mosaicId.toString() == temp.mosaicId) {
                        selectEntity = temp
                        selectedPosition = index
                        break
                    }
                }
            }
            selectEntity?.let { selectMosaicItem(selectedPosition, it) }

            // A size that is missing or not numeric is ignored, and the paint progress keeps its
            // current value.
            entity.getParameter("size")?.toIntOrNull()?.let { viewBinding.paintEraserView.setPaintProgress(it) }
        }
    }

    private fun showPurchaseDialog(b: MosaicLocalEntity) {
        // An existing dialog is reused. If the field is null, the fragment manager is searched by
        // tag first, for example for a dialog that survived activity recreation, and only then is
        // a new one built.
        if (purchaseDialog == null) {
            purchaseDialog = ownerActivity.supportFragmentManager.findFragmentByTag("MOSAIC-PURCHASE-DIALOG") as PurchaseDialog?
            val adSlotName = ResSTRING.ad_slot_mosaic_rewardedvideo_ad
            if (purchaseDialog == null) {
                purchaseDialog = PurchaseDialog.Builder()
                    .setIapId(b.goodsId)
                    .setAdId(adSlotName)
                    .setStyle(true)
                    .setExtraInfo(b.mosaicId)
                    .setPaidUrl(b.paidIcon)
                    .setMaterialDes(
                        if (SubscribeManager.isSubFeatureEnabled()) {
                            ResourceUtil.getString(ResSTRING.mosaic_to_subcribe)
                        } else {
                            ResourceUtil.getString(ResSTRING.mosaic_to_buy)
                        }
                    )
                    .setActionListener(object : PurchaseDialog.ActionListener {
                        override fun onAction(i: Int) {
                            // Action 3 goes to the login and membership flow. Every other action
                            // code is passed to reportAdClick.
                            if (i == 3) {
                                requestLoginThenApply(b)
                            } else {
                                viewModel.reportAdClick(i)
                            }
                        }
                    }).setResultListener(object : PurchaseDialog.ResultListener {
                        override fun onResult(result: Boolean) {
                            // A successful result selects the material again, now that it is
                            // unlocked. The dialog is dismissed whether the result succeeded or
                            // failed.
                            if (result) {
                                viewModel.reportPurchaseSuccess(b)
                                viewModel.selectMaterial(b.position, b)
                            }
                            purchaseDialog?.dismissAllowingStateLoss()
                        }
                    })
                    .build()
                // Clearing the field on dismiss makes the next call build a new dialog for
                // whichever item is passed in.
                purchaseDialog?.setDismissCallback(Runnable {
                    purchaseDialog = null
                })
            } else {
                // A dialog recovered by tag is given the current item's icon, goods id, ad slot
                // and mosaic id.
                purchaseDialog?.initArguments(b.paidIcon, b.goodsId, adSlotName, b.mosaicId)
            }
        }

        purchaseDialog?.let { dialog ->
            if (!dialog.isAdded && !dialog.isVisible && !dialog.isStateSaved) {
                dialog.show(ownerActivity.supportFragmentManager, "MOSAIC-PURCHASE-DIALOG")
            }
        }
    }

    private fun requestLoginThenApply(f: MosaicLocalEntity) {
        // Records the source for analytics; for example, mosaicId "12" is stored as "1MOC12".
        SpmCache.put("source_feature_content", "1MOC".plus(f.mosaicId))
        SpmCache.put("source_click_position", "弹窗")
        val mDelegateHolder = DelegateHolder(ownerActivity)
        mDelegateHolder.dispatch(object : ProLaunchDelegate("马赛克") {
            override fun onProResult(isPremiumMember: Boolean) {
                // Only a premium result closes the purchase dialog and applies the item. A
                // non-premium result leaves the dialog open.
                if (isPremiumMember) {
                    purchaseDialog?.dismissAllowingStateLoss()
                    viewModel.selectMaterial(f.position, f)
                }
            }
        })
    }

    override fun onClickConfirm() {
        processor?.let {
            // The edit counts as beautified only when the undo stack has at least one step.
            effectResult.isBeautified = undoRedoViewModel.canUndo()
            effectResult.beauties.clear()
            effectResult.beauties.addAll(it.historyList.snapshotItems())
            val map: MutableMap<String, String> = HashMap(4)
            // The material id comes from the first history entry only. The purchase status is
            // added if any entry is paid, and its value depends only on the subscription state.
            if (effectResult.beauties.size > 0) {
                val mosaic: MosaicLocalEntity = effectResult.beauties[0]
                val mosaicId: String = mosaic.mosaicId
                map["马赛克素材id"] = mosaicId
                for (mosaicLocalEntity: MosaicLocalEntity in effectResult.beauties) {
                    if (mosaicLocalEntity.isPaid == 1) {
                        val isSub = if (SubscribeManager.isSubscribed()) "已购买" else "未购买可试用"
                        map["是否购买"] = isSub
                    }
                }
            }
            AnalyticsAgent.logEventInternal("mosaicyes", map)
            AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_edit")
            AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
        }
        // The result is filled in before super.onClickConfirm runs, so the base class sees the
        // current history. Ad unlocks are reset afterwards.
        super.onClickConfirm()
        viewModel.resetAdUnlocks()
    }

    override fun onGlReady() {
        val processor = MosaicProcessor()
        // The processor is registered with the base fragment before it is stored, so later null
        // checks on the field see a processor that is already registered.
        addEffectProcessor(processor)
        this.processor = processor

        // The magnifier shares the edit engine's EGL context and reads effectFbo, which must
        // already be non-null here or the force unwrap throws.
        viewBinding.magnifyView.createMagnifyTextureView((studioViewModel.editEngine.glEditor as EglThread).shareContext,
            effectFbo!!)
    }

    override fun releaseGlResources() {
        super.releaseGlResources()
        // After the GL resources are released, the undo/redo history is cleared too, so old steps
        // cannot be replayed.
        undoRedoViewModel.clearAll()
    }

    override fun onPostEnter() {
        observeComponents()
        // Has no effect if onGlReady has not yet created the processor.
        processor?.bindFragment(this)
    }

    override fun onRouterEntity(entity: RouterEntity) {
        // Saves the current material id and paint progress so the screen can be reopened in the
        // same state.
        entity.addParameter("content", viewModel.selectedLive.value?.mosaicId)
        entity.addParameter("strength", viewBinding.paintEraserView.paintProgress.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rewarded-video ad for the purchase dialog is preloaded only for users who are not
        // subscribed.
        if (!SubscribeManager.isSubscribed()) {
            HWBusinessSDK.preloadRewardedVideoAdvert(ResourceUtil.getString(ResSTRING.ad_slot_mosaic_rewardedvideo_ad))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The mask layer saves automatically and is attached as a sub-layer with its brush turned
        // off. Painting stays disabled until something else turns the brush on.
        paintMaskLayer = PaintMaskLayer(mActivity).apply {
            isAutoSave = true
            addSubLayer(this)
            isBrushEnabled = false
        }

        viewBinding = MosaicBinding.inflate(inflater)
        viewBinding.fragment = this
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy property creates the undo/redo ViewModel now, rather than when it is
        // first used in confirm or release.
        undoRedoViewModel
        viewBinding.contrast.let {
            addAnimatedView(it)
        }
        viewBinding.preview.let {
            addAnimatedView(it)
        }
        viewBinding.undoRedo.let {
            addAnimatedView(it)
        }

        setupRecyclerView()
    }

    /**
     * Refreshes the history snapshot before the base class syncs. If there is no processor, the
     * previous beauties are kept.
     */
    override fun syncEffectResult() {
        processor?.let {
            effectResult.beauties.clear()
            effectResult.beauties.addAll(it.historyList.snapshotItems())
        }
        super.syncEffectResult()
    }
}
