package app.billing.cache;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The stored copy of the user's purchases that the billing flows write to.
 */
public interface PurchaseCache {
    void clear();

    void addAllPurchases(List<MTGPurchase> purchases);

    boolean addPurchase(MTGPurchase purchase);

    boolean deletePurchase(MTGPurchase purchase);

    /**
     * Returns whether anything was removed.
     */
    boolean removeAllExceptRestore(List<MTGPurchase> purchases);

    /** Replaces the active purchases, or with isRestore the restored ones. */
    void setPurchases(List<MTGPurchase> purchases, boolean isRestore);

    MTGPurchase queryPurchase(String orderId, String purchaseToken);

    /** Merges the restored purchases that are still valid into the active ones. */
    void fillRestorePurchase();

    void releaseRestorePurchase(List<MTGPurchase> purchases);

    /** Tells the listeners that the purchases changed. */
    void onDataChanged();

    /** Writes the orders to their cache file now. */
    void save();

    /** An order the server has verified before (by order id, or token), or null. */
    MTGPurchase findVerifiedPurchase(String orderId, String purchaseToken);

    /** The cached restored orders, or null when there are none. */
    List<MTGPurchase> getOrderCache();

    void saveOrderCache(List<MTGPurchase> purchases);

    /** The verifier's names for the store's own operations. */
    default void addVerifiedPurchases(List<MTGPurchase> purchases) {
        // Add and update both go through addAllPurchases, so they behave alike unless an
        // implementation overrides one of them.
        addAllPurchases(purchases);
    }

    default void updateVerifiedPurchases(List<MTGPurchase> purchases) {
        addAllPurchases(purchases);
    }

    default boolean removeOrder(MTGPurchase purchase) {
        // Returns deletePurchase's answer: false when nothing was removed.
        return deletePurchase(purchase);
    }

    default void savePurchases(List<MTGPurchase> purchases, boolean isRestore) {
        // isRestore picks the restored list over the active one, as in setPurchases.
        setPurchases(purchases, isRestore);
    }
}
