package com.elrovio.beautyplus.setting;

import app.purchase.listener.ConsumeCallback;

/**
 * The consume listener a BillingController hands to GmsManager: each consume result goes back to
 * the controller, which tells its view.
 */
final class AdsorbentScrollListener implements ConsumeCallback {

    /**
     * Kept for the listener's lifetime, so the controller stays reachable as long as the billing
     * side holds this listener.
     */
    private final BillingController controller;

    AdsorbentScrollListener(BillingController controller) {
        this.controller = controller;
    }

    /**
     * Passes every response code through unchanged; the controller decides which view call it maps
     * to.
     */
    @Override
    public void onResult(int responseCode) {
        controller.notifyResult(responseCode);
    }
}
