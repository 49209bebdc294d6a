/*
 * Base for processors that run a subclass-supplied list of render proxies as one chain. Init sets
 * the GL thread on every proxy other than an ARKernelRenderProxy and then initialises them all.
 * Release releases every proxy, and onRenderFinished renders the list from the source FBO into
 * disFBO.
 */
package com.elrovio.studio.processor;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;

import java.util.List;

public abstract class MultiEffectProcessor<R extends RenderProxyBase> extends BaseEffectProcessor {


    /**
     * Called separately for thread setup, init, release and rendering, so it should return the
     * same proxies each time for those calls to reach the same objects.
     */
    @NonNull
    public abstract List<R> getRenderProxies();

    @Override
    public void onGlResourceInit() {
        super.onGlResourceInit();
        for (RenderProxyBase renderProxy : getRenderProxies()) {
            if(renderProxy instanceof ARKernelRenderProxy == false){
                renderProxy.setRenderThread(getGlThread());
            }
        }

        for (R renderProxy : getRenderProxies()) {
            renderProxy.initRender();
        }
    }

    @Override
    public void onGlResourceRelease() {
        super.onGlResourceRelease();
        for (R renderProxy : getRenderProxies()) {
            renderProxy.releaseRender();
        }
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        // 248: the arguments after the proxy list take their default values
        BaseEffectProcessor.renderChain$default(this, getSrcFBOEntity(), disFBO, getRenderProxies(), false, null, null, null, null, 248, null);
    }

    @NonNull
    @Override
    public String toString() {
        return "MultiEffectProcessor";
    }
}
