/*
 * Hosts the image editor screen: onCreate inflates the data-bound layout, hands the canvas
 * container and an activity-scoped undo/redo view model to ImageStudioViewModel, and registers
 * observers that turn its LiveData into UI changes. The tab bar only writes subTabLiveData, and
 * that observer swaps the bottom panels. Sub-functions open over the canvas in fragmentContainer
 * under one fixed tag. Formula results arrive from FormulaViewModel as FormulaConvertWrapper
 * values: status 10 replaces the layer list, refreshes it, and then, on the main thread, writes
 * formula extras, may push an undo step and logs an event. RecordObserver fills SpmCache from the
 * focused layer before dispatching a ProLaunchDelegate.
 */
package com.elrovio.studio

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityImageStudioBinding
import com.elrovio.statistics.SpmAnalytics
import com.elrovio.statistics.AnalyticsAgent2 as StatisticsAgent
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.formula.FormulaRepo
import com.elrovio.studio.formula.FormulaViewModel
import com.elrovio.studio.formula.JsFormula
import com.elrovio.studio.formula.convert.LayerConverter
import com.elrovio.studio.formula.convert.FormulaConvertWrapper
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.util.ResourceUtil
import com.elrovio.util.MainThread2 as ThreadExecutor
import com.elrovio.util.delegate.process.ProLaunchDelegate
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogActionListener
import com.elrovio.widget.dialog.common.DialogClickListener
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.res.provider.ResSTRING
import kotlin.jvm.internal.Ref

class ImageStudioActivity : BaseActivity() {

    /**
     * The first read, in onCreate right after super.onCreate, calls setContentView, so the layout
     * is inflated once and every later read returns the same binding.
     */
    val binding: ActivityImageStudioBinding by lazy {
        DataBindingUtil.setContentView<ActivityImageStudioBinding>(this, R.layout.activity_image_studio)
    }

    val viewModel: ImageStudioViewModel by viewModels()

    /**
     * Alias of binding; reading it goes through the same lazy, so it never inflates a second
     * layout.
     */
    val mViewBinding: ActivityImageStudioBinding get() = binding

    /**
     * Keyed by view id and filled only by findViewCached; nothing in this class clears it, so a
     * cached view is returned for the rest of the activity's life.
     */
    private val viewCache = android.util.SparseArray<android.view.View>()

    /** Looks a view up by id once and keeps it for the next calls. */
    @Suppress("UNCHECKED_CAST")
    fun <T : android.view.View> findViewCached(id: Int): T =
        (viewCache.get(id) ?: findViewById<android.view.View>(id).also { viewCache.put(id, it) }) as T

    private val formulaViewModel: FormulaViewModel by viewModels()

