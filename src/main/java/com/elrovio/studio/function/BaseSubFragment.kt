/*
 * Runs one sub-function panel of the image studio, tying a fragment to the activity-wide
 * ImageStudioViewModel, its own StudioProViewModel, the confirm/cancel, compare and preview
 * components, and the GL edit engine. Entry starts in onCreate, which sets canvas margins and the
 * picture enter transition, then enter() slides the panel in. Separately, initGL() builds
 * sourceTexture and effectFbo on the GL thread, calls onGlReady, sets ready and flushes the
 * pendingActions queued by doOnGlReady. Processors and layers that subclasses register are tracked
 * so that exit and releaseGlResources can undo them. A non-null listener takes over confirm and
 * dismiss; otherwise confirm saves the effect bitmap to a cache file and hands it to the view
 * model, and the GL confirm and local cancel paths both end in exit().
 */
package com.elrovio.studio.function

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.UiThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.context.AppContext
import app.core.common.ui.PopupManager
import app.settings.SubscribeManager
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.ActivityImageStudioBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.ImageStudioActivity
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.PictureTransitionView
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.ConfirmCancelComponent
import com.elrovio.studio.component.ContrastComponent
import com.elrovio.studio.component.PreviewComponent
import com.elrovio.studio.component.StudioProViewModel
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.BitmapEffect
import com.elrovio.studio.function.makeup.StudioMakeupFragment
import com.elrovio.studio.layer.PictureAnimateBackgroundLayer
import com.elrovio.studio.component.ViewModelBinding
import com.elrovio.studio.layer.BaseLayer
import com.elrovio.studio.layer.ViewModelLayer
import com.elrovio.studio.processor.BaseEffectProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.BitmapUtils
import com.elrovio.util.MainThread2
import com.elrovio.util.Stopwatch
import com.elrovio.util.StorageUtils
import com.elrovio.util.TaskExecutor
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.printLog as debugLog
import com.elrovio.util.fadeIn
import com.elrovio.util.fadeOut
import com.elrovio.util.gone
import com.elrovio.util.isFreeModule
import com.elrovio.util.isProModule
import com.elrovio.util.printLog as log
import com.elrovio.util.visible
import com.renvozo.core.types.FaceData
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.renvozo.library.util.Debug.Debug
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResSTRING
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList

abstract class BaseSubFragment : BaseFragment() {



    /**

     *  抽象的子功能界面

     *  所有子功能都需要继承此类

     */

    //ViewModel

    lateinit var studioViewModel: ImageStudioViewModel



    //Pro Component 要订阅的ViewModel
    lateinit var subProViewModel: StudioProViewModel



    //FBO 管理

    var effectFbo: FboEntity? = null

    /**
     * Set by initSubFbo to the picture layer's texture. addEffectProcessor copies it as each
     * processor's source, so a processor added before initGL has run gets no source FBO; effectFbo
     * is likewise given as a target only if it already exists.
     */
    var sourceTexture: FboEntity? = null

    /**
     * Created on first use, which here is initSubFbo on the GL thread; it supplies the FBO cache,
     * the scene state context and the input, output and backup targets.
     */
    private val subPipeline by lazy(SubPipelineProvider(this))



    /**
     * Set only by notifyGlReady after onGlReady has run, and never reset here; doOnGlReady reads
     * it on the main thread to choose between running an action now and queueing it.
     */
    var ready = false

    //订阅的子Layer
    private val subLayers = LinkedList<BaseLayer>()

    //订阅的子功能Processor
    private val effectProcessors = LinkedList<BaseEffectProcessor>()




    //子功能类型

    lateinit var subModuleEnum: SubModuleEnum



    /**
     * When true the panel skips edit mode, setCanvasSize, initSubFbo, every prepare matrix step
     * and the compare and preview observers.
     */
    open var readOnly: Boolean = false

    /**
     * Filled by doOnGlReady before ready is set; notifyGlReady runs the entries in insertion order
     * on the main thread, then clears the list.
     */
    var pendingActions = LinkedList<() -> Unit>()

    /**
     * When set, confirmEffect and cancelEffect hand off to it and do none of their own saving,
     * exit or GL release.
     */
    var listener: EffectCallback? = null

    /**
     * Views added with addAnimatedView: hideViews sets their alpha to 0, showViews fades them in
     * and fadeOutViews fades them out.
     */
    private val animatedViews = ArrayList<View>()

    /**
     * Run at the start of the picture exit transition and then cleared, so it fires at most once
     * per assignment.
     */
    var exitAction: (() -> Unit)? = null



    /**
     * previewing and comparing block each other: while one is on, the observer of the other
     * component drops its presses.
     */
    var previewing = false

