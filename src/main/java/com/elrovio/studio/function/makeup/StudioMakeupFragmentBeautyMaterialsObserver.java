/*
 * Reacts to a new beauty material map, keyed by makeup type, by updating the selected wrapper in
 * the makeup view model, storing the map in the makeup result under the processor's current face
 * index, and queueing a StudioMakeupFragmentFaceMaterialsApplyStep through runWhenModelReady to
 * push it to the kernel. onChanged only forwards to applyFaceMaterials. A render request follows,
 * and when the studio panel is open, so do a showPro call and a proSymbolEvent update. All state
 * lives in the fragment and its view models; this observer keeps only the fragment reference.
 */
package com.elrovio.studio.function.makeup;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.res.ANRTrace;

import kotlin.Pair;

/**
 * Observes the beauty (non-slider) material map and pushes it into the result, the kernel and the
 * panel state.
 */
final class StudioMakeupFragmentBeautyMaterialsObserver<T> implements Observer<SparseArray<MakeupMaterial>> {
    /**
     * The owning fragment, the only route to the makeup view model, the processor and the studio
     * view model that every step here reads.
     */
    final StudioMakeupFragment fragment;

    StudioMakeupFragmentBeautyMaterialsObserver(StudioMakeupFragment studioMakeupFragment) {
        this.fragment = studioMakeupFragment;
    }

    public final void applyFaceMaterials(SparseArray<MakeupMaterial> materials) {
        ANRTrace.e(10778);
        // Skips the update while the beauty wrappers live data has no active observers, for
        // example when the view is not shown.
        if (!this.fragment.getMakeupViewModel().getBeautyWrappersLive().isFlag()) {
            // Each exit path repeats the ANRTrace.a call with the same id passed to ANRTrace.e on
            // entry.
            ANRTrace.a(10778);
            return;
        }
        MakeupMaterial material;
        // The selected group is read straight from the live data. With no selection the wrapper
        // update is skipped, but the map is still stored, applied and rendered.
        MakeupGroup selectedGroup = (MakeupGroup) ((LiveData) this.fragment.getMakeupViewModel().getSelectedGroupLive()).getValue();
        if (selectedGroup != null) {
            // The lookup is by group type, so a map with no entry for that type yields null and
            // clears the selection in the non-slider branch.
            material = materials.get(selectedGroup.getType());
            // Slider groups take their selection from the overlay wrappers. They only do so when a
            // beauty wrapper of that type exists; otherwise the selection is reset to null.
            if (MakeupMaterialHelper.Companion.isSliderType(selectedGroup.getType())) {
                if (this.fragment.getMakeupViewModel().containsBeautyWrapper(selectedGroup.getType())) {
                    MakeupViewModel.updateSelectedWrapperWithDefaults(this.fragment.getMakeupViewModel(), (MakeupMaterial) this.fragment.getMakeupViewModel().getOverlayWrappers().get(selectedGroup.getType()), false, 2, null);
                } else {
                    MakeupViewModel.updateSelectedWrapperWithDefaults(this.fragment.getMakeupViewModel(), null, false, 2, null);
                }
            } else if (material == null) {
                MakeupViewModel.updateSelectedWrapperWithDefaults(this.fragment.getMakeupViewModel(), null, false, 2, null);
            } else {
                MakeupViewModel.updateSelectedWrapperWithDefaults(this.fragment.getMakeupViewModel(), material, false, 2, null);
            }
        }
        // The materials are saved for the current face before the deferred apply, so switching
        // faces can restore them.
        this.fragment.getMakeupViewModel().getMakeupResult().putMakeupMaterials(this.fragment.getMakeupProcessor().getFaceIndex(), materials);
        // The step captures this same map instance, so it applies the map as given here, combined
        // with whatever overlay wrappers exist when the step actually runs.
        this.fragment.runWhenModelReady(new StudioMakeupFragmentFaceMaterialsApplyStep(this, materials));
        // Rendering is requested right away, whether or not the queued step has already run.
        BaseEffectProcessor.requestRender$default(this.fragment.getMakeupProcessor(), false, null, 3, null);
        if (this.fragment.getStudioViewModel().isPanelOpen()) {
            // A value of 3 is used when makeup is selected and 0 when none is; both values are
            // passed to showPro.
            int visibility = 3;
            StudioMakeupFragment studioMakeupFragment = this.fragment;
            if (!this.fragment.getMakeupViewModel().hasSelectedMakeup()) {
                visibility = 0;
            }
            studioMakeupFragment.showPro(visibility, false);
            // The pair is (has any makeup, true), sent so the studio can refresh its
            // selected-state UI.
            this.fragment.getStudioViewModel().getProSymbolEvent().setValue(new Pair(Boolean.valueOf(this.fragment.getMakeupViewModel().hasSelectedMakeup()), Boolean.valueOf(true)));
        }
        ANRTrace.a(10778);
    }

    /**
     * LiveData delivers each new map here; all the work happens in applyFaceMaterials.
     */
    @Override
    public void onChanged(SparseArray<MakeupMaterial> obj) {
        ANRTrace.e(10777);
        applyFaceMaterials(obj);
        ANRTrace.a(10777);
    }
}
