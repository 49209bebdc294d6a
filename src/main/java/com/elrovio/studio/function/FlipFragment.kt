/*
 * Mirrors the focused layer horizontally (flag A, the contentLayout button) or vertically (flag B,
 * the bottomLayout button) with a live preview, then commits or reverts the change on confirm or
 * cancel. onCreateView records the layer's flip state on entry as the effect's current flags.
 * onViewCreated locks the canvas's primary gesture handler and wires buttons that toggle the
 * effect's last flags and push them into the layer's preview flags. On confirm, a picture layer
 * has the flip baked into a new bitmap after a delay, while other layers only record a history
 * step; cancel restores the entry flags, and both paths unlock the handler.
 */
package com.elrovio.studio.function

import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FlipFragmentBinding as FragmentFlipBinding
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.DualFlagEffect
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.BitmapUtils
import com.res.ANRTrace
import com.res.provider.ResCOLOR

class FlipFragment : BaseSubFragment() {
    private lateinit var mViewBinding: FragmentFlipBinding
    /**
     * Backs topOffset and starts at the studio item height.
     */
    private var scale: Float = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()
    var effect: DualFlagEffect = DualFlagEffect()
    private var focusLayer: FocusLayerInfo? = null
    /**
     * Backs the readOnly property; the getter and setter pass the value through unchanged.
     */
    private var enabled: Boolean = true

    override var readOnly: Boolean
        get() {
        ANRTrace.begin(3940)
        val lReadOnly = enabled
        ANRTrace.end(3940)
        return lReadOnly
    }

        set(readOnly) {
        ANRTrace.begin(3941)
        enabled = readOnly
        ANRTrace.end(3941)
    }


    override var topOffset: Float
        get() {
        ANRTrace.begin(3934)
        val tmpOffset = scale
        ANRTrace.end(3934)
        return tmpOffset
    }

        set(offset) {
        ANRTrace.begin(3935)
        scale = offset
        ANRTrace.end(3935)
    }

    override val effectResult: BaseEffect get() {
        ANRTrace.begin(3937)
        val temp = effect
        ANRTrace.end(3937)
        return temp
    }

    override fun restoreEffect(effect: BaseEffect) {
        ANRTrace.begin(3939)
        // This cast throws ClassCastException if any other BaseEffect subtype is passed in.
        this.effect = effect as DualFlagEffect
        ANRTrace.end(3939)
    }


    override fun onClickConfirm() {
        ANRTrace.begin(3945)
        AnalyticsAgent2.logSimpleEvent("mirroring_yes")
        // Unlocks the gesture handler that onViewCreated locked, before any branch below runs.
        studioViewModel.canvasContainer.gestureLayer.primaryHandler.locked = false
        if (focusLayer is PictureLayerInfo) {
            if (effect.isEnabled) {
                // The bake runs later through runAfterDelay, so focusLayer and effect are read at
                // that time rather than now.
                runAfterDelay {
                    val bitmap = BitmapUtils.flipBitmap(
                        studioViewModel.imageData.bitmap,
                        effect.isLastA,
                        effect.isLastB
                    )
                    // The flip now lives in the bitmap pixels, so the preview flags are cleared to
                    // keep it from being applied a second time.
                    focusLayer?.isFlipX = false
                    focusLayer?.isFlipY = false
                    focusLayer?.let {
                        // The realFlip flags accumulate across confirms, because each confirmed
                        // flip toggles them. For example, realFlipX false with isLastA true
                        // becomes true, and a second confirmed X flip returns it to false.
                        it.realFlipX = if (effect.isLastA) !it.realFlipX else it.realFlipX
                        it.realFlipY = if (effect.isLastB) !it.realFlipY else it.realFlipY
                        if (it.hasMaskEffect()) {
                            if (effect.isLastA) {
                                // For masked layers, preConcat applies the mirror in bitmap
                                // coordinates about the bitmap centre. postScale then mirrors the
                                // transformed result about the centre of the mask crop rectangle.
                                it.bitmapMatrixBox.preConcat(
                                    MatrixBox(Matrix().apply {
                                        preScale(
                                            -1F, 1F,
                                            bitmap.width / 2F, bitmap.height / 2F
                                        )
                                    })
                                )
                                it.bitmapMatrixBox.postScale(
                                    -1f, 1f,
                                    it.maskCropRectF.centerX(), it.maskCropRectF.centerY()
                                )
                            }
                            // This is the same two-step mirror along Y when the vertical flag is
                            // set; with both flags set, both pairs are applied.
                            if (effect.isLastB) {
                                it.bitmapMatrixBox.preConcat(
                                    MatrixBox(Matrix().apply {
                                        preScale(
                                            1F, -1F,
                                            bitmap.width / 2F, bitmap.height / 2F
                                        )
                                    })
                                )

                                it.bitmapMatrixBox.postScale(
                                    1f, -1f,
                                    it.maskCropRectF.centerX(), it.maskCropRectF.centerY()
                                )
                            }
                            // Recomputes the bitmap's placement from the updated matrix, the
                            // canvas size and the flipped bitmap's dimensions.
                            it.bitmapPosition.set(
                                it.bitmapMatrixBox,
                                studioBinding.canvasContainer.canvasWidth.toFloat(),
                                studioBinding.canvasContainer.canvasHeight.toFloat(),
                                bitmap.width.toFloat(),
                                bitmap.height.toFloat()
                            )
                        }
                    }
                    // confirmEffect receives the baked bitmap; this path does not call exit here.
                    confirmEffect(effect, bitmap, true)
                }
            } else {
                // A picture layer whose effect is disabled exits without baking anything.
                exit()
            }
        } else {
            // A history step is pushed only when there is no focus layer or its flags differ from
            // the entry state, so confirming an unchanged flip adds no step.
            if (focusLayer == null || focusLayer!!.isFlipX != effect.isCurrentA || focusLayer!!.isFlipY != effect.isCurrentB) {
                studioViewModel.pushHistoryStep()
            }
            exit()
        }
        // This runs immediately, before the delayed bake. It appends the effect to a picture
        // layer's result list whether or not the effect is enabled.
        focusLayer?.let {
            (it as? PictureLayerInfo)?.imageResults?.add(effect)
        }
        ANRTrace.end(3945)
    }

