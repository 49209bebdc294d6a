package billing.core.product.query;

import com.renvozo.global.billing.product.data.Product;

import java.util.List;

/**
 * The result of a product query: the products found, or the store's response code.
 */
public interface ProductQueryCallback {
    void onQuerySucceeded(List<Product> products);

    void onQueryFailed(int responseCode);
}
