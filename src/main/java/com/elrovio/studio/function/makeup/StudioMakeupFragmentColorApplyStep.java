/*
 * Holds one color, a plist data handle, a makeup type and a shared alpha reference, and when
 * invoked passes them to ARKernelUtils.applyMakeupColor. The kernel comes from the fragment's
 * render proxy. The overlay observer creates this step and hands it to runWhenModelReady, so the
 * kernel is looked up when the step runs, not when it is built.
 */
package com.elrovio.studio.function.makeup;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.RgbaColor;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Deferred step that writes one color and alpha to the kernel plist for a single makeup type.
 */
final class StudioMakeupFragmentColorApplyStep extends Lambda implements Function0 {
    /**
     * Shared Ref holder that the overlay observer fills before building this step; the Integer
     * inside is read only when applyColor runs.
     */
    final Ref.ObjectRef $alpha$inlined;
    final RgbaColor $it;
    final ARKernelPlistDataInterfaceJNI $jni$inlined;
    final int $makeupType$inlined;
    final MakeupMaterial $material$inlined;
    final StudioMakeupFragmentOverlayMaterialsObserver this$0;

    /**
     * The argument order differs from the field order: color, plist data, alpha ref, type,
     * material, then the observer that leads to the fragment.
     */
    StudioMakeupFragmentColorApplyStep(RgbaColor color2, ARKernelPlistDataInterfaceJNI aRKernelPlistDataInterfaceJNI, Ref.ObjectRef objectRef, int makeupType, MakeupMaterial makeupMaterial, StudioMakeupFragmentOverlayMaterialsObserver observer) {
        super(0);
        this.$it = color2;
        this.$jni$inlined = aRKernelPlistDataInterfaceJNI;
        this.$alpha$inlined = objectRef;
        this.$makeupType$inlined = makeupType;
        this.$material$inlined = makeupMaterial;
        this.this$0 = observer;
    }

    public final void applyColor() {
        ANRTrace.e(30396);
        // The alpha is stored as a whole-number percentage and scaled to 0..1; for example, 60
        // becomes 0.6. A null alpha would throw here, but the caller only posts this step when
        // alpha is set.
        ARKernelUtils.applyMakeupColor(((ARKernelRenderProxy) this.this$0.fragment.getMakeupProcessor().getRenderProxy()).getKernel(), this.$jni$inlined, this.$makeupType$inlined, this.$it.getRedFloat(), this.$it.getGreenFloat(), this.$it.getBlueFloat(), ((float) ((Integer) this.$alpha$inlined.element).intValue()) / 100.0f);
        ANRTrace.a(30396);
    }

    /**
     * Runs applyColor and returns Unit, matching Function0 so runWhenModelReady can accept it.
     */
    @Override
    public Object invoke() {
        ANRTrace.e(30395);
        applyColor();
        Object obj = Unit.INSTANCE;
        ANRTrace.a(30395);
        return obj;
    }
}
