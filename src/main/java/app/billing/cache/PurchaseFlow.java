package app.billing.cache;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.ProductPurchaseCallback;
import app.purchase.listener.PurchaseRestoreCallback;

/**
 * The purchase operations BillingController offers: buy, consume, restore.
 */
public interface PurchaseFlow {
    /**
     * The outcome of the purchase comes through the callback.
     */
    void purchase(Activity activity, Product product, ProductPurchaseCallback callback);

    void consume(MTGPurchase purchase, ConsumeCallback callback);

    void restore(PurchaseRestoreCallback callback);

    /**
     * Part of the flow contract even for stores whose flow ends outside activity results.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    default void launchPurchase(Activity activity, Product product, ProductPurchaseCallback callback) {
        // Implementers implement purchase; this name only hands on to it.
        purchase(activity, product, callback);
    }

    default void queryPurchases(PurchaseRestoreCallback callback) {
        // Querying purchases is the restore operation: the result arrives through the restore
        // callback.
        restore(callback);
    }
}
