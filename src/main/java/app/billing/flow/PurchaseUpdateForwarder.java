/*
 * Adapts a VerifyHandler to PurchaseUpdateListener: VerifyHandler.start passes it to the query
 * chain, and each result goes unchanged to handleQueryResult.
 */
package app.billing.flow;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import app.purchase.listener.PurchaseUpdateListener;

import java.util.List;

public final class PurchaseUpdateForwarder implements PurchaseUpdateListener {

    public final VerifyHandler verifyHandler;

    public PurchaseUpdateForwarder(VerifyHandler verifyHandler) {
        this.verifyHandler = verifyHandler;
    }

    @Override
    public final void onUpdatePurchases(int resultCode, List<MTGPurchase> purchases) {
        verifyHandler.handleQueryResult(resultCode, purchases);
    }
}
