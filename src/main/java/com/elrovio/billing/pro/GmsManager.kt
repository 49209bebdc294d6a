/*
 * Wraps a billing gateway for purchases, restores and product queries, and turns their results
 * into stored subscription settings, LiveData values and calls to registered listeners. Purchase
 * and product-query outcomes fan out through a hub of BillingListeners. Restore results from
 * registerRestoreCallback go through a separate hub of PurchaseRestoreCallbacks, which is emptied
 * after each result. queryPurchases must run before any method that uses the gateway, because that
 * is where the gateway is created. It also subscribes to the order store, whose loaded orders are
 * filtered into purchaseData, purchaseInfoLiveData and SubscribeManager flags.
 */
package com.elrovio.billing.pro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.settings.AppSettings
import app.settings.SubscribeManager
import app.billing.cache.PurchaseManager2 as UserOrderManager
import app.purchase.listener.ConsumeCallback
import app.purchase.listener.OrderListCallback
import app.purchase.listener.ProductPurchaseCallback
import app.purchase.listener.PurchaseRestoreCallback
import app.core.context.AppContext
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.billing.bean.SubPriceInfo
import com.elrovio.billing.BillingManager.BillingListener
import com.elrovio.billing.pro.config.GmsProBillingManager
import com.elrovio.camera.arads.ArAdManager
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.LogUtils
import com.elrovio.util.MainThread2
import com.renvozo.global.billing.product.data.Product
import com.renvozo.global.billing.purchase.data.MTGPurchase
import com.renvozo.global.billing.purchase.data.SubsPurchase
import com.renvozo.library.application.BaseApplication
import com.renvozo.library.hwanalytics.firebase.FirebaseManager
import com.renvozo.library.util.Debug.Debug

/**
 * The constructor is internal, so code elsewhere reaches the shared instance through
 * getInstanceLazy.
 */
class GmsManager internal constructor() {

    /**
     * Receives every purchase, product and error event raised here and repeats it to each added
     * BillingListener, in the order they were added.
     */
    private val listenerHub = PurchaseListenerHub()

    /**
     * Holds callbacks for registerRestoreCallback only; the restore in refreshPurchases reports
     * elsewhere.
     */
    private val restoreListenerHub = RestoreListenerHub()

    /**
     * Assigned only inside queryPurchases, so any method that reaches proCore first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var proCore: BillingGateway

    /**
     * The LiveData is created on first read of purchaseData; queryPurchases posts the filtered
     * purchase list into it.
     */
    private val purchaseDataLazy = lazy {
        MutableLiveData<List<MTGPurchase>>()
    }

    private val subscribeResultEventLazy = lazy {
        NoStickLiveData<Boolean>()
    }

    /**
     * Values arrive through postValue from the order-store callback, so observers see them on the
     * main thread, and a rapid second post can replace the first.
     */
    val purchaseData: MutableLiveData<List<MTGPurchase>>
        get() = purchaseDataLazy.value

    /**
     * Fed only by postSubscribeStatus.
     */
    val subscribeResultEvent: NoStickLiveData<Boolean>
        get() = subscribeResultEventLazy.value

    /**
     * Posted by queryPurchases with the grace flag, expiry time and product id of the newest kept
     * subscription, and read by openSubscriptionManagement.
     */
    val purchaseInfoLiveData = MutableLiveData<SubGracePeriod>()

    companion object {
        const val TAG = "GmsManager"

        // 线程安全的懒加载单例
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GmsManager() }

        fun getInstanceLazy(): GmsManager = instanceLazy.value

