package billing.core.product;

import com.renvozo.global.billing.product.data.Product;

import java.util.List;

import app.lib.pay.billing.product.request.RequestCallback;
import billing.core.product.query.ProductQueryCallback;

/**
 * One product query of the store: hands the client's answer back to the store with the query it answers.
 */
final class ProductQueryTask implements RequestCallback {
    private final ProductStore store;
    private final ProductQueryCallback callback;
    private final String skuType;
    private final List<String> skuList;

    ProductQueryTask(ProductStore store, ProductQueryCallback callback, String skuType, List<String> skuList) {
        this.store = store;
        this.callback = callback;
        this.skuType = skuType;
        this.skuList = skuList;
    }

    @Override
    public void onResult(int responseCode, String debugMessage, List<Product> products) {
        // The type and list go back with the answer so the store can tell which of its queries
        // this is and reach that query's callback.
        store.onQueryResult(callback, skuType, skuList, responseCode, debugMessage, products);
    }
}
