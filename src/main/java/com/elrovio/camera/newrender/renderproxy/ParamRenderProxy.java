/*
 * Wraps a dark-corner renderer whose style is set from a string parameter. initRender creates the
 * renderer and loads its default filter, while setStarted and the render path follow the started
 * flag. postParam sends a new parameter through the base class's render-thread runner using a
 * small Runnable.
 */
package com.elrovio.camera.newrender.renderproxy;

import com.renvozo.render.DarkCornerRender;
import com.res.ANRTrace;

public class ParamRenderProxy extends RenderProxyBase {
    private DarkCornerRender renderer;

    private void applyParam(String param) {
        ANRTrace.e(8147);
        // There is no null check: setParam called before initRender throws a NullPointerException,
        // whereas postParam guards against this.
        this.renderer.applyDarkStyle(param);
        ANRTrace.a(8147);
    }

    @Override
    public void initRender() {
        ANRTrace.e(8142);
        this.renderer = new DarkCornerRender();
        this.renderer.loadDefaultFilter();
        // Copies the current started state, so a setStarted call made before initRender still
        // takes effect.
        this.renderer.setDarkEnabled(this.isStarted());
        ANRTrace.a(8142);
    }

    @Override
    public void releaseRender() {
        ANRTrace.e(8146);
        ANRTrace.a(8146);
    }

    @Override
    public int renderToTexture2(int srcFboId, int dstFboId, int srcTextureId, int dstTextureId, int width, int height, boolean needTransform) {
        ANRTrace.e(8145);
        if (this.renderer != null && this.isStarted()) {
            int t = this.renderer.renderToTexture(srcFboId, srcTextureId, dstFboId, dstTextureId, width, height);
            ANRTrace.a(8145);
            return t;
        } else {
            ANRTrace.a(8145);
            // Passes the source through when the proxy is not started or not yet initialized.
            return srcTextureId;
        }
    }

    @Override
    public void setStarted(boolean started) {
        ANRTrace.e(8144);
        super.setStarted(started);
        if (this.renderer != null) {
            this.renderer.setDarkEnabled(started);
        }
        ANRTrace.a(8144);
    }

    public void setParam(String param) {
        this.applyParam(param);
    }

    public void postParam(String param) {
        ANRTrace.e(8143);
        // Without a renderer the parameter is dropped, not kept for later.
        if (this.renderer != null) {
            this.runOnRenderThread(new SetParamRunnable(this, param));
        }
        ANRTrace.a(8143);
    }

    /** Applies the param on the render thread. */
    private static final class SetParamRunnable implements Runnable {
        private final ParamRenderProxy proxy;
        private final String param;

        SetParamRunnable(ParamRenderProxy proxy, String param) {
            this.proxy = proxy;
            this.param = param;
        }

        @Override
        public void run() {
            proxy.setParam(param);
        }
    }
}
