/*
 * Queued by the beauty materials observer, it builds a parameter map from the processor's face
 * index, the captured beauty map and the current overlay wrappers. It submits that map as an apply
 * request on the render proxy, then calls the fragment's access$clearRenderCache. Because the
 * overlay wrappers are read when the step runs, overlay changes made after queueing are included.
 */
package com.elrovio.studio.function.makeup;

import android.util.SparseArray;

import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred step that applies the face materials to the kernel, using the overlay wrappers that
 * exist when it runs.
 */
final class StudioMakeupFragmentFaceMaterialsApplyStep extends Lambda implements Function0 {
    /**
     * The beauty map passed in by the observer; it is the same instance the observer stored in the
     * makeup result.
     */
    final SparseArray $it;
    final StudioMakeupFragmentBeautyMaterialsObserver this$0;

    StudioMakeupFragmentFaceMaterialsApplyStep(StudioMakeupFragmentBeautyMaterialsObserver observer, SparseArray sparseArray) {
        super(0);
        this.this$0 = observer;
        this.$it = sparseArray;
    }

    public final void applyFaceMaterials() {
        ANRTrace.e(26864);
        ((ARKernelRenderProxy) this.this$0.fragment.getMakeupProcessor().getRenderProxy()).newApplyRequest().setParams(MakeupSuitHelper.createParamMapForType(this.this$0.fragment.getMakeupProcessor().getFaceIndex(), this.$it, this.this$0.fragment.getMakeupViewModel().getOverlayWrappers())).submit(Boolean.valueOf(true));
        // Sync runs after the request is applied, so it sees the new state.
        StudioMakeupFragment.access$clearRenderCache(this.this$0.fragment);
        ANRTrace.a(26864);
    }

    /**
     * Wraps applyFaceMaterials for Function0 and returns Unit.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(26863);
        applyFaceMaterials();
        Object obj = Unit.INSTANCE;
        ANRTrace.a(26863);
        return obj;
    }
}
