/*
 * Calls PurchaseManager.reconnect on the captured manager each time run() executes.
 */
package app.billing.cache;

/**
 * Google Play 重试联接任务
 */
public final class ReconnectTask implements Runnable {

    public final PurchaseManager manager;

    public ReconnectTask(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.reconnect();
    }
}
