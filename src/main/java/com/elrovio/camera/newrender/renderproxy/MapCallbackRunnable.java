/*
 * Pairs a makeup request with a result map so that applyResult can run later on whichever thread
 * executes this task.
 */
package com.elrovio.camera.newrender.renderproxy;

import java.util.Map;

/**
 * Lets request.applyResult(value) be queued on another thread.
 */
public final class MapCallbackRunnable implements Runnable {
    public final ARKernelRenderProxy.MakeupApplyRequest request;
    public final Map value;

    public MapCallbackRunnable(ARKernelRenderProxy.MakeupApplyRequest request, Map value) {
        this.request = request;
        this.value = value;
    }

    @Override
    public final void run() {
        request.applyResult(value);
    }
}
