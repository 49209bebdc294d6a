/*
 * Defers PurchaseManager.launchPurchase for one product until run() is called, keeping the
 * Activity to hand to it.
 */
package app.billing.cache;

import android.app.Activity;

import com.renvozo.global.billing.product.data.Product;

/**
 * 启动 Google Play 购买流程任务
 */
public final class PurchaseLaunchTask implements Runnable {

    public final PurchaseManager manager;
    /**
     * Held by a strong reference for the life of the task, so the Activity stays reachable while
     * the task waits to run.
     */
    public final Activity activity;
    public final Product product;

    public PurchaseLaunchTask(
        PurchaseManager manager, Activity activity,
        Product product
    ) {
        this.manager = manager;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void run() {
        manager.launchPurchase(activity, product);
    }
}
