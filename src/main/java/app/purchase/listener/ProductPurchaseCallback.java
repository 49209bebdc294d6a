package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

/**
 * The outcome of buying one product: bought and verified, already owned, or failed with a code.
 * onVerifying tells when the server check of the purchase starts and ends.
 */
public interface ProductPurchaseCallback {
    void onPurchaseSuccess(MTGPurchase purchase);

    void onOwnedGoods(MTGPurchase purchase);

    /**
     * Already-owned products reach the required onOwnedGoods.
     */
    default void onAlreadyOwned(MTGPurchase purchase) {
        onOwnedGoods(purchase);
    }

    /** A failed purchase; listeners that take it as onPurchaseError get it there. */
    default void onPurchaseFailed(int responseCode) {
        onPurchaseError(responseCode);
    }

    default void onPurchaseError(int responseCode) {
    }

    void onVerifying(boolean verifying);

    /** A result code without a purchase: any code is a failure (5: no such product). */
    default void onResult(int responseCode) {
        // Goes on through onPurchaseFailed to onPurchaseError, which does nothing unless
        // overridden. Overriding the middle step cuts the chain.
        onPurchaseFailed(responseCode);
    }
}
