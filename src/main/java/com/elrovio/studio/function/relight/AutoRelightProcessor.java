/*
 * Applies an automatic 3D relight on top of each finished render at a user-set strength. When the
 * render proxy reports a finished frame buffer, onRenderFinished runs a kernel operation, looks up
 * a plist data entry and, if one exists, applies Light3D with the strength scaled to a fraction,
 * then hands the buffer to the superclass. The strength field is the only state, written by
 * setStrength and read again on every render.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

public final class AutoRelightProcessor extends RenderProxyProcessor<ARKernelRenderProxy> {
    /**
     * Default 70; the value is divided by 100 at render time, so it is expected to lie between 0
     * and 100.
     */
    @IntRange(from = 0, to = 100)
    private int strength = 70;

    AutoRelightProcessor(ARKernelRenderProxy renderProxyBase) {
        super(renderProxyBase);
    }

    public final int getStrength() {
        ANRTrace.e(22441);
        int i = this.strength;
        ANRTrace.a(22441);
        return i;
    }

    public final void setStrength(int i) {
        ANRTrace.e(22442);
        this.strength = i;
        ANRTrace.a(22442);
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity fboEntity) {
        ANRTrace.e(22440);
        // The kernel operation runs before any light is applied, and the superclass call comes
        // last, after the lighting.
        getRenderProxy().getKernel().voidOperation(15);
        ARKernelPlistDataInterfaceJNI plistData = getRenderProxy().getPlistData(151);
        // With no plist data the lighting is skipped, but the superclass still receives the
        // buffer.
        if (plistData != null) {
            // The float cast keeps the division from truncating: strength 70 gives 0.7f, while
            // integer division would give 0.
            ARKernelUtils.applyLight3D(plistData, -1, ((float) this.strength) / 100.0f, -100.0f, -100.0f, ARKernelUtils.Light3DSourceTypeEnum.SourceType_Undef, ARKernelUtils.DEFAULT_LIGHT_PARAM);
        }
        super.onRenderFinished(fboEntity);
        ANRTrace.a(22440);
    }
}
