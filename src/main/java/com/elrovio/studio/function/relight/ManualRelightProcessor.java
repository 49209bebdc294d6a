/*
 * Applies manually configured lights after each render by reading the relight fragment held by its
 * initializer. It follows the same order as the automatic variant: kernel operation, then lights,
 * then the superclass handling of the frame buffer.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.res.ANRTrace;

public final class ManualRelightProcessor extends RenderProxyProcessor<ARKernelRenderProxy> {
    /**
     * The fragment is reached through this initializer on every render.
     */
    final NewRelightFragmentManualProcessorInitializer processorFactory;

    ManualRelightProcessor(NewRelightFragmentManualProcessorInitializer initializer, ARKernelRenderProxy renderProxyBase) {
        super(renderProxyBase);
        this.processorFactory = initializer;
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity fboEntity) {
        ANRTrace.e(20506);
        getRenderProxy().getKernel().voidOperation(15);
        // Applies every light the fragment currently holds, so edits made in the fragment appear
        // on the next render.
        NewRelightFragment.applyAllLightsOf(this.processorFactory.fragment);
        super.onRenderFinished(fboEntity);
        ANRTrace.a(20506);
    }
}
