package app.billing.flow;

import android.app.Activity;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import app.lib.pay.billing.cache.flow.PurchaseHandler;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.ProductPurchaseCallback;

/**
 * The buying and consuming of one product over a BillingClient2 (PurchaseFlowImpl); it is the
 * purchase handler of the cache layer.
 */
public interface PurchaseFlow extends PurchaseHandler {
    void initiatePurchaseFlow(Activity activity, Product product, ProductPurchaseCallback callback);

    /**
     * This method and initiatePurchaseFlow are the ones implementers write; the handler methods
     * below forward to them.
     */
    void consumePurchase(MTGPurchase purchase, ConsumeCallback callback);

    @Override
    default void purchase(Activity activity, Product product, ProductPurchaseCallback callback) {
        // The purchase handler's entry point, forwarded unchanged to initiatePurchaseFlow.
        initiatePurchaseFlow(activity, product, callback);
    }

    @Override
    default void consume(MTGPurchase purchase, ConsumeCallback callback) {
        // Forwarded unchanged to consumePurchase.
        consumePurchase(purchase, callback);
    }
}
