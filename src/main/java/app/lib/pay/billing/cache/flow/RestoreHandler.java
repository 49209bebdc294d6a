package app.lib.pay.billing.cache.flow;

import app.purchase.listener.PurchaseRestoreCallback;

/**
 * Restores purchases for the cache layer's PurchaseFlowImpl.
 */
public interface RestoreHandler {
    /**
     * The outcome is reported to callback rather than returned.
     */
    void restore(PurchaseRestoreCallback callback);
}