    var previewCallback: ((Boolean) -> Unit)? = null

    var comparing = false


    /**
     * Copy of the canvas container matrix taken when preview starts.
     */
    var savedMatrixBox: MatrixBox? = null


    var visible = true

    /**
     * Only read on the read-only path, where it gates restoreMatrix on enter and exit.
     */
    open var canAnimate = true

    var extras: Bundle? = null

    /**
     * Null when extras is null or has no entry under that key; a value of another type makes the
     * cast throw.
     */
    val deepLinkEntity: RouterEntity?

        get() = extras?.get("EXTRA_DEEP_LINK") as RouterEntity?

    abstract val effectResult: BaseEffect



    open fun onRouterEntity(routerEntity: RouterEntity) {

    }


    /**
     * The first access casts ownerActivity, so it throws unless the fragment is hosted by
     * ImageStudioActivity.
     */
    val studioBinding by lazy {

        (ownerActivity as ImageStudioActivity).binding

    }



    /**
     * Height the panel takes: the picture is fitted into the screen height minus this, the canvas
     * bottom margin is this minus the bottom bar, and the panel slides in and out by this
     * distance.
     */
    open var topOffset: Float = StudioLayoutSizes.defaultPanelHeight



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Scoped to the activity, so every panel sees the same model instance.
        studioViewModel = ViewModelProvider(mActivity as BaseActivity)

            .get(ImageStudioViewModel::class.java)

        // An invalid shared model ends setup here, before the pro model, canvas setup and
        // lifecycle observer are made.
        if (!studioViewModel.isValid()) return



        //SubProViewModel

        subProViewModel = ViewModelProvider(this)

            .get(StudioProViewModel::class.java).apply {

                // effectResult is read during onCreate, so a subclass must have it ready before
                // super.onCreate returns.
                setEffect(effectResult)

            }





        // Editing branch: enters edit mode, sizes the canvas to the image and raises its bottom
        // margin above the panel. Example: topOffset 600 with a 150 bottom bar gives an animated
        // bottom margin of 450.
        if (!readOnly) {

            studioBinding.layerSelect.onSubFunctionEnter()

            studioBinding.canvasContainer.setEditMode(true)

            if (!readOnly) {

                val imageInfo = studioViewModel.imageData

                studioBinding.canvasContainer.setCanvasSize(imageInfo.bitmapWidth, imageInfo.bitmapHeight)

            }

            studioBinding.canvasContainer.updateCanvasMargin(

                bottom = topOffset - StudioLayoutSizes.INSTANCE.bottomBarHeight,

                animate = true

            )

            // Order matters: the picture animation is started, then its end matrix is set to the
            // fit area, and only then does the enter translate play.
            MainThread2.runOnMainSafely(ownerActivity) {

                updatePictureTransition()

                prepareEnterEndMatrix()

                animatePictureEnterTranslate()

            }

        } else {

            // Read-only branch: no edit mode or transition; the canvas matrix is restored only
            // when canAnimate is true, and the margin changes without animation.
            MainThread2.runOnMainSafely(ownerActivity) {

                if (canAnimate) {

                    studioBinding.canvasContainer.restoreMatrix()

                }

                studioBinding.canvasContainer.updateCanvasMargin(

                    bottom = topOffset - StudioLayoutSizes.INSTANCE.bottomBarHeight

                )

                studioBinding.layerSelect.onSubFunctionEnter()

            }

        }

        // Copies the shared unlock state into this panel's pro model once; nothing here forwards
        // later changes.
        studioViewModel.proUnlockEvent.apply {

            subProViewModel.proUnlockEvent.value = value

        }

