package app.billing.cache;

/**
 * Reloads the purchase store from its cache and hands the purchases to the listeners.
 */
public final class RefreshTask2 implements Runnable {

    public final PurchaseStore store;

    public RefreshTask2(PurchaseStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes the task; the store is fixed when the task is built.
        store.refreshPurchases();
    }
}
