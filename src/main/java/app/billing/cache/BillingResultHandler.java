package app.billing.cache;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.h_2;

/**
 * Billing 结果回调，转交给 PurchaseManager 处理
 */
public final class BillingResultHandler
    implements c_2 {

    /**
     * Stateless, so one shared instance is enough; every billing result is forwarded to the static
     * PurchaseManager handler.
     */
    public static final BillingResultHandler instance = new BillingResultHandler();

    private BillingResultHandler() {
    }

    @Override
    public final void d(h_2 billingResult) {
        PurchaseManager.handleBillingResult(billingResult);
    }
}
