/*
 * Runs the puzzle editor screen. It binds the layout, builds a PuzzlePresenter over the puzzle
 * view, and connects the template list, ratio list and frame slider to that presenter. Data
 * arrives through the PuzzleViewModel's LiveData streams, and observeViewModel turns each stream
 * into list adapters, image loading, template effects, loading dialogs or save results. Saving
 * goes through the presenter on tab 0 or through the view model's finished event on tab 1, and a
 * saved path opens a share dialog. initViews must set the lateinit binding before initData or
 * observeViewModel reads it.
 */
package com.elrovio.puzzle.patchedworld.frame

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.elrovio.beautymain.utils.RatingDialogHelper
import com.elrovio.beautyplus.base.BaseVMActivity
import com.elrovio.beautyplus.databinding.PuzzleActivityBinding
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder
import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.mypage.album.BpAlbumJumpRouter
import com.elrovio.puzzle.ImageStitchFragment
import com.elrovio.puzzle.patchedworld.AlbumClickListener
import com.elrovio.puzzle.patchedworld.adapter.PuzzleLayout
import com.elrovio.puzzle.patchedworld.adapter.BackgroundCropAdapter
import com.elrovio.puzzle.patchedworld.codingUtil.EssenceTracker
import com.elrovio.puzzle.patchedworld.editor.PuzzlePresenter
import com.elrovio.puzzle.patchedworld.layout.PatchSpec
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader
import com.elrovio.puzzle.patchedworld.core.ImagePipelineWarehouse
import com.elrovio.puzzle.patchedworld.viewmodel.PuzzleViewModel
import com.elrovio.sharelink.ShareDialog
import com.elrovio.sharelink.ShareDialogBuilder
import com.elrovio.sharelink.ShareOption
import com.elrovio.sharelink.ShareOptionListener
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.ImageStudioActivity
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.StorageUtils
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ViewUtils
import com.elrovio.widget.LoadingDialog
import com.elrovio.widget.TableLayoutManager
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogClickListener
import com.renvozo.library.app.util.ResUtils
import com.renvozo.library.hwanalytics.spm.SPMManager
import com.renvozo.library.util.Debug.Debug
import com.res.ANRTrace
import com.res.provider.ResANIM
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import framework.dialog.BaseDialog
import app.toast.ToastUtils

/**
 * Implements every listener the screen's widgets call back into, so the activity itself is
 * registered with the adapters, the seek bar, the presenter and the click targets, and it routes
 * each event to the presenter or the view model.
 */
