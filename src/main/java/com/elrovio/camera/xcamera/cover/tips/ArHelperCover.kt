/*
 * Shows an AR help overlay over the camera, made of a Lottie animation and a title, when a
 * material with help content is selected. The overlay is hidden when the material is cleared,
 * after a delay, or when the camera reports the action that the material's help rule asks for.
 * onAttach observes the selected material, inflates the lazy layout only when there is something
 * to show, loads the animation JSON from a file and registers ArHelpTouchListener with the camera
 * effect manager. The listener turns region, step and touch callbacks into rule numbers and
 * compares them with the current material's arHelpRule. initData moves the overlay's top margin
 * whenever the picture ratio changes.
 */
package com.elrovio.camera.xcamera.cover.tips

import android.animation.Animator
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.core.context.AppContext
import com.elrovio.beautyplus.databinding.CoverArHelpBinding
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.CameraEventListener
import com.elrovio.camera.mvp.CameraConstants
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.AbsLazyCover
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.util.MainThread2
import com.elrovio.util.gone
import com.elrovio.util.printLog
import com.elrovio.util.visible
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.ArMaterial
import com.res.ANRTrace
import com.res.provider.ResLAYOUT
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

class ArHelperCover : AbsLazyCover<CoverArHelpBinding>() {

    private val arViewModel: ArGroupViewModel by lazy {
        getViewModel(ArGroupViewModel::class.java)
    }

    private val bpCameraViewModel: BpCameraViewModel by lazy {
        getViewModel(BpCameraViewModel::class.java)
    }

    /**
     * Holds the delayed fade posted by updateHelpVisibility(1); the observer clears it before
     * applying each new material.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override
    fun onAttach() {
        arViewModel.selectedMaterialLiveData.observe(coverGroup.mActivity, Observer<ArMaterial?> {
            if (it == null) {
                // With no material and no inflated layout there is nothing to hide, so this
                // returns rather than inflating the layout only to hide it.
                lazyBinding ?: return@Observer
                updateHelpVisibility(2)
            } else {
                val arHelpLottiePath = it.arHelpUrl
                // A null or empty arHelpUrl means no animation, yet the JSON itself is read from
                // the path ArMaterialUtils builds for the material.
                if ((arHelpLottiePath?.length ?: 0) > 0) {
                    inflateLazily()
                    lazyBinding?.lottieAnimationView?.visible()
                    lazyBinding?.lottieAnimationView?.clearAnimation()
                    // readFileContent returns null for a missing file, so setAnimationFromJson is
                    // skipped and the view keeps whatever composition it already held.
                    val helpJson = readFileContent(
                        ArMaterialUtils.getArHelpJsonPath(
                            AppContext.getAppContext(),
                            it
                        )
                    )
                    if (helpJson.isNullOrEmpty().not()) {
                        // The cache key comes from the rule number, for example rule 1 gives
                        // "1_cache", so every material with the same rule uses the same key.
                        lazyBinding?.lottieAnimationView?.setAnimationFromJson(
                            helpJson,
                            it.arHelpRule.toString() + "_cache"
                        )
                    }
                    lazyBinding?.root?.visible()
                    lazyBinding?.lottieAnimationView?.playAnimation()
                } else {
                    lazyBinding?.lottieAnimationView?.cancelAnimation()
                    // INVISIBLE rather than gone keeps the animation's layout space while showing
                    // nothing.
                    lazyBinding?.lottieAnimationView?.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(it.arHelpTitle)) {
                    inflateLazily()
                    lazyBinding?.autofitTextView?.visible()
                    lazyBinding?.root?.visible()
                } else {
                    lazyBinding?.autofitTextView?.gone()
                }
                // This is set even when the title is empty or null, which clears the previous
                // material's title.
                lazyBinding?.autofitTextView?.text = it.arHelpTitle
                // Cancels a pending fade from an earlier material, which would otherwise hide the
                // help that was just shown.
                mainHandler.removeCallbacksAndMessages(null)
                // Rule 1 shows the help for a while and then fades it without any user action;
                // other rules wait for triggerRule to match.
                if (it.arHelpRule == 1) {
                    updateHelpVisibility(1)
                }
            }
        })
        "arHelper中的BpCameraViewModel:${bpCameraViewModel.hashCode()} ".printLog("CoverContainer")
        bpCameraViewModel.getCameraEffectManager().setDetectorListener(ArHelpTouchListener())
    }

    /**
     * 1 fades the help out after a delay, 2 hides it at once.
     */
    fun updateHelpVisibility(visibleState: Int) {
        when (visibleState) {
            1 -> {
                // After 2000 ms the root fades to alpha 0 over 300 ms; a null binding makes the
                // whole chain a no-op.
                mainHandler.postDelayed({
                    lazyBinding?.root?.animate()?.alpha(0f)
                        ?.setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Alpha is reset to 1 before the view is hidden, so the next
                                // visible() shows the view fully opaque without any other reset.
                                lazyBinding?.root?.alpha = 1f
                                lazyBinding?.root?.gone()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                        ?.setDuration(300)
                        ?.start()
                }, 2000)
            }
            2 -> {
                lazyBinding?.root?.gone()
            }
        }

    }

