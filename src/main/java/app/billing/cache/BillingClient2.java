package app.billing.cache;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.ArrayList;
import java.util.List;

import app.billing.flow.PurchaseSyncController;
import app.purchase.listener.BillingListener;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.HistoryCallback;

/**
 * What the purchase flows ask of a billing client: buy, consume, query purchases and their
 * history, and listen to its events (the listener registry it extends).
 */
public abstract class BillingClient2 extends PurchaseListenerRegistry {

    /**
     * Guarded by its own lock; tasks may be added from any thread.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public void addBillingListener(BillingListener listener) {
        addListener(listener);
    }

    public void removeBillingListener(BillingListener listener) {
        removeListener(listener);
    }

    public abstract void startConnection();

    public abstract void consumePurchase(MTGPurchase purchase, ConsumeCallback callback);

    public abstract void launchBillingFlow(Activity activity, Product product);

    public abstract void queryPurchaseHistory(String type, HistoryCallback callback);

    public abstract void queryPurchases();

    public abstract PurchaseSyncController getPurchaseSyncController();

    /**
     * Another name for the sync controller, not a separate one.
     */
    public PurchaseSyncController getHistoryController() {
        return getPurchaseSyncController();
    }

    /** Play's billing flow ends in the store's own callback, not in an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Tells the listeners how the connection to the store ended (0: connected). */
    protected void notifySetupResult(int responseCode) {
        // The client-ready event fires only on a successful connection, and before the setup
        // result. The setup result goes out for every response code.
        if (responseCode == 0) {
            notifyClientSetupFinished();
        }
        notifySetupFinished(responseCode);
    }

    protected void notifyPurchaseUpdate(int responseCode, List<MTGPurchase> purchases) {
        notifyPurchasesUpdated(responseCode, purchases);
    }

    /** Keeps a task to run once the store is connected. */
    protected void addPendingTask(Runnable task) {
        // Kept until runPendingTasks; a task added after that call waits for the next one.
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
    }

    /**
     * Runs the tasks on the caller's thread, in the order they were added.
     */
    protected void runPendingTasks() {
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            // Snapshot and clear under the lock, then run outside it, so a task may add new tasks
            // without deadlock. Those run on the next call. If a task throws, the rest of the
            // snapshot is already cleared and never runs.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
