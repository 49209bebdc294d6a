package billing.core.product.query;

import com.renvozo.global.billing.product.data.Product;

import java.util.List;

/**
 * The result of a product query: the products found, or the store's response code.
 */
public interface ProductQueryCallback {
    void onProductsLoaded(List<Product> products);

    void onProductsError(int responseCode);

    /**
     * These defaults forward to the loaded and error methods, so implementations need only those
     * two.
     */
    default void onQuerySucceeded(List<Product> products) {
        onProductsLoaded(products);
    }

    default void onQueryFailed(int responseCode) {
        onProductsError(responseCode);
    }
}