    private fun setViewMargin(view: View?, topMargin: Int, leftMargin: Int) {
        // Only the top and left margins come from the arguments; right and bottom are set to 0.
        var params = view?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(leftMargin, topMargin, 0, 0)
        view?.layoutParams = params
    }

    override fun getLayoutId(): Int {
        return ResLAYOUT.cover_ar_help
    }

    override
    fun initView() {

    }


    override
    fun initData() {
        // Each ratio emission repositions the overlay, including the first value delivered on
        // observe.
        bpCameraViewModel.pictureRatioLiveData.observe(coverGroup.mActivity, { ratio ->
            updateMarginByRatio(ratio)
        })
    }

    fun updateMarginByRatio(ratio: Int) {
        // Ratio 2 adds 5% of the stored value to the preview top margin, while ratios 1 and 3 use
        // 13% of the stored value alone; for example, a stored value of 2000 gives 260 for ratio
        // 1. Any other ratio leaves the margin unchanged.
        when (ratio) {
            2 -> {
                setViewMargin(
                    lazyBinding?.root,
                    (CameraConstants.getPreviewTopMargin() + (CameraConstants.getStoredValue() * 0.05)).toInt(),
                    0
                )
            }
            1 -> {
                setViewMargin(
                    lazyBinding?.root,
                    (CameraConstants.getStoredValue() * 0.13).toInt(),
                    0
                )
            }

            3 -> {
                setViewMargin(
                    lazyBinding?.root,
                    (CameraConstants.getStoredValue() * 0.13).toInt(),
                    0
                )
            }
        }
    }

    private fun readFileContent(fileName: String): String? {
        // The lines are joined with no separators, so the result is one string, which JSON parsing
        // tolerates.
        val stringBuffer = StringBuffer()
        val inputFile = File(fileName)
        // A missing file returns null, but an IOException part way through is only logged and
        // returns whatever was read, which may be empty.
        if (!inputFile.exists()) return null
        try {
            inputFile.bufferedReader(Charset.defaultCharset()).use { reader ->
                reader.forEachLine { line ->
                    stringBuffer.append(line)
                }
            }
        } catch (e: IOException) {
            Debug.printException(e)
        }
        return stringBuffer.toString()
    }

    /**
     * Maps camera callbacks to rule numbers: a touch gives 2, step 2 gives 3, steps 1 and 3 give
     * 4, a zone equal to lastIndex gives 5, and zones 1 to 9 give 6 to 14.
     */
    inner class ArHelpTouchListener : CameraEventListener {
        private var lastIndex: Int = 0
        private val slotOne: Int = 1
        private val slotTwo: Int = 2
        private val slotThree: Int = 3
        private val slotFour: Int = 4
        private val slotFive: Int = 5
        private val slotSix: Int = 6
        private val slotSeven: Int = 7
        private val slotEight: Int = 8
        private val slotNine: Int = 9

        private val ruleOne: Int = 1
        private val ruleTwo: Int = 2
        private val ruleThree: Int = 3

        override fun onRegionChanged(zoneValue: Int, rectF: RectF) {
            when {
                // This branch is tested first; lastIndex is 0 and nothing in this class changes
                // it, so zone 0 gives rule 5, while zone 3, for example, reaches the slotThree
                // branch and gives rule 8.
                zoneValue == lastIndex -> {
                    triggerRule(5)
                }
                zoneValue == slotOne -> {
                    triggerRule(6)
                }
                zoneValue == slotTwo -> {
                    triggerRule(7)
                }
                zoneValue == slotThree -> {
                    triggerRule(8)
                }
                zoneValue == slotFour -> {
                    triggerRule(9)
                }
                zoneValue == slotFive -> {
                    triggerRule(10)
                }
                zoneValue == slotSix -> {
                    triggerRule(11)
                }
                zoneValue == slotSeven -> {
                    triggerRule(12)
                }
                zoneValue == slotEight -> {
                    triggerRule(13)
                }
                zoneValue == slotNine -> {
                    triggerRule(14)
                }
            }
        }

        override fun onStepChanged(stepProgress: Int) {
            when (stepProgress) {
                // Step 1 and step 3 both match here, so each triggers rule 4.
                ruleOne, ruleThree -> {
                    triggerRule(4)
                }
                ruleTwo -> {
                    triggerRule(3)
                }
                ruleThree -> {
                    triggerRule(3)
                }
            }
        }

        override fun onTouchEvent(event: MotionEvent) {
            // Every touch event counts, whatever its action or position.
            triggerRule(2)
        }

        /**
         * Hides the help once the action required by the current material's help rule happens.
         */
        private
        fun triggerRule(rule: Int) {
            // Compares against the material held in materialState, not the LiveData value, and
            // does nothing when there is no match or no material.
            if (bpCameraViewModel.materialState.arMaterial?.arHelpRule == rule) {
                // Posted to the main thread because the hide changes views.
                MainThread2.runOnMainThread(Runnable {
                    updateHelpVisibility(2)
                })
            }
        }

    }
}
