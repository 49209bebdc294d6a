/*
 * Runs the studio style panel: a category list and a flat list of style items, filled from the
 * StyleViewModel catalog, plus a seek component for the chosen style's parameters and a
 * StyleProcessor that renders the result. Taps on either list go to the view model, and its
 * LiveData observers then update the selection, the scroll positions and the pro tips, and push
 * the selected style's parameters into the processor. Slider moves write into the selected item's
 * effectParams and run the processor again. The processor exists only after onGlReady, so every
 * earlier call on it does nothing. When the fragment stops while processing is under way, a cached
 * bitmap covers the canvas, and it is hidden after a forced reprocess on resume.
 */
package com.elrovio.studio.function

import android.animation.Animator
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentStyleBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.SeekComponent
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.StyleEffect
import com.elrovio.studio.processor.StyleProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.statistics.AnalyticsAgent2 as AnalyticsAgent
import com.elrovio.util.MainThread2 as MainThread
import com.elrovio.util.fadeIn as animatePrism
import com.elrovio.util.setBottomMargin
import com.elrovio.util.gone as setGone
import com.elrovio.util.setVisible
import com.elrovio.util.fadeOut as setVisibleAnimated
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.elrovio.studio.bean.StylizeGroup
import com.elrovio.studio.bean.StylizeItem
import com.elrovio.studio.function.style.DashedLineDecoration
import com.elrovio.studio.function.style.StyleCatalog
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.res.provider.ResSTRING
import app.settings.BeautySettings
import app.settings.SubscribeManager
import app.toast.ToastUtils
import app.core.context.AppContext
import com.elrovio.studio.layer.ScaleRotateLayer
import com.renvozo.library.app.util.ResUtils

/**
 * 风格界面
 */
class StyleFragment : BaseSubFragment() {

    /**
     * Layout manager for the child list; its scroll mode is set to 0 before category-driven jumps
     * and to 2 when a scroll comes to rest.
     */
    private val childLayoutManager by lazy {
        FastCenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
    }
    private val groupLayoutManager by lazy {
        FastCenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
    }
    /**
     * A single instance, added once to the child list in initUI.
     */
    val styleItemDecoration by lazy { DashedLineDecoration() }

    /**
     * Assigned in onCreateView; the adapters below are assigned in initUI, so the observers must
     * be registered after it.
     */
    lateinit var mViewBinding: FragmentStyleBinding
    lateinit var mViewModel: StyleViewModel
    lateinit var rvGroupAdapter: MultiTypeAdapter
    lateinit var rvChildAdapter: MultiTypeAdapter
    var studioLayer: ScaleRotateLayer? = null

    /**
     * Holds the current selectedBean; restoreEffect replaces it and effectResult hands out this
     * same object.
     */
    var effectState: StyleEffect = StyleEffect()
    /**
     * Null until onGlReady, and every use goes through a null-safe call.
     */
    var processor: StyleProcessor? = null

    /**
     * Exposed as topOffset and recomputed whenever the seek component reports a new target
     * translation.
     */
    private var panelHeight: Float = StudioLayoutSizes.INSTANCE.itemHeightLarge.toFloat()
    /**
     * True only from a drag start until the list goes idle, so programmatic scrolls never change
     * the category in onScrolled.
     */
    private var scrolling = false
    /**
     * The first visible position that last changed the category; it starts at -1 so the first drag
     * position always differs.
     */
    private var currentPosition = -1

