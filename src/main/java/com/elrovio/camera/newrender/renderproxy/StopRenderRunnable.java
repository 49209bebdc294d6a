package com.elrovio.camera.newrender.renderproxy;

/**
 * Queues request.unloadKernel() to run on the thread it is posted to.
 */
public final class StopRenderRunnable implements Runnable {
    public final ARKernelRenderProxy.MakeupApplyRequest request;

    public StopRenderRunnable(ARKernelRenderProxy.MakeupApplyRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        request.unloadKernel();
    }
}
