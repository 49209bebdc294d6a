package com.elrovio.studio.function

import android.graphics.Path
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effectrender.WhiteTeethFilter
import com.elrovio.studio.function.automanual.GlPaintAutoManual
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.elrovio.studio.processor.PaintEffectProcessor
import com.renvozo.core.processor.FilterProcessor
import com.renvozo.core.types.NativeBitmap
import com.res.ANRTrace

/**
 * [LampDefLibrary.XMP_LAMP_LUT] 美白牙齿
 */
class TeethWhiteFragment : BaseSubFragment(), ScaleGestureLayer.ComparingListener,
    ScaleGestureLayer.AutoComparingListener, AutoStateManager.AutoManager {

    /**
     * 按人脸设置美白牙齿强度
     */
    internal inner class WhiteTeethStrengthProcessor(renderProxy: RenderProxyBase) : MultiFaceEffectProcessor(renderProxy) {
        override fun applyToProxy(renderProxy: RenderProxyBase, faceId: Int, lastEffectFBOEntity: FboEntity) {
            ANRTrace.e(8498)
            // The proxy handed in is assumed to be a WhiteTeethFilter; any other proxy type throws
            // ClassCastException here.
            applyStrength(renderProxy as WhiteTeethFilter, faceId, lastEffectFBOEntity)
            ANRTrace.a(8498)
        }

        fun applyStrength(renderProxy: WhiteTeethFilter, faceId: Int, lastEffectFBOEntity: FboEntity) {
            ANRTrace.e(8498)
            val strength = effect.getAutoEffectAlphaAt(faceId)
            // The stored alpha is a 0..100 percentage; the filter takes 0..1, so 60 becomes 0.6.
            renderProxy.setWhiteTeethStrength(strength.toFloat() / 100)
            ANRTrace.a(8498)
        }
    }

    internal inner class WhiteLutEffect(private val processor: PaintEffectProcessor, paintProcessor: PaintEffectProcessor, layer: PaintMaskLayer) : GlPaintAutoManual(paintProcessor, layer) {
        override fun processFbos(srcFBOEntity: FboEntity, maxEffectFBOEntity: FboEntity) {
            ANRTrace.e(6150)
            // Reads the source FBO back to the CPU so the LUT can be applied to a NativeBitmap,
            // then uploads the result as the full-strength layer.
            val bitmap = NativeBitmap.createBitmap(TextureHelper.readBitmap(srcFBOEntity))

            // Full strength 1.0 is baked in here; per-face or manual strength is applied later
            // when mixing with the mask.
            FilterProcessor.renderLutProc(bitmap, "style/whiteLut", 1.0f)

            TextureHelper.uploadBitmap(bitmap.image, maxEffectFBOEntity)
            // The native pixels are released only after the upload, so the upload must stay before
            // this call.
            bitmap.recycle()
            ANRTrace.a(6150)
        }
    }

    override fun manualAlpha(alpha: Int) {
        ANRTrace.e(21482)
        // The processor is forwarded the alpha before the base class handles it, so both see the
        // same value.
        processor?.manualAlpha(alpha)
        super.manualAlpha(alpha)
        ANRTrace.a(21482)
    }

    override fun canRevert(): Boolean {
        ANRTrace.e(155366)
        if (effect is AutoManualEffect) {
            val canRevert = (effect as AutoManualEffect).canRevert()
            ANRTrace.a(155366)
            return canRevert;
        }
        ANRTrace.a(155366)
        return false;
    }

    override fun onManualSet() {
        ANRTrace.e(21480)
        super.onManualSet()
        visible = false
        resetBottomSpace()
        ANRTrace.a(21480)
    }

    override fun isReadOnly(): Boolean {
        ANRTrace.e(21481)
        // Both super types provide isReadOnly; the AutoComparingListener version is the one
        // chosen.
        val readOnly = super<ScaleGestureLayer.AutoComparingListener>.isReadOnly()
        ANRTrace.a(21481)
        return readOnly;
    }

    override fun setComparing(comparing: Boolean) {
        ANRTrace.e(21477)
        super.setComparing(comparing)
        ANRTrace.a(21477)
    }

    override fun onGlReady() {
        ANRTrace.e(21471)
        // The auto result already exists, so the saved path and mask are rebuilt from it instead
        // of running the whole pipeline again.
        if (effect is AutoManualEffect) {//此时不用重算，只需要拿算好的 两个特征 showedAutoEffectAlpha 和 autoManual_path 去创建path
            processor?.let {
                if (effect.canRevert()) {
                    // The source image is set before the LUT layer is built from disFBOEntity.
                    it.setSrcImage()
                    val whiteTeethEffectProcessor = PaintEffectProcessor()
                    val whiteLayer = PaintMaskLayer()
                    autoManualProcessor = WhiteLutEffect(it, whiteTeethEffectProcessor, whiteLayer)

                    val autoManual = (effect as AutoManualEffect)
                    // The layer must be loaded before the path and face mask are applied to it.
                    whiteTeethEffectProcessor.loadEffectImage(whiteLayer, it.disFBOEntity)
                    autoManualProcessor?.setPath(autoManual.autoManualPath)
                    autoManualProcessor?.mix2FaceMask(it.faceDetectCache)
                    whiteTeethEffectProcessor.requestRender()
                }
            }
            ANRTrace.a(21471)
            return
        }
        //lut需要的磨皮
        val beautyEffectProcessor = PaintEffectProcessor()
        // This processor supplies the smoothed base image that the LUT and the teeth mix render on
        // top of.
        mRenderProxy.addEffectProcessor(beautyEffectProcessor)
        //不需要美型
        mRenderProxy.includeModule(EProcessModule.MODULE_BEAUTY, true)
        mRenderProxy.includeModule(EProcessModule.MODULE_FACE, true)
        mRenderProxy.includeModule(EProcessModule.MODULE_MONO, true)
        mRenderProxy.includeModule(EProcessModule.MODULE_PEARL, true)
        mRenderProxy.includeModule(EProcessModule.MODULE_PEARL_NEW, true)
        mRenderProxy.includeModule(EProcessModule.MODULE_TEETH, true)


        val whiteTeethEffectProcessor = PaintEffectProcessor()
        val maskMaxLayer = PaintMaskLayer()
        autoManualProcessor = WhiteLutEffect(beautyEffectProcessor, whiteTeethEffectProcessor, maskMaxLayer)
        //处理美白

        val teethWhiteEffectProcessor = WhiteTeethStrengthProcessor(mRenderProxy)
        mRenderProxy.addEffectProcessor(teethWhiteEffectProcessor)

        //混合美白
        beautyEffectProcessor.setCustomEffectProcessor(whiteTeethEffectProcessor)
        val bitmaps = ArrayList<NativeBitmap>()
        // The range 0..MAX_FACE_COUNT is inclusive, so it creates MAX_FACE_COUNT + 1 bitmaps.
        for (i in 0..FaceDetectUtils.MAX_FACE_COUNT) {
            bitmaps.add(NativeBitmap())
        }

        PresetsLoader.loadBitmaps(mContext, "lamp/whiteTeeth", bitmaps, 1)

        teethWhiteEffectProcessor.presetFilter(presetName = FilterIds.Presets.XMP_LAMP_LUT, initMask = true) { presetFilter ->
            if (presetFilter is FaceMaskPresetFilter) presetFilter.faceMain.setFaceMaskChannel(0)
            presetFilter.setBitmaps(bitmaps)
            presetFilter
        }

        // The bitmaps are recycled right after presetFilter returns, so setBitmaps must have used
        // them by then.
        bitmaps.forEach {
            it.recycle()
        }
        addEffectProcessor(beautyEffectProcessor)
        ANRTrace.a(21471)
    }

    override fun onCompareStateChanged(compare: Boolean) {
        ANRTrace.e(21479)
        ANRTrace.a(21479)
    }

    override fun onAddAutoMask(path: Path?) {
        ANRTrace.e(21470)
        (autoManualProcessor as? WhiteLutEffect)?.let {
            // When hidden, a null path is set and the helper is told the path is finished, so the
            // auto flow does not wait on a mask.
            if (visible) {
                it.setPath(path)
            } else {
                it.setPath(null)
                autoHelper?.onPathCreateFinish()
            }
        }
        ANRTrace.a(21470)
    }

    override fun onPostEnter() {
        ANRTrace.e(21469)
        contrastGestureView?.setOnTouchListener { view, motionEvent ->
            if (scaleGestureLayer.mHandler.mCurrentMode != ScaleGestureLayer.TouchLayerHandler.VIEW_MODE) {
                if (forbiddenCallback != null) {
                    forbiddenCallback!!.forbiddenTouch()
                }
            }
            return@setOnTouchListener false
        }

        animateIn(contentView, {
            if (visible) {
                if (forbiddenCallback != null) {
                    forbiddenCallback!!.limitTouch()
                }
                scaleGestureLayer!!.setEnableTouch(true)
                scaleGestureLayer!!.mHandler!!.mTouchEventListener = this@TeethWhiteFragment
                scaleGestureLayer!!.setCallbacks(this@TeethWhiteFragment)
                scaleGestureLayer.enableComparing(this@TeethWhiteFragment)
                activateComparing(true)
            }
        })

        // On entry the effect is reverted to its auto state, so manual edits start from the auto
        // result.
        if (effect is AutoManualEffect) {
            effect = (effect as AutoManualEffect).revert()
        }
        bottomAnimRunnable = Runnable {
            resetBottomSpace()
            (autoManualProcessor as? WhiteLutEffect)?.openManual(this@TeethWhiteFragment)
        }
        activateAutoManual(this)
        ANRTrace.a(21469)
    }

    override fun onCancel2() {
        ANRTrace.e(21483)
        // Cancel first leaves manual mode when there is something to revert; only otherwise does
        // it exit the function.
        if (autoManualRevert()) {
            autoManualProcessor?.closeManual()
        } else {
            super.onCancel2()
        }
        ANRTrace.a(21483)
    }

    override fun onRedo() {
        ANRTrace.e(155362)
        // Redo and undo share backReset; the flag is true for redo and false for undo.
        backReset(true)
        ANRTrace.a(155362)
    }

    override fun onUndo() {
        ANRTrace.e(155364)
        backReset(false)
        ANRTrace.a(155364)
    }
}
