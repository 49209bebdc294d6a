/*
 * Relight atmosphere panel with a warm and a cold preset. A segment group picks the preset, and
 * three sliders edit its color temperature, saturation and intensity in the relight config of the
 * parent's view model. The warm-selected event is the hub: the segment listener writes it, and its
 * observer moves the segment and animates all sliders to that preset's stored values. Drags write
 * only to the selected preset and raise params-changed; each release raises apply.
 */
package com.elrovio.studio.function.relight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.HslAdjustBindingBase
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup
import com.elrovio.widget.XSeekBar

class AtmosphereRelightFragment : BaseFragment() {

    /**
     * Created on first access and kept for the fragment's life, so every onCreateView returns the
     * same root view.
     */
    private val mViewBinding: HslAdjustBindingBase by lazy {
        HslAdjustBindingBase.inflate(layoutInflater)
    }

    /**
     * Requires the parent fragment to be a RelightManualFragment; any other parent, or none, makes
     * the cast throw on first use.
     */
    private val relightViewModel: LightViewModel by lazy {
        (parentFragment as RelightManualFragment).getParentViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the binding's root, inflated on first access to mViewBinding.
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * Order matters here. The warm flag and initial progress are set before any listener is
     * attached, so those setProgress calls reach no listener of this fragment. The observer is
     * registered last, and since LiveData hands a newly active observer its current value, it also
     * runs once with true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.colorTempSeekBar.setColorTemp(false)
        //初始化选中暖光
        mViewBinding.segmentGroup.selectPosition(0)
        mViewBinding.segmentGroup.setSelected(0)
        //设置参数
        relightViewModel.getWarmSelectedEvent().value = true
        // Initial, unanimated positions come from the warm preset to match the selection above.
        mViewBinding.colorTempSeekBar.setProgress(relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().getColorTemp())
        mViewBinding.saturationSeekBar.setProgress(relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().getSaturation())
        mViewBinding.intensitySeekBar.setProgress(relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().getIntensity())
        //设置监听
        mViewBinding.segmentGroup.setOnSelectListener(object : XSegmentButtonGroup.OnSelectListener {
            override fun onSelected(position: Int, selected: Boolean) {
                // Only selection, not deselection, changes the flag: position 0 means warm and any
                // other position means cold. For example, tapping position 1 sets false, and the
                // observer then loads the cold values.
                if (selected) {
                    relightViewModel.getWarmSelectedEvent().value = position == 0
                }
            }
        })
        //色温
        mViewBinding.colorTempSeekBar.addSeekBarListener(object : XSeekBar.ProgressListener {

            override fun onTouchDown(progress: Int, value: Float) {
                super.onTouchDown(progress, value)
            }

            override fun onProgressChanged(progress: Int, value: Float, fromUser: Boolean) {
                super.onProgressChanged(progress, value, fromUser)
            }

            // Only changes reported as from the user are stored. The progress goes into the warm
            // or cold preset according to isWarmSelected, and params-changed is raised on every
            // step of the drag.
            override fun onProgressChanging(progress: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    if (relightViewModel.isWarmSelected()) {
                        relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().setColorTemp(progress)
                    } else {
                        relightViewModel.getRelightConfig().getAtmosphereConfig().getCold().setColorTemp(progress)
                    }
                    relightViewModel.getParamsChangedEvent().value = true

                }
            }

            // Release always raises the apply event, even when fromUser is false; the drag has
            // already stored the value.
            override fun onTouchRelease(progress: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(progress, value, fromUser)
                relightViewModel.getApplyEvent().value = true
            }
        })
        //饱和度
        mViewBinding.saturationSeekBar.addListener(object : XSeekBar.ProgressListener {

            override fun onTouchDown(progress: Int, value: Float) {
                super.onTouchDown(progress, value)
            }

            override fun onProgressChanged(progress: Int, value: Float, fromUser: Boolean) {
                super.onProgressChanged(progress, value, fromUser)
            }

            // Same rule as for color temperature, applied to the selected preset's saturation.
            override fun onProgressChanging(progress: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    if (relightViewModel.isWarmSelected()) {
                        relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().setSaturation(progress)
                    } else {
                        relightViewModel.getRelightConfig().getAtmosphereConfig().getCold().setSaturation(progress)
                    }

                    relightViewModel.getParamsChangedEvent().value = true
                }
            }

            // Apply on release, as for color temperature.
            override fun onTouchRelease(progress: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(progress, value, fromUser)
                relightViewModel.getApplyEvent().value = true
            }
        })
        //强度
        mViewBinding.intensitySeekBar.addListener(object : XSeekBar.ProgressListener {

            override fun onTouchDown(progress: Int, value: Float) {
                super.onTouchDown(progress, value)
            }

            override fun onProgressChanged(progress: Int, value: Float, fromUser: Boolean) {
                super.onProgressChanged(progress, value, fromUser)
            }

            // Same rule, for intensity.
            override fun onProgressChanging(progress: Int, value: Float, fromUser: Boolean) {
                if (fromUser) {
                    if (relightViewModel.isWarmSelected()) {
                        relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().setIntensity(progress)
                    } else {
                        relightViewModel.getRelightConfig().getAtmosphereConfig().getCold().setIntensity(progress)
                    }
                    relightViewModel.getParamsChangedEvent().value = true

                }
            }

            // Apply on release, as above.
            override fun onTouchRelease(progress: Int, value: Float, fromUser: Boolean) {
                super.onTouchRelease(progress, value, fromUser)
                relightViewModel.getApplyEvent().value = true
            }
        })

        // Null values are skipped. True selects position 0 and animates the sliders to the warm
        // preset; false selects position 1 and the cold preset. It runs for segment taps and for
        // the initial true set above.
        relightViewModel.getWarmSelectedEvent().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    //暖光
                    mViewBinding.segmentGroup.selectPosition(0)
                    mViewBinding.colorTempSeekBar.setProgressWithAnimation(relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().getColorTemp(), true)
                    mViewBinding.saturationSeekBar.setProgressAnimated(relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().getSaturation(), true)
                    mViewBinding.intensitySeekBar.setProgressAnimated(relightViewModel.getRelightConfig().getAtmosphereConfig().getWarm().getIntensity(), true)
                } else {
                    //冷光
                    mViewBinding.segmentGroup.selectPosition(1)
                    mViewBinding.colorTempSeekBar.setProgressWithAnimation(relightViewModel.getRelightConfig().getAtmosphereConfig().getCold().getColorTemp(), true)
                    mViewBinding.saturationSeekBar.setProgressAnimated(relightViewModel.getRelightConfig().getAtmosphereConfig().getCold().getSaturation(), true)
                    mViewBinding.intensitySeekBar.setProgressAnimated(relightViewModel.getRelightConfig().getAtmosphereConfig().getCold().getIntensity(), true)
                }
            }
        })


    }
}
