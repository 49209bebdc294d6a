/*
 * Wraps a billing controller singleton behind the BillingGateway interface to query products,
 * launch purchases, restore owned purchases and consume them. Both query methods cache each
 * returned Product by id in productMap, and purchaseWithResult looks products up there, so that
 * path needs an earlier query on the same instance. Each query times itself and passes the result
 * to logSkuLoad, which reports requested ids that did not come back. Purchase and restore outcomes
 * arrive through the private listener classes, which log them and, on the result and consume
 * paths, forward them to the caller.
 */
package com.elrovio.billing.pro.config

import android.app.Activity
import com.elrovio.billing.pro.BillingGateway
import com.elrovio.billing.pro.PurchaseListener
import com.elrovio.billing.pro.PurchaseResult
import com.elrovio.billing.pro.ResultCallback
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.ViewUtils
import com.renvozo.global.billing.product.data.Product
import com.renvozo.global.billing.purchase.data.MTGPurchase
import billing.core.Billing
import billing.core.BillingController
import billing.core.product.query.ProductQueryCallback
import app.purchase.listener.ConsumeCallback
import app.purchase.listener.ProductPurchaseCallback
import app.purchase.listener.PurchaseRestoreCallback
import app.core.context.AppContext

class GmsProBillingManager : BillingGateway {

