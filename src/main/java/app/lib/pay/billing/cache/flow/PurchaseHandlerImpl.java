package app.lib.pay.billing.cache.flow;

import app.billing.cache.BillingClient2;
import app.billing.flow.PurchaseFlowImpl;

/**
 * The purchase handler the cache layer creates: the flow layer's PurchaseFlowImpl over the same
 * client.
 */
public class PurchaseHandlerImpl extends PurchaseFlowImpl {
    /**
     * Adds nothing to PurchaseFlowImpl; the constructor only passes the client on.
     */
    public PurchaseHandlerImpl(BillingClient2 client) {
        super(client);
    }
}