        // Lets the pro model follow this fragment's lifecycle.
        lifecycle.addObserver(subProViewModel)

    }



    //订阅子功能组件

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeComponents()

    }



    //订阅模块

    private fun observeComponents() {

        //订阅确定/取消

        val cc = viewModelOf(ConfirmCancelComponent.ConfirmCancelViewModel::class.java)

        cc.confirmEvent.observe(viewLifecycleOwner, Observer {

            onClickConfirm()

        })

        cc.cancelEvent.observe(viewLifecycleOwner, Observer {

            onCancel2()

        })

        // Tells the confirm/cancel component which sub module it serves.
        cc.subModule.value = subModuleEnum

        if (!readOnly) {

            //订阅对比

            val contrast = viewModelOf(ContrastComponent.ContrastViewModel::class.java)

            // Compare presses are dropped while preview is on, and null values are ignored.
            contrast.pressedState.observe(viewLifecycleOwner, Observer {

                if (previewing) return@Observer



                if (it != null) {

                    onCompareChanged(it)

                }

            })



            //订阅预览

            val preview = viewModelOf(PreviewComponent.PreviewViewModel::class.java)

            // Likewise, preview presses are dropped while compare is held.
            preview.pressedLiveData.observe(viewLifecycleOwner, Observer { it ->

                if (comparing) return@Observer



                if (it != null) {

                    onClickPreview(it)

                }

            })

        }

    }



    /**
     * Scoped to this fragment, so repeated calls with one class return the same instance for as
     * long as the fragment lives.
     */
    fun <VM : AndroidViewModel> viewModelOf(clazz: Class<VM>): VM {

        return ViewModelProvider(this).get(clazz)

    }

    fun <VM : AndroidViewModel> getViewModel(clazz: Class<VM>): VM = viewModelOf(clazz)

    /**
     * Returns the live tracked list, not a copy.
     */
    fun getLayers(): List<BaseLayer> = subLayers

    open fun onPostEnter() {
    }

    open fun onEnterReady() {
    }

    /** The cached view lookup the sub-function fragments override; the base looks the id up in its view. */
    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {
    }



    //添加一个组件，在动画的时候会跟随动画

    fun addAnimatedView(view: View) {

        animatedViews.add(view)

    }



    //添加Processor

    fun addEffectProcessor(renderEffectProcessor: BaseEffectProcessor) {

        // The processor gets the engine's GL thread, image, detection data and FBO pool first,
        // because the copyFbo call below goes through that pool.
        renderEffectProcessor.setGlThread(studioViewModel.editEngine.glEditor)

        renderEffectProcessor.setImageData(studioViewModel.imageData)

        renderEffectProcessor.setDetectData(studioViewModel.detectData)

        renderEffectProcessor.setFboPool(studioViewModel.editEngine.sceneState)

        // Each processor gets its own copy of sourceTexture as source but shares effectFbo as its
        // target, so they all write to one output.
        sourceTexture?.let {

            val fbo = renderEffectProcessor.fboPool.copyFbo(it, "${renderEffectProcessor.javaClass.simpleName} -> addProcessor")

            renderEffectProcessor.setSrcFBOEntity(fbo)

        }

        effectFbo?.let {

            renderEffectProcessor.setDisFBOEntity(it)

        }

        // Registered with the edit engine and kept in the list so releaseGlResources can
        // unregister it.
        studioViewModel.editEngine.addObserver(renderEffectProcessor)

        effectProcessors.add(renderEffectProcessor)

    }



    /**
     * Layers that implement ViewModelBinding are bound to this fragment first. Each layer goes
     * into the shared container at index (default -1) and is tracked for preview hiding,
     * deactivation and removal on exit.
     */
    @UiThread

    fun addSubLayer(subLayer: BaseLayer, index: Int = -1) {

        (subLayer as? ViewModelBinding)?.bindFragment(this)

        studioViewModel.layerContainer.addLayer(subLayer, index)

        subLayers.add(subLayer)

    }

    @UiThread
    fun addLayer(layer: BaseLayer, index: Int = -1) {

        addSubLayer(layer, index)

    }



    /**
     * True when detection found no face, meaning a count of zero or less.
     */
    open fun hasNoFace():Boolean {

        val faceData: FaceData = studioViewModel.detectData.faceDataBox.faceData

        return faceData.getFaceCount() <= 0

    }



    open fun showViews() {



        animatedViews.forEach {

            it.fadeIn()

        }



    }



    /** Panels that keep their edits outside effectResult copy them into it here, before it is confirmed. */
    open fun syncEffectResult() {
    }

    open fun onClickConfirm() {
        // Runs first so the checks below see the panel's latest edits.
        syncEffectResult()





        // Only an enabled BitmapEffect is confirmed. A disabled effect or any other effect type
        // falls through to cancelEffect, so confirming with nothing applied closes the panel as
        // cancel does.
        effectResult.let { effect ->

            if (effect.isEnabled && effect is BitmapEffect) {

                // A reset effect is confirmed at once and its reset state cleared, with no pro
                // check and no bitmap read.
                if (effectResult.isReset) {

                    //如果已经重置过了，那么直接确认一下

                    confirmEffect(effect)

                    effectResult.resetState()

                } else {

                    SpmCache.put("source_click_position", "打勾确认")

                    // With pro already unlocked, the current result is saved to a cache file on
                    // the GL thread and then passed on; otherwise the pro check decides first.
                    if (studioViewModel.proUnlockEvent.value == true) {

                        getCurrentEffectBitmap(effectResult, subModuleEnum, ConfirmEffectLambda(effect, this@BaseSubFragment))

                    } else {

                        subProViewModel.checkPro(ownerActivity, this@BaseSubFragment.subModuleEnum, effectResult, ConfirmApplyLambda(effect, this@BaseSubFragment))

                    }



                }

                // Returns so that the cancel below runs only for effects not taken by the branches
                // above.
                return

            }

        }

        cancelEffect()

    }



    open fun onSubExit() {

    }

    /**
     * Repeats of the current state are ignored. A press switches the renderer to backup mode and a
     * release switches it back.
     */
    open fun onCompareChanged(enable: Boolean) {

        if (comparing == enable) return



        comparing = enable



        if (enable) {



            AnalyticsAgent2.logSimpleEvent("beauty_compare_clk")



            //绑定底图到渲染器

            studioViewModel.renderer.setBackupMode(true)

        } else {

            //绑定效果到渲染器

            studioViewModel.renderer.setBackupMode(false)



        }

    }



    /**
     * Puts the view topOffset below its rest position, cancels any running animation and posts
     * TranslateInRunnable to the view's queue with action. With a null view nothing happens and
     * action never runs.
     */
    open fun animateIn(view: View? = getView(), action: () -> Unit) {

        view?.apply {



            translationY = topOffset

            animate().cancel()



            val task = TranslateInRunnable(this, this@BaseSubFragment, action)

            view?.post(task)



        }

    }

    open fun onCancel2() {

        cancelEffect()

    }



    /**
     * Repeats are ignored. Entering hides every sub layer except PictureAnimateBackgroundLayer,
     * plus the top tips, saves the canvas matrix and posts PreviewEnterAction to the GL thread.
     * Leaving runs PreviewExitAction through doOnGlReady, so before ready it waits in
     * pendingActions.
     */
    open fun onClickPreview(preview: Boolean) {

        if (previewing == preview) return



        previewing = preview



        if (preview) {

            previewCallback?.invoke(true)



            //隐藏对应的层

            subLayers.forEach {

                if (it !is PictureAnimateBackgroundLayer)

                    it.layerView.gone()

            }

            studioBinding.tvTopTips.gone()



            //保存每个界面的矩阵



            savedMatrixBox = MatrixBox(studioBinding.canvasContainer.containerMatrix)





            runOnGl(PreviewEnterAction(this))

        } else {



            //退出预览





            doOnGlReady(PreviewExitAction(this))

        }

    }



    /**
     * Slides the view down by topOffset over 300 ms. The end listener removes itself before
     * running action, so later animations on this view do not run it again. With a null view,
     * action never runs.
     */
    open fun animateOut(view: View? = getView(), action: () -> Unit) {

        view?.apply {

            animate().cancel()

            animate().setInterpolator(AccelerateDecelerateInterpolator())

                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator?) {

                        animate().setListener(null)

                        action()

                    }

                })

                .translationY(topOffset)

                .setDuration(300L).start()

        }

    }



    open fun onGlReady() {

    }



    /**
     * Unregisters every processor added here from the edit engine and releases the detection data
     * only when a picture layer exists. It then returns effectFbo to the scene state pool. Callers
     * run it on the GL thread.
     */
    open fun releaseGlResources() {

        "onGlResourceRelease".log("FBOPool", Debug.DebugLevel.ERROR)

        effectProcessors.forEach {

            studioViewModel.editEngine.removeObserver(it)

        }

        if (studioViewModel.pictureLayer != null) {

            studioViewModel.detectData.release()

        }

        studioViewModel.editEngine.sceneState.release(effectFbo)

    }



    /**
     * Plays only when the layer info manager has data for the picture layer. Any running change
     * animation is cancelled before the start and end actions are replaced.
     */
    open fun animatePictureEnterTranslate() {

        val animator = studioViewModel.layerInfoManager

        animator.findLayerData(studioViewModel.pictureLayer)?.let {

            val view = studioBinding.pictureTransitionView

            view.changeAnimator.cancel()

            view.setStartAction(EnterTranslateStartAction(view, this@BaseSubFragment))

            view.setEndAction(EnterTranslateEndAction(view, this@BaseSubFragment))

            view.startTransition()

        }

    }

    @UiThread

    open fun onGlInitFinished() {

    }

    @UiThread

    open fun onUiReady() {

    }



    /**
     * Same guard and cancel as the enter transition; its start action runs exitAction.
     */
    open fun animatePictureExitTranslate() {

        val animator = studioViewModel.layerInfoManager

        animator.findLayerData(studioViewModel.pictureLayer)?.let {

            val view = studioBinding.pictureTransitionView

            view.changeAnimator.cancel()

            view.setStartAction {

                exitAction?.invoke()

                exitAction = null

            }

            view.setEndAction(ExitTranslateEndAction(view, this@BaseSubFragment))

            view.startTransition()

        }

    }

    /**
     * Confirms with no bitmap, which takes the background task path; does nothing when auto apply
     * is off.
     */
    open fun applyEffect(effect: BitmapEffect) {
        if (autoApplyEffect) confirmEffect(effect)
    }

    // False: a granted pro check leaves the effect to the panel's own confirm.
    private var autoApplyEffect = true

    fun setAutoApplyEffect(autoApply: Boolean) {
        autoApplyEffect = autoApply
    }

    open fun restoreEffect(effect: BaseEffect) {
    }


    open fun onProResult(result:Boolean){

    }


    open fun hideViews() {



        animatedViews.forEach {

            it.alpha = 0f

        }



    }



    fun cancelEffect() {

        // When a listener is set, only its onDismiss runs (the callback has no cancel hook). The
        // elvis falls through to the local exit and GL release only when listener is null.
        listener?.onDismiss()




        ?: studioViewModel.runOnGl {

            // Exit is posted to the main thread, while releaseGlResources runs at once on the GL
            // thread after the post, so the GL work stays on that thread.
            MainThread2.runOnMainThread {

                exit(true)

            }

            releaseGlResources()

        }



    }



    /**
     * Without a given matrix, the end is the fit of the image into the screen width by the screen
     * height minus topOffset. Example: a 1080x2340 screen and topOffset 700.5 give a 1080x1639
     * area, with toInt dropping the fraction.
     */
    open fun prepareEnterEndMatrix(matrix: MatrixBox? = null) {

        if (readOnly) {

            return

        }



        matrix?.let {

            studioBinding.pictureTransitionView.getEndMatrixBox().set(it)

        } ?: let {

            val endMatrix = Matrix()

            endMatrix.postConcat(GeometryUtils.getFitMatrix(

                DeviceUtils.getScreenWidth(), (DeviceUtils.getScreenHeight() - topOffset).toInt(),

                studioViewModel.imageData.bitmapWidth, studioViewModel.imageData.bitmapHeight))

            studioBinding.pictureTransitionView.getEndMatrixBox().set(MatrixBox(endMatrix))

        }



        studioBinding.pictureTransitionView.updateTransition()

    }



    open fun fadeOutViews() {



        animatedViews.forEach {

            it.fadeOut()

        }



    }



    /**
     * Reads the binding and model passed in, not the fragment's own fields.
     */
    open fun prepareEnterStartMatrix(

        matrix: MatrixBox? = null,

        studioBinding: ActivityImageStudioBinding,

        studioViewModel: ImageStudioViewModel

    ) {

        if (readOnly) {

            return

        }

        studioBinding.pictureTransitionView.prepareTransition()



        val hasPictureInfo: Boolean = studioViewModel.pictureLayer?.animationWrapper != null

        val wrapperMatrix: MatrixBox? = studioViewModel.pictureLayer?.animationWrapper?.currentMatrix

        val height: Float? = studioViewModel.pictureLayer?.animationWrapper?.destRect?.height()

        val width: Float? = studioViewModel.pictureLayer?.animationWrapper?.destRect?.width()



        val startMatrixBox = studioBinding.pictureTransitionView.getStartMatrixBox()



        // A picture layer with an animation wrapper continues from the wrapper's current matrix,
        // and a wrapper with no matrix throws. Otherwise the given matrix is used, or one is
        // composed from the picture's own matrix, the canvas init matrix and the total matrix in
        // that order, which throws when there is no picture layer.
        val m = when (hasPictureInfo) {

            true -> {

                wrapperMatrix ?: throw NullPointerException()

            }

            else -> {

                matrix ?: let {

                    val matrixBox = MatrixBox()



                    matrixBox.postConcat(studioViewModel.pictureLayer?.pictureRealMatrix

                            ?: throw NullPointerException())

                    matrixBox.postConcat(studioBinding.canvasContainer.canvasInitMatrix)

                    matrixBox.postConcat(studioBinding.canvasContainer.totalMatrix)



                    matrixBox

                }

            }

        }

        startMatrixBox.set(m)



        // The continue-start size is the wrapper's dest rect size; -1 marks none, both when there
        // is no wrapper and when the dest rect is null.
        when (hasPictureInfo) {

            true -> {

                studioBinding.pictureTransitionView.setContinueStartHeight(height ?: -1f)

                studioBinding.pictureTransitionView.setContinueStartWidth(width ?: -1f)

            }

            else -> {

                studioBinding.pictureTransitionView.setContinueStartHeight(-1f)

                studioBinding.pictureTransitionView.setContinueStartWidth(-1f)

            }

        }



    }

    /**
     * The end is the given matrix, or the picture's current on-canvas matrix composed as in
     * prepareEnterStartMatrix, which throws without a picture layer.
     */
    open fun prepareExitEndMatrix(layerVisible: Boolean, matrix: MatrixBox? = null) {

        if (readOnly) {

            return

        }

        studioBinding.pictureTransitionView.prepareTransition()

        matrix?.let { studioBinding.pictureTransitionView.getEndMatrixBox().set(it) } ?: let {

            val matrixBox = MatrixBox()

            matrixBox.postConcat(studioViewModel.pictureLayer?.pictureRealMatrix

                    ?: throw NullPointerException())

            matrixBox.postConcat(studioBinding.canvasContainer.canvasInitMatrix)

            matrixBox.postConcat(studioBinding.canvasContainer.totalMatrix)

            studioBinding.pictureTransitionView.getEndMatrixBox().set(matrixBox)

        }

        studioBinding.pictureTransitionView.updateTransition()

    }



    open fun confirmEffect(imageResult: BitmapEffect, bitmap: Bitmap? = null, runOnGl: Boolean = false) {

        // A listener receives all three arguments and nothing below runs.
        listener?.let { callback ->

            callback.confirmEffect(imageResult, bitmap, runOnGl)

            return

        }

        // Treated as cancel when the effect is disabled, or when there is neither effectFbo nor a
        // bitmap to save.
        if (!imageResult.isEnabled || effectFbo == null && bitmap == null) {

            cancelEffect()

            return

        }

        "子功能确认效果：$imageResult".debugLog("ImageStudioTag")

        // Under 30 MB of free storage only a toast is posted; the panel stays open and nothing is
        // saved.
        if (!StorageUtils.hasFreeSpaceMb(30)) {

            MainThread2.runOnMainThread(UnableToEditToast)

            return

        }

        // This path reads effectFbo with TextureHelper.readBitmap, which needs the GL context of
        // the calling thread. The bitmap is saved to a timestamped file in the studio cache's
        // total dir and applied to the model, then GL is released and exit is posted. The other
        // path shows loading and hands the work to ConfirmEffectTask on the executor.
        if (runOnGl) {

            val dst = bitmap ?: effectFbo?.let {

                TextureHelper.readBitmap(it)

            }

            // If no bitmap could be had, nothing is saved or applied, but GL is still released and
            // the panel still exits.
            dst?.let { d ->

                imageResult.label = "${StoragePaths.getStudioCacheDir(AppContext.getContext(), "total")}/${System.currentTimeMillis()}"

                // The effect keeps only a weak reference to the bitmap. The copy saved to label
                // is what lasts once the bitmap is collected.
                imageResult.bitmapRef = WeakReference(d)

                imageResult.width = d.width

                imageResult.height = d.height

                val timer = Stopwatch.begin()

                BitmapUtils.INSTANCE.saveBitmap(d, imageResult.label, true)

                "保存图片耗时:${timer.elapsed()}".debugLog("tmk")

                studioViewModel.applyEffectResult(d, imageResult)

            }



            releaseGlResources()

            MainThread2.runOnMainThread {

                exit(false)

            }

        } else {

            studioViewModel.loadingEvent.postValue(true)

            TaskExecutor.execute(ConfirmEffectTask(this, bitmap, imageResult, "confirmEffect"))

        }

    }



    /**
     * The start is the given matrix, or the fit into the screen area above topOffset followed by
     * the container matrix. updatePictureTransition then restarts the picture animation from it.
     */
    open fun prepareExitStartMatrix(layerVisible: Boolean, matrix: MatrixBox? = null) {

        if (readOnly) {

            return

        }

        studioBinding.pictureTransitionView.prepareTransition()



        studioBinding.pictureTransitionView.getStartMatrixBox().set(matrix?.let { it } ?: let {

            val matrixBox = MatrixBox()

            matrixBox.set(GeometryUtils.getFitMatrix(

                DeviceUtils.getScreenWidth(), (DeviceUtils.getScreenHeight() - topOffset).toInt(),

                studioViewModel.imageData.bitmapWidth,

                studioViewModel.imageData.bitmapHeight

            ))

            matrixBox.postConcat(studioBinding.canvasContainer.containerMatrix)

            matrixBox

        })

        updatePictureTransition()

    }



    /**
     * Disables canvas gestures while the panel is open (exit turns them back on) and hides the
     * animated views so showViews can fade them in. After the slide-in, it sets the pro tips, the
     * pro prompt and the showing flag.
     */
    fun enter() {





        studioViewModel.layerContainer

                .gestureLayer.isLayerEnabled = false



        hideViews()

        animateIn(view) {



            if (isProModule()) {

                studioViewModel.proTipsEvent.value = arrayListOf(AppContext.getContext().getString(ResSTRING.t_join_unlock))

            }



            if (!isFreeModule()) {

                // Action 3 shows the pro prompt only when the effect is unreset, the user is not
                // subscribed, and the fragment is not GaldaRixFragment. Any other case sends 0.
                showPro(if (isProModule() && !effectResult.isReset && !SubscribeManager.isSubscribed() && this !is GaldaRixFragment) 3 else 0)

            }

            studioViewModel

                    .setSubFunctionShowing(true)

            showViews()

            // The after-open step reads what onGlReady made (lists, processors), so it waits for it.
            runWhenReady { onPostEnter() }

        }

    }



    /**
     * Shows the fake background, then starts the picture animation with the picture layer and its
     * layer data, either of which may be null.
     */
    fun updatePictureTransition() {



        studioBinding.fakeBackground.visible()



        val animator = studioViewModel.layerInfoManager

        studioBinding.pictureTransitionView.startPictureAnimation(studioViewModel.pictureLayer, animator.findLayerData(studioViewModel.pictureLayer))



    }



    /**
     * Popups close and layers deactivate first, and the exit start matrix is set before the views
     * fade and the pro prompt clears. subModuleEvent is cleared at once, while layer removal,
     * fragment removal, hiding loading, re-enabling gestures and onSubExit wait for the slide-out
     * to end.
     */
    open fun exit(layerVisible: Boolean = false) {

        PopupManager.dismissAll()

        subLayers.forEach {

            it.onDeactivate()

        }

        if (!readOnly) {

            prepareExitStartMatrix(layerVisible)

        }

        fadeOutViews()

        showPro(0)

        animateOut(view) {

            for (layer in subLayers) {

                studioViewModel.layerContainer.removeLayer(layer)

            }

            // commitNowAllowingStateLoss removes the fragment synchronously, even after the
            // activity has saved its state.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNowAllowingStateLoss()

            studioViewModel.loadingEvent.value = false

            studioViewModel.layerContainer.gestureLayer.isLayerEnabled = true

            onSubExit()

        }

        studioViewModel.subModuleEvent.value = null

        // Editing exit disables transitions, leaves edit mode and sizes the canvas back to the
        // layer info size. Its top margin is 0 when the layer selector is collapsed, else
        // topBarHeight. The end matrix is set before the exit translate starts.
        if (!readOnly) {

            MainThread2.runOnMainSafely(ownerActivity) {

                PictureTransitionView.setTransitionEnabled(false)

                studioBinding.canvasContainer.setEditMode(false)

                studioBinding.canvasContainer.setCanvasSize(

                    studioViewModel.layerInfoManager.width,

                    studioViewModel.layerInfoManager.height

                )

                studioBinding.canvasContainer.updateCanvasMargin(

                    if (studioBinding.layerSelect.isCollapsed()) 0f else StudioLayoutSizes.topBarHeight,

                    studioViewModel.bottomPanelHeight + StudioLayoutSizes.panelExtraHeight - StudioLayoutSizes.INSTANCE.bottomBarHeight,

                    false

                )

                studioBinding.layerSelect.onSubFunctionExit()

                prepareExitEndMatrix(layerVisible)

                animatePictureExitTranslate()

            }

        } else {

            studioBinding.canvasContainer.updateCanvasMargin(

                bottom = studioViewModel.bottomPanelHeight + StudioLayoutSizes.panelExtraHeight - StudioLayoutSizes.INSTANCE.bottomBarHeight

            )

            if (canAnimate) {

                studioBinding.canvasContainer.restoreMatrix()

            }

            studioBinding.layerSelect.onSubFunctionExit()

        }

    }



    fun runOnGl(action: () -> Unit) {

        studioViewModel.runOnGl(action)

    }

    /**
     * Aliases: model-ready maps to runOnGl, delay to runOnGlDelayed and ready to doOnGlReady.
     */
    fun runWhenModelReady(action: () -> Unit) = runOnGl(action)

    fun runAfterDelay(action: () -> Unit) = runOnGlDelayed(action)

    fun runWhenReady(action: () -> Unit) = doOnGlReady(action)



    /**
     * Posts to the GL thread with a fixed 300 ms delay; the true flag is passed through to the
     * model.
     */
    @UiThread

    fun runOnGlDelayed(action: () -> Unit) {

        studioViewModel.runOnGlDelayed(true, 300L, action)

    }



    /**
     * Waits 450 ms on the GL thread and then does nothing if the fragment is no longer added.
     * Otherwise it builds the sub FBOs (skipped when readOnly), calls onGlReady and marks ready.
     * ready is set only through this path.
     */
    fun initGL() {

        studioViewModel.runOnGlDelayed(true, 450L) {

            if (!isAdded)

                return@runOnGlDelayed



            if (!readOnly) {

                initSubFbo()

            }

            onGlReady()

            notifyGlReady()

        }

    }



    /**
     * ready is set on the GL thread before the main-thread post. A doOnGlReady call in that gap
     * runs its action at once, ahead of onGlInitFinished and the queued actions. onGlInitFinished
     * is skipped once detached, but queued actions still run.
     */
    private fun notifyGlReady() {

        ready = true

        MainThread2.runOnMainThread {

            if (isAdded) {

                onGlInitFinished()

            }

            pendingActions.forEach {

                it()

            }

            pendingActions.clear()

        }

    }



    /**
     * After the 300 ms GL delay, reads effectFbo, or the image bitmap when there is no effectFbo.
     * It saves the bitmap under a new timestamped label and passes the effect to runnable on the
     * main thread. Low storage posts a toast instead, and runnable is never called.
     */
    open fun getCurrentEffectBitmap(imageResult: BaseEffect, subModuleEnum: SubModuleEnum, runnable: ((BaseEffect) -> Unit)? = null) {

        runOnGlDelayed {



            if (!StorageUtils.hasFreeSpaceMb(30)) {

                MainThread2.runOnMainThread(UnableToEditToastTask)

                return@runOnGlDelayed

            }
            val bitmap = if (effectFbo != null) effectFbo!!.readBitmap() else studioViewModel.imageData.bitmap

            imageResult.apply {

                label = "${StoragePaths.getStudioCacheDir(AppContext.getContext(), "total")}/${System.currentTimeMillis()}"

                BitmapUtils.INSTANCE.saveBitmap(bitmap, label, true)

                MainThread2.runOnMainThread {

                    runnable?.invoke(imageResult)

                }

            }

        }



    }



    /** True once GL is up and onGlReady has made the sub function's processors. */
    fun isProcessorReady() = ready

    @UiThread

    fun doOnGlReady(action: () -> Unit) {

        if (ready) {

            action()

        } else {

            pendingActions.add(action)

        }

    }



    /**
     * Subscribers only get the tips hidden and action 0. A non-empty custom tip stops here, before
     * the pro symbol and action are set. The symbol marks pro only for action 3, and the action is
     * set directly on the main thread but posted from any other thread.
     */
    fun showPro(action: Int, isAnimation: Boolean = false) {



        if (SubscribeManager.isSubscribed()) {

            studioViewModel.hideProTips()

            studioViewModel.proActionEvent.value = 0



            return

        }



        if (this is MosaicFragment || this is StudioMakeupFragment) {

            studioViewModel.proTipsEvent.value = arrayListOf(AppContext.getContext().getString(ResSTRING.t_join_unlock))

        }



        if (!TextUtils.isEmpty(studioViewModel.customTipEvent.value)) return



        if (!isFreeModule()) {

            studioViewModel.proSymbolEvent.value = Pair(action == 3, isAnimation)

        }



        if (MainThread2.isMainThread()) {

            studioViewModel.proActionEvent.value = action



        } else {



            studioViewModel.proActionEvent.postValue(action)



        }

    }



    /**
     * When already unlocked, the current result is saved and Go2ProLambda continues. Otherwise the
     * pro flow opens from the host activity, and does nothing when detached. Success clears the
     * prompt with action 0, and onProResult gets the outcome either way.
     */
    open fun go2Pro() {

        if (subProViewModel.proUnlockEvent.value == true) {

            getCurrentEffectBitmap(effectResult, subModuleEnum, Go2ProLambda(this))

        } else {

            activity?.let { fragmentActivity ->

                subProViewModel.toPro(fragmentActivity, subModuleEnum) { success ->

                    if (success) {

                        showPro(0)

                    }

                    onProResult(success)

                }

            }

        }

    }



    /**
     * Returns with no FBOs when there is no picture layer or no texture can be had. The texture
     * comes from the pipeline cache by path, else it is loaded. effectFbo is a copy from the scene
     * state, so the effect starts as the unedited picture.
     */
    private fun initSubFbo() {

        val pipeline = subPipeline

        val info = studioViewModel.pictureLayer ?: return



        val sourceTexture = pipeline.getCachedFbo(info.texturePath)
                ?: TextureHelper.loadTexture(info.texturePath)



        sourceTexture?.let {

            // The local of the same name shadows the field, hence the this qualifier.
            this.sourceTexture = it



            //创建effect

            effectFbo = pipeline.context.sceneState.copyFbo(it, "subEffectFBO")



            //设置原图，处理过的底图。

            pipeline.setInputFbo(this.sourceTexture)

            pipeline.setOutputFbo(effectFbo)

            // The source texture serves as both the input and the backup target.
            pipeline.setBackupFbo(this.sourceTexture)

        }

    }
}
