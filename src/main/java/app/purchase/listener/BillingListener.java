package app.purchase.listener;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

/**
 * The billing client's events (PurchaseListenerRegistry): its setup result, updated purchases,
 * and its connection. Listeners override the events they use; the client's names pass to the
 * listener names (setup finished -> onSetupFinished, then onComplete or onError).
 */
public interface BillingListener {

    default void onBillingSetupFinished(int responseCode) {
        onSetupFinished(responseCode);
        // Only 0 counts as success, and any other code goes to onError. onSetupFinished always
        // runs first, with the same code.
        if (responseCode == 0) {
            onComplete();
        } else {
            onError(responseCode);
        }
    }

    /**
     * Does nothing by default and passes nothing on.
     */
    default void onBillingClientSetupFinished() {
    }

    default void onPurchasesUpdated(int responseCode, List<MTGPurchase> purchases) {
        onUpdated(responseCode, purchases);
    }

    default void onSetupFinished(int responseCode) {
    }

    /** Setup finished with success. */
    default void onComplete() {
    }

    default void onError(int responseCode) {
    }

    default void onUpdated(int responseCode, List<MTGPurchase> purchases) {
    }

    default void onDisconnected() {
    }
}
