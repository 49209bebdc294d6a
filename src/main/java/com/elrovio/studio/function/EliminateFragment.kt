/*
 * Hosts the elimination-pen screen, where the user paints a mask on a PaintMaskLayer and each
 * finished stroke goes to a PenEliminateEffectProcessor. An eraser stroke calls applyMaskEffect,
 * and any other stroke calls applyEffectWithParam. A stroke that returns true is recorded through
 * AutoManualStackLogic and refreshes the magnifier bitmap. The processor exists only after
 * onGlReady, so strokes before then find it null and record nothing. Undo/redo state changes keep
 * the effect's manual flag in step with the stack.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.context.AppContext
import com.elrovio.beautyplus.databinding.StudioManualBinding as FragmentStudioManualBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.function.automanual.AutoManualStackLogic
import com.elrovio.studio.function.automanual.CppPaintAutoManual
import com.elrovio.studio.layer.PaintMaskLayer
import com.elrovio.studio.processor.PenEliminateEffectProcessor
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.renvozo.library.device2.DeviceUtils
import java.util.HashMap

class EliminateFragment : BaseSubFragment() {
    override var topOffset = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()
    private lateinit var mViewBinding: FragmentStudioManualBinding
    /**
     * This stays null until onGlReady assigns it.
     */
    var processor: PenEliminateEffectProcessor? = null
    private lateinit var paintMaskLayer: PaintMaskLayer
    var eliminationEffect = AutoManualEffect(SubModuleEnum.EliminationPen)

    /**
     * The lazy stack logic captures whichever eliminationEffect instance exists on its first use,
     * so a later restoreEffect does not change that captured instance.
     */
    private val autoManualStackLogic by lazy { AutoManualStackLogic(eliminationEffect, this) }

    init {
        visible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val paintStrokeLayer = PaintMaskLayer(mActivity)
        addLayer(paintStrokeLayer)
        paintStrokeLayer.setResultCallback { isEraser, maskBitmap ->
            runAfterDelay {
                // The result is null when the processor is not ready yet.
                val result: Boolean? = if (isEraser) {
                    processor?.applyMaskEffect(maskBitmap)
                } else {
                    processor?.applyEffectWithParam(maskBitmap)
                }
                // Only a true result pushes the stroke onto the stack and updates the magnifier.
                if (result == true) {
                    autoManualStackLogic.onManualEffectConfirm(isEraser, true)
                    mViewBinding.magnifyComponent.setMagnifyBitmap(processor?.getEffectBitmap())
                }
            }
        }
        // The layer is kept so that onGlReady can bind it into the manual paint logic.
        paintMaskLayer = paintStrokeLayer
        return FragmentStudioManualBinding.inflate(inflater).also {
            mViewBinding = it
            it.setFragment(this)
        }.root
    }

    override val effectResult: BaseEffect get() {
        return eliminationEffect
    }

    override fun restoreEffect(t: BaseEffect) {
        eliminationEffect = t as AutoManualEffect
    }

    override fun onClickConfirm() {
        val param: MutableMap<String, String> = HashMap(4)
        param["是否购买"] = BaseEffect.statusText.describe(eliminationEffect, true)
        AnalyticsAgent2.logEventInternal("eliminate_yes", param)
        AppsFlyerController.logEvent2(AppContext.getContext(), "part_edit")
        AppsFlyerController.logEvent2(AppContext.getContext(), "Sub_related_event")
        // Both analytics events are logged before the base confirm runs.
        super.onClickConfirm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)
        addAnimatedView(mViewBinding.undoRedo)
        // Brush size from the router entity, 30 when it carries none
        val size = deepLinkEntity?.getParameterInt("size")?.takeIf { it != -1 } ?: 30
        mViewBinding.paintEraserComponent.setPaintParams(
            size,
            DeviceUtils.getMinScreenSide() * 0.015f,
            DeviceUtils.getMinScreenSide() * 0.06f
        )
        getViewModel(UndoRedoComponent.UndoRedoViewModel::class.java).stateLiveData
            .observe(viewLifecycleOwner) {
                // The effect is flagged as manual whenever the stack holds at least one entry.
                eliminationEffect.setHasManualEffect(!autoManualStackLogic.getEffectStack().isEmpty())
            }
    }

    override fun onRouterEntity(routerEntity: RouterEntity) {
        // This stores the current brush progress, which onViewCreated reads back through the
        // "size" parameter.
        routerEntity.addParameter("size", mViewBinding.paintEraserComponent.paintProgress.toString())
    }

    override fun onGlReady() {
        val processor = PenEliminateEffectProcessor()
        addEffectProcessor(processor)

        // The manual binding must be set before the first stroke can be confirmed, since
        // onManualEffectConfirm depends on it.
        autoManualStackLogic.setManualEffectBinding(CppPaintAutoManual(processor, paintMaskLayer, mViewBinding.magnifyComponent))

        // The bitmaps are initialised first so the magnifier receives a ready effect bitmap.
        processor.initBitmaps()
        mViewBinding.magnifyComponent.setMagnifyBitmap(processor.getEffectBitmap())
        // The field is assigned last, so stroke callbacks only reach a processor that has already
        // been initialised.
        this.processor = processor
    }

    override fun releaseGlResources() {
        super.releaseGlResources()
        // The undo/redo history is cleared once the GL resources are gone.
        mViewBinding.undoRedo.undoRedoViewModel.clearAll()
    }

    override fun onPostEnter() {
        super.onPostEnter()
        processor?.attachFragment(this)
    }
}