    companion object {
        const val TAG = "GmsProCore"
    }

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before productMap exists, and every new instance calls Billing.init again.
        Billing.init(AppContext.getContext(), BillingNetConfig())
    }

    /**
     * Filled only by the two query methods, where a later result for the same id replaces the
     * earlier one; this class never removes entries.
     */
    private val productMap = HashMap<String, Product>(8)

    /**
     * Returns early when skuIds is null or empty, or when products is non-null and has the same
     * size as skuIds; a null products list counts every requested id as missing. For skuIds [a, b,
     * c] and products [a, c], the event carries prf_load_sku_list "a,b,c", prf_load_error_sku_list
     * "b", the elapsed time and the code. Exceptions are printed and swallowed, so logging cannot
     * break the query callback.
     */
    private fun logSkuLoad(code: Int, loadTime: Long, skuIds: List<String>?, products: List<Product>?) {
        try {
            val skuIdList = skuIds?.run {
                if (isEmpty()) null else this
            } ?: return
            val skuProductList = products
            if (skuProductList != null && skuIdList.size == skuProductList.size) return
            val errorSkuList = ArrayList<String>()
            if (skuProductList == null) errorSkuList.addAll(skuIdList)
            else {
                for (skuId in skuIdList) {
                    var find = false
                    for (product in skuProductList) {
                        if (product.productId == skuId) {
                            find = true
                        }
                    }
                    if (!find) errorSkuList.add(skuId)
                }
            }
            val map = HashMap<String, String>(4)
            val oriStringBuilder = StringBuilder()
            for (sku in skuIdList) {
                oriStringBuilder.append(sku).append(",")
            }
            // The substring drops the trailing comma, and the builder always holds at least one
            // comma here.
            map["prf_load_sku_list"] = oriStringBuilder.toString().substring(0, oriStringBuilder.toString().length - 1)
            // A size mismatch where every requested id was still found leaves this list empty, so
            // no error key is added.
            if (errorSkuList.isNotEmpty()) {
                val errorStringBuilder = StringBuilder()
                for (sku in errorSkuList) {
                    errorStringBuilder.append(sku).append(",")
                }
                map["prf_load_error_sku_list"] = errorStringBuilder.toString().substring(0, errorStringBuilder.toString().length - 1)
            }
            map["load_time"] = loadTime.toString()
            map["error_code"] = code.toString()
            AnalyticsAgent2.logEvent("app_load_sku_info", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun querySkuDetails(
        skuType: String,
        skuIds: List<String>,
        callback: ResultCallback<List<Product>>?
    ) {
        // Captured before the asynchronous call, so both callbacks report the full round trip in
        // milliseconds, with code 0 on success.
        val loadStart = System.currentTimeMillis()
        BillingController.getInstance().queryProducts(skuType, skuIds, object : ProductQueryCallback {
            override fun onProductsLoaded(products: MutableList<Product>?) {
                logSkuLoad(0, System.currentTimeMillis() - loadStart, skuIds, products)
                products?.let {
                    it.forEach { info ->
                        productMap[info.productId] = info
                        ViewUtils.log("query product info $info", TAG)
                    }
                    callback?.onSuccess(it)
                }
            }

            override fun onProductsError(code: Int) {
                logSkuLoad(code, System.currentTimeMillis() - loadStart, skuIds, null)
                callback?.onError(code, null)
            }

        })
    }

    override fun purchaseProduct(
        activity: Activity,
        product: Product?,
        listener: PurchaseListener<PurchaseResult>?
    ) {
        BillingController.getInstance().launchPurchase(activity, product, LoggingPurchaseListener())
    }

    override fun purchaseById(activity: Activity, productId: String, purchaseListener: ProductPurchaseCallback) {
        // Uses the controller's own lookup instead of productMap, so products cached by this class
        // play no part here.
        val product = BillingController.getInstance().getProduct(productId)
        BillingController.getInstance().launchPurchase(activity, product, purchaseListener)
    }

    override fun restorePurchases(listener: PurchaseRestoreCallback) {
        BillingController.getInstance().queryPurchases(listener)
    }

    override fun onDestroy() {

    }

    override fun queryProductDetailsMap(
        skuIds: List<String>?,
        queryProductsListener: ResultCallback<Map<String, Product>>
    ) {
        val loadStart = System.currentTimeMillis()
        // The type is always "subs". On success the caller gets the whole productMap, including
        // products cached by earlier queries, not only the ids asked for.
        BillingController.getInstance().queryProducts("subs", skuIds, object : ProductQueryCallback {
            override fun onProductsLoaded(products: List<Product>?) {
                logSkuLoad(0, System.currentTimeMillis() - loadStart, skuIds, products)
                products?.let {
                    it.forEach { info ->
                        productMap[info.productId] = info
                        ViewUtils.log("query product info $info", TAG)
                    }
                    queryProductsListener.onSuccess(productMap)
                }
            }

            override fun onProductsError(code: Int) {
                logSkuLoad(code, System.currentTimeMillis() - loadStart, skuIds, null)
                queryProductsListener.onError(code, null)
            }

        })
    }

    override fun purchaseWithResult(
        activity: Activity,
        productId: String,
        resultListener: ResultCallback<MTGPurchase>
    ) {
        // Null when no query on this instance has returned productId.
        val product = productMap[productId]
        BillingController.getInstance().launchPurchase(
            activity,
            product,
            PurchaseResultListener(
                resultListener,
                productId
            )
        )
    }

    override fun setConsumeListener(listener: ConsumeCallback) {
        // Does not store the listener. It loads owned purchases at once, and RestoreCallback
        // consumes each one before reporting to listener.
        BillingController.getInstance().queryPurchases(RestoreCallback(listener))
    }

    /**
     * Success forwards the purchase, and an error logs a failure event with the code and productId
     * and then calls onError. onOwnedGoods and onVerifying only log, so the caller gets nothing
     * from them.
     */
    private class PurchaseResultListener(
        private val callback: ResultCallback<MTGPurchase>,
        private val productId: String
    ) : ProductPurchaseCallback {
        override fun onPurchaseError(code: Int) {
            // Wrapped so a failure in analytics cannot stop callback.onError from running.
            try {
                val analysisInfo = HashMap<String, String>(4)
                analysisInfo["prf_fail_reason"] = "$code"
                analysisInfo["current_sku"] = productId
                AnalyticsAgent2.logEvent("appstore_pay_fail", analysisInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callback.onError(code, "onPurchaseError")
            ViewUtils.log("onPurchaseError $code", TAG)
        }

        override fun onOwnedGoods(purchase: MTGPurchase?) {
            ViewUtils.log("onOwnedGoods : $purchase", TAG)
        }

        override fun onVerifying(isVerifying: Boolean) {
            ViewUtils.log("onVerifying : $isVerifying", TAG)
        }

        override fun onPurchaseSuccess(purchase: MTGPurchase) {
            ViewUtils.log("onPurchaseSuccess : $purchase", TAG)
            callback.onSuccess(purchase)
        }

    }

    private class LoggingPurchaseListener : ProductPurchaseCallback {
        override fun onPurchaseError(code: Int) {
            ViewUtils.log("onPurchaseError $code", TAG)
        }

        override fun onOwnedGoods(purchase: MTGPurchase?) {
            ViewUtils.log("onOwnedGoods : $purchase", TAG)
        }

        override fun onVerifying(isVerifying: Boolean) {
            ViewUtils.log("onVerifying : $isVerifying", TAG)
        }

        override fun onPurchaseSuccess(purchase: MTGPurchase?) {
            ViewUtils.log("onPurchaseSuccess : $purchase", TAG)
        }
    }

    /**
     * Reports to listener once: code 0 straight away for a null or empty list, code 0 after every
     * consume result, and code 6 when loading fails.
     */
    private class RestoreCallback(private val listener: ConsumeCallback) : PurchaseRestoreCallback {
        override fun onPurchasesLoaded(purchases: MutableList<MTGPurchase>?) {
            if (purchases == null || purchases.size == 0) {
                listener.onResult(0)
            } else {
                // Reports success once every restored purchase has been handled.
                val count = purchases.size
                var index = 0
                for (purchase: MTGPurchase in purchases) {
                    BillingController.getInstance().consume(purchase, object : ConsumeCallback {
                        override fun onResult(code: Int) {
                            // Every consume result advances the counter whatever its code, so a
                            // failed consume still counts; with three purchases, listener fires on
                            // the third result.
                            index++
                            if (count == index) {
                                listener.onResult(0)
                            }
                        }
                    })
                }
            }
        }

        override fun onPurchasesError(code: Int) {
            listener.onResult(6)
        }

    }
}
