/*
 * Abstract base for purchase queries: it keeps the given BillingClient2 for subclasses, which
 * report their results to the listener passed to queryPurchases.
 */
package app.billing.flow;

import app.billing.cache.BillingClient2;
import app.purchase.listener.PurchaseUpdateListener;

public abstract class PurchaseQueryTask {

    protected BillingClient2 manager;

    public PurchaseQueryTask(BillingClient2 billingClient) {
        manager = billingClient;
    }

    public abstract void queryPurchases(PurchaseUpdateListener l);
}
