/*
 * Runs the wrinkle-smoothing render proxy's pass when a frame buffer is applied. The base class
 * handles the FBO first, then the proxy's applyPass renders from that FBO into the proxy's own
 * output FBO. The fragment builds one from its render processor, applies it to the source FBO and
 * hands it to the auto/manual stack logic as its auto mode.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.effectrender.WrinkleSmoothEffect;
import com.elrovio.studio.function.automanual.BaseEffectAutoManual;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class FboUpdateAction extends BaseEffectAutoManual {

    final RenderProxyProcessor<WrinkleSmoothEffect> effectProcessor;

    FboUpdateAction(RenderProxyProcessor<WrinkleSmoothEffect> effectProcessor, @NonNull BaseEffectProcessor effectProcessor2) {
        super(effectProcessor2);
        this.effectProcessor = effectProcessor;
    }

    @Override

    public void applyFbo(@NonNull FboEntity fboEntity) {
        ANRTrace.enter(2227);
        Intrinsics.checkNotNullParameter(fboEntity, "fboEntity");
        super.applyFbo(fboEntity);
        effectProcessor.getRenderProxy().applyPass(fboEntity, effectProcessor.getRenderProxy().getOutputFbo());
        ANRTrace.exit(2227);
    }
}
