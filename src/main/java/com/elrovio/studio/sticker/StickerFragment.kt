/*
 * Runs the sticker tab of an image studio: a horizontal strip of sticker groups kept in step with
 * a ViewPager of sticker pages, a tint picker for the focused sticker layer, and a collection
 * button shown when the focused sticker comes from a group other than the selected one. Events
 * from StickerViewModel, StickerManager's LiveData and the studio view model drive everything.
 * Group events rebuild the strip and pages through refreshGroups. Sticker events end in
 * applySticker, which decodes the layer on a background executor. currentSticker and currentGroup
 * in the shared view model hold a pending download between the click or route that starts it and
 * the download event that finishes it. initView must run before initViewModel, because the
 * observers use the adapters that initView creates.
 */
package com.elrovio.studio.sticker

import android.os.Bundle
import com.elrovio.studio.ImageStudioViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStickerBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.mypage.album.BpAlbumJumpRouter
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.StudioSettings
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.doodle.DoodleConfig
import com.elrovio.studio.sticker.manage.StickerManagerFragment
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.util.NamedTask as NamedRunnable
import com.elrovio.util.TaskExecutor as ThreadExecutor
import com.elrovio.util.translateYTo as animateTranslationY
import com.elrovio.util.dp
import com.elrovio.util.dpf
import com.elrovio.util.fadeIn
import com.elrovio.util.fadeOut
import com.elrovio.util.gone
import com.elrovio.util.translateYTo
import com.elrovio.util.visible
import com.elrovio.widget.LoadingDialog
import com.elrovio.widget.recycler.ItemListBuilder as AdapterDataBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerAdapter
import com.elrovio.widget.dialog.common.CommonDialog as CommonDialogs
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.Sticker
import com.renvozo.template.bean.StickerGroup
import com.res.provider.ResSTRING
import app.settings.BeautySettings
import app.core.context.AppContext
import app.toast.ToastUtils

class StickerFragment : BaseSubTabFragment() {
    /** The studio page's shared state, under the name this tab and its helpers use. */
    val viewModel: ImageStudioViewModel
        get() = studioViewModel


    lateinit var mViewBinding: FragmentStickerBinding
    /**
     * Worked out once, when the fragment is constructed. For example, with a 300 px bottom panel
     * and 50.dp() at 150 px on a 3x screen, it comes to 150 px.
     */
    var itemWidth: Int = StudioLayoutSizes.INSTANCE.getBottomPanelHeight() - 50.dp()
    /**
     * Replaced by a fresh adapter in initView. Its items are the StickerGroup entities followed by
     * one Integer entry for the manage button; see refreshGroups.
     */
    private var groupAdapter: BaseRecyclerAdapter = BaseRecyclerAdapter(hostActivity)
    private lateinit var mVpAdapter: StickerPagerAdapter

    /**
     * Set in initView from the screen size. It only decides how many colour swatches the picker
     * shows.
     */
    private var recyclerWidth: Int = 0
    /**
     * Scoped to the host activity, so every fragment that asks with that activity gets this same
     * instance and its pending sticker and group.
     */
    private val mViewModel: StickerViewModel by lazy {
        ViewModelProviders.of(hostActivity as FragmentActivity).get(StickerViewModel::class.java)
    }

    /**
     * Built on the first showLoadingDialog call and set back to null on dismiss.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set in onPause and consumed by the next onHide. A hide that follows a pause keeps
     * usedStickers instead of clearing them.
     */
    var isPaused: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Making the fragment the lifecycle owner lets LiveData bound in the layout update the
        // views.
        mViewBinding = FragmentStickerBinding.inflate(inflater).apply { setLifecycleOwner(this@StickerFragment) }
        return mViewBinding.root
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the store badge follows the current StickerConfig state.
        if (StickerConfig.isShowStickerStore()) {
            mViewBinding.ivNewStore.visible()
        } else {
            mViewBinding.ivNewStore.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        BeautySettings.setSubTabNewTag(SubTabEnum.Stickers, false)
    }

    override fun onHide() {
        super.onHide()
        // A hide always drops the pending sticker and group, so a download that finishes after the
        // tab is left is not applied.
        mViewModel.currentSticker = null
        mViewModel.currentGroup = null
        // Resets the flag so it affects only this one hide.
        if (isPaused) {
            isPaused = false
            return
        }
        mViewModel.usedStickers.clear()
    }

