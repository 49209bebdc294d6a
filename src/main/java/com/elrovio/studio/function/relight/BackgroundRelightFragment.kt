/*
 * Edits the background light of the manual relight effect through three seek bars for color,
 * intensity and range. The view model comes from the parent RelightManualFragment, so this
 * fragment only works as a child of that fragment. When the view is created, the bars are seeded
 * from manualEffect.backgroundLight.light. After that, user drags write back into that light and
 * post backgroundChangeEvent, and each release posts adjustEndEvent.
 */
package com.elrovio.studio.function.relight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentRelightBackgroundBinding
import com.elrovio.widget.XSeekBar

class BackgroundRelightFragment : BaseFragment() {

    /**
     * Inflated on first access and returned as the root from onCreateView, so every call hands
     * back the same view tree.
     */
    private val mViewBinding by lazy { FragmentRelightBackgroundBinding.inflate(layoutInflater) }

    /**
     * Resolved on first use by casting parentFragment, which throws if there is no parent or the
     * parent is another type.
     */
    private val relightViewModel: LightViewModel by lazy { (parentFragment as RelightManualFragment).getParentViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mViewBinding.xsbColor.setColorTemp(false)
        // The bars are seeded before any listener is attached, so these programmatic setProgress
        // calls are not reported to the listeners below.
        mViewBinding.xsbColor.setProgress(relightViewModel.manualEffect.backgroundLight.light.color)
        mViewBinding.xsbIntensity.setProgress(relightViewModel.manualEffect.backgroundLight.light.intensity)
        mViewBinding.xsbRange.setProgress(relightViewModel.manualEffect.backgroundLight.light.range)

        mViewBinding.xsbColor.addSeekBarListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(position: Int, value: Float, fromUser: Boolean) {
                // The fromUser guard stops progress changes made by code from being stored or
                // signalled as a background change.
                if (fromUser) {
                    relightViewModel.manualEffect.backgroundLight.light.color = position
                    relightViewModel.backgroundChangeEvent.value = true
                }
            }

            // Posts adjustEndEvent on every release, whether or not fromUser is set, to mark the
            // end of an adjustment apart from the per-step change events.
            override fun onTouchRelease(position: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(position, value, fromUser)
                relightViewModel.adjustEndEvent.value = true
            }
        })

        mViewBinding.xsbIntensity.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(position: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    relightViewModel.manualEffect.backgroundLight.light.intensity = position
                    relightViewModel.backgroundChangeEvent.value = true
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
                    relightViewModel.manualEffect.backgroundLight.light.range = position
                    relightViewModel.backgroundChangeEvent.value = true
                }
            }

            override fun onTouchRelease(position: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(position, value, fromUser)
                relightViewModel.adjustEndEvent.value = true
            }
        })
    }
}
