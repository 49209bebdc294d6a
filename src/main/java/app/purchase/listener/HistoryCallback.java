package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The purchase history the store returned: a response code and the purchases (empty, not null,
 * on failure).
 */
public interface HistoryCallback {
    void onHistoryResult(int responseCode, List<MTGPurchase> purchases);

    /**
     * Only forwards. Overriding onResult keeps onHistoryResult from being called.
     */
    default void onResult(int responseCode, List<MTGPurchase> purchases) {
        onHistoryResult(responseCode, purchases);
    }
}
