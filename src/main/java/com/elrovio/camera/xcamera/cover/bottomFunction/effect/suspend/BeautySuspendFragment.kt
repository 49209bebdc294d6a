/*
 * Shows a floating slider panel for the camera's beauty effects, plus a press-and-hold compare
 * button. The selected beauty entity arrives through BeautyFaceViewModel's applyBeautyEvent; its
 * type sets the slider's range and center, and dragging writes progress back to that view model
 * and applies the entity through BpCameraViewModel. The panel slides up and fades in when made
 * active. It slides down and fades out when hidden, and only then runs the caller's action. When a
 * drag is released, an analytics event records the final value.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.databinding.FragmentBeautySuspendBinding
import com.elrovio.camera.widget.CameraContractImageView
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.VibratorUtil
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResLAYOUT

class BeautySuspendFragment : ViewCacheFragment() {
    /**
     * All view models come from the host activity rather than this fragment, so their state is
     * shared with the other camera panels; each is created on first use.
     */
    private val tipsViewModel: TipsViewModel by lazy { ViewModelProviders.of(hostActivity as FragmentActivity).get(TipsViewModel::class.java) }
    private val cameraCaptureViewModel: CameraCaptureViewModel by lazy { ViewModelProvider(hostActivity as FragmentActivity).get(CameraCaptureViewModel::class.java) }
    /**
     * Assigned in onCreateView; touching it earlier throws.
     */
    lateinit var mViewBinding: FragmentBeautySuspendBinding
    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(hostActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }
    private val beautyViewModel by lazy {
        ViewModelProviders.of(hostActivity as FragmentActivity).get(BeautyFaceViewModel::class.java)
    }

    private val lookViewModel by lazy {
        ViewModelProviders.of(hostActivity as FragmentActivity).get(LookViewModel::class.java)
    }

    /**
     * The label stays at the default for any beauty type not listed. The event name depends on the
     * mode, with video checked before movie and selfie as the fallback.
     */
    private fun reportBeautySlide(i: Int) {
        val value = beautyViewModel.applyBeautyEvent.value?.beautyType
        var name = "一键美颜滑竿值"
        when (value) {
            0 -> name = "瘦脸滑竿值"
            2 -> name = "大眼滑竿值"
            3 -> name = "瘦鼻滑竿值"
            4 -> name = "磨皮滑竿值"
            13 -> name = "缩头滑竿值"
            8 -> name = "柔发滑竿值"
            18 -> name = "亮眼滑竿值"
            16 -> name = "祛法令纹滑竿值"
            17 -> name = "祛黑眼圈滑竿值"
            12 -> name = "肤色滑竿值"
            15 -> name = "祛斑祛痘开关"
            19 -> name = "美白牙齿滑竿值"
        }
        if (cameraCaptureViewModel.isVideoMode) {
            AnalyticsAgent2.logSingleParamEvent("video_clk_beauty_category_slip", name, i.toString())
        } else if (cameraCaptureViewModel.isMovieMode){
            AnalyticsAgent2.logSingleParamEvent("movie_clk_beauty_category_slip", name, i.toString())
        } else {
            AnalyticsAgent2.logSingleParamEvent("selfie_clk_beauty_category_slip", name, i.toString())
        }
    }

    /**
     * Which progress gets updated depends on isCurrentSelected. In both cases the entity is then
     * pushed to the camera, so the preview follows every drag step.
     */
    private fun applyBeautyProgress(entity: BeautyFaceBodyEntity, i: Int) {
        if (beautyViewModel.isCurrentSelected) {
            beautyViewModel.updateSelectedProgress(i)
        } else {
            beautyViewModel.updateEntityProgress(entity, i)
        }
        bpCameraViewModel.applyBeautyEntity(entity)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_beauty_suspend, container, false)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 15 returns before touching the slider, so the slider keeps its previous range and
        // value.
        beautyViewModel.applyBeautyEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val clean =  it.beautyType == 15
                if (clean) {
                    return@Observer
                }
                // For type 14 the entity's own progress is stored and applied as soon as it is
                // selected, before any drag.
                if (it.beautyType == 14) {
                    beautyViewModel.updateEntityProgress(it, it.progress)
                    bpCameraViewModel.applyBeautyEntity(it)
                }
                // Type 12 gets a two-sided range: -100 to 100 with the center mark at 50%, so a
                // progress of 0 sits in the middle.
                if (it.beautyType == 12) {
                   mViewBinding.seekBar.setMaxProgress(100)
                    mViewBinding.seekBar.setMinProgress(-100)
                    mViewBinding.seekBar.setCenterPointPercent(0.5f)
                    mViewBinding.seekBar.setEnableCenterPoint(true)
                    mViewBinding.seekBar.setDefaultPosition(0f)
                } else {
                    mViewBinding.seekBar.setMaxProgress(100)
                    mViewBinding.seekBar.setMinProgress(0)
                    mViewBinding.seekBar.setCenterPointPercent(0f)
                    mViewBinding.seekBar.setEnableCenterPoint(false)
                    // defaultProgress is on a 0–100 scale and becomes a fraction, e.g. 50 gives a
                    // default mark at 0.5.
                    mViewBinding.seekBar.setDefaultPosition(it.defaultProgress / 100f)
                }
                mViewBinding.seekBar.setProgress(it.progress)
            }

        })
        // A value from LookViewModel reaches the slider if the selection is in the list, or if it
        // is outside the list but currently selected; otherwise it is ignored.
        lookViewModel.currentIndex.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (!beautyViewModel.isSelectedInList) {
                    if (beautyViewModel.isCurrentSelected) {
                        mViewBinding.seekBar.setProgress(it)
                    }
                } else {
                    mViewBinding.seekBar.setProgress(it)
                }
            }
        })
        // While the button is held, render flags are turned off, and release turns them back on,
        // so the user can compare the preview against its unprocessed state.
        mViewBinding.contractImage.contractTouchListener = object: CameraContractImageView.ContractTouchListener {
            override fun onContractPressed() {
                // Any running scale animation is cancelled first, so a quick press and release
                // does not leave two animations fighting over the scale.
                bpCameraViewModel.updateRenderFlags(false)
                (mViewBinding.contractImage as TextView).animate().cancel()
                (mViewBinding.contractImage as TextView).animate().scaleX(0.9f).scaleY(0.9f).setDuration(200L).start()
                VibratorUtil.vibrate(30)
            }

            override fun onContractReleased() {
                bpCameraViewModel.updateRenderFlags(true)
                (mViewBinding.contractImage as TextView).animate().cancel()
                (mViewBinding.contractImage as TextView).animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
            }

        }
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onTouchDown(newProgress: Int, progressFloat: Float) {
            }

            override fun onProgressChanged(newProgress: Int, progressFloat: Float, fromUser: Boolean) {
            }

            // Only user drags are applied, so the setProgress calls made by the observers above do
            // not feed back into the view model.
            override fun onProgressChanging(newProgress: Int, progressFloat: Float, fromUser: Boolean) {
                if (fromUser) {
                    beautyViewModel.applyBeautyEvent.value?.let {
                        applyBeautyProgress(it, newProgress)
                    }
                }
            }

            // Analytics are sent once per release rather than on every intermediate step.
            override fun onTouchRelease(newProgress: Int, progressFloat: Float, fromUser: Boolean) {
                reportBeautySlide(newProgress)
            }


        })
    }
    /**
     * Any pending hide animation is cancelled with its listener cleared first, so a hide that has
     * not finished cannot fire its end action after the panel is shown again.
     */
    override fun runWhenActive(action: () -> Unit) {
        super.runWhenActive(action)
        mViewBinding.root.animate().setListener(null).cancel()
        // Starts 35dp lower and fully transparent, which matches where the hide animation ends,
        // and then animates back to its resting place.
        mViewBinding.root.translationY = DeviceUtils.dpToPx(35f)
        mViewBinding.root.alpha = 0f
        // The animation is posted so it starts after the current layout pass.
        mViewBinding.root.post {
            mViewBinding.root.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .withLayer()
                    .setInterpolator(EaseInterpolator())
                    .setDuration(BottomFunction.BOTTOM_DURATION)
                    .start()
        }
    }

    /**
     * Unlike runWhenActive, this does not call super; the caller's action is deferred until the
     * fade-out ends.
     */
    override fun runWhenVisible(action: () -> Unit) {
        mViewBinding.root.animate().setListener(null).cancel()
        mViewBinding.root.post(HideRunnable(this, action))
    }

    /**
     * Fades the root out and moves it 35dp down. When the animation ends, HideEndListener invokes
     * the stored action. Because runWhenActive clears this listener before cancelling, an
     * interrupted hide skips the action.
     */
    class HideRunnable(private val fragment: BeautySuspendFragment, val action: () -> Unit) : Runnable {
        override fun run() {
            fragment.mViewBinding.root.animate().setDuration(BottomFunction.BOTTOM_DURATION).withLayer().setInterpolator(ExitInterpolator())
                    .alpha(0f)
                    .translationY(DeviceUtils.dpToPx(35f))
                    .setListener(HideEndListener(this)).start()
        }

        class HideEndListener(private val hideRunnable: HideRunnable) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                hideRunnable.action()
            }
        }
    }



}
