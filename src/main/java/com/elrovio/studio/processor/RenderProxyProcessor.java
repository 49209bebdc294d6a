/*
 * Wraps a single render proxy as an effect processor. Init gives the proxy the GL thread unless it
 * is an ARKernelRenderProxy, then initialises it; release releases it. Each finished render draws
 * the source FBO through the proxy into disFBO, and toString reports the proxy's own text.
 */
package com.elrovio.studio.processor;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public class RenderProxyProcessor<R extends RenderProxyBase> extends BaseEffectProcessor {



    /**
     * setRenderProxy only replaces the reference; init, render and release each act on whichever
     * proxy is held when they run.
     */
    @NonNull
    private R renderProxy;

    public RenderProxyProcessor(@NonNull R renderProxy){
        super();
        Intrinsics.checkNotNullParameter(renderProxy, "renderProxy");
        this.renderProxy = renderProxy;
    }

    @NonNull
    public final R getRenderProxy() {
        ANRTrace.enter(20138);
        R proxy = this.renderProxy;
        ANRTrace.exit(20138);
        return proxy;
    }

    public final void setRenderProxy(@NonNull R renderProxy) {
        ANRTrace.enter(20139);
        Intrinsics.checkNotNullParameter(renderProxy, "<set-?>");
        this.renderProxy = renderProxy;
        ANRTrace.exit(20139);
    }

    @Override
    public void onGlResourceInit() {
        ANRTrace.enter(20134);
        super.onGlResourceInit();
        // ARKernelRenderProxy instances are not given the GL thread, the same rule
        // MultiEffectProcessor applies to its list.
        if(renderProxy instanceof ARKernelRenderProxy == false){
            renderProxy.setRenderThread(getGlThread());
        }
        renderProxy.initRender();
        ANRTrace.exit(20134);
    }

    @Override
    public void onGlResourceRelease() {
        ANRTrace.enter(20135);
        super.onGlResourceRelease();
        renderProxy.releaseRender();
        ANRTrace.exit(20135);
    }


    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        ANRTrace.enter(20136);
        // 24: the arguments after the proxy take their default values
        BaseEffectProcessor.renderToFBO$default(this, getSrcFBOEntity(), disFBO, renderProxy, false, null, 24, null);
        ANRTrace.exit(20136);
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(20137);
        String text = renderProxy.toString();
        ANRTrace.exit(20137);
        return text;
    }

}
