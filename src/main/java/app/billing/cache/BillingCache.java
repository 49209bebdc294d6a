/*
 * Converts Play Billing purchases and SKU details into the app's MTGPurchase and Product models,
 * and keeps each source object as it converts it. Purchases are stored by order ID and SKU details
 * by SKU, so later calls can get the library object back from an app model: the purchase flow
 * looks up SkuDetails by product ID, and a finished consumption removes the Purchase by order ID.
 * Both maps are plain HashMaps with no locking. Entries leave purchaseMap only through
 * removePurchase, and skuDetailsMap is only ever added to.
 */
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
     * Returns null when no purchase with this order ID has passed through toMTGPurchases, or after
     * removePurchase has taken it out.
     */
    public Purchase getPurchase(String key) {
        return purchaseMap.get(key);
    }
    
    /**
     * Keyed by SKU and filled only by toProducts, so this returns null for a product whose details
     * were never queried.
     */
    public SkuDetails getSkuDetails(String key) {
        return skuDetailsMap.get(key);
    }
    
    /**
     * Null or empty input gives an empty list, not null. Each purchase is also stored under its
     * order ID, so a later purchase with the same order ID replaces the earlier one in the map,
     * though both still appear in the result.
     */
    public List<MTGPurchase> toMTGPurchases(List<Purchase> purchaseList) {
        List<MTGPurchase> result = new ArrayList<>();
        if (purchaseList != null && purchaseList.size() != 0) {
            for (Purchase purchase : purchaseList) {
                MTGPurchase.MTGPurchaseBuilder builder = new MTGPurchase.MTGPurchaseBuilder()
                        .setOrderId(purchase.getOrderId())
                        .setProductId(purchase.getSku())
                        .setPurchaseTime(purchase.getPurchaseTime())
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .setPurchaseState(purchase.getPurchaseState())
                        .setPurchaseState(purchase.getPurchaseState())
                        .setAutoRenewing(purchase.isAutoRenewing());
                // Account identifiers may be absent on a purchase; when they are, the builder
                // keeps its own values for those two fields.
                if (purchase.getAccountIdentifiers() != null) {
                    builder.setObfuscatedAccountId(purchase.getAccountIdentifiers().getObfuscatedAccountId())
                            .setObfuscatedProfileId(purchase.getAccountIdentifiers().getObfuscatedProfileId());
                }
                result.add(builder.build());
                // This entry is what lets removePurchase later find the Purchase from the
                // MTGPurchase's order ID.
                purchaseMap.put(purchase.getOrderId(), purchase);
                BillingLog.debug(TAG, "hire MTGPurchase = " + purchase.getSku());
            }
        }
        return result;
    }
    
    /**
     * Unlike toMTGPurchases there is no null check here; querySkuDetails calls this only with a
     * non-null, non-empty list. Each SkuDetails is cached by SKU, replacing earlier details for
     * the same SKU.
     */
    public List<Product> toProducts(List<SkuDetails> skuDetailsList) {
        List<Product> result = new ArrayList<>();
        for (SkuDetails skuDetails : skuDetailsList) {
            result.add(new Product
                    .ProductBuilder()
                    .setFreeTrialPeriod(skuDetails.getFreeTrialPeriod())
                    .setPrice(skuDetails.getPrice())
                    .setPriceAmountMicros(skuDetails.getPriceAmountMicros())
                    .setOriginalPrice(skuDetails.getOriginalPrice())
                    .setOriginalPriceMicros(skuDetails.getOriginalPriceAmountMicros())
                    .setProductId(skuDetails.getSku())
                    .setPriceCurrencyCode(skuDetails.getPriceCurrencyCode())
                    .setType(skuDetails.getType())
                    .setSubscriptionPeriod(skuDetails.getSubscriptionPeriod())
                    .setTitle(skuDetails.getTitle())
                    .setDescription(skuDetails.getDescription())
                    .setIntroductoryAmountPrice(skuDetails.getIntroductoryPriceAmountMicros())
                    .setIntroductoryPricePeriod(skuDetails.getIntroductoryPricePeriod())
                    .setIntroductoryPriceCycles(skuDetails.getIntroductoryPriceCycles())
                    .build());
            // startPurchaseFlow later reads this entry by product ID to build the billing flow
            // parameters.
            skuDetailsMap.put(skuDetails.getSku(), skuDetails);
            BillingLog.debug(TAG, "hire Product = " + skuDetails.getSku());
        }
        return result;
    }
    
    /**
     * Returns the removed Purchase, or null if that order ID was not cached; PurchaseManager uses
     * the returned object to drop the same instance from its own list.
     */
    public Purchase removePurchase(String orderId) {
        return purchaseMap.remove(orderId);
    }
    
}
