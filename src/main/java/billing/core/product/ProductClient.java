package billing.core.product;

import java.util.List;

import app.lib.pay.billing.product.request.RequestCallback;
import app.purchase.listener.BillingListener;

/**
 * The billing client as the product store sees it: told when setup finishes, and asked for product details.
 */
public interface ProductClient {
    /**
     * Told when the client's setup finishes; pass the same object to removeSetupListener to stop.
     */
    void addSetupListener(BillingListener listener);

    void removeSetupListener(BillingListener listener);

    /** Asks the store for the details of skuList ("subs" or "inapp"); the answer goes to callback. */
    void querySkuDetails(String skuType, List<String> skuList, RequestCallback callback);
}
