/*
 * Runs the relight sub-screen of the studio editor. When GL is ready, it applies relighting at
 * once if the model material is already present. Otherwise it gets the material: it downloads on
 * Wi‑Fi without asking, asks first on other networks, and shows a notice when offline. Applying
 * creates a Light3DEffectProcessor, registers it and feeds face data to the RelightLayer. After
 * that, light drags on the layer and seek-bar moves push position and mix into that processor and
 * re-render. Download progress, success and failure arrive through RelightModelHelper observers
 * tied to viewLifecycleOwner. Success applies the effect, while failure and the cancel paths leave
 * through onCancel2.
 */
package com.elrovio.studio.function

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautymain.utils.RelightModelHelper
import com.elrovio.beautyplus.databinding.FragmentStudioRelightBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.comic.widget.LoadingDialog
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.layer.RelightLayer
import com.elrovio.studio.processor.Light3DEffectProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.AdFeedbackDialogs
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogActionListener
import com.elrovio.widget.dialog.common.DialogClickListener
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.beautyplus.util.NetUtil
import com.renvozo.library.util.net.NetworkUtils
import app.settings.BeautySettings
import app.toast.ToastUtils
import framework.dialog.BaseDialog
import app.core.context.AppContext
import com.res.ANRTrace
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import java.util.HashMap

/**
 * 打光
 */
class RelightFragment : BaseSubFragment() {
    /**
     * Exposes relightEffect to the base class. The setter casts to AutoManualEffect, so assigning
     * any other BaseEffect subtype throws ClassCastException.
     */
    override var effectResult: BaseEffect
        get() {
            ANRTrace.e(40208)
            val p = relightEffect
            ANRTrace.a(40208)
            return p
        }
        set(value) {
            ANRTrace.e(40210)
            relightEffect = value as AutoManualEffect
            ANRTrace.a(40210)
        }

    /**
     * Backed by the strength field below. The local val strength in applyRelight shadows that
     * field, so the deep-link strength never reaches topOffset.
     */
    override var topOffset: Float
        get() {
            ANRTrace.e(40203)
            val p = strength
            ANRTrace.a(40203)
            return p
        }
        set(value) {
            ANRTrace.e(40204)
            strength = value
            ANRTrace.a(40204)
        }

    lateinit var mViewBinding: FragmentStudioRelightBinding
    private var strength: Float = StudioLayoutSizes.INSTANCE.defaultTopOffset

    /**
     * Assigned in onCreateView. applyRelight and the guide animation touch it, so they must not
     * run before the view is created.
     */
    lateinit var relightLayer: RelightLayer

    // 效果属性
    var relightEffect = AutoManualEffect(SubModuleEnum.Relight)
        get() {
            ANRTrace.e(40207)
            val p = field
            ANRTrace.a(40207)
            return p
        }
        set(value) {
            ANRTrace.e(40209)
            field = value
            ANRTrace.a(40209)
        }

    /**
     * Stays null until applyRelight runs. The seek-bar and light-drag callbacks use safe calls, so
     * events that arrive earlier do nothing.
     */
    var effectProcessor: Light3DEffectProcessor? = null
        get() {
            ANRTrace.e(40205)
            val p = field
            ANRTrace.a(40205)
            return p
        }
        set(value) {
            ANRTrace.e(40206)
            field = value
            ANRTrace.a(40206)
        }

    /**
     * Created on first access with mActivity. The isShowing checks in the download observers also
     * trigger that creation.
     */
    val mDownloadProgressDialog: LoadingDialog by lazy {
        ANRTrace.e(19776)
        LoadingDialog(mActivity, ResSTYLE.updateDialog).also {
            ANRTrace.a(19776)
        }
    }

