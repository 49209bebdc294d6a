package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * Told when the stored list of the user's orders changes (the registry calls onPurchasesUpdated,
 * the listeners implement onOrdersLoaded).
 */
public interface OrderListCallback {
    void onOrdersLoaded(List<MTGPurchase> purchases);

    /**
     * Overriding this without the default skips onOrdersLoaded.
     */
    default void onPurchasesUpdated(List<MTGPurchase> purchases) {
        onOrdersLoaded(purchases);
    }
}