    override fun onBackPressed(): Boolean {
        // Back is handled here only as far as FragmentBuilder reports removing an open
        // StickerManagerFragment.
        return StickerManagerFragment::class.java.let { FragmentBuilder.instance.removeFragment(it) }
    }

    override fun onShowComplete() {
        super.onShowComplete()
        refreshCollection()
        // Reports the collection view after refreshCollection has set its visibility, so the
        // studio sees its final state.
        studioViewModel.updateOperateView(mViewBinding.stickerCollection)
    }

    override fun onExit() {
        super.onExit()
        mViewModel.usedStickers.clear()
    }

    override fun animateOut(position: Int, view: View?, callback: (() -> Unit)?) {
        // Wraps the caller's callback. After the base exit animation, the collection button is
        // hidden and the studio is told about its new state.
        super.animateOut(position, view, {
            callback?.invoke()
            mViewBinding.stickerCollection.gone()
            studioViewModel.updateOperateView(mViewBinding.stickerCollection)
        })
    }

    /**
     * The button is hidden first and shown again only when the focused layer is a non-custom
     * sticker whose group differs from the selected page. For example, sticker group 12 with page
     * group 7 shows it, while 12 with 12 leaves it gone. The studio is told about the view in
     * either case.
     */
    private fun refreshCollection() {
        mViewBinding.stickerCollection.gone()
        val layerInfo = studioBinding.canvasContainer.gestureLayer.focusLayerInfo
        if (layerInfo != null && layerInfo is StickerLayerInfo) {
            groupAdapter.currentEntity?.let {
                // Expects the selected strip entity to be a StickerGroup.
                val group = it as StickerGroup
                if (!layerInfo.sticker.isCustom() && layerInfo.sticker.groupId != group.groupId) {
                    mViewBinding.stickerCollection.alpha = 1.0f
                    mViewBinding.stickerCollection.visible()
                    // With tip state 2 the button is lifted above the tip. For example, a 120 px
                    // tip and 10.dpf() of 30 px give a translationY of -90.
                    if (studioViewModel.formulaTipState.value == 2) {
                        mViewBinding.stickerCollection.translationY =
                            -(studioBinding.formulaVersionBinding.root.height.toFloat() - 10.dpf())
                    }
                }
            }
        }
        studioViewModel.updateOperateView(mViewBinding.stickerCollection)
    }

