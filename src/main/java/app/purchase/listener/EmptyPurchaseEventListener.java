/*
 * BillingListener whose three callbacks do nothing, for places that need a listener but ignore
 * completion, updates and errors.
 */
package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

public class EmptyPurchaseEventListener implements BillingListener {
    @Override
    public void onComplete() {
    }

    @Override
    public void onUpdated(int status, List<MTGPurchase> purchaseHistoryRecordList) {
    }

    @Override
    public void onError(int status) {
    }
}
