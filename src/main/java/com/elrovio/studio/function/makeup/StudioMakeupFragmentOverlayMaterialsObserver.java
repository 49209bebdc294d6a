/*
 * Handles a new overlay color map keyed by makeup type. It updates the selected wrapper when a
 * slider group is selected, stores the map as the current face's color materials, and puts each
 * entry's parsed color on the render proxy. Where the proxy has plist data for a type and an alpha
 * can be found, a StudioMakeupFragmentColorApplyStep is queued through runWhenModelReady to write
 * color and alpha into the kernel. After the loop the panel UI is refreshed, in the same way as in
 * the beauty observer.
 */
package com.elrovio.studio.function.makeup;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.RgbaColor;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/**
 * Observes the overlay (color) material map and pushes the colors, with each one's per-face alpha,
 * into the kernel.
 */
final class StudioMakeupFragmentOverlayMaterialsObserver<T> implements Observer<SparseArray<MakeupMaterial>> {
    final StudioMakeupFragment fragment;

    StudioMakeupFragmentOverlayMaterialsObserver(StudioMakeupFragment studioMakeupFragment) {
        this.fragment = studioMakeupFragment;
    }

    public final void applyMaterials(SparseArray<MakeupMaterial> materials) {
        ANRTrace.e(38757);
        // Null maps and updates with no active observer on the overlay live data are ignored.
        if (materials != null && this.fragment.getMakeupViewModel().getOverlayWrappersLive().isFlag()) {
            // Unlike the beauty observer, non-slider selections are left untouched here; only
            // slider groups take their wrapper from this map.
            MakeupGroup selectedGroup = (MakeupGroup) ((LiveData) this.fragment.getMakeupViewModel().getSelectedGroupLive()).getValue();
            if (selectedGroup != null && MakeupMaterialHelper.Companion.isSliderType(selectedGroup.getType())) {
                MakeupViewModel.updateSelectedWrapperWithDefaults(this.fragment.getMakeupViewModel(), (MakeupMaterial) materials.get(selectedGroup.getType()), false, 2, null);
            }
            // The whole map is stored before any entry is applied, so the result holds every
            // entry, even those whose color step is never queued.
            this.fragment.getMakeupViewModel().getMakeupResult().putColorMaterials(this.fragment.getMakeupProcessor().getFaceIndex(), materials);
            int i = 0;
            int size = materials.size();
            while (i < size) {
                int key = materials.keyAt(i);
                MakeupMaterial material = (MakeupMaterial) materials.valueAt(i);
                MakeupMaterialHelper.Companion companion = MakeupMaterialHelper.Companion;
                // Because getColorOrDefault is used, every entry yields a color, and
                // putMakeupEffect runs once per key.
                RgbaColor color2 = companion.parseColor(material.getColorOrDefault());
                ((ARKernelRenderProxy) this.fragment.getMakeupProcessor().getRenderProxy()).putMakeupEffect(key, color2);
                ARKernelPlistDataInterfaceJNI plistData = ((ARKernelRenderProxy) this.fragment.getMakeupProcessor().getRenderProxy()).getPlistData(key);
                // Types without plist data get the stored effect and a render, but no alpha is
                // applied.
                if (plistData != null) {
                    // The alpha goes in a Ref holder, so the queued step reads it through a shared
                    // reference.
                    Ref.ObjectRef alphaRef = new Ref.ObjectRef();
                    Integer alpha;
                    // Slider types carry their own alpha; other types take it from the beauty
                    // wrapper, or none when there is no wrapper.
                    if (companion.isSliderType(key)) {
                        // Alpha is looked up per face with getAlphaFor, so one material can hold
                        // different values for different faces; for example, 45 stored for face 1
                        // becomes 0.45 when the step runs.
                        alpha = material.getAlphaFor(this.fragment.getMakeupProcessor().getFaceIndex());
                    } else {
                        MakeupMaterial beautyWrapper = this.fragment.getMakeupViewModel().getBeautyWrapper(key);
                        if (beautyWrapper != null) {
                            alpha = beautyWrapper.getAlphaFor(this.fragment.getMakeupProcessor().getFaceIndex());
                        } else {
                            alpha = null;
                        }
                    }
                    alphaRef.element = alpha;
                    // The color is read back from the proxy instead of reusing color2, so the step
                    // uses what putMakeupEffect stored for this key.
                    RgbaColor color = ((ARKernelRenderProxy) this.fragment.getMakeupProcessor().getRenderProxy()).getMakeupEffect(key);
                    // Without an alpha the color write is skipped, so the kernel keeps whatever
                    // alpha it had.
                    if ((Integer) alphaRef.element == null) {
                        color = null;
                    }
                    if (color != null) {
                        // Each queued step captures the plist handle, key and alpha of this
                        // iteration only, so later entries do not change it.
                        this.fragment.runWhenModelReady(new StudioMakeupFragmentColorApplyStep(color, plistData, alphaRef, key, material, this));
                    }
                }
                // A render is requested for each entry inside the loop; an empty map requests
                // none.
                BaseEffectProcessor.requestRender$default(this.fragment.getMakeupProcessor(), false, null, 3, null);
                i++;
            }
            // The panel refresh runs once per update, after all entries, and also for an empty
            // map.
            if (this.fragment.getStudioViewModel().isPanelOpen()) {
                int visibility;
                StudioMakeupFragment studioMakeupFragment = this.fragment;
                if (this.fragment.getMakeupViewModel().hasSelectedMakeup()) {
                    visibility = 3;
                } else {
                    visibility = 0;
                }
                studioMakeupFragment.showPro(visibility, false);
                this.fragment.getStudioViewModel().getProSymbolEvent().setValue(new Pair(Boolean.valueOf(this.fragment.getMakeupViewModel().hasSelectedMakeup()), Boolean.valueOf(true)));
            }
        }
        ANRTrace.a(38757);
    }

    /**
     * LiveData delivers each map here; the null check happens inside applyMaterials.
     */
    @Override
    public void onChanged(SparseArray<MakeupMaterial> obj) {
        ANRTrace.e(38756);
        applyMaterials(obj);
        ANRTrace.a(38756);
    }
}
