/*
 * Caches product details by product id, filling the map from billing-client query results. When
 * the client reports setup code 0, the store removes its setup listener and queries the
 * subscription and in-app id lists from AppInfo; a failed setup goes to the most recent query
 * callback instead. Each query passes a ProductQueryTask to the client that carries this store,
 * the callback, the type and the ids, and onQueryResult then caches the returned products and
 * notifies the caller.
 */
package billing.core.product;

import android.text.TextUtils;

import app.purchase.listener.EmptyPurchaseEventListener;

import billing.core.BillingLog;
import billing.core.product.query.ProductQueryCallback;

import com.renvozo.global.billing.net.http.AppInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductStore implements ProductRepository {

    private static final String TAG = ProductStore.class.getSimpleName();

    private Map<String, com.renvozo.global.billing.product.data.Product> products;

    private final ProductClient billingClient;

    /**
     * Holds only the callback of the latest query call and is overwritten each time; the automatic
     * queries set it to null, so a setup failure after them reaches nobody.
     */
    private ProductQueryCallback queryCallback;

    public ProductStore(final ProductClient billingClient) {
        this.products = new HashMap();
        this.billingClient = billingClient;
        billingClient.addSetupListener(new EmptyPurchaseEventListener() {
            @Override
            public void onSetupFinished(int responseCode) {
                if (responseCode == 0) {
                    // Removing the listener only on success means products are fetched once; after
                    // a failure it stays registered, so a later successful setup still starts the
                    // fetch.
                    billingClient.removeSetupListener(this);
                    queryProducts();
                } else if (queryCallback != null) {
                    queryCallback.onQueryFailed(responseCode);
                }

            }
        });
    }

    private void queryProducts() {
        BillingLog.info(TAG, "queryProductAsync");
        List<String> subsList = AppInfo.getInstance().getSubsProductIds();
        List<String> inAppList = AppInfo.getInstance().getInAppProductIds();
        // A null or empty id list is skipped, so no query is sent for a product type that has
        // nothing configured.
        if (subsList != null && subsList.size() > 0) {
            query("subs", subsList, null);
        }

        if (inAppList != null && inAppList.size() > 0) {
            query("inapp", inAppList, null);
        }

    }

    private void handleQueryResult(ProductQueryCallback callback, String skuType, List<String> skuList, int responseCode, String msg, List<com.renvozo.global.billing.product.data.Product> productList) {
        // Any non-zero code counts as a failure: nothing is cached and only onQueryFailed fires.
        if (responseCode != 0) {
            BillingLog.error(TAG, "ResponseCode = " + responseCode + " msg = " + msg);
            if (callback != null) {
                callback.onQueryFailed(responseCode);
            }
        } else {
            BillingLog.info(TAG, "query Product successful - " + skuType);
            // A success with a null list leaves the cache untouched but still calls
            // onQuerySucceeded with null.
            if (productList != null) {
                BillingLog.debug(TAG, "query success skuList - " + skuList.toString());
                Iterator iterator = productList.iterator();

                while (iterator.hasNext()) {
                    com.renvozo.global.billing.product.data.Product product = (com.renvozo.global.billing.product.data.Product) iterator.next();
                    // Keyed by product id, so a repeated id replaces the earlier entry, and
                    // results from "subs" and "inapp" queries share one map.
                    this.products.put(product.getProductId(), product);
                }
            }

            if (callback != null) {
                callback.onQuerySucceeded(productList);
            }
        }

    }

    @Override
    public void query(String skuType, List<String> skuList, ProductQueryCallback queryCallback) {
        this.queryCallback = queryCallback;
        // skuList must be non-null, since it is logged before the query is sent.
        BillingLog.debug(TAG, "query skuList - " + skuList.toString());
        this.billingClient.querySkuDetails(skuType, skuList, new ProductQueryTask(this, queryCallback, skuType, skuList));
    }

    @Override
    public com.renvozo.global.billing.product.data.Product getProduct(String productId) {
        // A null or empty id returns null without touching the map, and an id that was never
        // cached also gives null.
        if (TextUtils.isEmpty(productId)) {
            return null;
        } else {
            return this.products.get(productId);
        }
    }

    /**
     * Public bridge for the query task; the raw List arguments are passed unchecked to
     * handleQueryResult.
     */
    public void onQueryResult(ProductQueryCallback callback, String skuType, List skuList, int responseCode, String msg, List productList) {
        handleQueryResult(callback, skuType, skuList, responseCode, msg, productList);
    }
}
