/*
 * Receives the Play Billing library's acknowledge-purchase result and passes it unchanged to the
 * static PurchaseManager.onAcknowledgeResponse.
 */
package app.billing.cache;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Billing 结果回调，转交给 PurchaseManager 处理
 */
public final class BillingResultHandler
    implements AcknowledgePurchaseResponseListener {

    /**
     * A single shared instance is enough because the handler keeps no state, and the private
     * constructor stops others from being created.
     */
    public static final BillingResultHandler instance = new BillingResultHandler();

    private BillingResultHandler() {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PurchaseManager.onAcknowledgeResponse(billingResult);
    }
}
