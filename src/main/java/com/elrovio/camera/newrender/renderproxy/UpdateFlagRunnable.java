package com.elrovio.camera.newrender.renderproxy;

/**
 * Lets request.applyParams(value) be queued on another thread, such as the render thread.
 */
public final class UpdateFlagRunnable implements Runnable {
    public final ARKernelRenderProxy.MakeupApplyRequest request;
    public final Boolean value;

    public UpdateFlagRunnable(ARKernelRenderProxy.MakeupApplyRequest request, Boolean value) {
        this.request = request;
        this.value = value;
    }

    @Override
    public final void run() {
        request.applyParams(value);
    }
}
