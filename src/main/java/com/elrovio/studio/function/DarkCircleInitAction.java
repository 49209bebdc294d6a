/*
 * Runs one render pass that takes the processor's face framebuffer and writes the result into its
 * render proxy's output framebuffer. It does nothing when there is no face framebuffer. The work
 * happens in onInvoke, and invoke wraps it and returns Unit so the object can be used as a
 * no-argument Kotlin function.
 */
package com.elrovio.studio.function;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.effectrender.FboEffect;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DarkCircleInitAction extends Lambda implements Function0 {

    final MultiFaceEffectProcessor processor;

    DarkCircleInitAction(final MultiFaceEffectProcessor processor) {
        super(0);
        this.processor = processor;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(13017);
        onInvoke();
        final Unit unit = Unit.INSTANCE;
        ANRTrace.a(13017);
        return unit;
    }

    public final void onInvoke() {
        ANRTrace.e(13018);
        // The cast throws ClassCastException if the processor's render proxy is not an FboEffect.
        final FboEffect renderProxy = (FboEffect) this.processor.getRenderProxy();
        final FboEntity faceFbo = this.processor.getFaceFbo();
        if (faceFbo != null) {
            renderProxy.applyPass(faceFbo, renderProxy.getOutputFbo());
        }
        ANRTrace.a(13018);
    }
}
