package billing.core;

import android.content.Context;

/**
 * Sets up the billing controller (client, purchase flow, product store) on the main thread.
 */
final class InitTask implements Runnable {
    private final BillingController controller;
    private final Context context;

    InitTask(BillingController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        // The context is passed on as given; the task keeps both until it runs.
        controller.setup(context);
    }
}
