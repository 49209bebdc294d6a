/*
 * Checks current store purchases against the server with no caller waiting on the result. start
 * asks an InAppHistoryQuery for owned purchases through PurchaseSyncController and
 * PurchaseUpdateForwarder, and a result with code 0 goes to PurchaseVerifier.verifyPurchases.
 */
package app.billing.flow;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;
import app.billing.cache.BillingClient2;
import app.billing.cache.PurchaseVerifier;
import app.purchase.listener.RestoreFlow;

import java.util.List;

public class VerifyHandler implements PurchaseStartable {
    private static final String TAG = VerifyHandler.class.getSimpleName();
    private final PurchaseSyncController syncController;

    public VerifyHandler(BillingClient2 client) {
        syncController = new PurchaseSyncController(new InAppHistoryQuery(client));
    }

    @Override
    public void start() {
        syncController.requestPurchases(new PurchaseUpdateForwarder(this));
    }

    public void handleQueryResult(int resultCode, List<MTGPurchase> purchases) {
        verifyIfOk(resultCode, purchases);
    }

    private void verifyIfOk(int resultCode, List<MTGPurchase> purchases) {
        // Nonzero codes are dropped. A code-0 result with a null or empty list still reaches
        // verifyPurchases, which then clears and saves the cache.
        if (resultCode == 0) {
            verifyPurchases(purchases);
        }
    }

    private void verifyPurchases(List<MTGPurchase> purchases) {
        BillingLog.info(TAG, "verifyPurchase");
        // Both callbacks are empty, so the only effect of this path is the cache updates made
        // inside PurchaseVerifier.
        PurchaseVerifier.verifyPurchases(purchases, new RestoreFlow() {
            @Override
            public void onVerifySuccess(List<MTGPurchase> purchases) {

            }

            @Override
            public void onVerifyFailed(String code, String error) {

            }
        });
    }
}
