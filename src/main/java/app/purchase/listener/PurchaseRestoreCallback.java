package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The outcome of restoring the user's purchases: the verified ones, or a failure code.
 */
public interface PurchaseRestoreCallback {
    void onPurchasesLoaded(List<MTGPurchase> purchases);

    /** A failed restore; listeners that take it as onPurchasesError get it there. */
    default void onRestoreError(int responseCode) {
        onPurchasesError(responseCode);
    }

    default void onPurchasesError(int responseCode) {
    }

    /**
     * Success reaches the required onPurchasesLoaded.
     */
    default void onRestoreSuccess(List<MTGPurchase> purchases) {
        onPurchasesLoaded(purchases);
    }

    /**
     * Goes through onRestoreError to onPurchasesError, whose default does nothing, so a failure
     * goes unheard unless one of them is overridden.
     */
    default void onRestoreFailed(int responseCode) {
        onRestoreError(responseCode);
    }
}
