package billing.core.product;

import billing.core.product.query.ProductQueryCallback;

import com.renvozo.global.billing.product.data.Product;

import java.util.List;

/**
 * The store's products known to the app: looked up by id once loaded, and queried by type.
 */
public interface ProductRepository {
    Product getProduct(String productId);

    /**
     * The answer arrives through the callback, not as a return value.
     */
    void query(String skuType, List<String> skuList, ProductQueryCallback callback);
}