    /*
     * 创建滑动条列表
     */
    fun createSeekWrappers(style: StylizeItem): ArrayList<SeekComponent.SeekItem>? {
        // Builds one slider per effectParams entry in map iteration order, and returns null rather
        // than an empty list when the map is null or empty. Each title comes from a string
        // resource whose name equals the entry key. Moving a slider reprocesses without force, and
        // releasing it forces the final render.
        val wrappers = arrayListOf<SeekComponent.SeekItem>()

        val effectParam = style.effectParams ?: return null
        if (effectParam.isEmpty()) return null

        for (entry in effectParam) {
            val item = SeekComponent.SeekItem().apply {

                setTitle(
                    ResUtils.getString(
                        ResUtils.getIdentifier(
                            entry.key,
                            "string",
                            "com.elrovio.beautyplus"
                        )
                    )
                )
                // The stored value is converted with toInt for the initial slider position.
                setProgress(entry.value.toInt())

                setOnTouchDownListener {
                }

                // Each listener captures its own entry.key, so a slider only ever changes its own
                // parameter.
                setOnProgressChangingListener { progress, _ ->
                    updateChildSelection(entry.key, progress)
                }

                setOnTouchReleaseListener { progress ->
                    updateChildSelection(entry.key, progress, true)
                }
            }
            wrappers.add(item)
        }

        return wrappers
    }

    /**
     * Runs the base confirm, logs the chosen style id when one is set, and then clears the
     * processor's cache directory.
     */
    private fun finishStyle() {
        super.onClickConfirm()
        val selectedStyle = effectState.selectedBean
        if (selectedStyle != null) {
            AnalyticsAgent.logSingleParamEvent("beauty_style_yes", "style_id", selectedStyle.mId)
        }
        processor?.clearCacheDir()
    }

    /**
     * The early return stops the fade-out from restarting, because both the animation's end and a
     * tap on the layer call this.
     */
    fun hideAnimationLayer() {
        if (mViewBinding.flAnimation.visibility == View.GONE) return
        mViewBinding.flAnimation.setVisibleAnimated()
        val lottieView = mViewBinding.lavPrism
        if (lottieView.isAnimating) {
            lottieView.clearAnimation()
        }
    }

    /**
     * Returns the live effectState object, so later changes to selectedBean also show in this
     * result.
     */
    override val effectResult: BaseEffect get() {
        return effectState
    }

    override fun restoreEffect(effect: BaseEffect) {
        // The cast throws if a different BaseEffect subtype is passed in.
        effectState = effect as StyleEffect
    }

    override var topOffset: Float
        get() {
        return panelHeight
    }

