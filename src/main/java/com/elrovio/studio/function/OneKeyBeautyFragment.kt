/*
 * Applies one-tap auto beauty with an adjustable strength from 0 to 100. onCreateView picks the
 * starting strength and stores it in effectData, which drives both the seek bar and the renderer.
 * onGlReady builds an AutoBeautyProcessor, may attach a hair-mask texture, and sets its intensity
 * from that strength. Seek-bar events from onPostEnter keep effectData and the processor's
 * intensity in step. Confirm saves the value as the next default, logs analytics and passes
 * effectData to confirmEffect.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.context.AppContext
import app.settings.AppSettings
import app.settings.CameraConfig2
import com.elrovio.beautymain.data.BeautyIntensityLimits
import com.elrovio.beautyplus.databinding.FragmentStudioAutoBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.camera.data.FrameProcessor
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.processor.AutoBeautyProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.widget.XSeekBar
import com.res.provider.ResSTRING

class OneKeyBeautyFragment : BaseSubFragment() {
    override var topOffset = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()

    /**
     * Replaced by restoreEffect. effectResult reads it through a getter, so it always returns the
     * current object.
     */
    var effectData = AutoManualEffect(SubModuleEnum.OneKeyBeauty)
    private lateinit var mViewBinding: FragmentStudioAutoBinding
    override val effectResult: BaseEffect
        get() = effectData

    override fun restoreEffect(t: BaseEffect) {
        effectData = t as AutoManualEffect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentStudioAutoBinding.inflate(inflater)
        mViewBinding.fragment = this
        // The saved strength is used first, falling back to the default intensity.
        var strength =
            AppSettings.getSimpleBeautyFlag(context, BeautyIntensityLimits.DEFAULT_INTENSITY)
        deepLinkEntity?.let {
            // A deep-link strength of zero or more overrides the saved value; for example,
            // strength=70 starts at 70. A negative value keeps the saved one.
            it.getParameterInt("strength").takeIf { it >= 0 }?.let { strength = it }
        }

        effectData.putAutoEffectAlpha(strength)
        mViewBinding.seekBar.setProgress(effectData.getAutoEffectAlphaAt())
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)
        return mViewBinding.root
    }

    override fun onGlReady() {
        val processor = AutoBeautyProcessor()
        addEffectProcessor(processor)

        // The mask is built only when that camera setting is on and the processor's detect data
        // has no hair mask yet. The current image bitmap is loaded and uploaded as a texture
        // before being assigned.
        if (CameraConfig2.isRemoveBeverageAcne(AppContext.getContext()) && processor.detectData.hairMask == null) {
            processor.detectData.let {
                val frameProcessor = FrameProcessor()
                frameProcessor.loadBitmap(studioViewModel.imageHolder.getBitmap())
                frameProcessor.uploadBitmapToTexture()
                it.hairMask = frameProcessor
            }
        }
        // Stored strength 60 becomes an intensity of 0.6.
        processor.intensity = effectData.getAutoEffectAlphaAt().toFloat() / 100
        processor.onRenderFinished(processor.disFBOEntity);
        // Assigned only after setup, so the seek-bar listeners do nothing until GL is ready.
        this.processor = processor
    }

    override fun onRouterEntity(routerEntity: RouterEntity) {
        // Writes the current strength back under the same "strength" key that onCreateView reads.
        routerEntity.addParameter("strength", effectData.getAutoEffectAlphaAt().toString())
    }

    override fun onClickConfirm() {
        // Saves the value as the new start strength, which getSimpleBeautyFlag returns next time.
        AppSettings.setSimpleBeautyFlag(context, effectData.getAutoEffectAlphaAt())
        AnalyticsAgent2.logSingleParamEvent(
            getString(ResSTRING.meitu_statistics_beauatretouchyes), "一键美颜滑竿值",
            effectData.getAutoEffectAlphaAt().toString()
        )
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "whole_beauty")
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
        confirmEffect(effectData)
    }

    override fun onPostEnter() {
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(progress: Int, fValue: Float, fromUser: Boolean) {
                // Ignores programmatic changes, such as the setProgress call in onCreateView.
                if (!fromUser) return
                processor?.let {
                    effectData.putAutoEffectAlpha(progress)
                    it.intensity = progress / 100f
                    // While dragging, rendering uses requestRender(false).
                    it.requestRender(false)
                }
            }

            override fun onTouchRelease(progress: Int, fValue: Float, fromUser: Boolean) {
                if (!fromUser) return
                processor?.let {
                    effectData.putAutoEffectAlpha(progress)
                    it.intensity = progress / 100f
                    // On release, the default requestRender overload is called.
                    it.requestRender()
                }
            }
        })
    }

    /**
     * Null until onGlReady.
     */
    private var processor: AutoBeautyProcessor? = null
}
