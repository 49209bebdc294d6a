package com.elrovio.billing.pro;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;
import java.util.Map;

import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.ProductPurchaseCallback;
import app.purchase.listener.PurchaseRestoreCallback;

/**
 * What GmsManager asks of the billing core: product queries, purchases and restores.
 */
public interface BillingGateway {

    void querySkuDetails(String skuType, List<String> skuIds, @Nullable ResultCallback<List<Product>> callback);

    void purchaseProduct(Activity activity, @Nullable Product product, @Nullable PurchaseListener<PurchaseResult> listener);

    void purchaseById(Activity activity, String productId, ProductPurchaseCallback purchaseListener);

    void restorePurchases(PurchaseRestoreCallback listener);

    void onDestroy();

    void queryProductDetailsMap(@Nullable List<String> skuIds, ResultCallback<Map<String, Product>> queryProductsListener);

    void purchaseWithResult(Activity activity, String productId, ResultCallback<MTGPurchase> resultListener);

    void setConsumeListener(ConsumeCallback listener);
}