    /**
     * Creates the relight layer and adds it as a sub-layer before the binding is inflated, with
     * visible set to false first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ANRTrace.e(40212)
        visible = false
        relightLayer = RelightLayer(mActivity).also { layer ->
            addSubLayer(layer)
            // Light drags report x and y progress. requestRender is needed after changeLightPos,
            // or the new light position would not appear until some other render.
            layer.onLightMoved = { xProgress, yProgress ->
                ANRTrace.e(27886)
                effectProcessor?.changeLightPos(xProgress, yProgress)
                effectProcessor?.requestRender()
                ANRTrace.a(27886)
            }
        }
        // Setting the binding's fragment variable lets the layout's expressions reach this
        // fragment.
        mViewBinding = FragmentStudioRelightBinding.inflate(inflater).apply {
            fragment = this@RelightFragment
        }
        return mViewBinding.root.also {
            ANRTrace.a(40212)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.e(40213)
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)

        // Only user drags store the alpha into relightEffect. Programmatic moves, such as
        // setProgressAnimated in applyRelight, still update the processor's mix, so the preview
        // follows the animated bar.
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(progress: Int, value: Float, fromUser: Boolean) {
                ANRTrace.e(30799)
                if (fromUser) {
                    this@RelightFragment.relightEffect.putAutoEffectAlpha(progress)
                }
                // Progress is divided by 100 for the mix parameter, so a progress of 65 becomes
                // 0.65.
                effectProcessor?.changeMixParam(progress / 100f)
                effectProcessor?.requestRender()
                ANRTrace.a(30799)
            }
        })

        with(RelightModelHelper) {
            downloadObserver.progressEvent().observeWithVersion(
                viewLifecycleOwner,
                object : NoStickLiveData.VersionedObserver<RelightModelHelper.DownloadModelInfo>() {
                    override fun onValue(value: RelightModelHelper.DownloadModelInfo?) {
                        ANRTrace.e(22829)
                        super.onValue(value)
                        if (mDownloadProgressDialog.isShowing) {
                            // Progress is pushed only while the dialog is showing. The cast needs
                            // a non-null value.
                            mDownloadProgressDialog.setProgressValue((value as RelightModelHelper.DownloadModelInfo).progress)
                        }
                        ANRTrace.a(22829)
                    }
                })
            downloadObserver.successEvent().observeWithVersion(
                viewLifecycleOwner,
                object : NoStickLiveData.VersionedObserver<RelightModelHelper.DownloadModelInfo>() {
                    override fun onValue(value: RelightModelHelper.DownloadModelInfo?) {
                        super.onValue(value)
                        if (mDownloadProgressDialog.isShowing) {
                            mDownloadProgressDialog.dismiss()
                        }
                        // Success applies the relight whether or not the dialog was showing, so a
                        // download started from either path ends in applyRelight.
                        applyRelight()
                    }
                })
            downloadObserver.failedEvent().observeWithVersion(
                viewLifecycleOwner,
                object : NoStickLiveData.VersionedObserver<RelightModelHelper.DownloadModelInfo>() {
                    override fun onValue(value: RelightModelHelper.DownloadModelInfo?) {
                        ANRTrace.e(12262)
                        super.onValue(value)
                        if (mDownloadProgressDialog.isShowing) {
                            mDownloadProgressDialog.dismiss()
                        }
                        // A failed download dismisses the dialog and leaves the sub-screen through
                        // onCancel2.
                        onCancel2()
                        ANRTrace.a(12262)
                    }
                })
        }
        super.onViewCreated(view, savedInstanceState)
        ANRTrace.a(40213)
    }

    override fun onDestroyView() {
        ANRTrace.e(40236)
        super.onDestroyView()
        ANRTrace.a(40236)
    }

    /**
     * Picks one of four paths. If the material is already downloaded, it applies at once. On
     * Wi‑Fi, it shows the progress dialog and starts the download with no prompt. With another
     * network, it asks first. With no network, it shows a notice whose only button cancels the
     * sub-screen.
     */
    override fun onGlReady() {
        ANRTrace.e(40214)
        if (BeautySettings.isRelightMaterialDownload(mActivity)) {
            applyRelight()
        } else {
            if (NetUtil.isWifiConnected(mActivity)) {
                showDownloadDialog()
                RelightModelHelper.downloadModel()
            } else if (NetworkUtils.isNetworkAvailable(mActivity)) {
                showUpdateConfirmDialog()
            } else {
                CommonDialog.Builder()
                    .setMessage(mActivity.getString(ResSTRING.beauty_material_update_not_net))
                    .setPositiveText(mActivity.getString(ResSTRING.ar_i_know)).setCancelable(true)
                    .setPositiveListener(object : DialogClickListener {
                        override fun onClick(dialog: BaseDialog<*>) {
                            ANRTrace.e(2394)
                            this@RelightFragment.onCancel2()
                            dialog.dismiss()
                            ANRTrace.a(2394)
                        }
                    }).build().show()
            }
        }
        ANRTrace.a(40214)
    }