    /**
     * Written only by ApplyOptionObserver; the canvas visibility is derived from it on each
     * change.
     */
    private val applyOptionState = ApplyOptionState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a lifecycle owner, LiveData bound in the layout updates the views only while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // Set before initViewModel and the permission request, so observers and data loading find
        // the canvas container in place.
        viewModel.canvasContainer = binding.canvasContainer
        // Scoped to this activity, so any code asking ViewModelProvider(this) for the same class
        // gets this same instance.
        viewModel.undoRedoViewModel = ViewModelProvider(this).get(UndoRedoComponent.UndoRedoViewModel::class.java)
        binding.pictureTransitionView.setCanvasContainer(binding.canvasContainer)
        binding.pictureTransitionView.setStudioViewModel(viewModel)
        binding.saveBtn.setOnClickListener(ToggleOnClickListener(binding, this))
        initViewModel()
        // The picture (or the last draft) loads once the storage permission is granted.
        com.elrovio.util.permission.PermissionRequest(this)
            .addPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .requestAll(InitDataCallback(this))
    }

    private fun initViewModel() {
        // 注册对控件的观察处理 (Observer)
        viewModel.apply {
            // LoadingObserver flips isRenderReady and runs one of two activity tasks, depending on
            // the value.
            loadingLiveData.observe(this@ImageStudioActivity, LoadingObserver(this, this@ImageStudioActivity))
            applyOption.observe(this@ImageStudioActivity, ApplyOptionObserver(this, this@ImageStudioActivity))
            recordList.observe(this@ImageStudioActivity, RecordObserver(this, this@ImageStudioActivity))
            forward.observe(this@ImageStudioActivity, ForwardObserver(this))
            // Formula results come from a separate view model, FormulaViewModel, also scoped to
            // this activity.
            formulaViewModel.props.observe(this@ImageStudioActivity, FormulaObserver(this@ImageStudioActivity))
            // Once the picture is loaded, the bottom tabs show their panels, the first tab's open.
            readyEvent.observe(this@ImageStudioActivity, StudioReadyObserver(this, this@ImageStudioActivity, this@ImageStudioActivity))
            // Every tab selection, from the tab bar or from code, goes through subTabLiveData, so
            // selectSubTab is the one place panels are swapped; a null value is ignored.
            subTabLiveData.observe(this@ImageStudioActivity, Observer { it?.let { tab -> selectSubTab(tab) } })
            // LiveData notifies observers in the order they were added, so StudioReadyObserver
            // runs first and then the first SubTabEnum constant becomes the selected tab.
            readyEvent.observe(this@ImageStudioActivity, Observer { subTabLiveData.value = SubTabEnum.values()[0] })
            // A tab editing a layer of its own (state 0: the filter's draft, the doodle's strokes) shows the confirm bar over
            // its panel until it is confirmed or cancelled (1).
            panelStateLiveData.observe(this@ImageStudioActivity, Observer {
                // Any other state, null included, hides the bar.
                binding.confirmCancelFrame.visibility = if (it == 0) android.view.View.VISIBLE else android.view.View.GONE
            })
        }
        // Tabs appear in enum declaration order, the same order values()[0] relies on above.
        binding.tabLayout.setTabEnums(SubTabEnum.values().asList())
        // A click only sets the LiveData; the panel switch happens in its observer.
        binding.tabLayout.setOnItemClickLister { _, tab -> viewModel.subTabLiveData.value = tab }
    }

    /** The bottom tab's panel that shows. */
    private val selectFragment = Ref.ObjectRef<BaseSubTabFragment>()

    /** Opens [tab]'s panel in the bottom panel (added the first time): the open one slides out and is hidden. */
    private fun selectSubTab(tab: SubTabEnum) {
        // The tab bar is updated even when the panel is already open, so a selection made from
        // code keeps the bar in step.
        binding.tabLayout.selectTab(tab)
        val old = selectFragment.element
        // Panels are tagged with the tab's enum name, so each tab's fragment is created once and
        // reused; commitNow attaches a new one before it is shown below.
        val fragment = supportFragmentManager.findFragmentByTag(tab.name) as BaseSubTabFragment?
            ?: (supportFragmentManager.fragmentFactory.instantiate(classLoader, tab.fragmentClass.name) as BaseSubTabFragment).also {
                supportFragmentManager.beginTransaction().add(binding.bottomPanelFrame.id, it, tab.name).commitNowAllowingStateLoss()
            }
        // Reselecting the open tab stops here, so no animation replays.
        if (old === fragment) return
        // HideFragmentAction is passed to animateOut as the callback, so the hide runs when
        // animateOut invokes it; on the first selection old is null and nothing animates out.
        old?.animateOut(binding.bottomPanelFrame.height, old.view, HideFragmentAction(old, this, selectFragment)::invoke)
        supportFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
        fragment.animateIn(binding.bottomPanelFrame.height)
        // Stored only after the show, so the next call knows which panel to slide out.
        selectFragment.element = fragment
    }

    private fun dismissFormulaLoading() {
        viewModel.hideLoading()
    }

    /**
     * Every failure path of FormulaObserver ends here, which takes the loading indicator down.
     */
    private fun handleFormulaResult(wrapper: FormulaConvertWrapper, reason: Any?, detail: Any?) {
        dismissFormulaLoading()
    }

    /**
     * Acts on each FormulaConvertWrapper by its status code; null values are ignored.
     */
    private class FormulaObserver(private val activity: ImageStudioActivity) : Observer<FormulaConvertWrapper?> {

        override fun onChanged(wrapper: FormulaConvertWrapper?) {
            wrapper ?: return
            when (wrapper.status.code) {
                -1 -> {
                    // Loading goes away first; unless the wrapper is cancelled, a confirm dialog
                    // offers a retry that re-applies the same formula, image info and entrance,
                    // which runs this observer again.
                    activity.dismissFormulaLoading()
                    if (!wrapper.isCanceled) {
                        CommonDialog.showConfirmDialog(
                                ResourceUtil.getString(ResSTRING.ai_editor_need_network),
                                ResourceUtil.getString(ResSTRING.ai_editor_retry),
                                DialogClickListener { dialog ->
                                    (dialog as CommonDialog).dismiss()
                                    activity.formulaViewModel.applyFormula(wrapper.jsFormula, wrapper.imageInfo, wrapper.entrance)
                                },
                                ResourceUtil.getString(ResSTRING.ai_editor_cancel),
                                DialogActionListener { dialog ->
                                    (dialog as CommonDialog).dismiss()
                                },
                                null
                        )
                    }
                }
                // Status 9 goes to handleFormulaResult when the wrapper has an error, otherwise it
                // only hides the loading; the layers are not touched.
                9 -> {
                    if (wrapper.hasError) {
                        activity.handleFormulaResult(wrapper, wrapper.status.reason, wrapper.status.detail)
                    } else {
                        activity.viewModel.hideLoading()
                    }
                }
                // Status 10 with layers replaces the layer list in place, with clear then addAll,
                // so holders of the list see the new content. It resizes the canvas to the
                // wrapper's rects and applies the rest once refreshLayers calls back; null layers
                // do nothing.
                10 -> {
                    wrapper.layers?.let { layers ->
                        activity.viewModel.layerManager.layerInfos.clear()
                        activity.viewModel.layerManager.layerInfos.addAll(layers)
                        activity.binding.canvasContainer.updateLayout(wrapper.contentRect, wrapper.displayRect)
                        activity.viewModel.refreshLayers {
                            applyLayers(wrapper)
                        }
                    }
                }
                else -> {
                    // Any other code, including ones this when doesn't list, is handled like an
                    // error.
                    activity.handleFormulaResult(wrapper, wrapper.status.reason, wrapper.status.detail)
                }
            }
        }

        private fun applyLayers(wrapper: FormulaConvertWrapper) {
            // Text layers are fitted to the canvas size only when at least one exists; the rest of
            // the work is handed to ThreadExecutor with the activity.
            if (activity.viewModel.layerManager.countLayersOfClass(TextLayerInfo::class.java) > 0) {
                activity.viewModel.layerManager.fitTextLayers(
                        activity.viewModel.canvasParams.canvasWidth,
                        activity.viewModel.canvasParams.canvasHeight
                )
            }
            ThreadExecutor.runOnMainSafely(activity) {
                // Read before updateFormulaExtra and read again afterwards; a new step is pushed
                // only when the two values differ.
                val lastFormulaId = activity.viewModel.currentStep?.getExtraInfo("FormulaId")
                activity.viewModel.layerManagerEvent.postValue(activity.viewModel.layerManager)
                // The default tag stays when the formula's category id is null or too short.
                var categoryTag: String = "BP_cat_TEM_REM"
                if (activity.formulaViewModel.useFormulaCategory) {
                    val categoryId = wrapper.jsFormula.categoryId
                    // The category id list is wrapped in brackets; the first entry is used.
                    if (categoryId != null && categoryId.length > 2) {
                        // Example: "[12,34]" loses its brackets to "12,34" and splits to "12"; a
                        // value of two characters or fewer keeps the default.
                        categoryTag = categoryId.substring(1, categoryId.length - 1).split(",")[0]
                    }
                } else {
                    val selectedCategoryId = activity.formulaViewModel.selectedCategoryId
                    // Only "-2" and "-9" are mapped through the SpmAnalytics generators with the
                    // formula id; any other id is used as the tag unchanged.
                    categoryTag = when (selectedCategoryId) {
                        "-2" -> SpmAnalytics.generateRecommendId(wrapper.jsFormula.formulaId)
                        "-9" -> SpmAnalytics.generateRecentId(wrapper.jsFormula.formulaId)
                        else -> selectedCategoryId
                    }
                }
                val model = activity.viewModel
                val formulaExtra = HashMap<String, String>()
                formulaExtra["FormulaId"] = wrapper.jsFormula.formulaId
                formulaExtra["FormulaCategoryId"] = categoryTag
                formulaExtra["FormulaVersionCode"] = wrapper.versionCode.toString()
                formulaExtra["IsOriFormula"] = wrapper.jsFormula.formulaId
                // The crop entry is added only when the formula has a framing proportion; its
                // value is the statistic name of the crop resolved from the wrapper.
                wrapper.formula?.framing?.proportion?.let {
                    formulaExtra["FormulaBgCropEnum"] = LayerConverter.CropResolver.INSTANCE.resolveCrop(wrapper).statisticName
                }
                model.updateFormulaExtra(formulaExtra)
                // Any touch in progress on the gesture layer is cancelled before the layers are
                // reported as changed.
                activity.binding.canvasContainer.gestureLayer.cancelTouch()
                if (wrapper.needRestoreImage) {
                    activity.viewModel.layerManager.restoreImage(wrapper.imageInfo)
                }
                // The order is notify, onLayersApplied, refreshEditState, then hide the loading;
                // the step comparison below runs after all of them.
                activity.viewModel.layerManager.notifyLayersChanged()
                activity.viewModel.onLayersApplied()
                activity.viewModel.refreshEditState()
                activity.dismissFormulaLoading()
                val currentFormulaId = activity.viewModel.currentStep?.getExtraInfo("FormulaId")
                if (lastFormulaId != currentFormulaId) {
                    activity.viewModel.pushStep(2)
                }
                // The same formula id and category tag as in the extras go into the usage event.
                val params = HashMap<String, String>(8)
                params["template_id"] = wrapper.jsFormula.formulaId
                params["tem_tag"] = categoryTag
                StatisticsAgent.logEvent("beauty_template_material_use", params)
            }
        }
    }

    /**
     * true marks rendering not ready and runs runOnUiThreadTask; false marks it ready and runs
     * runUiAction.
     */
    private class LoadingObserver(private val model: ImageStudioViewModel, private val activity: ImageStudioActivity) : Observer<Boolean> {

        override fun onChanged(t: Boolean) {
            if (t) {
                model.isRenderReady = false
                activity.runOnUiThreadTask()
            } else {
                model.isRenderReady = true
                activity.runUiAction()
            }
        }
    }

    class ForwardObserver(private val model: ImageStudioViewModel) : Observer<Boolean> {

        override fun onChanged(it: Boolean) {
            // LiveData.value must be set on the main thread; observers are called there, so
            // relaying here meets that.
            model.studioProViewModel.forwardEvent.value = (it);
        }
    }

    class HideFragmentAction(private val fragment: BaseSubTabFragment,
                             private val activity: ImageStudioActivity,
                             private val selectFragment: Ref.ObjectRef<*>)
        : kotlin.jvm.functions.Function0<kotlin.Unit> {

        override fun invoke() {
            // Committing with state loss allowed means the hide doesn't throw if the activity's
            // state has been saved by the time it runs.
            activity.supportFragmentManager.beginTransaction().hide(fragment)
                    .commitNowAllowingStateLoss()
        }
    }

    private class RecordObserver(private val model: ImageStudioViewModel, private val activity: ImageStudioActivity) : Observer<Boolean> {

        override fun onChanged(t: Boolean) {
            // The last step's FormulaId decides whether the focused layer is reported as coming
            // from a formula.
            val step = model.stepManager.lastStep();
            val formulaId = step?.getExtraInfo("FormulaId")

            // With no focused layer the material writes are skipped but the click position and
            // dispatch still run. A focused layer of none of the listed kinds returns from
            // onChanged, since run is inline, so nothing after it is done.
            activity.viewModel.layerManager.focusLayerInfo?.run {
                // A formula layer with a non-empty FormulaId takes this branch before any type
                // check.
                if (!TextUtils.isEmpty(formulaId) && isFromFormula) {
                    formulaId?.let { id ->
                        val formula: JsFormula? = FormulaRepo.getFormulaById(id)
                        formula?.run {
                            // The id gets a trailing comma, the same list format the doodle branch
                            // writes.
                            SpmCache.put("mids_material", "${this.formulaId},")
                            // "-1" is written when the last step has no category id.
                            SpmCache.put("mids_material_tag", model.stepManager.lastStep()?.getExtraInfo("FormulaCategoryId") ?: "-1")
                        }
                    }
                } else if (this is DoodleLayerInfo) {
                    this.doodle.run {
                        val value = run {
                            val result = StringBuilder()
                            // distinct drops entries that are equal before their ids are joined;
                            // for example entries with ids 3, 5 and 3 again give "3,5,".
                            ArrayList(this).distinct()
                                    .forEach {
                                        result.append(it.doodle.id).append(",")
                                    }
                            result.toString()
                        }
                        SpmCache.put("mids_material", value)
                        val builder = StringBuilder()
                        // The tags list is built the same way, so it lines up entry for entry with
                        // the ids written above.
                        ArrayList(this).distinct().forEach {
                            builder.append(it.analyticsCategoryId).append(",")
                        }
                        SpmCache.put("mids_material_tag", builder.toString())
                    }
                } else if (this is StickerLayerInfo) {
                    val value = StringBuilder()
                    // Sticker layers write source_feature_content instead of mids_material: a
                    // fixed prefix followed by the sticker id.
                    value.append("1STI").append(this.sticker.stickerId)
                    SpmCache.put("source_feature_content", value.toString())
                } else if (this is TextLayerInfo) {
                    // A null template id is written as an empty value.
                    SpmCache.put("mids_material", this.textGroupParam.template.templateId ?: "")
                    SpmCache.put("mids_material_tag", "-1")
                } else {
                    return
                }
            }

            // Written in every case that gets this far.
            SpmCache.put("source_click_position", "\u56fe\u5c42\u7f16\u8f91")

            DelegateHolder(activity)
                    .dispatch(
                            object : ProLaunchDelegate("\u7f16\u8f91_") {
                                // Only a true result refreshes the progress UI; false does
                                // nothing.
                                override fun onProResult(proState: Boolean) {
                                    if (proState) {
                                        activity.viewModel.refreshProgressUi()
                                    }
                                }
                            }
                    )
        }
    }

    private class ApplyOptionObserver(private val model: ImageStudioViewModel, private val activity: ImageStudioActivity) : Observer<Boolean> {

        override fun onChanged(isOpt: Boolean) {
            // The value set is the negation of isOpt: true, meaning panning, sets it false, and
            // false sets it true.
            val visibility = model.canvasVisibilityLiveData()
            val state = activity.applyOptionState
            state.isPanning = isOpt
            visibility.value = state.isIdle
        }
    }
    // Members the page's observers and tasks read.

    /** The modes that take the page over: multi-select of layers; [count] is how many are on. */
    class StudioState {
        var isSelecting = false
        /**
         * 1 while selecting, otherwise 0.
         */
        val count: Int
            get() = if (isSelecting) 1 else 0
    }

    val studioState = StudioState()

    /** An option is applied by panning while [isPanning]; the canvas shows only when idle. */
    class ApplyOptionState {
        var isPanning = false
        val isIdle: Boolean
            get() = !isPanning
    }

    /** The text layer being edited, shared with the text panels. */
    val textViewModel: com.elrovio.studio.text.TextViewModel by viewModels()

    /** The popups that wait until the picture is shown (online popups): the first that can show does. */
    class PopupController(activity: BaseActivity) {
        // Built with a single online popup dialog; showFirstAvailable shows the first one in the
        // chain that can show.
        private val chain = com.elrovio.home.homepagedialog.DialogManager()
            .addDialog(com.elrovio.home.homepagedialog.OnlinePopupDialog(activity))

        fun show() = chain.showFirstAvailable()
    }

    /**
     * Created on first use and bound to this activity from then on.
     */
    val popupControllerStatic by lazy { PopupController(this) }

    /** Opens [module]'s fragment over the canvas with [args]; the one that was open is replaced. */
    fun dispatchSubFunction(module: com.elrovio.studio.sub.SubModuleEnum, args: Bundle?) {
        // A module without a fragment class does nothing.
        val fragmentClass = module.fragmentClass ?: return
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)
        // A given args Bundle is changed in place, so the caller's Bundle also gets the module
        // name; with null, a fresh Bundle carries only the name.
        fragment.arguments = (args ?: Bundle()).apply { putString(SUB_MODULE_KEY, module.name) }
        (fragment as? com.elrovio.studio.function.BaseSubFragment)?.apply {
            subModuleEnum = module
            // extras is the caller's Bundle itself, or null when none was given.
            extras = args
        }
        // Replacing under SUB_MODULE_KEY keeps at most one sub-function there, which
        // onExitSubFunction finds by that tag; commitNow attaches it before enter and initGL run.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, SUB_MODULE_KEY)
            .commitNowAllowingStateLoss()
        // The function's panel slides in over the canvas, and its effect processors start on the GL thread.
        (fragment as? com.elrovio.studio.function.BaseSubFragment)?.apply {
            enter()
            initGL()
        }
    }

    /** Closes the open sub-function's fragment; the studio's own panels show again. */
    fun onExitSubFunction() {
        // Nothing happens when none is open. The removal is only scheduled, unlike the immediate
        // commit that opened it, so the fragment can still be found until the transaction runs.
        val fragment = supportFragmentManager.findFragmentByTag(SUB_MODULE_KEY) ?: return
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Used both as the sub-function fragment's tag and as the argument key holding the module
         * name.
         */
        const val SUB_MODULE_KEY = "studio_sub_module"

        /**
         * Opens the editor on the photo at [path] once free space is checked (OpenStudioTask);
         * [from] tells the editor which page opened it, [entity] is an optional deep link.
         */
        @JvmStatic
        fun start(activity: android.app.Activity, path: String, entity: com.elrovio.beautyplus.router.RouterEntity?, from: Int) {
            // The page is opened from the task, not here, so this call returns before the editor
            // starts.
            com.elrovio.util.TaskExecutor.execute(OpenStudioTask(activity, path, from, entity, "OpenStudioTask"))
        }

        /** Opens the editor with no picture: the page then restores the saved draft. */
        @JvmStatic
        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, ImageStudioActivity::class.java)
            // If an editor instance is already in the task, the activities above it are cleared.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (context !is android.app.Activity) {
                // Starting an activity from a non-Activity context needs a new task.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** Open to the start-up tasks: the page's UI work starts before the picture loads. */
    public override fun runOnUiThreadTask() {
        // LoadingObserver calls this when loading starts.
        super.runOnUiThreadTask()
    }
}