class PuzzleActivity : BaseVMActivity<PuzzleViewModel>(),
    PuzzleLayout.OnItemSelectListener,
    PuzzlePresenter.EditListener,
    XSeekBar.ProgressListener,
    BackgroundCropAdapter.OnCropSelectListener,
    View.OnClickListener,
    AlbumClickListener {
    /**
     * Set only in initViews. Reading it before then throws, because it is lateinit.
     */
    lateinit var mViewBinding: PuzzleActivityBinding

    /**
     * Created in initData with the puzzle view and puzzleNum. Every call on it uses a safe call or
     * a null check, so any event that arrives before initData is dropped.
     */
    var puzzleEditor:PuzzlePresenter?=null
    var beanAdapter:PuzzleLayout ?=null
    /**
     * Kept so that onKeyDown can close a visible share dialog before it handles the back press as
     * leaving the screen.
     */
    private var shareDialog: ShareDialog ?=null
    /**
     * Created on first use by showLoadingDialog and then reused. Save, load and storage-limit
     * events all share this one instance.
     */
    protected var loadingDialog: LoadingDialog?=null
    /**
     * Assigned only when the stitch tab is shown and kept after the tab is hidden.
     * handleBackPressed reads its currentModeTwo flag.
     */
    private var stitchFragment: ImageStitchFragment?=null
    /**
     * Both trackers are given the presenter in initData. They are compared with update in
     * isHueChanged and shouldSaveHighQuality, and stay null until initData runs.
     */
    private var imageHueHelper: EssenceTracker? = null
    private var contentHelper: EssenceTracker? = null

    /**
     * Dismisses only when the dialog exists and is showing, so it does nothing when no load or
     * save is in progress.
     */
    fun dismissDialog() {
        ANRTrace.e(33864)
        if (this.loadingDialog != null && this.loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        ANRTrace.a(33864)
    }

    /**
     * Image loading is handed to TaskExecutor instead of running on the observer's thread. The
     * loading dialog shown just before is expected to be closed by whatever the task reports.
     */
    private fun initImageWare(config: ImagePipelineWarehouse.PipelineConfig) {
        ANRTrace.e(33849)
        TaskExecutor.execute(LoadImagesTask(this, config, "initImageWare"))
        ANRTrace.a(33849)
    }



    /**
     * How many pieces the puzzle has. initData reads it from the KEY_PUZZLE_NUM extra and falls
     * back to 1, and the presenter is built with it.
     */
    var puzzleNum = 1

    /**
     * Builds a new adapter and layout manager on every emission of the templates stream, replacing
     * the previous list content, and registers the activity for item selection.
     */
    private fun setupBeanList(list: MutableList<PatchWorldLoader>) {
        ANRTrace.e(33848)
        this.beanAdapter = PuzzleLayout(this, list)
        beanAdapter?.setListener(this@PuzzleActivity)
        val list = mViewBinding.list
        list.layoutManager = TableLayoutManager(ViewUtils.dpToPx(15).toFloat(), false)
        list.adapter = beanAdapter
        ANRTrace.a(33848)
    }

    /**
     * Fills the second list with ratio options. Each call adds another RatioItemDecoration to the
     * same RecyclerView, on top of any added before.
     */
    private fun initRatioUI(list: MutableList<PatchSpec>) {
        ANRTrace.e(33847)
        val  adapter= BackgroundCropAdapter(this, list)
        adapter.setListener(this@PuzzleActivity)
        val recyclerView =mViewBinding.secondList
        recyclerView.adapter = adapter
        recyclerView.layoutManager = FastCenterScrollLayoutManager(this, 0, false)
        // The decoration is given the RecyclerView it draws into.
        recyclerView.addItemDecoration(RatioItemDecoration(recyclerView))
        ANRTrace.a(33847)
    }

    /**
     * Builds a share dialog around the saved image path. Each option is matched by its platform
     * string: only PUZZLE_IMAGE and BEAUTY_EDITOR navigate, while AD and SHARE only log the click.
     */
    private fun showShareDialog(path: String) {
        ANRTrace.e(33850)
        val builder = ShareDialogBuilder(this)
        builder.setShareLink(path)
        builder.setEnabled(true)
        builder.setTitle(ResUtils.getString(ResSTRING.t_image_saved))
        builder.setType(3)
        builder.setListener(object : ShareOptionListener {
            override fun onOptionSelected(shareOption: ShareOption) {
                ANRTrace.e(42307)
                if ("PUZZLE_IMAGE" == shareOption.platform) {
                    AnalyticsAgent2.logSingleParamEvent(
                        "puzzle_save_page_clk",
                        "clk_icon",
                        "继续拼图"
                    )
                    // The next leave event is ignored before the album opens. This activity stays
                    // open underneath.
                    SPMManager.getInstance().setIgnoreNextLeave(true)
                    BpAlbumJumpRouter.openPuzzleAlbum(this@PuzzleActivity)
                } else if ("BEAUTY_EDITOR" == shareOption.platform) {
                    AnalyticsAgent2.logSingleParamEvent("puzzle_save_page_clk", "clk_icon", "编辑")
                    // Opens the studio on the saved file with request code 302. This activity then
                    // finishes, so back from the studio does not return here.
                    ImageStudioActivity.start(this@PuzzleActivity, path, null, 302)
                    SPMManager.getInstance().setIgnoreNextLeave(true)
                    this@PuzzleActivity.finish()
                } else if ("AD" == shareOption.platform) {
                    AnalyticsAgent2.logSingleParamEvent("puzzle_save_page_clk", "clk_icon", "Surprise")
                } else if ("SHARE" == shareOption.platform) {
                    AnalyticsAgent2.logSingleParamEvent("puzzle_save_page_clk", "clk_icon", "分享")
                }
                ANRTrace.a(42307)
            }
        })
        // createDialog may return null. The cast to BaseDialog is needed to reach showDialog.
        this.shareDialog = builder.createDialog()
        if (this.shareDialog != null) {
            (this.shareDialog as BaseDialog<*>).showDialog()
        }
        ANRTrace.a(33850)
    }
    /**
     * Asks both trackers whether the presenter changed, passing false to update. An exception is
     * logged and leaves any flag not yet computed as false, so a failure in the first tracker also
     * skips the second.
     */
    private fun isHueChanged(): Boolean {
        ANRTrace.e(33868)
        var contentChanged = false
        var hueChanged = false

        try {
            contentChanged = this.contentHelper?.update(this.puzzleEditor, false) ?: false
            hueChanged = this.imageHueHelper?.update(this.puzzleEditor, false) ?: false
        } catch (e: Exception) {
            Debug.printStackTrace(e)
        }

        ANRTrace.a(33868)
        // Both flags are already computed, so the non-short-circuit or only combines them. Either
        // tracker reporting a change returns true.
        return contentChanged or hueChanged
    }

    /**
     * Follows the same pattern as isHueChanged but passes true to update. savePuzzleImage uses the
     * result as the presenter's quality flag.
     */
    private fun shouldSaveHighQuality(): Boolean {
        ANRTrace.e(33867)
        var contentChanged = false
        var hueChanged = false

        try {
            contentChanged = this.contentHelper?.update(this.puzzleEditor, true) ?: false
            hueChanged = this.imageHueHelper?.update(this.puzzleEditor, true) ?: false
        } catch (e: Exception) {
            Debug.printStackTrace(e)
        }

        ANRTrace.a(33867)
        return contentChanged or hueChanged
    }


    /**
     * Subscribes to seven view model streams, all bound to this activity's lifecycle. Each stream
     * is skipped when the view model or its LiveData is null. Every anonymous observer forwards
     * onChanged to a named helper that does the work.
     */
    override fun observeViewModel() {
        ANRTrace.e(33845)
        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getTemplatesLiveData()
            if (result != null) {
                result.observe(this@PuzzleActivity,object :Observer<MutableList<PatchWorldLoader>>{
                    fun onBeansChanged(beans: MutableList<PatchWorldLoader>){
                        ANRTrace.e(5135)
                        setupBeanList(beans)
                        ANRTrace.a(5135)
                    }

                    override fun onChanged(t: MutableList<PatchWorldLoader>){
                        ANRTrace.e(5134)
                        onBeansChanged(t)
                        ANRTrace.a(5134)
                    }
                })
            }
        }
        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getPolygonLiveData()
            if (result != null) {
                // A new pipeline config shows the loading dialog before starting the background
                // load, so the user sees progress while images are prepared.
                result.observe(this@PuzzleActivity,object:Observer<ImagePipelineWarehouse.PipelineConfig>{
                    fun onConfigChanged(config:ImagePipelineWarehouse.PipelineConfig){
                        ANRTrace.e(6183)
                        this@PuzzleActivity.showLoadingDialog()
                        this@PuzzleActivity.initImageWare(config)
                        ANRTrace.a(6183)
                    }

                    override fun onChanged(t: ImagePipelineWarehouse.PipelineConfig){
                        ANRTrace.e(6182)
                        onConfigChanged(t)
                        ANRTrace.a(6182)
                    }
                })
            }
        }
        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getSelectedTemplateLiveData()
            if (result != null) {
                result.observe(this@PuzzleActivity,object:Observer<PatchWorldLoader>{
                    fun onBeanChanged(bean:PatchWorldLoader?) {
                        ANRTrace.e(36834)
                        // Applies the selected template to the presenter with the activity as the
                        // callback target. A null bean is passed through as-is.
                        this@PuzzleActivity.puzzleEditor?.applyPuzzleEffect(bean, true, this@PuzzleActivity)
                        ANRTrace.a(36834)
                    }

                    override fun onChanged(t: PatchWorldLoader?) {
                        ANRTrace.e(36833)
                        onBeanChanged(t)
                        ANRTrace.a(36833)
                    }
                })
            }
        }

        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getTypesLiveData()
            if (result != null) {
                result.observe(this@PuzzleActivity,object:Observer<MutableList<PatchSpec>>{
                    fun onRatioBeansChanged(beans:MutableList<PatchSpec>) {
                        ANRTrace.e(37240)
                        this@PuzzleActivity.initRatioUI(beans)
                        ANRTrace.a(37240)
                    }

                    override fun onChanged(t: MutableList<PatchSpec>) {
                        ANRTrace.e(37239)
                        onRatioBeansChanged(t)
                        ANRTrace.a(37239)
                    }
                })
            }
        }

        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getSavePathLiveData()
            if (result != null) {
                result.observe(this@PuzzleActivity,object:Observer<String>{
                    fun onPathChanged(path:String) {
                        ANRTrace.e(25862)
                        // An empty path from the view model means the save failed, so a toast is
                        // shown instead of the share dialog.
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.postShortRes(ResSTRING.save_image_failure)
                        } else {
                            this@PuzzleActivity.handleSavedImage(path)
                        }
                        ANRTrace.a(25862)
                    }

                    override fun onChanged(t: String) {
                        ANRTrace.e(25861)
                        onPathChanged(t)
                        ANRTrace.a(25861)
                    }
                })
            }
        }

        // Tab index 1 is the stitch tab. Any other index hides the stitch fragment and brings the
        // puzzle view back.
        mViewBinding.tabView.callBack = { index: Int ->
            ANRTrace.e(26494)
            val showStitch = index == 1
            this@PuzzleActivity.toggleStitchFragmentState(showStitch)
            ANRTrace.a(26494)
        }
        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getLimitLiveData()
            if (result != null) {
                result.observe(this@PuzzleActivity,object:Observer<Boolean>{
                    // The Boolean value is ignored: any emission dismisses loading and shows the
                    // storage dialog. Its confirm button opens storage settings, logs the choice
                    // and closes the dialog, and the later button has no listener.
                    fun onUnableToSave(b:Boolean) {
                        ANRTrace.e(26384)
                        this@PuzzleActivity.dismissDialog()
                        CommonDialog.showDialogWithTitleAndCancelable(
                            ResUtils.getString(
                                ResSTRING.unable_to_save
                            ),
                            ResUtils.getString(
                                ResSTRING.unable_to_save_explain
                            ),
                            ResUtils.getString(
                                ResSTRING.clean_now
                            ),
                            object :DialogClickListener{
                                override fun onClick(dialog: BaseDialog<*>) {
                                    ANRTrace.e(10579)
                                    GoFunctionUtils.openInternalStorageSettings(this@PuzzleActivity)
                                    AnalyticsAgent2.logSingleParamEvent("save_storage_alert_clean", "来源", "拼图")
                                    (dialog as CommonDialog).dismiss()
                                    ANRTrace.a(10579)
                                }
                            },
                            ResUtils.getString(
                                ResSTRING.unable_to_save_later
                            ),
                            null,
                            true
                        )
                        ANRTrace.a(26384)
                    }

                    override fun onChanged(t: Boolean) {
                        ANRTrace.e(26383)
                        onUnableToSave(t)
                        ANRTrace.a(26383)
                    }
                })
            }
        }

        if (this@PuzzleActivity.viewModel != null) {
            val result = this@PuzzleActivity.viewModel!!.getSavingLiveData()
            if (result != null) {
                result.observe(this@PuzzleActivity,object:Observer<Boolean>{
                    // true shows the shared loading dialog and false dismisses it. Repeated true
                    // values do not stack, because showLoadingDialog checks isShowing.
                    fun onLoadingChanged(isLoading:Boolean) {
                        ANRTrace.e(36577)
                        if (isLoading) {
                            this@PuzzleActivity.showLoadingDialog()
                        } else {
                            this@PuzzleActivity.dismissDialog()
                        }
                        ANRTrace.a(36577)
                    }

                    override fun onChanged(t: Boolean){
                        ANRTrace.e(36576)
                        onLoadingChanged(t)
                        ANRTrace.a(36576)
                    }
                })
            }
        }
        ANRTrace.a(33845)
    }

    /**
     * Counts this save toward the rating dialog before showing the share options for the saved
     * path.
     */
    private fun handleSavedImage(pathResult: String) {
        ANRTrace.e(33851)
        RatingDialogHelper.getInstance().incrementShowCount()
        this@PuzzleActivity.showShareDialog(pathResult)
        ANRTrace.a(33851)
    }

    /**
     * Creates the dialog lazily as cancelable. It shows the dialog only when the activity is not
     * finishing and the dialog is not already showing, which avoids showing a window for a closing
     * activity.
     */
    public override fun showLoadingDialog(){
        ANRTrace.e(33863)
        if (this.loadingDialog == null) {
            this.loadingDialog =
                LoadingDialog.LoadingDialogBuilder(this).setCancelable(true).create()
        }

        if (!this.isFinishing && this.loadingDialog != null && !this.loadingDialog!!.isShowing) {
            this.loadingDialog!!.show()
        }

        ANRTrace.a(33863)
    }

    /**
     * Only onProgressChanging and onTouchRelease act on the slider. This callback only traces.
     */
    override fun onTouchDown(progress: Int, fraction: Float) {
        ANRTrace.e(33856)
        ANRTrace.a(33856)
    }

    override fun onProgressChanged(progress: Int, fraction: Float, fromUser: Boolean) {
        ANRTrace.e(33857)
        ANRTrace.a(33857)
    }

    /**
     * Switches between the puzzle view and the stitch fragment. Showing uses invisible, not gone,
     * for the puzzle view and slides the bottom bar down. For example, a 400 px bar with 44 dp
     * equal to 132 px moves 268 px, leaving a 132 px strip in view.
     */
    fun toggleStitchFragmentState(show: Boolean) {
        ANRTrace.e(33846)
        if (show) {
            ViewUtils.invisible(this.mViewBinding.pwvPuzzle)
            ViewUtils.visible(this.mViewBinding.fragmentContainer)
            this.stitchFragment =
                FragmentBuilder.instance.showOrCreateFragment(
                    this,
                    ResID.fragment_container,
                    ImageStitchFragment::class.java,
                    ResANIM.alpha_300_in,
                    ResANIM.alpha_300_out
                )
            ViewUtils.animateTranslationY(
                mViewBinding.bottomView,
                mViewBinding.bottomView.height - ViewUtils.dpToPx(44),
                300L
            )
        } else {
            // Hiding reverses the slide to 0. The container is set to gone, and the puzzle view
            // made visible, only inside the callback given to animateTranslationY, not at once.
            FragmentBuilder.instance.hideFragment(
                ImageStitchFragment::class.java,
                ResANIM.alpha_300_in,
                ResANIM.alpha_300_out
            )
            ViewUtils.animateTranslationY(mViewBinding.bottomView, 0.0F, 300L) {
                ANRTrace.e(33153)
                ViewUtils.gone(this.mViewBinding.fragmentContainer)
                ViewUtils.visible(this.mViewBinding.pwvPuzzle)
                ANRTrace.a(33153)
            }
        }

        ANRTrace.a(33846)
    }

    /**
     * The presenter forwards album clicks here because initData registers this activity as its
     * album listener.
     */
    override fun onAlbumClick() {
        ANRTrace.e(33869)
        this.onPhotoChanged()
        ANRTrace.a(33869)
    }

    override fun getLayoutId(): Int {
        ANRTrace.e(33841)
        ANRTrace.a(33841)
        return ResLAYOUT.puzzle_activity
    }

    /**
     * Reads the piece count, builds the presenter, and then submits that same presenter to both
     * trackers. Later update calls compare against this presenter, so the trackers must be created
     * after it.
     */
    override fun initData() {
        ANRTrace.e(33844)
        this.puzzleNum = this.intent.getIntExtra("KEY_PUZZLE_NUM", 1)
       puzzleEditor=PuzzlePresenter(this.mViewBinding.pwvPuzzle, this.puzzleNum)
       puzzleEditor?.setAlbumListener(this)
       imageHueHelper=EssenceTracker(PuzzlePresenter::class.java,"image_hue")
        imageHueHelper?.submit(this@PuzzleActivity.puzzleEditor)
        contentHelper=EssenceTracker(PuzzlePresenter::class.java,"content")
        contentHelper?.submit(puzzleEditor)
        ANRTrace.a(33844)
    }

    override fun initViews() {
        ANRTrace.e(33842)
        // The padding adds the camera config's top inset above the content. The seek bar and the
        // two click targets are then wired to this activity.
        this.mViewBinding = DataBindingUtil.setContentView(this@PuzzleActivity, getLayoutId())as PuzzleActivityBinding
        this.mViewBinding.root.setPadding(
            0,
            CameraConfigViewModel.getTopPadding(),
            0,
            0
        )
        this.mViewBinding.seekBar.addListener(this@PuzzleActivity)
        this.mViewBinding.label.setOnClickListener(this)
        this.mViewBinding.pressImage.setOnClickListener(this)
        ANRTrace.a(33842)
    }

    /**
     * Maps the slider onto a zoom scale as progress / 100 * 30 / 750. For example, 50 gives 0.5 *
     * 30 / 750 = 0.02, and 100 gives 0.04.
     */
    override fun onProgressChanging(progress: Int, fraction: Float, fromUser: Boolean) {
        ANRTrace.e(33855)

        this.puzzleEditor?.setZoomScale(progress / 100.0F * 30 / 750.0F)
        ANRTrace.a(33855)
    }

    /**
     * Logs the final slider value once per release as a string. Zoom was already applied while
     * dragging.
     */
    override fun onTouchRelease(progress: Int, fraction: Float, fromUser: Boolean) {
        ANRTrace.e(33858)
       val builder=StringBuilder()
       builder.append(Integer.valueOf(progress).toString())
        builder.append("")
        AnalyticsAgent2.logSingleParamEvent(
            "puzzle_frame",
            "滑竿值",
            builder.toString()
        )
        ANRTrace.a(33858)
    }



    /**
     * A null bean is ignored. This method only forwards the selection to the view model; the
     * presenter is changed from the selected-template observer.
     */
    override fun onItemSelected(bean: PatchWorldLoader?, position: Int, isUserAction: Boolean) {
        ANRTrace.e(33852)
        if (bean != null && this.viewModel != null) {
            this.viewModel!!.selectTemplate(bean, position, isUserAction)
        }
        ANRTrace.a(33852)
    }

    /**
     * The presenter's edit start and finish callbacks only trace here.
     */
    override fun onEditStarted() {
        ANRTrace.e(33853)
        ANRTrace.a(33853)
    }

    override fun onEditFinished() {
        ANRTrace.e(33854)
        ANRTrace.a(33854)
    }
    /**
     * When the stitch tab is open and the stitch fragment reports currentModeTwo, nothing happens
     * and the screen stays. Otherwise the user is asked to confirm leaving, or the activity
     * finishes directly.
     */
    fun handleBackPressed() {
        ANRTrace.e(33862)
        var showConfirm=false
        if (this.mViewBinding.tabView.selectPos == 1 && this.stitchFragment != null && this.stitchFragment!!.currentModeTwo) {
            ANRTrace.a(33862)
        } else {
            val model=this@PuzzleActivity.viewModel
            // By Kotlin precedence this reads as (changed and tab 0) or (tab 1 and (no model or
            // stitch changed)). A null model on tab 1 therefore always asks for confirmation.
            if (this@PuzzleActivity.isHueChanged() && this.mViewBinding.tabView.selectPos == 0|| this.mViewBinding.tabView.selectPos == 1  && (model == null || !model.isStitchUnchanged())){
                showConfirm=true
            }

            if (showConfirm) {
                CommonDialog.showMessageWithButton(
                    this.getString(ResSTRING.alert_dialog_img_edit_back_title),
                    this.getString(ResSTRING.ok),
                    object : DialogClickListener {
                        // Confirming closes the dialog and then finishes the activity. Cancel
                        // leaves the screen open.
                        override fun onClick(dialog: BaseDialog<*>) {
                            ANRTrace.e(5342)
                            (dialog as CommonDialog).dismiss()
                            this@PuzzleActivity.finish()
                            ANRTrace.a(5342)
                        }
                    }, this.getString(ResSTRING.cancel)
                )
            } else {
                this@PuzzleActivity.finish()
            }

            ANRTrace.a(33862)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ANRTrace.e(33871)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9 && resultCode == -1) {
            val info: CAImageInfo = data?.getSerializableExtra("KEY_PUZZLE_REPLACE_URL") as CAImageInfo
        }
        ANRTrace.a(33871)
    }

    /**
     * Only iv_back and iv_save are handled; any other id only traces. Save on tab 0 renders
     * through the presenter, while on another tab it only posts true to the finished LiveData.
     */
    override fun onClick(v: View) {
        ANRTrace.e(33865)
        val id = v.id
        if (id != ResID.iv_back) {
            if (id == ResID.iv_save) {
                if (this.mViewBinding.tabView.selectPos == 0) {
                    this@PuzzleActivity.savePuzzleImage()
                } else if (this@PuzzleActivity.viewModel != null) {
                    val saveEvent = this@PuzzleActivity.viewModel!!.getFinishedLiveData()
                    if (saveEvent != null) {
                        saveEvent.setValue(true)
                    }
                }
            }
        } else {
            this@PuzzleActivity.handleBackPressed()
        }

        ANRTrace.a(33865)
    }

    /**
     * The view model is filled from the launching intent after super.onCreate, so the view model
     * is read only after the base class has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ANRTrace.e(33840)
        super.onCreate(savedInstanceState)
        if (this@PuzzleActivity.viewModel != null) {
            this@PuzzleActivity.viewModel!!.loadFromIntent(this@PuzzleActivity.intent)
        }

        ANRTrace.a(33840)
    }

    /**
     * Releases the presenter's cache after the base class has torn down. A null presenter is
     * skipped.
     */
    override fun onDestroy() {
        ANRTrace.e(33860)
        super.onDestroy()
        this.puzzleEditor?.clearCache()
        ANRTrace.a(33860)
    }

    /**
     * The back key is always consumed, returning true. A visible share dialog is closed with
     * dismissAllowingStateLoss first, and only otherwise does handleBackPressed run. Other keys go
     * to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        ANRTrace.e(33861)
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this@PuzzleActivity.shareDialog != null && this.shareDialog!!.isVisible) {
                this.shareDialog!!.dismissAllowingStateLoss()
            } else {
                this@PuzzleActivity.handleBackPressed()
            }

            ANRTrace.a(33861)
            true
        } else {
            val handled = super.onKeyDown(keyCode, event)
            ANRTrace.a(33861)
            handled
        }
    }

    override fun onResume() {
        ANRTrace.e(33843)
        super.onResume()
        AnalyticsAgent2.logSimpleEvent("puzzle_start_edit_imp")
        ANRTrace.a(33843)
    }

    /**
     * Opens the album at its last bucket. The result goes to a PhotoChangedListener holding this
     * activity.
     */
    fun onPhotoChanged() {
        ANRTrace.e(33870)
        BpAlbumJumpRouter.openAlbumDefaultLastBucket(this, PhotoChangedListener(this))
        ANRTrace.a(33870)
    }

    /**
     * When isSdCardReadyWithSpace(50) fails, posting true to the limit LiveData makes its observer
     * show the storage dialog, and nothing is saved. Otherwise the quality flag is computed first
     * and passed to the presenter's save.
     */
    fun savePuzzleImage() {
        ANRTrace.e(33866)
        if (!StorageUtils.isSdCardReadyWithSpace(50)) {
            if (this@PuzzleActivity.viewModel != null) {
                val model = this@PuzzleActivity.viewModel!!.getLimitLiveData()
                model?.setValue(true)
            }

            AnalyticsAgent2.logSingleParamEvent("save_storage_alert_imp", "来源", "拼图")
            ANRTrace.a(33866)
        } else {
            val saveHighQualityImage = this@PuzzleActivity.shouldSaveHighQuality()
            if (this@PuzzleActivity.puzzleEditor != null) {
                this.puzzleEditor!!.saveResult(object : PuzzlePresenter.SaveCallback {
                    override fun onSaved(success: Boolean, path: String?) {
                        ANRTrace.e(30605)
                        // The save callback may arrive on another thread, so dialog and share
                        // handling are moved onto the UI thread.
                        this@PuzzleActivity.runOnUiThread(object : Runnable {
                            override fun run() {
                                ANRTrace.e(23353)
                                this@PuzzleActivity.dismissDialog()
                                // A save that failed or has no path only dismisses the loading
                                // dialog. The share dialog opens only when there is a real
                                // path.
                                if (success && !TextUtils.isEmpty(path)) {
                                    this@PuzzleActivity.handleSavedImage(path!!)
                                }

                                ANRTrace.a(23353)
                            }
                        })

                        ANRTrace.a(30605)
                    }
                }, saveHighQualityImage)
            }
            ANRTrace.a(33866)
        }
    }

    /**
     * Applies the chosen ratio to the presenter and logs its label. This path does not go through
     * the view model.
     */
    override fun onCropSelected(rationBean: PatchSpec) {
        ANRTrace.e(33859)
        this.puzzleEditor?.applyTemplate(rationBean)
        AnalyticsAgent2.logSingleParamEvent("puzzle_proportion", "比例", rationBean.getLabel())
        ANRTrace.a(33859)
    }
}