    /**
     * Called from onGlReady and from the download-success observer. Each call builds a new
     * processor, registers it through addEffectProcessor and passes the detected face box to the
     * layer before storing it in effectProcessor.
     */
    fun applyRelight() {
        ANRTrace.e(40215)
        Light3DEffectProcessor().apply {
            addEffectProcessor(this)
            relightLayer.updateFaceData(studioViewModel.getDetectData().faceDataBox)
            effectProcessor = this
        }
        // Takes the deep-link parameter "strength" and falls back to 65 when there is no deep link
        // or no value. onRouterEntity writes the seek progress under the same key.
        val strength = deepLinkEntity?.getParameterInt("strength", 65) ?: 65
        // The face check and the UI updates are posted to the main thread because they change
        // views.
        MainThread2.runOnMainThread(Runnable {
            ANRTrace.e(24292)
            val face = studioViewModel.getDetectData().faceDataBox.faceData.getNormalizedFaceRect(0)
            // Uses the first face's normalized rect. A face 0.25 of the image wide passes. One
            // 0.15 wide shows the unavailable toast and disables the seek bar, leaving the effect
            // at its stored alpha.
            if (face.width() > 0.2F) {
                relightEffect.putAutoEffectAlpha(strength)
                mViewBinding.seekBar.setProgressAnimated(
                    relightEffect.getAutoEffectAlphaAt(),
                    true
                )
                // A true value here means the guide is still due. Clearing it before playing makes
                // the guide run only once, and later entries go straight to the layer's hint
                // animation.
                if (BeautySettings.isRelightGuideShown(mActivity)) {
                    BeautySettings.setRelightGuideShown(mActivity, false)
                    showLightGuideAnimation()
                } else {
                    relightLayer.playHintAnimation(true)
                }
            } else {
                ToastUtils.showLongRes(ResSTRING.beauty_face_unavailable_tip)
                mViewBinding.seekBar.setSeekEnableWithAlpha(false, false)
            }
            ANRTrace.a(24292)
        })
        ANRTrace.a(40215)
    }

