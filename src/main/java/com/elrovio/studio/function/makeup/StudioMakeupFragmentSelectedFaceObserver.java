/*
 * On a face-selection value, it sets the makeup result's intensity for that face, selects the face
 * on the processor and clears the proxy's makeup effects. It then restores the view model from the
 * makeup result and queues StudioMakeupFragmentFaceMakeupApplyStep to reapply colors and materials
 * once the model is ready.
 */
package com.elrovio.studio.function.makeup;

import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.res.ANRTrace;

/**
 * Reacts when a different face is selected by switching the processor and the makeup result to
 * that face.
 */
public final class StudioMakeupFragmentSelectedFaceObserver extends NoStickLiveData.VersionedObserver {
    final StudioMakeupFragment fragment;

    StudioMakeupFragmentSelectedFaceObserver(StudioMakeupFragment studioMakeupFragment) {
        this.fragment = studioMakeupFragment;
    }

    /**
     * Casts the raw value to Integer; a value of any other type fails with ClassCastException.
     */
    @Override
    public void onValue(Object it) {
        ANRTrace.e(30607);
        onAccept((Integer) it);
        ANRTrace.a(30607);
    }

    public void onAccept(@Nullable Integer faceIndex) {
        ANRTrace.e(30606);
        // A null face index is ignored.
        if (faceIndex != null) {
            faceIndex.intValue();
            this.fragment.getMakeupViewModel().getMakeupResult().setIntensity(faceIndex);
            // Selecting the face on the processor first means later getFaceIndex calls, including
            // the parameter map in the queued step, use this face.
            this.fragment.getMakeupProcessor().selectFaceIndex(faceIndex);
            ((ARKernelRenderProxy) this.fragment.getMakeupProcessor().getRenderProxy()).clearMakeupEffects();
            // The view model state must be restored before the deferred apply reads the wrappers.
            this.fragment.getMakeupViewModel().restoreMakeupResult(faceIndex, this.fragment.getMakeupViewModel().getMakeupResult());
            this.fragment.runWhenModelReady(new StudioMakeupFragmentFaceMakeupApplyStep(this, faceIndex));
        }
        ANRTrace.a(30606);
    }
}