    override fun onCancel2() {
        ANRTrace.begin(3946)
        studioViewModel.canvasContainer.gestureLayer.primaryHandler.locked = false
        // A restore and re-render happen only when the layer is missing or its flags have changed.
        // Writing the entry flags back undoes any toggles made while the fragment was open.
        if (focusLayer == null || focusLayer!!.isFlipX != effect.isCurrentA || focusLayer!!.isFlipY != effect.isCurrentB) {
            focusLayer?.isFlipX = effect.isCurrentA
            focusLayer?.isFlipY = effect.isCurrentB
            focusLayer?.updateLayerNode()
            studioViewModel.engine.requestRender(true)
        }
        exit()
        ANRTrace.end(3946)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ANRTrace.begin(3942)
        visible = false
        mViewBinding = FragmentFlipBinding.inflate(inflater)
        // The focused layer is captured once here; all later toggles and the confirm and cancel
        // logic act on this reference.
        focusLayer = studioViewModel.canvasContainer.gestureLayer.focusLayerInfo
        // The entry flip state becomes the effect's current flags, the baseline that confirm and
        // cancel compare against. A missing layer counts as unflipped.
        effect.setCurrentA(focusLayer?.isFlipX ?: false)
        effect.setCurrentB(focusLayer?.isFlipY ?: false)
        mViewBinding.fragment = this
        ANRTrace.end(3942)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        ANRTrace.begin(3952)
        super.onDestroyView()
        ANRTrace.end(3952)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.begin(3943)
        super.onViewCreated(view, savedInstanceState)
        // Locks the primary gesture handler while the fragment is open; onClickConfirm and
        // onCancel2 unlock it.
        studioViewModel.canvasContainer.gestureLayer.primaryHandler.locked = true
        mViewBinding.contentLayout.setOnClickListener {
            ANRTrace.begin(41859)
            // Each tap toggles the last A flag and copies it straight into the layer's preview
            // flag, then re-renders so the flip shows live.
            effect.setLastA(!effect.isLastA)
            focusLayer?.isFlipX = effect.isLastA
            updateTextColors()
            focusLayer?.updateLayerNode()
            studioViewModel.engine.requestRender(true)
            ANRTrace.end(41859)
        }
        mViewBinding.bottomLayout.setOnClickListener {
            ANRTrace.begin(9154)
            // Vertical counterpart of the handler above, using flag B and isFlipY.
            effect.setLastB(!effect.isLastB)
            focusLayer?.isFlipY = effect.isLastB
            updateTextColors()
            focusLayer?.updateLayerNode()
            studioViewModel.engine.requestRender(true)
            ANRTrace.end(9154)
        }
        // This initial call makes the button colours match the effect's flags when the fragment
        // opens.
        updateTextColors()
        ANRTrace.end(3943)
    }

    private fun updateTextColors() {
        ANRTrace.begin(3944)
        // A set flag uses the color_fa64b0 resource and an unset flag uses color_333333. Flag A
        // tints backIcon and titleText, and flag B tints nextIcon and cancelText.
        val textColorA =
            if (effect.isLastA) ResourceUtil.getColor(ResCOLOR.color_fa64b0) else ResourceUtil.getColor(
                ResCOLOR.color_333333
            )
        val textColorB =
            if (effect.isLastB) ResourceUtil.getColor(ResCOLOR.color_fa64b0) else ResourceUtil.getColor(
                ResCOLOR.color_333333
            )
        mViewBinding.backIcon.setTextColor(textColorA)
        mViewBinding.titleText.setTextColor(textColorA)
        mViewBinding.nextIcon.setTextColor(textColorB)
        mViewBinding.cancelText.setTextColor(textColorB)
        ANRTrace.end(3944)
    }
}