        /** The hub that hands purchase events on to every added BillingListener. */
        fun getListenerHub(manager: GmsManager): BillingListener = manager.listenerHub
    }

    /**
     * A null listener is ignored; adding the same listener twice makes it receive every event
     * twice.
     */
    @JvmName("addPurchaseListener")
    fun addPurchaseListener(listener: BillingListener?) {
        listener?.let { listenerHub.addListener(it) }
    }

    @JvmName("addRestoreListener")
    fun addRestoreListener(listener: PurchaseRestoreCallback) {
        restoreListenerHub.addListener(listener)
    }

    /**
     * Removes one occurrence only, so a listener added twice stays registered once.
     */
    @JvmName("removePurchaseListener")
    fun removePurchaseListener(listener: BillingListener?) {
        listener?.let { listenerHub.removeListener(it) }
    }

    @JvmName("removeRestoreListener")
    fun removeRestoreListener(listener: PurchaseRestoreCallback?) {
        listener?.let { restoreListenerHub.removeListener(it) }
    }

    /**
     * Runs a restore on the gateway and hands the outcome to a new RestoreListener that carries
     * the original start time, the context and the optional callback.
     */
    private fun queryPurchasesWithCallback(context: Context, callback: ResultCallback<Int>?) {
        val startTime = System.currentTimeMillis()
        proCore.restorePurchases(object : PurchaseRestoreCallback {
            override fun onPurchasesLoaded(purchases: List<MTGPurchase>?) {
                val endTime = System.currentTimeMillis()
                // Results that come back fast are held for a full second, not just the remainder:
                // a load after 300 ms is passed on at about 1300 ms.
                if (endTime - startTime < 1000) {
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // The loaded purchases are restored and matched; the result goes to the callback, or
                // without one to the purchase listeners.
                RestoreListener(this@GmsManager, context, callback, startTime).onPurchasesLoaded(purchases)
            }

            // The error path builds its own RestoreListener and is not delayed.
            override fun onRestoreError(error: Int) {
                RestoreListener(this@GmsManager, context, callback, startTime).onRestoreError(error)
            }
        })
    }

    /**
     * Without a network the restore is not started, and listeners get onError2 with 6 instead.
     */
    @JvmName("refreshPurchases")
    fun refreshPurchases(context: Context) {
        if(com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(context)){
            queryPurchasesWithCallback(context, null)
        }else{
            listenerHub.onError2(6)
        }
    }

    /**
     * On the no-network path the given callback is not invoked; only the purchase listeners hear
     * of it.
     */
    @JvmName("refreshPurchasesWithCallback")
    fun refreshPurchasesWithCallback(context: Context, callback: ResultCallback<Int>?) {
        if(com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(context)){
            queryPurchasesWithCallback(context, callback)
        }else{
            listenerHub.onError2(6)
        }

    }

    /**
     * Persists the product id and token and then the expiry time, and only after that tells
     * listeners with status 1, so listeners that read SubscribeManager already see the new values.
     */
    private fun recordPurchaseSuccess(purchase: MTGPurchase, action: Int) {
        Debug.z(TAG, "购买成功：\n sku = ${purchase.productId}\nToken = ${purchase.purchaseToken}")
        Debug.z(TAG, "purchaseState ==== ${purchase.purchaseState}")

        SubscribeManager.setSubscribeProductId(purchase.productId)
        SubscribeManager.setPurchaseToken(purchase.purchaseToken)
        
        // A paymentType of 1 is treated as a subscription, and the cast throws if such a purchase
        // is not a SubsPurchase.
        if (purchase.paymentType == 1) {
            val subPurchase = purchase as SubsPurchase
            val expireTimeMs = subPurchase.expireTimeMs
            SubscribeManager.setSubExpiryTime(AppContext.getContext(), expireTimeMs)
            Debug.z(TAG, "expireTimeMs ==== $expireTimeMs")
        } else {
            // Other purchase types overwrite any earlier expiry with -1.
            SubscribeManager.setSubExpiryTime(AppContext.getContext(), -1L)
        }

        listenerHub.onSetupResult(1, action)
    }

    /**
     * Goes through purchaseWithResult, unlike purchaseSku, and records the purchase in
     * SubscribeManager on success.
     */
    @JvmName("purchaseProduct")
    fun purchaseProduct(activity: Activity, productId: String?, action: Int) {
        proCore.purchaseWithResult(activity, productId, object : ResultCallback<MTGPurchase> {
            override fun onSuccess(purchase: MTGPurchase) {
                recordPurchaseSuccess(purchase, action)
            }

            // The error code and message are not passed on; listeners only get status 0 with the
            // caller's action.
            override fun onError(errorCode: Int, message: String?) {
                listenerHub.onSetupResult(0, action)
            }
        })
    }

    @JvmName("observeSubscribeResult")
    fun observeSubscribeResult(listener: PurchaseListener<SubscriptionState>?) {

    }

    @JvmName("setProCoreListener")
    fun setProCoreListener(listener: ConsumeCallback) {
        proCore.setConsumeListener(listener)
    }

    /**
     * Uses the last value of purchaseInfoLiveData, so before queryPurchases has posted one, the
     * general subscriptions page opens without sku and package parameters.
     */
    @JvmName("openSubscriptionManagement")
    fun openSubscriptionManagement(context: Context) {
        val subInfo = this.purchaseInfoLiveData.getValue()
        val productId: String? = subInfo?.sku

        var url: String
        if (productId == null) {
            url = "https://play.google.com/store/account/subscriptions"
        } else {
            val pkg = context.getPackageName()
            url = String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                productId, pkg
            )
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * Each call adds another listener to the shared order store and creates a new gateway,
     * replacing any earlier one.
     */
    @JvmName("queryPurchases")
    fun queryPurchases() {
        val purchaseStore = UserOrderManager.getStore()
        purchaseStore.getRecentSubsPurchase()
        // The store decides when onOrdersLoaded fires; everything below runs per load, on whatever
        // thread the store uses, which is why the LiveData updates use postValue.
        UserOrderManager.getStore().addListener(object : OrderListCallback {
            override fun onOrdersLoaded(purchases: MutableList<MTGPurchase>?) {
                // The list keeps non-subscriptions and subscriptions whose product is not
                // unlocked; null entries are skipped.
                val list: MutableList<MTGPurchase> = ArrayList()
                var lastSubsPurchase: MTGPurchase? = null
                
                if (purchases != null) {
                    for (purchase in purchases) {
                        if (purchase != null) {
                            // 只添加非订阅或未解锁的订阅到列表中，过滤掉已解锁的订阅
                            if(purchase.paymentType != 1 || !ArAdManager.isUnlocked(purchase.productId)) {
                                list.add(purchase)
                                // 在添加到列表中的购买记录里，查找最新的订阅
                                if (purchase.paymentType == 1) {
                                    // Only a strictly later purchaseTime replaces the current
                                    // pick, so with equal times the first one met is kept; for
                                    // times 100, 200 and 150, the purchase at 200 wins.
                                    if (lastSubsPurchase == null || purchase.purchaseTime > lastSubsPurchase!!.purchaseTime) {
                                        lastSubsPurchase = purchase
                                    }
                                }
                            }
                        }
                    }
                }

                // 处理订阅信息
                val pSub = lastSubsPurchase
                // Nothing here changes when no kept subscription exists, or when the newest one is
                // not a SubsPurchase.
                if (pSub is SubsPurchase) {
                    val inGrace = pSub.isInGracePeriod()
                    // The red state goes to 1 only when it is currently 0, so any other nonzero
                    // value survives a grace period; leaving grace always resets it to 0.
                    if (inGrace && SubscribeManager.getHomeSubRedState() == 0) {
                        SubscribeManager.setHomeSubRedState(1)
                    } else if (!inGrace) {
                        SubscribeManager.setHomeSubRedState(0)
                    }
                    SubscribeManager.setSubExpiryTime(AppContext.getContext(), pSub.expireTimeMs)

                    // 发布经过过滤的订阅信息
                    val expiryTime = pSub.expireTimeMs
                    val productId = pSub.productId
                    // The expiry time posted here is the same value just stored through
                    // setSubExpiryTime.
                    purchaseInfoLiveData.postValue(
                        SubGracePeriod(inGrace, expiryTime, productId)
                    )
                }

                // 已经历史订阅用户
                val historySubs = list.firstOrNull {
                    it.paymentType == 1
                }

                // The history flag is only ever raised here, never cleared, even when a later load
                // has no subscriptions.
                if (historySubs != null) {
                    SubscribeManager.setUserHisSubsState(true)
                }

                // 已付费用户
                val isPaid = purchases?.firstOrNull { it != null &&
                    (it.paymentType == 2 || ArAdManager.isSubscribed() || (it.paymentType == 1 && ArAdManager.isUnlocked(it.productId)) )
                }

                // This check runs over the unfiltered purchases. When ArAdManager.isSubscribed()
                // is true, any non-null entry matches; an empty or null list never sets the flag.
                if(isPaid != null){
                    SubscribeManager.setUserHasPayState(true)
                }

                // 使用过滤后的购买列表更新purchaseData
                purchaseData.postValue(list)
                // Runs after the LiveData post and reads the store's recent subscription on its
                // own, not the one picked above.
                reportOriginalOrderId()
            }
        })

        // Creating the gateway here is what later calls on proCore depend on.
        proCore = GmsProBillingManager()

    }

    @JvmName("init")
    fun init() {
    }

    @JvmName("release")
    fun release() {
    }

    /**
     * On the main thread the value is set at once; elsewhere it is queued with postValue and
     * delivered later on the main thread.
     */
    @JvmName("postSubscribeStatus")
    fun postSubscribeStatus(success: Boolean) {
        if (MainThread2.isMainThread()) {
            subscribeResultEvent.value = success
        } else {
            subscribeResultEvent.postValue(success)
        }
    }

    @JvmName("launchProductPurchase")
    fun launchProductPurchase(
        activity: Activity?,
        product: Product?,
        callback: PurchaseListener<PurchaseResult>?
    ) {

    }

    /**
     * Status codes reach listeners with the caller's action: 6 with no network, 1 on success, 0 on
     * failure and 2 when the item is already owned.
     */
    @JvmName("purchaseSku")
    fun purchaseSku(
        activity: Activity, productId: String, price: String?, currency: String?,
        action: Int, callback: PurchaseListener<Boolean>? = null
    ) {
        // Returns before touching the gateway, so the callback gets false without a purchase
        // attempt.
        if(!com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(activity)){
            listenerHub.onSetupResult(6, action)
            callback?.onResult(false)
            return

        }
        proCore.purchaseById(activity, productId, object : ProductPurchaseCallback {
            override fun onPurchaseSuccess(purchase: MTGPurchase) {
                LogUtils.printLog("onPurchaseSuccess : $purchase", "GmsProCore")
                // Listeners are told of success inside the handler, before the callback gets true.
                handleInAppPurchaseSuccess(purchase, price, currency, action)
                callback?.onResult(true)
            }

            override fun onPurchaseFailed(code: Int) {
                // Analytics errors are swallowed so that listeners and the callback are still told
                // of the failure.
                try {
                    val eventValues: MutableMap<String, String> = HashMap(4)
                    eventValues["prf_fail_reason"] = code.toString()
                    eventValues["current_sku"] = productId
                    AnalyticsAgent2.logEvent("appstore_pay_fail", eventValues)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Debug.n("IabManager", "购买失败 : $code")
                listenerHub.onSetupResult(0, action)
                callback?.onResult(false)
            }

            // Only logged; neither listeners nor the callback are told.
            override fun onVerifying(debug: Boolean) {
                LogUtils.printLog("onVerifying : $debug", "GmsProCore")
            }

            // Owned goods count as a result for the callback (true) but reach listeners as status
            // 2, and no purchase count or analytics is recorded.
            override fun onOwnedGoods(purchase: MTGPurchase?) {
                LogUtils.printLog("onOwnedGoods : $purchase", "GmsProCore")
                listenerHub.onSetupResult(2, action)
                callback?.onResult(true)
            }
        })
    }

    /**
     * Notifies listeners first, then raises the stored purchase count by one, for example from 3
     * to 4.
     */
    private fun handleInAppPurchaseSuccess(purchase: MTGPurchase, price: String?, currency: String?, action: Int) {
        Debug.z(TAG, "内购购买成功")
        listenerHub.onSetupResult(1, action)

        val totalPurchaseTime = AppSettings.getPurchaseTimes(BaseApplication.getApplication())
        AppSettings.setPurchaseTimes(BaseApplication.getApplication(), totalPurchaseTime + 1)

        // With a null or empty price, no revenue event is logged, though the count still rises.
        if (!TextUtils.isEmpty(price)) {
            AnalyticsAgent2.logIapSuccess(purchase.productId, price, currency)
        }
    }

    /**
     * An empty id does nothing; otherwise it becomes a one-element query of in-app products.
     */
    @JvmName("queryProductById")
    fun queryProductById(id: String) {
        if (!TextUtils.isEmpty(id)) {
            val ids = ArrayList<String>()
            ids.add(id)
            queryInAppProducts(ids)
        }
    }

    @JvmName("queryInAppProducts")
    fun queryInAppProducts(productIds: List<String>) {
        proCore.querySkuDetails(
            "inapp",
            productIds,
            object : ResultCallback<List<Product>> {
                override fun onSuccess(products: List<Product>) {
                    // Products are keyed by productId, so when two share an id the later one
                    // replaces the earlier; an empty result still reaches listeners as an empty
                    // map.
                    val map = HashMap<String, Product>(16)
                    for (info in products) {
                        val key: String = info.productId
                        map.put(key, info)
                    }
                    // Both this method and querySubscriptionProducts pass 1 as the first argument
                    // to onProductsLoaded.
                    listenerHub.onProductsLoaded(1, map)
                }

                override fun onError(errorCode: Int, message: String?) {
                    // 可以添加错误处理逻辑
                }
            })
    }

    @JvmName("querySubPrices")
    fun querySubPrices(callback: PurchaseListener<SubPriceInfo>?) {

    }

    /**
     * Same flow as queryInAppProducts but asks for the "subs" type; on error, listeners hear
     * nothing.
     */
    @JvmName("querySubscriptionProducts")
    fun querySubscriptionProducts(productIds: List<String>) {
        proCore.querySkuDetails("subs", productIds, object : ResultCallback<List<Product>> {
            override fun onSuccess(products: List<Product>) {
                val map = HashMap<String, Product>(16)
                for (info in products) {
                    val key: String = info.productId
                    map.put(key, info)
                }
                listenerHub.onProductsLoaded(1, map)
            }

            override fun onError(errorCode: Int, message: String?) {
                // 可以添加错误处理逻辑
            }
        })
    }

    @JvmName("queryProductDetailsMap")
    fun queryProductDetailsMap(productIds: List<String>?, callback: ResultCallback<Map<String, Product>>?) {
        // 传入的 callback 不会收到结果
        proCore.queryProductDetailsMap(productIds, object : ResultCallback<Map<String, Product>> {
            override fun onSuccess(products: Map<String, Product>) {
            }

            override fun onError(errorCode: Int, message: String?) {
            }
        })
    }

    /**
     * Each registered restore callback gets at most one result per call, because the hub is
     * emptied after it reports; callers must add themselves again before the next restore.
     */
    @JvmName("registerRestoreCallback")
    fun registerRestoreCallback(){
        proCore.restorePurchases(object : PurchaseRestoreCallback {
            override fun onPurchasesLoaded(purchases: List<MTGPurchase>?) {
                restoreListenerHub.onPurchasesLoaded(purchases)
                // Cleared after delivery, so callbacks added during delivery are dropped too.
                restoreListenerHub.clearListeners()
            }

            override fun onRestoreError(errorCode: Int) {
                restoreListenerHub.onRestoreError(errorCode)
                restoreListenerHub.clearListeners()
            }
        })
    }

    /**
     * Publishes the order id of the store's recent subscription as a user property, unless that
     * product is unlocked or the id is empty.
     */
    private fun reportOriginalOrderId() {
        val purchaseStore = UserOrderManager.getStore()
        val lastSubsPurchase = purchaseStore.getRecentSubsPurchase()
        try {
            if (lastSubsPurchase != null) {
                var orderId = lastSubsPurchase.getOrderId()
                if((orderId.isNotEmpty()) && !ArAdManager.isUnlocked(lastSubsPurchase.getProductId())){
                    // Cuts the id at the first ".." when it does not start with it: "X1..3"
                    // becomes "X1", while "..3" is sent unchanged.
                    val lastIndex = orderId.indexOf("..")
                    if (lastIndex > 0) {
                        orderId = orderId.substring(0, lastIndex)
                    }
                    Debug.e("tkw","original_order_id: $orderId")
                    FirebaseManager.INSTANCE.setUserProperty("original_order_id", orderId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also handed out by getListenerHub, so callers can raise events that reach every registered
     * listener.
     */
    private class PurchaseListenerHub : BillingListener {

        /**
         * A plain ArrayList that allows duplicates; add and remove act on it directly.
         */
        private val listeners = ArrayList<BillingListener>()

        fun addListener(listener: BillingListener?) {
            listener?.let { listeners.add(it) }
        }

        fun removeListener(listener: BillingListener?) {
            listener?.let { listeners.remove(it) }
        }

        override fun onSetupResult(status: Int, action: Int) {
            for (listener in listeners) {
                listener.onSetupResult(status, action)
            }
        }

        override fun onProductsLoaded(skuType: Int, data: Map<String, Product>?) {
            for (listener in listeners) {
                listener.onProductsLoaded(skuType, data)
            }
        }

        override fun onConnected() {
            for (listener in listeners) {
                listener.onConnected()
            }
        }

        override fun onQueryFinished(status: Int, priceList: List<String>?) {
            for (listener in listeners) {
                listener.onQueryFinished(status, priceList)
            }
        }

        override fun onError2(status: Int) {
            for (listener in listeners) {
                listener.onError2(status)
            }
        }
    }

    /**
     * Unlike the purchase hub, it accepts no null listeners, and its owner empties it after each
     * restore result.
     */
    private class RestoreListenerHub : PurchaseRestoreCallback {
        private val listeners = ArrayList<PurchaseRestoreCallback>()

        override fun onPurchasesLoaded(purchases: List<MTGPurchase>?) {
            for (listener in listeners) {
                listener.onPurchasesLoaded(purchases)
            }
        }

        override fun onRestoreError(errorCode: Int) {
            for (listener in listeners) {
                listener.onRestoreError(errorCode)
            }
        }
        
        fun clearListeners(){
            listeners.clear()
        }

        fun addListener(listener: PurchaseRestoreCallback){
            listeners.add(listener)
        }

        fun removeListener(listener: PurchaseRestoreCallback){
            listeners.remove(listener)
        }

    }
}
