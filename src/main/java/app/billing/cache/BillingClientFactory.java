package app.billing.cache;

import android.content.Context;

public class BillingClientFactory {
    /**
     * Returns a new, unconnected manager on every call; startSetup connects it.
     */
    public static BillingClient createBillingManager(Context appContext) {
        return new PurchaseManager(appContext);
    }
}
