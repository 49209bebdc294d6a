/*
 * Restores a face's makeup once the model is ready. It clears the render proxy's makeup effects
 * and re-puts every saved color for the given face index. It then builds a parameter map from the
 * view model's beauty and overlay wrappers and either submits or cancels an apply request.
 * StudioMakeupFragmentSelectedFaceObserver creates it after restoring the view model, so the
 * wrappers it reads already belong to the new face.
 */
package com.elrovio.studio.function.makeup;

import android.util.SparseArray;

import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * Reapplies the stored colors and materials for the newly selected face once the model is ready.
 */
final class StudioMakeupFragmentFaceMakeupApplyStep extends Lambda implements Function0 {
    final Integer $faceIndex$inlined;
    final StudioMakeupFragmentSelectedFaceObserver this$0;

    StudioMakeupFragmentFaceMakeupApplyStep(StudioMakeupFragmentSelectedFaceObserver observer, Integer faceIndex) {
        super(0);
        this.this$0 = observer;
        this.$faceIndex$inlined = faceIndex;
    }

    public final void applyMakeup() {
        ANRTrace.e(36832);
        // Colors come from the face index captured when the step was built, while the parameter
        // map below takes the processor's face index at run time.
        SparseArray colorMaterials = this.this$0.fragment.getMakeupViewModel().getMakeupResult().getColorMaterialSet(this.$faceIndex$inlined);
        ((ARKernelRenderProxy) this.this$0.fragment.getMakeupProcessor().getRenderProxy()).clearMakeupEffects();
        // A face with no saved colors only has its effects cleared.
        if (colorMaterials != null) {
            int size = colorMaterials.size();
            // Each color is parsed from getColorOrDefault and stored under its type key; for
            // example, a set with keys 3 and 7 puts two effects.
            for (int i = 0; i < size; i++) {
                ((ARKernelRenderProxy) this.this$0.fragment.getMakeupProcessor().getRenderProxy()).putMakeupEffect(colorMaterials.keyAt(i), MakeupMaterialHelper.Companion.parseColor(((MakeupMaterial) colorMaterials.valueAt(i)).getColorOrDefault()));
            }
        }
        // The map is built from the view model's wrappers rather than from the stored result, so
        // it reflects the state that restoreMakeupResult left.
        HashMap materialIdMap = MakeupSuitHelper.createParamMapForType(this.this$0.fragment.getMakeupProcessor().getFaceIndex(), this.this$0.fragment.getMakeupViewModel().getBeautyWrappers(), this.this$0.fragment.getMakeupViewModel().getOverlayWrappers());
        // An empty parameter map clears the pending request instead of applying it, so materials
        // from the last face are dropped.
        if (materialIdMap.isEmpty()) {
            ((ARKernelRenderProxy) this.this$0.fragment.getMakeupProcessor().getRenderProxy()).newApplyRequest().cancel();
        } else {
            ((ARKernelRenderProxy) this.this$0.fragment.getMakeupProcessor().getRenderProxy()).newApplyRequest().setParams(materialIdMap).submit(Boolean.valueOf(true));
        }
        // Render only after both the colors and the materials have been updated, so the frame
        // shows the full new state.
        BaseEffectProcessor.requestRender$default(this.this$0.fragment.getMakeupProcessor(), false, null, 3, null);
        ANRTrace.a(36832);
    }

    /**
     * Wraps applyMakeup for Function0 and returns Unit.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(36831);
        applyMakeup();
        Object obj = Unit.INSTANCE;
        ANRTrace.a(36831);
        return obj;
    }
}
