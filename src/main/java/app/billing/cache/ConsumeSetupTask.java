/*
 * Captures a product id and a history callback so that PurchaseManager.checkConsume runs for them
 * only when run() is called, on whatever thread executes the task.
 */
package app.billing.cache;

import app.purchase.listener.HistoryCallback;

/**
 * 商品消耗检查启动任务
 */
public final class ConsumeSetupTask implements Runnable {

    public final PurchaseManager manager;
    public final String productId;
    public final HistoryCallback callback;

    public ConsumeSetupTask(
        PurchaseManager manager, String productId,
        HistoryCallback callback
    ) {
        this.manager = manager;
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        manager.checkConsume(productId, callback);
    }
}
