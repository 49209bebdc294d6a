package app.billing.cache;

import android.app.Activity;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

import app.billing.flow.PurchaseSyncController;
import app.lib.pay.billing.product.request.RequestCallback;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.BillingListener;
import app.purchase.listener.HistoryCallback;
import billing.core.product.ProductClient;

/**
 * A billing client over one store (PurchaseManager for Google Play): the store operations under
 * the names the store side gives them, joined to the flows' names of BillingClient2.
 */
public abstract class BillingClient extends BillingClient2 implements ProductClient {

    /**
     * Subclasses implement these store-side methods, and also queryPurchases from BillingClient2,
     * which has no store-side name.
     */
    public abstract void startSetup();

    public abstract void consumeAsync(MTGPurchase purchase, ConsumeCallback listener);

    public abstract void launchPurchase(Activity activity, Product product);

    public abstract void queryProductAsync(String itemType, List<String> skuList, RequestCallback callback);

    public abstract void queryPurchaseHistoryAsync(String type, HistoryCallback callback);

    public abstract PurchaseSyncController getSyncController();

    @Override
    public void startConnection() {
        // Each flow method below only hands on to its store-side name, with the arguments
        // unchanged.
        startSetup();
    }

    @Override
    public void consumePurchase(MTGPurchase purchase, ConsumeCallback callback) {
        consumeAsync(purchase, callback);
    }

    @Override
    public void launchBillingFlow(Activity activity, Product product) {
        launchPurchase(activity, product);
    }

    @Override
    public void queryPurchaseHistory(String type, HistoryCallback callback) {
        queryPurchaseHistoryAsync(type, callback);
    }

    @Override
    public PurchaseSyncController getPurchaseSyncController() {
        // getHistoryController in BillingClient2 also ends here.
        return getSyncController();
    }

    @Override
    public void addSetupListener(BillingListener listener) {
        // Setup and billing listeners share one registry (addListener), so removing through either
        // name removes the listener.
        addListener(listener);
    }

    @Override
    public void removeSetupListener(BillingListener listener) {
        removeListener(listener);
    }

    @Override
    public void querySkuDetails(String skuType, List<String> skuList, RequestCallback callback) {
        // The sku type is passed as the store's item type.
        queryProductAsync(skuType, skuList, callback);
    }
}
