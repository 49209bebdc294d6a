/*
 * Declares two operations that report through callbacks, not return values: purchase buys a
 * product from an activity, and consume uses up a completed purchase.
 */
package app.lib.pay.billing.cache.flow;

import android.app.Activity;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.ProductPurchaseCallback;

/**
 * Buys and consumes products for the cache layer's PurchaseFlowImpl.
 */
public interface PurchaseHandler {
    void purchase(Activity activity, Product product, ProductPurchaseCallback callback);

    void consume(MTGPurchase purchase, ConsumeCallback callback);
}
