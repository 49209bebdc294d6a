package app.billing.flow;

import app.lib.pay.billing.cache.flow.RestoreHandler;
import app.purchase.listener.PurchaseRestoreCallback;

/**
 * Restores the user's purchases (RestorePurchasePresenter); it is the restore handler of the
 * cache layer.
 */
public interface ResultCallback extends RestoreHandler {
    /**
     * Implementers write startRestore; the handler's restore only hands on to it.
     */
    void startRestore(PurchaseRestoreCallback callback);

    @Override
    default void restore(PurchaseRestoreCallback callback) {
        // The restore handler's entry point, forwarded unchanged to startRestore.
        startRestore(callback);
    }
}
