package app.lib.pay.billing.product.request;

import com.renvozo.global.billing.product.data.Product;

import java.util.List;

/**
 * The store's answer to a product query: response code, its message, and the products (null when
 * none were found).
 */
public interface RequestCallback {
    /**
     * Check products for null before iterating, since no result gives null, not an empty list.
     */
    void onResult(int responseCode, String debugMessage, List<Product> products);
}
