package com.elrovio.camera.newrender.renderproxy;

/**
 * Queues proxy.fetchConfigJson(callback) so the fetch runs on the posting target's thread.
 */
public final class RenderProxyCallRunnable implements Runnable {
    public final ARKernelRenderProxy proxy;
    public final ARKernelRenderProxy.ConfigCallback callback;

    public RenderProxyCallRunnable(ARKernelRenderProxy proxy, ARKernelRenderProxy.ConfigCallback callback) {
        this.proxy = proxy;
        this.callback = callback;
    }

    @Override
    public final void run() {
        proxy.fetchConfigJson(callback);
    }
}
