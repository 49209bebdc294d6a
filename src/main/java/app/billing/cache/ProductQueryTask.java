/*
 * Holds the arguments of one product query and passes them unchanged to
 * PurchaseManager.queryProducts when run() is called.
 */
package app.billing.cache;

import java.util.List;

import app.lib.pay.billing.product.request.RequestCallback;

/**
 * 查询商品的信息任务
 */
public final class ProductQueryTask implements Runnable {

    public final PurchaseManager manager;
    /**
     * The list is stored as passed, not copied, so changes the caller makes to it before run()
     * reach the query.
     */
    public final List<String> products;
    public final String productType;
    public final RequestCallback callback;

    public ProductQueryTask(
        PurchaseManager manager, List<String> products,
        String productType, RequestCallback callback
    ) {
        this.manager = manager;
        this.products = products;
        this.productType = productType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        manager.queryProducts(
            products,
            productType,
            callback
        );
    }
}
