/*
 * Supplies the BillingClient implementation, always a PurchaseManager built on the given context.
 */
package app.billing.cache;

import android.content.Context;

public class BillingClientFactory {
    public static BillingClient create(Context appContext) {
        return new PurchaseManager(appContext);
    }
}
