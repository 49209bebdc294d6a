/*
 * Stand-in for Google Play Billing (com.android.billingclient), which no registry serves: the
 * members the app calls, under the real API's names. The store it answers for is unpaid: it knows
 * no product and holds no purchase unless a test puts one in through PlayStoreStandIn.
 */
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in store holds: no product and no purchase, unless a test's own call puts them
 * in. Nothing in the app calls setProducts or setPurchases; a purchase made through the app never
 * lands here, since the store takes no payment. The purchase server's stand-in asks it through lookUp.
 */
public final class PlayStoreStandIn {
    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();
    private static final Map<String, List<SkuDetails>> PRODUCTS = new HashMap<>();

    private PlayStoreStandIn() {
    }

    /** For tests only: the purchases that queryPurchases(skuType) answers from now on. */
    public static synchronized void setPurchases(String skuType, List<Purchase> purchases) {
        PURCHASES.put(skuType, new ArrayList<>(purchases));
    }

    /** For tests only: the products (offers) of the store's catalogue that querySkuDetailsAsync answers from now on. */
    public static synchronized void setProducts(String skuType, List<SkuDetails> products) {
        PRODUCTS.put(skuType, new ArrayList<>(products));
    }

    /** The catalogue's products of that type whose ids were asked for, in the catalogue's order. */
    static synchronized List<SkuDetails> products(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        List<SkuDetails> held = PRODUCTS.get(skuType);
        if (held != null) {
            for (SkuDetails product : held) {
                if (skus.contains(product.getSku())) {
                    found.add(product);
                }
            }
        }
        return found;
    }

    static synchronized boolean knows(SkuDetails product) {
        return product != null
                && !products(product.getType(), Collections.singletonList(product.getSku())).isEmpty();
    }

    /**
     * What the store tells the maker's purchase server (its stand-in, stubs/service/billing) about a purchase token, as
     * Play's server does: the paid purchase it holds under that token, of a product its catalogue offers, as JSON
     * ({"type", "purchase": the purchase's own JSON, "acknowledged", "subscriptionPeriod": the product's}); null when it
     * holds none.
     */
    public static synchronized String lookUp(String token) {
        for (Map.Entry<String, List<Purchase>> held : PURCHASES.entrySet()) {
            for (Purchase purchase : held.getValue()) {
                List<SkuDetails> product = products(held.getKey(), Collections.singletonList(purchase.getSku()));
                if (purchase.getPurchaseToken().equals(token) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && !product.isEmpty()) {
                    return "{\"type\":" + JSONObject.quote(held.getKey()) + ",\"purchase\":" + purchase.getOriginalJson()
                            + ",\"acknowledged\":" + purchase.isAcknowledged()
                            + ",\"subscriptionPeriod\":" + JSONObject.quote(product.get(0).getSubscriptionPeriod()) + "}";
                }
            }
        }
        return null;
    }

    static synchronized List<Purchase> purchases(String skuType) {
        List<Purchase> held = PURCHASES.get(skuType);
        return held == null ? new ArrayList<Purchase>() : new ArrayList<>(held);
    }

    static synchronized boolean consume(String token) {
        for (List<Purchase> held : PURCHASES.values()) {
            for (Purchase purchase : held) {
                if (purchase.getPurchaseToken().equals(token)) {
                    held.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }

    static synchronized boolean acknowledge(String token) {
        for (List<Purchase> held : PURCHASES.values()) {
            for (Purchase purchase : held) {
                if (purchase.getPurchaseToken().equals(token)) {
                    purchase.acknowledged = true;
                    return true;
                }
            }
        }
        return false;
    }
}