        set(offset) {
        panelHeight = offset
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment and also watches its lifecycle.
        mViewModel = ViewModelProvider(this).get(StyleViewModel::class.java)
        lifecycle.addObserver(mViewModel)
        mViewBinding = FragmentStyleBinding.inflate(inflater)
        // Gives the layout's data binding access to this fragment and makes its LiveData bindings
        // lifecycle-aware.
        mViewBinding.fragment = this
        mViewBinding.lifecycleOwner = this
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does something only after showTempBitmap set isFromCache. It clears the flag first, so a
     * second resume does not reprocess again. It then forces a render of the current style,
     * passing null for the no-style id, and hides the overlay by posting to the main handler once
     * processing reports completion.
     */
    private fun hideTempBitmapOnProcessEnd() {
        if (mViewModel.isFromCache) {
            mViewModel.isFromCache = false
            val styleItem = mViewModel.styleItemLiveData.value
            val validStyle = if (styleItem == null || styleItem.mId == "1STY00000000") null else styleItem
            processor?.processStyle(validStyle, force = true) {
                MainThread.getMainHandler().post {
                    mViewBinding.transitionContainer.setGone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onStop: the overlay shown on stop is removed here once the forced render
        // finishes.
        hideTempBitmapOnProcessEnd()
    }

    override fun onStop() {
        super.onStop()
        showTempBitmap()
    }

    private fun initUI() {
        addAnimatedView(mViewBinding.preview)
        addAnimatedView(mViewBinding.contrast)

        mViewBinding.rvGroup.run {
            rvGroupAdapter = MultiTypeAdapter(hostActivity)
            adapter = rvGroupAdapter
            layoutManager = groupLayoutManager
            // A tap on the category that is already selected returns false. Any other category is
            // selected with the flag set, the indicator line moves to its position, and the method
            // returns true.
            rvGroupAdapter.registerInterceptor(StylizeGroup::class.java, object : MultiTypeAdapter.TypeInterceptor<StylizeGroup> {
                override fun intercept(position: Int, item: StylizeGroup): Boolean {
                    if (mViewModel.categoryLiveData.value == item) return false
                    mViewModel.selectCategory(item, true)
                    mViewBinding.lineSelect.scrollToItem(position)
                    return true
                }
            })
            addItemDecoration(SpacingItemDecoration())
        }

        mViewBinding.rvChild.run {
            rvChildAdapter = MultiTypeAdapter(hostActivity)
            adapter = rvChildAdapter
            layoutManager = childLayoutManager
            rvChildAdapter.registerInterceptor(StylizeItem::class.java, object : MultiTypeAdapter.TypeInterceptor<StylizeItem> {
                override fun intercept(position: Int, item: StylizeItem): Boolean {
                    // Items that need a face are refused with a toast when none is detected; both
                    // paths return true.
                    if (item.isNeedFace == 1 && !studioViewModel.hasFace()) {
                        ToastUtils.showShortRes(ResSTRING.t_style_face_detection)
                        return true
                    }
                    mViewModel.selectStyle(position, item, true)
                    return true
                }
            })
            addItemDecoration(styleItemDecoration)
        }
        mViewBinding.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Drag start enables category syncing. Idle disables it and puts the layout
                // manager back in scroll mode 2.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    childLayoutManager.setScrollMode(2)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 手动滑动子列表时同步选中所在分类
                val p = childLayoutManager.findFirstVisibleItemPosition().takeIf { currentPosition != it && scrolling }
                p?.let {
                    val styleGroup = mViewModel.styleCatalog.getGroupAt(p)
                    if (styleGroup != null && mViewModel.categoryLiveData.value != styleGroup) {
                        currentPosition = p
                        // The flag is false, so the category observer updates only the group list
                        // and returns before it scrolls the child list back.
                        mViewModel.selectCategory(styleGroup, false)
                    }
                }
            }
        })

        // Preview and contrast follow the panel's translation, and the animation layer gets the
        // opposite bottom margin.
        mViewBinding.seekComponent.setOnTransitionYChange { transitionY ->
            mViewBinding.contrast.translationY = transitionY
            mViewBinding.preview.translationY = transitionY
            mViewBinding.flAnimation.setBottomMargin(-transitionY.toInt())
        }
        mViewBinding.seekComponent.setOnTargetTransitionYChange { transitionY ->
            panelHeight = StudioLayoutSizes.INSTANCE.itemHeightLarge - transitionY
            val defaultPanelHeight = StudioLayoutSizes.INSTANCE.itemHeightDefault
            studioBinding.canvasContainer.setContainerPadding(paddingBottom = panelHeight - defaultPanelHeight + (defaultPanelHeight - StudioLayoutSizes.INSTANCE.bottomBarHeight))
        }
    }

    /**
     * Ten ids that make type 1 styles route t_degree, t_style_skyline and beauty_main_tab_effect
     * to opacity, brightness and blushStrength.
     */
    private fun isSpecialStyleId(id: String?) = (id == "1STY00000022"
            || id == "1STY00000023"
            || id == "1STY00000024"
            || id == "1STY00000025"
            || id == "1STY00000026"
            || id == "1STY00000027"
            || id == "1STY00000028"
            || id == "1STY00000030"
            || id == "1STY00000031"
            || id == "1STY00000032")

    private fun showTempBitmap() {
        // The method goes on only while a processor exists and reports isProcessing; a null
        // processor counts as not processing.
        val transitioned = processor?.isProcessing != true
        if (transitioned) return
        mViewModel.bitmap?.let { bitmap ->
            mViewBinding.transitionContainer.setVisible(true)
            mViewBinding.tempTranslate.setImageBitmap(bitmap)
            // The init matrix is applied first and the total matrix after it, so the still image
            // lines up with the canvas.
            mViewBinding.tempTranslate.imageMatrix =
                Matrix().apply {
                    set(studioBinding.canvasContainer.totalMatrix.matrix)
                    preConcat(studioBinding.canvasContainer.canvasInitMatrix.matrix)
                }
            // Tells onResume to reprocess and then remove this overlay; it is set only when a
            // bitmap was available.
            mViewModel.isFromCache = true
        }
    }

    fun observeComponents() {
        // Opening the panel clears the style poster flag and the new tag.
        BeautySettings.setPosterShown(SubModuleEnum.Style, false)
        BeautySettings.setSubModuleNewTag(SubModuleEnum.Style, false)
        mViewModel.catalogLiveData.observe(viewLifecycleOwner, com.elrovio.studio.function.StyleObserver<Any>(this))
        mViewModel.styleItemLiveData.observe(viewLifecycleOwner) { style ->
            effectState.selectedBean = style
            // Paid styles raise a pro tip and pass 3 to showPro; every other case passes 0.
            var tip = 0
            if (style != null && style.paidType == 1) {
                studioViewModel.proTipsEvent.value = listOf(AppContext.getApplication().getString(ResSTRING.t_join_unlock))
                tip = 3
            }
            showPro(tip)
            if (style != null) {
                // 该 id 为无风格项，直接还原
                if (style.mId == "1STY00000000") {
                    processor?.processStyle(null, force = true)
                } else {
                    // Each parameter is pushed into the processor before the forced render, so the
                    // render uses the item's stored values.
                    style.effectParams?.let {
                        for (entry in it) {
                            applyStyleEffect(style, entry.key, entry.value.toInt())
                        }
                    }
                    processor?.processStyle(style, force = true)
                }
                AnalyticsAgent.logSingleParamEvent("beauty_style_clk", "style_id", style.mId)
            }
        }
        mViewModel.categoryLiveData.observe(viewLifecycleOwner) { category ->
            if (category == null) {
                rvGroupAdapter.setSelectedEntity(null)
                return@observe
            }
            rvGroupAdapter.setSelectedEntity(category)

            // A category that is missing from the catalog gives -1, which is dropped, so neither
            // list is scrolled.
            mViewModel.catalogLiveData.value?.groups?.indexOf(category).takeIf { it != -1 }?.let {
                mViewBinding.rvGroup.smoothScrollToPosition(it)
                mViewBinding.lineSelect.scrollToItem(it)
            }

            // When the flag is false, for example after a sync from a user scroll, the child list
            // keeps its place.
            if (!mViewModel.categoryLiveData.isFlag) {
                return@observe
            }

            // The header group scrolls to the top. Any other mapped category scrolls to the index
            // from countForCategory, where a result of 1 becomes 0.
            if (category == mViewModel.styleCatalog.getHeaderGroup()) {
                childLayoutManager.setScrollMode(0)
                mViewBinding.rvChild.smoothScrollToPosition(0)
            } else if (mViewModel.styleCatalog.categoryMap?.get(category.mId) != null) {
                childLayoutManager.setScrollMode(0)
                mViewBinding.rvChild.smoothScrollToPosition(mViewModel.styleCatalog.countForCategory(category.mId!!)
                    .let { if (it == 1) 0 else it })
            }
        }
        mViewModel.styleIndexLiveData.observe(viewLifecycleOwner) { styleIndex ->
            if (styleIndex == null) return@observe
            // A missing id, a missing style or an index of -1 clears the child selection.
            if (styleIndex.styleId == null || styleIndex.style == null || styleIndex.index == -1) {
                rvChildAdapter.setSelectedEntity(null)
                return@observe
            }
            // Only flagged updates also move the category and scroll the child list to the item.
            if (mViewModel.styleIndexLiveData.isFlag) {
                mViewModel.selectCategory(styleIndex.styleCategory, false)
            }

            // The selection is set by position and then by data, so both adapter lookups point at
            // the same item.
            rvChildAdapter.selectByPosition(styleIndex.index)
            rvChildAdapter.selectByData(styleIndex.style)

            if (mViewModel.styleIndexLiveData.isFlag) {
                mViewBinding.rvChild.smoothScrollToPosition(styleIndex.index)
            }
        }
    }

    fun showPrismAnimation() {
        // The guide plays only while the setting is true, and it is switched off before playing,
        // so it appears at most once.
        if (!BeautySettings.isStylePrismGuideShown()) {
            mViewBinding.flAnimation.setGone()
            return
        }
        BeautySettings.setStylePrismGuideShown(false)
        mViewBinding.flAnimation.animatePrism {
            mViewBinding.lavPrism.imageAssetsFolder = "lottie"
            mViewBinding.lavPrism.setAnimation("lottie/pinch_zoom.json")
            // A repeat count of 1 plays the pinch animation one more time after the first run
            // before onAnimationEnd hides the layer.
            mViewBinding.lavPrism.repeatCount = 1
            mViewBinding.lavPrism.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    hideAnimationLayer()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            mViewBinding.lavPrism.playAnimation()
            mViewBinding.flAnimation.setOnClickListener { hideAnimationLayer() }
        }
    }

    override fun onClickConfirm() {
        // Free styles, or any style for a subscriber, finish at once; a paid style first goes
        // through the pro check.
        if (effectState.selectedBean?.paidType != 1
            || SubscribeManager.isSubscribed()
        ) {
            finishStyle()
            return
        }

        // 底部确认时仅用于统计的字段赋值
        SpmCache.put("source_click_position", "\u6253\u52fe\u786e\u8ba4")

        // The panel finishes only on success; a failed check leaves it open with the style still
        // applied.
        subProViewModel.checkProWithResult(ownerActivity, subModuleEnum) { success ->
            if (success) {
                finishStyle()
            }
        }
    }

    override fun onCancel2() {
        super.onCancel2()
        // Cancel also clears the processor's cache directory, as confirm does.
        processor?.clearCacheDir()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first, because the observers use the adapters it creates.
        initUI()
        observeComponents()
    }

    fun updateChildSelection(key: String, value: Int, isStop: Boolean = false) {
        // Without a selected item nothing happens. A key the item lacks is not stored, but the
        // style is still reprocessed.
        val selectedStyle = rvChildAdapter.getSelectedItem() as? StylizeItem
        selectedStyle?.let { style ->
            if (style.effectParams != null && style.effectParams!!.containsKey(key)) {
                style.effectParams!![key] = value
                applyStyleEffect(style, key, value)
            }
            // Forcing only on release keeps dragging light and makes sure the final value is
            // rendered.
            processor?.processStyle(style, force = isStop)
        }
    }

    // 按风格类型把滑杆参数分发到处理器
    private fun applyStyleEffect(style: StylizeItem, key: String, value: Int) {
        // Routes a parameter by style type, and for some types by id; any key that matches no
        // branch is ignored. Example: a type 2 style with t_degree 60 sets vignetteStrength to 60.
        val processor = this.processor ?: return
        if (style.type == 3) {
            processor.toneValue = value
        } else if (style.type == 2) {
            if (key == "t_degree") {
                processor.vignetteStrength = value
            } else if (key == "beauty_main_tab_effect") {
                processor.grainSize = value
            }
        } else if (style.type == 4) {
            if (style.mId == "1STY00000021") {
                if (key == "t_style_shift") {
                    processor.lightStrength = value
                } else if (key == "t_blur") {
                    processor.grainAmount = value
                } else if (key == "beauty_main_dispersion") {
                    processor.edgeAmount = value
                }
            } else if (key == "t_degree") {
                processor.sharpenAmount = value
            } else if (key == "beauty_main_tab_effect") {
                processor.spotSize = value
            }
        } else if (style.type == 1) {
            if (style.mId == "1STY00000012") {
                if (key == "beauty_main_aiming_size") {
                    processor.makeupStrength = value
                }
                // For this id, filterStrength takes the value of every key and blush is fixed at
                // 100, so the last entry pushed decides the filter strength.
                processor.filterStrength = value
                processor.blushStrength = 100
            } else if (style.mId == "1STY00000018") {
                if (key == "t_degree") {
                    processor.opacity = value
                } else if (key == "t_texture") {
                    processor.density = value
                }
            } else if (isSpecialStyleId(style.mId)) {
                if (key == "t_degree") {
                    processor.opacity = value
                } else if (key == "t_style_skyline") {
                    processor.brightness = value
                } else if (key == "beauty_main_tab_effect") {
                    processor.blushStrength = value
                }
            } else {
                if (key == "t_degree") {
                    processor.filterStrength = value
                } else if (key == "beauty_main_tab_effect") {
                    // The same value drives both makeup and blush for plain type 1 styles.
                    processor.makeupStrength = value
                    processor.blushStrength = value
                }
            }
        } else if (style.type == 5) {
            if (key == "t_degree") {
                processor.saturation = value
            }
        } else if (style.type == 6) {
            if (key == "t_degree") {
                processor.saturation = value
            } else if (key == "beauty_main_tab_effect") {
                processor.density = value
            }
        }
    }

    override fun onGlReady() {
        // Registers the processor, gives it an output FBO matching the source size and schedules a
        // forced render of the restored selection on the GL thread.
        processor = StyleProcessor().apply {
            addEffectProcessor(this)
            outputFbo = fboPool.obtainFbo(srcFBOEntity.width, srcFBOEntity.height)
            runOnGlThread {
                processStyle(effectState.selectedBean, force = true)
            }
            // postValue lets the busy state be updated from any thread.
            onProcessingChanged = { processing ->
                studioViewModel.busyLiveData.postValue(processing)
            }

            // On the main thread, shows the network error toast and then reselects a style without
            // the flag. A matching target takes its index from the featured or tail lookup,
            // depending on isHot; a null target falls back to the first item at index 0.
            onStyleSelected = { target ->
                MainThread.runOnMainThread {
                    ToastUtils.showShortRes(ResSTRING.error_network)
                    if (target != null) {
                        mViewModel.styleCatalog.groups?.forEach { group ->
                            group.items?.forEach {
                                if (it.mId == target.mId) {
                                    val index = if (it.isHot == 1) {
                                        mViewModel.styleCatalog.indexOfFeaturedStyle(it.mId!!)
                                    } else {
                                        mViewModel.styleCatalog.indexOfTailStyle(it.mId!!)
                                    }
                                    mViewModel.selectStyle(index, it, false)
                                }
                            }
                        }
                    } else {
                        mViewModel.selectStyle(0, mViewModel.styleCatalog.firstItem, false)
                    }
                }
            }
            // A non-null applied style triggers the prism guide on the main thread.
            onStyleApplied = { style ->
                if (style != null) {
                    MainThread.runOnMainThread {
                        showPrismAnimation()
                    }
                }
            }
        }
    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration()

    private class StyleObserver(private val fragment: StyleFragment) : Observer<StyleCatalog?> {
        /**
         * A null catalog or group list adds nothing. Otherwise the groups fill the category list,
         * and their items, with null lists skipped, are joined group by group into the child list.
         */
        override fun onChanged(catalog: StyleCatalog?) {
            val groups = catalog?.groups ?: return
            fragment.rvGroupAdapter.addItems(groups, com.elrovio.studio.function.style.StyleCategoryHolder::class.java)
            fragment.rvChildAdapter.addItems(groups.flatMap { it.items ?: emptyList() }, com.elrovio.studio.function.style.StyleItemViewHolder::class.java)
        }
    }
}
