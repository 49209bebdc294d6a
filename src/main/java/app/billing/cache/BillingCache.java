package app.billing.cache;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Billing的缓存。
 */
public class BillingCache {
    private static final String TAG = BillingCache.class.getSimpleName();
    
    // 按商品ID缓存的SKU详细信息
    private Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    
    // 按订单号缓存的交易
    private Map<String, Purchase> purchaseMap = new HashMap<>();
    
    
    /**
     * Returns null for an order ID that toMTGPurchases never stored or that has since been
     * removed.
     */
    public Purchase getPurchase(String key) {
        return purchaseMap.get(key);
    }
    
    public SkuDetails getSkuDetails(String key) {
        return skuDetailsMap.get(key);
    }
    
    /**
     * Each converted purchase is stored by order ID, replacing any earlier entry with the same ID.
     * Null or empty input gives an empty list.
     */
    public List<MTGPurchase> toMTGPurchases(List<Purchase> purchaseList) {
        List<MTGPurchase> result = new ArrayList<>();
        if (purchaseList != null && purchaseList.size() != 0) {
            for (Purchase purchase : purchaseList) {
                MTGPurchase.MTGPurchaseBuilder builder = new MTGPurchase.MTGPurchaseBuilder()
                        .setOrderId(purchase.c())
                        .setProductId(purchase.j())
                        .setPurchaseTime(purchase.g())
                        .setPurchaseToken(purchase.h())
                        .setPurchaseState(purchase.f())
                        .setPurchaseState(purchase.f())
                        .setAutoRenewing2(purchase.l());
                // Account and profile IDs are set only when a() is non-null.
                if (purchase.a() != null) {
                    builder.setObfuscatedAccountId(purchase.a().a())
                            .setObfuscatedProfileId(purchase.a().b());
                }
                result.add(builder.build());
                purchaseMap.put(purchase.c(), purchase);
                BillingLog.debug(TAG, "hire MTGPurchase = " + purchase.j());
            }
        }
        return result;
    }
    
    /**
     * The list must be non-null; querySkuDetails checks this before calling. A later SkuDetails
     * with the same product ID overwrites the cached one.
     */
    public List<Product> toProducts(List<SkuDetails> skuDetailsList) {
        List<Product> result = new ArrayList<>();
        for (SkuDetails skuDetails : skuDetailsList) {
            result.add(new Product
                    .ProductBuilder()
                    .setFreeTrialPeriod(skuDetails.b())
                    .setPrice(skuDetails.k())
                    .setPriceAmountMicros(skuDetails.l())
                    .setOriginalPrice(skuDetails.i())
                    .setOriginalPriceMicros(skuDetails.j())
                    .setProductId(skuDetails.n())
                    .setPriceCurrencyCode(skuDetails.m())
                    .setType(skuDetails.q())
                    .setSubscriptionPeriod(skuDetails.o())
                    .setTitle(skuDetails.p())
                    .setDescription(skuDetails.a())
                    .setIntroductoryAmountPrice(skuDetails.e())
                    .setIntroductoryPricePeriod(skuDetails.g())
                    .setIntroductoryPriceCycles(skuDetails.f())
                    .build());
            skuDetailsMap.put(skuDetails.n(), skuDetails);
            BillingLog.debug(TAG, "hire Product = " + skuDetails.n());
        }
        return result;
    }
    
    /**
     * Returns null when the order ID is not cached.
     */
    public Purchase removePurchase(String orderId) {
        return purchaseMap.remove(orderId);
    }
    
}
