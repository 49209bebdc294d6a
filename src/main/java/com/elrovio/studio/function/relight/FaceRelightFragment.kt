/*
 * Edits the per-face lights of the manual relight effect, using the view model shared by the
 * parent RelightManualFragment. selectedFaceIndex picks which entry of manualEffect.faceLights the
 * bars show, and ListUtils.isValidIndex checks each index before use. A change of selection
 * animates the three bars to that face's stored values. User drags on color and intensity write
 * into the selected face only and post faceLightChangeEvent, while range writes to all face
 * lights; each release posts adjustEndEvent.
 */
package com.elrovio.studio.function.relight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentRelightFaceBinding
import com.elrovio.camera.animation.ListUtils
import com.elrovio.widget.XSeekBar

class FaceRelightFragment : BaseFragment() {

    private val mViewBinding by lazy { FragmentRelightFaceBinding.inflate(layoutInflater) }

    /**
     * Same lazy cast as the background fragment: it throws on first use if the parent is missing
     * or is not RelightManualFragment.
     */
    private val relightViewModel: LightViewModel by lazy {
        (parentFragment as RelightManualFragment).getParentViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so updates follow the view's lifecycle; a null index,
        // or one outside faceLights, leaves the bars where they are. For example, with two face
        // lights, index 2 fails the check and nothing moves.
        relightViewModel.selectedFaceIndex.observe(viewLifecycleOwner) { selectIndex ->
            selectIndex?.let {
                it.takeIf {
                    ListUtils.isValidIndex(relightViewModel.manualEffect.faceLights, it)
                }?.let {
                    // The bars read from the chosen entry, so switching faces shows that face's
                    // stored values rather than the last dragged position.
                    val faceLight = relightViewModel.manualEffect.faceLights[it]
                    mViewBinding.xsbColor.setProgressWithAnimation(faceLight.light.color, true)
                    mViewBinding.xsbIntensity.setProgressAnimated(faceLight.light.intensity, true)
                    mViewBinding.xsbRange.setProgressAnimated(faceLight.light.range, true)
                }
            }
        }

        mViewBinding.xsbColor.addSeekBarListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(position: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    // The selection is re-read on every step; with no selection or an out-of-range
                    // index, the bar still moves but nothing is stored and no event is posted.
                    relightViewModel.selectedFaceIndex.value?.let {
                        it.takeIf { index ->
                            ListUtils.isValidIndex(relightViewModel.manualEffect.faceLights, index)
                        }?.let {
                            relightViewModel.manualEffect.faceLights[it].light.color = position
                            relightViewModel.faceLightChangeEvent.value = true
                        }
                    }
                }
            }


            // adjustEndEvent is posted even when the drag stored nothing because no valid face was
            // selected.
            override fun onTouchRelease(position: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(position, value, fromUser)
                relightViewModel.adjustEndEvent.value = true
            }
        })

        mViewBinding.xsbIntensity.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(position: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    relightViewModel.selectedFaceIndex.value?.let {
                        it.takeIf { index ->
                            ListUtils.isValidIndex(relightViewModel.manualEffect.faceLights, index)
                        }?.let {
                            relightViewModel.manualEffect.faceLights[it].light.intensity = position
                            relightViewModel.faceLightChangeEvent.value = true
                        }
                    }
                }
            }

            override fun onTouchRelease(position: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(position, value, fromUser)
                relightViewModel.adjustEndEvent.value = true
            }
        })

        mViewBinding.xsbRange.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(position: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    // This value is applied to every face light, not only the selected one.
                    for (light in relightViewModel.manualEffect.faceLights) {
                        // The selected index is not consulted here, and with an empty faceLights
                        // the loop does nothing while faceLightChangeEvent is still posted.
                        light.light.range = position
                    }
                    relightViewModel.faceLightChangeEvent.value = true
                }
            }

            override fun onTouchRelease(position: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(position, value, fromUser)
                relightViewModel.adjustEndEvent.value = true
            }
        })
    }
}
