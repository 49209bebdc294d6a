/*
 * Adapts a ResultCallback for product maps: a success forwards the map to onProductsLoaded, while
 * errors are dropped.
 */
package com.elrovio.billing.pro

import com.renvozo.global.billing.product.data.Product

class ProductsCallback internal constructor() : ResultCallback<Map<String, Product>> {

    override fun onSuccess(t: Map<String, Product>) {
        onProductsLoaded(t)
    }

    override fun onError(resultCode: Int, errorMsg: String?) {
    }

    fun onProductsLoaded(products: Map<String, Product>) {}
}