    private fun initView() {
        StudioConfig.setStickerEntered(true)
        groupAdapter = BaseRecyclerAdapter(hostActivity)
        mViewBinding.rvGroup.layoutManager = FastCenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvGroup.addItemDecoration(StickerGroupItemDecoration())
        mViewBinding.rvGroup.adapter = groupAdapter
        // With no item animator, selection changes redraw at once instead of running change
        // animations.
        mViewBinding.rvGroup.itemAnimator = null

        // For example, 2400 px max side, a 600 px panel and 115 dp at 345 px give 1455 px.
        recyclerWidth = (DeviceUtils.getMaxScreenSide() - StudioLayoutSizes.INSTANCE.getBottomPanelHeight() - 115.dpf()).toInt()
        mViewBinding.colorPickView.apply {
            bindFragment(this@StickerFragment)

            // Low-density or narrow screens show five swatches. Otherwise the picker keeps its own
            // default count.
            if (DeviceUtils.getDensity() <= 2F || recyclerWidth <= DeviceUtils.dpToPx(275F)) {
                displayCount = 5
            }
            setColorList(DoodleConfig.INSTANCE.getColors())

            // Selecting and picking a colour differ only in the fromPick flag that applyTint
            // stores on the layer.
            setOnColorSelectListener { tintColor ->
                applyTint(tintColor, false)
            }
            setOnColorPickListener { tintColor ->
                applyTint(tintColor, true)
            }
            setOnPanelChangeListener {
                studioViewModel.updateOperateView(this)
            }
        }

        // On entry, animates the picker and collection button in if a sticker layer already has
        // focus.
        setOperatorState(isAnimIn = true)

        // A group tap moves the pager, the strip and the line indicator together. Returning true
        // consumes the click.
        groupAdapter.setOnEntityClickListener(StickerGroup::class.java) { position, entity ->
            mViewBinding.vpSticker.setCurrentItem(position)
            mViewBinding.rvGroup.smoothScrollToPosition(position)
            scrollToPage(position)
            mViewModel.reportStickerTabClick(entity)
            true
        }
        mViewBinding.lineSelectView.itemMargin = DeviceUtils.dpToPx(11F)
        // The Integer entity is the manage entry that refreshGroups appends. Opening the manager
        // first clears the picker, the pending selection and the pro badge.
        groupAdapter.setOnEntityClickListener(Integer::class.java) { position, t ->
            mViewBinding.colorPickView.dismissColorPicker()
            mViewModel.currentSticker = null
            mViewModel.currentGroup = null
            studioBinding.proBadge.gone()
            FragmentBuilder.instance.addFragment(studioBinding.fragmentContainer, StickerManagerFragment::class.java)
            true
        }

        // Uses the child fragment manager, so the page fragments belong to this fragment.
        mVpAdapter = StickerPagerAdapter(childFragmentManager)
        mViewBinding.vpSticker.adapter = mVpAdapter
        // A swipe updates the strip's selection before refreshCollection, so the button is
        // compared against the new group.
        mViewBinding.vpSticker.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                groupAdapter.selectPosition(position)
                mViewBinding.rvGroup.smoothScrollToPosition(position)
                scrollToPage(position)
                refreshCollection()
            }
        })

        mViewBinding.rightIcon.setOnClickListener {
            mViewBinding.ivNewStore.gone()
            StickerShopClickListener(this).onClick(it)
        }
        // jumps to the group of the focused sticker
        mViewBinding.stickerCollection.setOnClickListener(StickerGroupClickListener(this))
    }

    /**
     * Resolves the id to a listed group and falls back to the group with id -2. If neither is
     * listed, selectEntity receives null. The pager then follows the adapter's currentPosition.
     * For example, selectGroup(42) with no group 42 selects the -2 group.
     */
    fun selectGroup(groupId: Int) {
        val group = mVpAdapter.stickerGroups?.firstOrNull { it.groupId == groupId }
                ?: mVpAdapter.stickerGroups?.firstOrNull { it.groupId == -2 }
        groupAdapter.selectEntity(group)
        mViewBinding.vpSticker.currentItem = groupAdapter.currentPosition
        // A strip that is not measured yet has zero width, so the scroll is posted to run after
        // its layout pass.
        if (mViewBinding.rvGroup.width <= 0) {
            mViewBinding.rvGroup.post {
                mViewBinding.rvGroup.smoothScrollToPosition(groupAdapter.currentPosition)
                scrollToPage(groupAdapter.currentPosition)
            }
        } else {
            mViewBinding.rvGroup.smoothScrollToPosition(groupAdapter.currentPosition)
            scrollToPage(groupAdapter.currentPosition)
        }
    }

    private fun initViewModel() {
        mViewModel.dataChangeEvent.observe(viewLifecycleOwner, Observer { value ->
            if (value == null) return@Observer
            // Rebuilds the groups and applies any pending route before the highlight tag is
            // cleared.
            handleRouterEntity()
            StickerManager.setHighlightTag("")
        })

        // Acts only on true. The rebuild keeps the selected group, or falls back to -2 when
        // nothing is selected.
        mViewModel.groupChangeEvent.observe(viewLifecycleOwner, Observer { isChange ->
            if (isChange) {
                val groupId = if (groupAdapter.currentEntity != null) {
                    (groupAdapter.currentEntity as StickerGroup).groupId
                } else {
                    -2
                }
                refreshGroups(groupId = groupId)
            }
        })

        mViewModel.showProEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Boolean>() {
            override fun onValue(t: Boolean?) {
                // Shows the badge on any emission, whatever the value.
                studioBinding.proBadge.visible()
            }
        })

        // Unlike groupChangeEvent, every emission rebuilds the groups.
        mViewModel.groupUpdateEvent.observe(viewLifecycleOwner, Observer {
            val groupId = if (groupAdapter.currentEntity != null) {
                (groupAdapter.currentEntity as StickerGroup).groupId
            } else {
                -2
            }
            refreshGroups(groupId = groupId)
        })

        // A downloaded sticker is applied at once. Otherwise an offline device gets the network
        // dialog, and a group whose available value differs from the app's state gets the upgrade
        // dialog. In the remaining case the sticker becomes pending and is downloaded, with the
        // source chosen by whether the current pager type is 1. The pending sticker is applied
        // later in the downloadedStickerLiveData observer.
        mViewModel.clickStickerEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Sticker>() {
            override fun onValue(t: Sticker?) {
                if (t == null) return
                val group = StickerManager.INSTANCE.getGroup(t.groupId) ?: return
                if (!t.needDownload()) {
                    //直接贴
                    applySticker(t)
                } else {
                    if (!NetworkUtils.isConnected(AppContext.getContext())) {
                        CommonDialogs.showNetworkErrorDialog(context)
                    } else if (group.available != StudioSettings.INSTANCE.getAvailableState()) {
                        CommonDialogs.showUpgradeDialog(context)
                    } else {
                        mViewModel.currentSticker = t
                        StickerManager.INSTANCE.downloadSticker(
                            t,
                            false,
                            if (mVpAdapter.getCurrentType() == 1) StudioSettings.INSTANCE.getDownloadSourceCurrent() else StudioSettings.INSTANCE.getDownloadSourceOther()
                        )
                    }
                }
            }
        })

        // Opens the custom-sticker album, passing the inverse of single mode, and marks the studio
        // as picking a custom sticker.
        mViewModel.clickCustomSticker.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Boolean>() {
            override fun onValue(t: Boolean?) {
                super.onValue(t)
                mViewBinding.colorPickView.dismissColorPicker()
                AnalyticsAgent2.logSimpleEvent("beauty_sticker_customize_clk")
                BpAlbumJumpRouter.openCustomStickerAlbum(ownerActivity, !studioViewModel.isSingleMode())
                studioBinding.proBadge.hasShowProBanner = true
                studioViewModel.setCustomStickerPicking(true)
            }
        })

        // The custom sticker made from the picked picture (MaskStickerMaker) is put on the picture.
        StickerManager.INSTANCE.historyLiveData.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Sticker>() {
            override fun onValue(t: Sticker?) {
                t?.let { applySticker(it) }
            }
        })

        StickerManager.INSTANCE.downloadedStickerLiveData.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Sticker>() {
            override fun onValue(t: Sticker?) {
                if (t == null) return
                // Applies the sticker only when it matches the pending one, clearing the pending
                // sticker first so that it is applied once.
                mViewModel.currentSticker?.takeIf { it.stickerId == t.stickerId }?.let {
                    mViewModel.currentSticker = null
                    applySticker(it)
                }
                // Nothing more happens when the sticker's group is already listed. Otherwise the
                // strip is rebuilt: on the group awaited by routeToSticker, with its loading
                // dialog closed, or else on the current selection.
                StickerManager.INSTANCE.getGroup(t.groupId)?.let { g ->
                    if (mVpAdapter.stickerGroups?.contains(g) == true) return@let
                    if (mViewModel.currentGroup?.groupId == t.groupId) {
                        dismissLoadingDialog()
                        val groupId = mViewModel.currentGroup?.groupId ?: -2
                        refreshGroups(groupId = groupId)
                        mViewModel.currentGroup = null
                    } else {
                        groupAdapter.currentEntity?.let {
                            refreshGroups(groupId = (it as StickerGroup).groupId)
                        }
                    }
                }
            }
        })
        StickerManager.INSTANCE.selectedSticker.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Sticker>() {
            override fun onValue(t: Sticker?) {
                if (t == null) return
                applySticker(t)
            }
        })

        // Operate mode toggles the picker and collection button only while a layer has focus and
        // the fragment is attached.
        studioViewModel.operateEvent.observe(viewLifecycleOwner, Observer { isOpt ->
            if (studioBinding.canvasContainer.gestureLayer.focusLayerInfo != null && isAdded) {
                setOperatorState(isAnimIn = isOpt)
            }
        })

        // Ignored unless operate mode is on. The picker is hidden first and shown again only for a
        // sticker layer from a tint-enabled group, with that layer's saved colour.
        studioViewModel.layerLiveData.observe(viewLifecycleOwner, Observer {
            if (studioViewModel.operateEvent.value != true) return@Observer

            mViewBinding.colorPickView.gone()

            when (it) {
                is StickerLayerInfo -> {
                    StickerManager.INSTANCE.getGroup(it.sticker.groupId)?.let { group ->
                        if (group.enableTint == 1) {
                            mViewBinding.colorPickView.visible()
                            mViewBinding.colorPickView.selectColor(it.tintColor, it.tintFormPick)
                            var margin = 8.dp()
                            if (studioViewModel.bottomExpandEvent.value == true) {
                                mViewBinding.colorPickView.translateYTo((-14).dpf())
                            } else {
                                // Collapsed offset, for example: a 150 px bottom bar plus 8 dp at
                                // 24 px gives -174 px.
                                mViewBinding.colorPickView.translateYTo((-StudioLayoutSizes.INSTANCE.getBottomBarHeight() - margin).toFloat())
                            }
                        }
                    }
                }
            }
            refreshCollection()
        })

        studioViewModel.bottomExpandEvent.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                mViewBinding.colorPickView.translateYTo((-14).dpf())
            } else {
                mViewBinding.colorPickView.translateYTo((-StudioLayoutSizes.INSTANCE.getBottomBarHeight() - 8.dp()).toFloat())
            }
        })

        // Moves the collection button only while it is visible. States 0 and 1 return it to 0, and
        // any other state lifts it above the tip.
        studioViewModel.formulaTipState.observe(viewLifecycleOwner, Observer { state ->
            mViewBinding.stickerCollection.takeIf {
                it.visibility == View.VISIBLE
            }?.let {
                if (state != 0 && state != 1) {
                    // The tip's height is read once it is laid out, as a tip just shown from gone
                    // has none yet.
                    studioBinding.formulaVersionBinding.root.doOnLayout { tip ->
                        mViewBinding.stickerCollection.animateTranslationY(-(tip.height.toFloat() - 10.dpf()))
                    }
                } else {
                    mViewBinding.stickerCollection.animateTranslationY(0f)
                }
            }
        })

        studioBinding.canvasContainer.gestureLayer.gestureStateEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Int>() {
            override fun onValue(t: Int?) {
                // Gesture state 5 opens the Eraser sub-module. Its bundle carries this tab's id
                // and, when a group is selected, that group's id under PREV_PAGE_STATE.
                if (t != null && t == 5) {
                    SubModuleEnum.Eraser.setDictValue("f_stickers")
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_FROM", SubTabEnum.Stickers.id)
                    groupAdapter.currentEntity?.let {
                        bundle.putInt("PREV_PAGE_STATE", (it as StickerGroup).groupId)
                    }
                    studioViewModel.subModuleEvent.value = Pair(SubModuleEnum.Eraser, bundle)
                }
            }
        })
    }

    /**
     * Rebuilds the groups on the -2 group first, then follows the studio's router entity, if any,
     * using its category and content parameters.
     */
    private fun handleRouterEntity() {
        refreshGroups(-2)
        studioViewModel.routerEntity?.let {
            routeToSticker(category = it.getParameterInt("category"), sticker = it.getParameterInt("content"))
        }
    }

    /**
     * A known sticker with a listed group selects that group and re-emits the click, so it goes
     * through the normal click path. An unlisted group shows the loading dialog, stores the group
     * and sticker as pending, and downloads both. An unknown sticker falls back to the category
     * group in the same way. Any throwable is printed and dropped.
     */
    private fun routeToSticker(category: Int, sticker: Int) {
        try {
            val target = StickerManager.INSTANCE.getSticker(sticker)
            if (target != null) {
                StickerManager.INSTANCE.getGroup(target.groupId)?.let { group ->
                    if (mVpAdapter.stickerGroups?.contains(group) == true) {
                        //当前列表中有分组
                        selectGroup(group.groupId)
                        mViewModel.clickStickerEvent.value = target
                    } else {
                        //当前列表不存在分组
                        showLoadingDialog()
                        mViewModel.currentGroup = group
                        mViewModel.currentSticker = target
                        StickerManager.INSTANCE.downloadSticker(target, true, StudioSettings.INSTANCE.getDownloadSourceOther())
                        StickerManager.INSTANCE.downloadGroup(group, true, "贴纸协议跳转")
                    }
                }
            } else {
                StickerManager.INSTANCE.getGroup(category)?.let { group ->
                    if (mVpAdapter.stickerGroups?.contains(group) == true) {
                        selectGroup(category)
                    } else {
                        showLoadingDialog()
                        mViewModel.currentGroup = group
                        StickerManager.INSTANCE.downloadGroup(group, true, "贴纸协议跳转")
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Builds the dialog lazily as cancelable and shows it only when it is not already showing, so
     * repeated calls do not stack dialogs.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.LoadingDialogBuilder(ownerActivity).setCancelable(true).create()
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    /**
     * Clearing the reference makes the next show build a new dialog.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Does nothing unless a sticker layer has focus. The in and out branches mirror each other:
     * the picker animates for tint-enabled groups unless excludePicker is set, and the collection
     * button fades under the same group rule as refreshCollection.
     */
    fun setOperatorState(isAnimIn: Boolean, excludePicker: Boolean = false) {
        val layerInfo = studioBinding.canvasContainer.gestureLayer.focusLayerInfo ?: return
        if (layerInfo !is StickerLayerInfo) return

        if (isAnimIn) {
            StickerManager.INSTANCE.getGroup(layerInfo.sticker.groupId)?.let {
                if (it.enableTint == 1 && !excludePicker) {
                    mViewBinding.colorPickView.animateIn {
                        studioViewModel.updateOperateView(mViewBinding.colorPickView)
                    }
                    mViewBinding.colorPickView.selectColor(layerInfo.tintColor, layerInfo.tintFormPick)
                }
            }
            groupAdapter.currentEntity?.let {
                val group = it as StickerGroup
                if (!layerInfo.sticker.isCustom() && layerInfo.sticker.groupId != group.groupId) {
                    mViewBinding.stickerCollection.fadeIn {
                        studioViewModel.updateOperateView(mViewBinding.stickerCollection)
                    }
                }
            }
        } else {
            StickerManager.INSTANCE.getGroup(layerInfo.sticker.groupId)?.let {
                if (it.enableTint == 1 && !excludePicker) {
                    mViewBinding.colorPickView.animateOut {
                        studioViewModel.updateOperateView(mViewBinding.colorPickView)
                    }
                }
            }
            groupAdapter.currentEntity?.let {
                val group = it as StickerGroup
                if (!layerInfo.sticker.isCustom() && layerInfo.sticker.groupId != group.groupId) {
                    mViewBinding.stickerCollection.fadeOut {
                        studioViewModel.updateOperateView(mViewBinding.stickerCollection)
                    }
                }
            }
        }
    }

    /**
     * Over the layer limit, only a toast is shown. Otherwise decoding runs on the executor, while
     * the picker, history, pager and event report are updated at once on the calling thread
     * without waiting for the decode.
     */
    private fun applySticker(sticker: Sticker) {
        if (studioViewModel.layerManager.isLayerLimitReached()) {
            //限制
            ToastUtils.showShortRes(ResSTRING.t_layers_limited)
        } else {
            ThreadExecutor.execute(object : NamedRunnable("DECODE-STICKER") {
                override fun execute() {
                    StickerLayerTask(this@StickerFragment, sticker, "DECODE-STICKER").execute()
                }
            })
            mViewBinding.colorPickView.dismissColorPicker()
            StickerManager.INSTANCE.addToHistory(sticker)
            mVpAdapter.notifyDataSetChanged()
            mViewModel.reportStickerEvent("beau_clk_sticker_use", sticker)
        }
    }

    /**
     * Acts only when a sticker layer has focus. It renders the tint and then records a history
     * step.
     */
    private fun applyTint(tintColor: Int, fromPick: Boolean) {
        (studioBinding.canvasContainer.gestureLayer.focusLayerInfo as? StickerLayerInfo)?.let {
            it.tintColor = tintColor
            it.tintFormPick = fromPick
            studioViewModel.requestRender()
            studioViewModel.pushHistoryStep()
        }
    }

    /**
     * Builds the strip as every group followed by one Integer entry shown by
     * StickerManagerViewHolder. The pager gets the same group list, then the requested group is
     * selected. For example, six groups give seven strip items, and position 6 is the manage
     * entry.
     */
    fun refreshGroups(groupId: Int) {
        val builder = AdapterDataBuilder.create()
        val list = mViewModel.getStickerGroups()
        builder.addEntities(list, StickerGroupViewHolder::class.java)
        builder.addEntities(mutableListOf(1), StickerManagerViewHolder::class.java)
        groupAdapter.updateItemEntities(builder.build(), false)
        mVpAdapter.stickerGroups = list
        mVpAdapter.notifyDataSetChanged()
        selectGroup(groupId)
    }

    /**
     * Moves only the line indicator. The strip and pager are moved by their callers.
     */
    private fun scrollToPage(position: Int) {
        mViewBinding.lineSelectView.scrollToItem(position)
    }

    companion object {
        const val TAG = "StickerFragment"
        const val SELECTED_TAB_KEY = "SELECTED_TAB_ID"
        const val PAGE_LIMIT = 20
        const val GROUP_LIMIT = 25
    }

    // Read by the listeners and tasks of this tab that live in their own classes.
    val pagerAdapter: StickerPagerAdapter
        get() = mVpAdapter
    val stickerViewModel: StickerViewModel
        get() = mViewModel
}
