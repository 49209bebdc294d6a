/*
 * Creates the processor used for automatic relighting. createProcessor builds an
 * ARKernelRenderProxy, turns on face data, adds two render modules, enables the texture component
 * and wraps the proxy in an AutoRelightProcessor. invoke returns that processor, so the class can
 * serve as a lazy initializer.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.Face3DRenderProxy;
import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;

/**
 * Singleton factory for the auto processor's render proxy. It enables face data, color grading, a
 * 3D face node and the texture component, but not the 3D model component.
 */
final class NewRelightFragmentAutoProcessorInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NewRelightFragmentAutoProcessorInitializer INSTANCE;

    static {
        ANRTrace.e(3664);
        INSTANCE = new NewRelightFragmentAutoProcessorInitializer();
        ANRTrace.a(3664);
    }

    NewRelightFragmentAutoProcessorInitializer() {
        super(0);
    }

    @NonNull
    public final AutoRelightProcessor createProcessor() {
        ANRTrace.e(3663);
        ARKernelRenderProxy aRKernelRenderProxy = new ARKernelRenderProxy();
        aRKernelRenderProxy.setFaceDataFlag(true);
        // addModule returns the proxy, so the calls chain; color grading is added before the 3D
        // face node.
        aRKernelRenderProxy.addModule(new ColorGradeRenderNode()).addModule(new Face3DRenderProxy());
        aRKernelRenderProxy.setComponentEnabled(true, GlTextureHolder.class);
        // The proxy is fully configured before the processor gets it. Each call builds a separate
        // proxy and processor, even though the factory itself is one shared instance.
        AutoRelightProcessor autoRelightProcessor = new AutoRelightProcessor(aRKernelRenderProxy);
        ANRTrace.a(3663);
        return autoRelightProcessor;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(3662);
        AutoRelightProcessor autoRelightProcessor = createProcessor();
        ANRTrace.a(3662);
        return autoRelightProcessor;
    }
}
