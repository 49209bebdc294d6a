/*
 * Renders the contouring effect one face at a time. When the multi-face processor asks it to apply
 * a face, it reads that face's stored alpha from the owning fragment's AutoManualEffect. It then
 * sets that alpha, divided by 100, as the ShadowLightEffect strength.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.effectrender.ShadowLightEffect;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class ContouringProcessor extends MultiFaceEffectProcessor {

    final ContouringSubFragment fragment;

    @Override
    public void applyFaceToRender(RenderProxyBase renderProxy, int index, @NonNull FboEntity lastEffectFBOEntity) {
        ANRTrace.enter(10308);
        // Casts the proxy to ShadowLightEffect, so this processor must be built over one, as
        // ContouringSubFragment.onGlReady does.
        applyStrength((ShadowLightEffect) renderProxy, index, lastEffectFBOEntity);
        ANRTrace.exit(10308);
    }

    // Applies the stored contouring alpha of the given face to the render proxy.
    public void applyStrength(@NonNull final ShadowLightEffect renderProxy, int faceIndex, @NonNull final FboEntity lastEffectFBOEntity) {
        ANRTrace.enter(10308);
        Intrinsics.checkNotNullParameter(renderProxy, "renderProxy");
        Intrinsics.checkNotNullParameter(lastEffectFBOEntity, "lastEffectFBOEntity");
        // The alpha is read fresh on every render, so a stored 50 gives strength 0.5.
        renderProxy.setStrength(fragment.getContouringEffect().getAutoEffectAlphaAt(faceIndex) / 100F);
        ANRTrace.exit(10308);
    }

    ContouringProcessor(ContouringSubFragment fragment, RenderProxyBase renderProxy) {
        super(renderProxy);
        this.fragment = fragment;
    }

}
