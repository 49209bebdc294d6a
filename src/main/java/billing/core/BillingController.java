/*
 * Single entry point that hands purchase and product calls to a PurchaseFlow and a
 * ProductRepository built on one shared BillingClient. initialize hands the work to the main
 * thread, and setup, reached through start, creates both delegates and then opens the client
 * connection. Until setup has run, each forwarding method does nothing and getProduct returns
 * null, so calls made too early are dropped without any error.
 */
package billing.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.billing.cache.BillingClient;
import app.billing.cache.BillingClientFactory;
import app.billing.cache.PurchaseFlow;
import app.billing.cache.PurchaseFlowImpl;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.ProductPurchaseCallback;
import app.purchase.listener.PurchaseRestoreCallback;
import app.util2.MainThread2;

import billing.core.product.ProductRepository;
import billing.core.product.ProductStore;
import billing.core.product.query.ProductQueryCallback;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;

public class BillingController {

    public static final String TAG = BillingController.class.getSimpleName();

    private static BillingController instance;

    private PurchaseFlow purchaseFlow;

    /**
     * Typed as the ProductRepository interface but built as a ProductStore, which fetches the
     * configured product lists once the client reports a successful setup.
     */
    private ProductRepository productStore;

    private BillingController() {
    }

    public static BillingController getInstance() {
        if (instance == null) {
            synchronized (BillingController.class) {
                instance = new BillingController();
            }
        }

        return instance;
    }

    /**
     * Order matters: both delegates are built on the client before startConnection, so the setup
     * listener that ProductStore registers in its constructor is already attached when the
     * connection result arrives.
     */
    void setup(Context context) {
        BillingClient billingClient = BillingClientFactory.create(context);
        purchaseFlow = new PurchaseFlowImpl(billingClient);
        productStore = new ProductStore(billingClient);
        billingClient.startConnection();
    }

    public void consume(MTGPurchase purchaseResult, ConsumeCallback consumeCallback) {
        if (purchaseFlow != null) {
            purchaseFlow.consume(purchaseResult, consumeCallback);
        }
    }

    /**
     * Returns only products already cached by a completed query; null before setup or for an id
     * that no query has returned.
     */
    public com.renvozo.global.billing.product.data.Product getProduct(String productId) {
        if (productStore != null) {
            return productStore.getProduct(productId);
        }

        return null;
    }

    public void initialize(final Context context) {
        BillingLog.info(TAG, "init");
        // Creates no delegate here; it only logs and passes an InitTask holding this controller
        // and the context to MainThread2.
        MainThread2.runOnMainThread(new InitTask(this, context));
    }

    public void launchPurchase(Activity activity, com.renvozo.global.billing.product.data.Product product, ProductPurchaseCallback purchaseFlowCallback) {
        if (purchaseFlow != null) {
            purchaseFlow.launchPurchase(activity, product, purchaseFlowCallback);
        }
    }

    public void start(Context context) {
        setup(context);
    }

    /**
     * Passes the Activity result on unchanged to the purchase flow; it is ignored before setup.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseFlow != null) {
            purchaseFlow.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void queryProducts(String type, List<String> skuList, ProductQueryCallback queryCallback) {
        if (productStore != null) {
            productStore.query(type, skuList, queryCallback);
        }
    }

    public void queryPurchases(PurchaseRestoreCallback restoreCallback) {
        if (purchaseFlow != null) {
            purchaseFlow.queryPurchases(restoreCallback);
        }
    }
}
