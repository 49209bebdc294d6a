package com.sdk.imp.request;

import java.util.Map;

/**
 * Starts one load for a controller: builds the loader from the controller's settings at the time
 * the task runs and queues it behind any load already running for the same position.
 */
class LoadTask implements Runnable {

    /** Default request timeout in seconds. */
    static final int TIMEOUT_SECONDS = 15;

    final AdRequestController requestController;

    LoadTask(AdRequestController requestController) {
        this.requestController = requestController;
    }

    @Override
    public void run() {
        // Settings are read when the task runs, so changes made after queuing it are used.
        String posId = AdRequestController.getPosId(requestController);
        Map extra = AdRequestController.getExtraParams(requestController);
        AdLoadCallback loader = new AdLoadCallback(this,
                AdRequestController.getLoadMode(requestController),
                AdRequestController.getRequestCount(requestController),
                posId,
                AdRequestController.isForceRefresh(requestController),
                TIMEOUT_SECONDS,
                extra);
        // The loader waits behind any load already running for the same position.
        AdRequestController.submitLoader(posId, loader);
    }
}
