package app.billing.cache;

/**
 * Writes the purchase store's orders to their cache file.
 */
public final class WriteOrderTask implements Runnable {

    public final PurchaseStore store;

    public WriteOrderTask(PurchaseStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes the task; the store is fixed when the task is built.
        store.persistOrders();
    }
}
