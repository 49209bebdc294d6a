/*
 * Hands each purchase request to the PurchaseQueryTask given at construction; VerifyHandler builds
 * it with an InAppHistoryQuery.
 */
package app.billing.flow;

import app.purchase.listener.PurchaseUpdateListener;

public class PurchaseSyncController {
    private final PurchaseQueryTask queryHandler;

    public PurchaseSyncController(PurchaseQueryTask queryTask) {
        queryHandler = queryTask;
    }

    public void requestPurchases(PurchaseUpdateListener listener) {
        queryHandler.queryPurchases(listener);
    }
}
