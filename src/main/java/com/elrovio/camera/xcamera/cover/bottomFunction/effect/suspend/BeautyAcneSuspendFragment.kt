/*
 * A floating panel for the acne-removal beauty type: a two-segment switch turns the effect on or
 * off, and a pressable image toggles the camera's render flags while held. Selecting a segment
 * rewrites the progress of the current applyBeautyEvent entity to -100 or 100, applies it to the
 * camera, stores the choice in CameraConfig2 and reports it back to BeautyFaceViewModel. In the
 * other direction, an observer on applyBeautyEvent moves the switch to match, and the stored
 * setting positions it on view creation and on resume. Showing slides the root up 35dp while
 * fading it in, and hiding reverses that and runs the caller's action only once the exit animation
 * ends.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.settings.CameraConfig2
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.FragmentSuspendBeautyAcneBinding
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup
import com.elrovio.camera.widget.CameraContractImageView
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.VibratorUtil
import com.elrovio.util.ViewUtils
import com.res.provider.ResLAYOUT

class BeautyAcneSuspendFragment : ViewCacheFragment() {


    /**
     * Assigned in onCreateView, so every member that touches it must run after the view is
     * inflated.
     */
    lateinit var mViewBinding: FragmentSuspendBeautyAcneBinding

    /**
     * The view models are fetched from the host activity, so they are shared with other fragments
     * of that activity. The first access casts hostActivity to BaseActivity.
     */
    val cameraCaptureViewModel: CameraCaptureViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(CameraCaptureViewModel::class.java)
    }

    val tipsViewModel: TipsViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(TipsViewModel::class.java)
    }

    val bpCameraViewModel: BpCameraViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BpCameraViewModel::class.java)
    }

    val beautyViewModel: BeautyFaceViewModel by lazy {
        ViewModelProviders.of(hostActivity as BaseActivity).get(BeautyFaceViewModel::class.java)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_suspend_beauty_acne, container, false)
        return mViewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Re-reads the stored setting each time the fragment resumes, mapping true to segment 1
        // (on) and false to segment 0 (off).
        mViewBinding.xsbg.selectPosition(if (CameraConfig2.isRemoveBeverageAcne(hostActivity)) {
            1
        } else {
            0
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.xsbg.isSupportInvertSelect = true
        mViewBinding.xsbg.setSelected(if (CameraConfig2.isRemoveBeverageAcne(hostActivity)) {
            1
        } else {
            0
        })
        mViewBinding.xsbg.setOnSelectListener(object : XSegmentButtonGroup.OnSelectListener {
            override fun onSelected(position: Int, isClick: Boolean) {
                // Acts only when an entity has already been posted. It is changed in place, so the
                // same object is passed to the camera and to the view model.
                beautyViewModel.applyBeautyEvent.value?.let {
                    // 15 is the acne removal beauty type; progress -100 means off, 100 means on
                    if (it.beautyType == 15) {
                        if (position == 0) {
                            it.progress = -100
                            bpCameraViewModel.applyBeautyEntity(it)
                            CameraConfig2.setRemoveBeverageAcne(hostActivity,false)
                        }else{
                            it.progress = 100
                            bpCameraViewModel.applyBeautyEntity(it)
                            CameraConfig2.setRemoveBeverageAcne(hostActivity,true)
                        }
                        beautyViewModel.updateEntityProgress(it, it.progress)
                    }
                }

                // Analytics are sent only for user clicks, not for programmatic selections. The
                // event name is picked by capture mode (video, movie, otherwise selfie), and the
                // value depends on whether position 1 was chosen.
                if (isClick) {
                    if (cameraCaptureViewModel.isVideoMode()) {
                        AnalyticsAgent2.logSingleParamEvent("video_clk_beauty_category_slip", "祛斑祛痘开关", if (position == 1) "开" else "关")
                    } else if (cameraCaptureViewModel.isMovieMode()) {
                        AnalyticsAgent2.logSingleParamEvent("movie_clk_beauty_category_slip", "祛斑祛痘开关", if (position == 1) "开" else "关")
                    } else {
                        AnalyticsAgent2.logSingleParamEvent("selfie_clk_beauty_category_slip", "祛斑祛痘开关", if (position == 1) "开" else "关")
                    }
                }
            }
        })

        // Keeps the switch in step with changes that arrive from elsewhere. It is bound to
        // viewLifecycleOwner, so it stops once the view is destroyed.
        beautyViewModel.applyBeautyEvent.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (it.beautyType == 15) {
                    // Only exactly -100 counts as off. Any other progress, for example 50, selects
                    // segment 1.
                    if(it.progress == -100){
                        mViewBinding.xsbg.selectPosition(0)
                    }else{
                        mViewBinding.xsbg.selectPosition(1)
                    }
                }
            }
        })
        mViewBinding.contractImage.setContractTouchListener(object : CameraContractImageView.ContractTouchListener {
            override fun onContractPressed() {
                // Holding the image turns the render flag off and releasing it turns it back on.
                // Each press cancels any running scale animation so the new one starts from the
                // current size.
                bpCameraViewModel.updateRenderFlags(false)
                mViewBinding.contractImage.animate().cancel()
                mViewBinding.contractImage.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start()
                VibratorUtil.vibrate(30)

            }

            override fun onContractReleased() {
                bpCameraViewModel.updateRenderFlags(true)
                mViewBinding.contractImage.animate().cancel()
                mViewBinding.contractImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            }
        })
    }


    override fun runWhenActive(action: () -> Unit) {
        super.runWhenActive(action)
        // Clearing the listener before cancelling stops a pending exit animation from firing its
        // action when the panel is shown again.
        mViewBinding.root.animate().setListener(null).cancel()
        mViewBinding.root.translationY = ViewUtils.dpToPx(35).toFloat()
        mViewBinding.root.alpha = 0f
        // Posting defers the slide-in until the view has been laid out with the starting offset
        // and zero alpha.
        mViewBinding.root.post {
            mViewBinding.root.animate().translationY(0f).alpha(1f).setDuration(250).setInterpolator(EaseInterpolator()).withLayer().start()
        }

    }

    /**
     * Unlike runWhenActive, this does not call super. The action is handed to the exit animation
     * and runs only when that animation ends.
     */
    override fun runWhenVisible(action: () -> Unit) {
        mViewBinding.root.animate().setListener(null).cancel()
        mViewBinding.root.post(AnimateOutRunnable(this, action))
    }

    /**
     * Holds the fragment and the deferred action, so the exit animation can read the binding and
     * later invoke the action.
     */
    private class AnimateOutRunnable(private val fragment: BeautyAcneSuspendFragment, private val action: () -> Unit) : Runnable {

        override fun run() {
            fragment.mViewBinding.root.animate()
                    .setDuration(250)
                    .withLayer()
                    .setInterpolator(ExitInterpolator())
                    .alpha(0f).translationY(ViewUtils.dpToPx(35).toFloat())
                    .setListener(AnimateOutListener(this))
                    .start()
        }

        /**
         * Reaches the action through its owning runnable. It is detached by setListener(null)
         * whenever a new show or hide starts.
         */
        private class AnimateOutListener(private val owner: AnimateOutRunnable) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                owner.action.invoke()
            }
        }
    }

}