    private fun showLightGuideAnimation() {
        ANRTrace.e(40218)
        // Alpha goes 1 to 0 to 1 over 800 ms, and one repeat makes the fade play twice, 1600 ms in
        // all. The end listener then starts the layer's hint animation, so the hint follows the
        // guide whether it finishes or is tapped away.
        val guideAnim = ValueAnimator.ofFloat(1f, 0f, 1f).apply {
            duration = 800L
            repeatCount = 1
            addUpdateListener { animation ->
                ANRTrace.e(32182)
                mViewBinding.tvLightGuide.alpha = animation.animatedValue as Float
                ANRTrace.a(32182)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ANRTrace.e(32114)
                    super.onAnimationEnd(animation)
                    relightLayer.playHintAnimation(true)
                    ANRTrace.a(32114)
                }
            })
        }
        // The guide overlay is made visible before the animator starts, so the first alpha frame
        // is seen.
        mViewBinding.rlUserGuide.apply {
            ViewUtils.visible(this)

            // Tapping the guide hides it. Update listeners are removed before cancel
            // so no further alpha writes happen; cancel still ends the animator, which fires
            // onAnimationEnd.
            setOnClickListener {
                ANRTrace.e(16792)
                ViewUtils.gone(this)
                setOnClickListener(null)
                guideAnim.removeAllUpdateListeners()
                guideAnim.cancel()
                ANRTrace.a(16792)
            }
        }
        guideAnim.start()
        ANRTrace.a(40218)
    }

    /**
     * Posts to the main thread so callers on other threads can use it. Cancelling the dialog
     * dismisses it, deletes the partly fetched model through RelightModelHelper and leaves the
     * sub-screen. The isShowing check keeps repeated calls from showing it twice.
     */
    private fun showDownloadDialog() {
        ANRTrace.e(40217)
        MainThread2.runOnMainThread(Runnable {
            ANRTrace.e(24646)
            mDownloadProgressDialog.setCancelListener(DialogInterface.OnCancelListener {
                ANRTrace.e(16769)
                mDownloadProgressDialog.dismiss()
                RelightModelHelper.deleteModel(mActivity)
                onCancel2()
                ANRTrace.a(16769)
            })
            mDownloadProgressDialog.setMessage(mActivity.getString(ResSTRING.beauty_update_material))
            if (!mDownloadProgressDialog.isShowing) {
                mDownloadProgressDialog.show()
            }
            ANRTrace.a(24646)
        })
        ANRTrace.a(40217)
    }

    private fun showUpdateConfirmDialog() {
        ANRTrace.e(40216)
        // Skips the prompt when the activity is gone, since a dialog cannot be shown on it.
        if (AdFeedbackDialogs.isActivityGone(mActivity)) {
            ANRTrace.a(40216)
            return
        }
        // The dialog cannot be cancelled, so the user must pick download or cancel. Cancel leaves
        // through onCancel2.
        CommonDialog.Builder()
            .setMessage(mActivity.getString(ResSTRING.beauty_material_update_message))
            .setPositiveText(getString(ResSTRING.beauty_material_update_ok)).setCancelable(false)
            .setPositiveListener(object : DialogClickListener {
                override fun onClick(dialog: BaseDialog<*>) {
                    ANRTrace.e(11286)
                    // Network state is checked again at tap time, because it may have dropped
                    // while the prompt was open. Offline leads to the notice dialog, whose button
                    // cancels the sub-screen.
                    if (!NetworkUtils.isNetworkAvailable(mActivity) ||
                        BeautySettings.isRelightMaterialDownload(mActivity)
                    ) {
                        CommonDialog.Builder()
                            .setMessage(mActivity.getString(ResSTRING.beauty_material_update_not_net))
                            .setPositiveText(mActivity.getString(ResSTRING.ar_i_know)).setCancelable(true)
                            .setPositiveListener(object : DialogClickListener {
                                override fun onClick(dialog: BaseDialog<*>) {
                                    ANRTrace.e(13754)
                                    this@RelightFragment.onCancel2()
                                    dialog.dismiss()
                                    ANRTrace.a(13754)
                                }
                            }).build().show()
                    } else {
                        showDownloadDialog()
                        RelightModelHelper.downloadModel()
                    }
                    // The prompt is dismissed after either branch has started its follow-up dialog
                    // or download.
                    dialog.dismiss()
                    ANRTrace.a(11286)
                }
            }).setNegativeText(getString(ResSTRING.beauty_material_update_cancel))
            .setNegativeListener(object : DialogActionListener {
                override fun onAction(dialog: BaseDialog<*>?) {
                    ANRTrace.e(36990)
                    this@RelightFragment.onCancel2()
                    dialog?.dismiss()
                    ANRTrace.a(36990)
                }
            }).build()
            .show()
        ANRTrace.a(40216)
    }

    /**
     * Logs the active slider alpha and the purchase status text, then two AppsFlyer events, before
     * the base confirm handling runs.
     */
    override fun onClickConfirm() {
        ANRTrace.e(40222)
        val map = HashMap<String, String?>(4).apply {
            this["打光滑竿值"] = relightEffect.getActiveEffectAlpha().toString()
            this["是否购买"] = BaseEffect.statusText.describe(relightEffect, false)
        }
        AnalyticsAgent2.logEventInternal("beaurelightyes", map)
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "whole_beauty")
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
        super.onClickConfirm()
        ANRTrace.a(40222)
    }

    /**
     * Also hides the guide overlay, so it cannot stay on screen while the other views fade out.
     */
    override fun fadeOutViews() {
        ANRTrace.e(40221)
        super.fadeOutViews()
        mViewBinding.rlUserGuide.apply {
            ViewUtils.gone(this)
        }
        ANRTrace.a(40221)
    }

    /**
     * Ignores the passed view and always animates the binding's container.
     */
    override fun animateIn(view: View?, action: () -> Unit) {
        ANRTrace.e(40219)
        super.animateIn(mViewBinding.container, action)
        ANRTrace.a(40219)
    }

    /**
     * Like animateIn, it always animates the container, whatever view is passed.
     */
    override fun animateOut(view: View?, action: () -> Unit) {
        ANRTrace.e(40220)
        super.animateOut(mViewBinding.container, action)
        ANRTrace.a(40220)
    }

    override fun onRouterEntity(routerEntity: RouterEntity) {
        ANRTrace.e(40223)
        // Saves the current seek progress as a whole number under "strength", the key applyRelight
        // reads back from deepLinkEntity.
        routerEntity.addParameter("strength", mViewBinding.seekBar.progress.toInt().toString())
        ANRTrace.a(40223)
    }
}
