/*
 * Calls PurchaseManager.refresh on the captured manager each time run() executes.
 */
package app.billing.cache;

/**
 * 自动刷新 Google Play 消耗商品检查任务
 */
public final class RefreshTask implements Runnable {

    public final PurchaseManager manager;

    public RefreshTask(PurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.refresh();
    }
}
