/*
 * Lazily builds the manual relight processor. createProcessor sets up an ARKernelRenderProxy like
 * the auto factory does and also enables the 3D model component, then constructs a
 * ManualRelightProcessor from this initializer and the proxy. invoke returns the new processor.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.Face3DRenderProxy;
import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;

/**
 * Factory for the manual processor. It keeps the fragment so the processor can refresh that
 * fragment's light overlays after each render.
 */
final class NewRelightFragmentManualProcessorInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Captured at construction; the processor receives this initializer, which carries this field.
     */
    final NewRelightFragment fragment;

    NewRelightFragmentManualProcessorInitializer(NewRelightFragment newRelightFragment) {
        super(0);
        this.fragment = newRelightFragment;
    }

    @NonNull
    public final ManualRelightProcessor createProcessor() {
        ANRTrace.e(18006);
        // Each call creates its own proxy, so two processors built by separate calls do not share
        // a proxy.
        ARKernelRenderProxy aRKernelRenderProxy = new ARKernelRenderProxy();
        aRKernelRenderProxy.setFaceDataFlag(true);
        aRKernelRenderProxy.addModule(new ColorGradeRenderNode()).addModule(new Face3DRenderProxy());
        aRKernelRenderProxy.setComponentEnabled(true, GlTextureHolder.class);
        // Only manual mode enables the 3D model component, and the light placement depends on it.
        aRKernelRenderProxy.setComponentEnabled(true, Model3DHolder.class);
        // The initializer passes itself, not the fragment, to the processor constructor.
        ManualRelightProcessor manualRelightProcessor = new ManualRelightProcessor(this, aRKernelRenderProxy);
        ANRTrace.a(18006);
        return manualRelightProcessor;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(18005);
        ManualRelightProcessor manualRelightProcessor = createProcessor();
        ANRTrace.a(18005);
        return manualRelightProcessor;
    }
}
