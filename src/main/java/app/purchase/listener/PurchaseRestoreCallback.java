package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The outcome of restoring the user's purchases: the verified ones, or a failure code.
 */
public interface PurchaseRestoreCallback {
    void onPurchasesLoaded(List<MTGPurchase> purchases);

    void onRestoreError(int responseCode);

    default void onRestoreSuccess(List<MTGPurchase> purchases) {
        onPurchasesLoaded(purchases);
    }

    default void onRestoreFailed(int responseCode) {
        onRestoreError(responseCode);
    }
}
