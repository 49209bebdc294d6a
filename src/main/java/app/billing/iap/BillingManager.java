/*
 * Wraps the Play Billing client in one process-wide manager that connects lazily: each public
 * request becomes a Runnable that runs at once if the client is ready, or waits in pendingTasks
 * while a single connection attempt runs, and is flushed when setup succeeds. To buy an item,
 * launchPurchaseFlow looks up the item's details, stores a weakly held callback keyed by product
 * id and opens the billing flow. Results come back through onPurchasesUpdated, which routes each
 * purchase by state. Unacknowledged purchases are checked one by one on a background thread with
 * PurchaseVerifier, then acknowledged, and a notify method fires the stored callback once and
 * removes it. Most shared state is guarded by the manager's own monitor.
 */
package app.billing.iap;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.renvozo.valnovia.gplay.server.PurchaseVerifier;
import com.renvozo.valnovia.gplay.server.VerifyResult;

import valnovia.ValnoVia;
import valnovia.billing.callback.ConsumeCallback;
import valnovia.billing.callback.PurchaseCallback;
import valnovia.billing.callback.PurchaseQueryCallback;
import valnovia.billing.callback.SkuQueryCallback;
import valnovia.billing.callback.StoreCallback;
import app.valnovia.util.ActivityUtils;
import app.valnovia.util.Logger2;
import app.valnovia.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import com.elrovio.beautyplus.R;

/**
 * Registers itself as the client's purchases listener, so every billing-flow outcome reaches
 * onPurchasesUpdated instead of the method that started the flow.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = BillingManager.class.getSimpleName();

    /**
     * Requests that arrived while the client was not ready. They run in insertion order when setup
     * succeeds. The list is cleared after any setup result or disconnect, so on failure the queued
     * tasks are dropped and only the requester that started the connection hears about it.
     */
    private List<Runnable> pendingTasks = new LinkedList<>();

    /**
     * Built in the constructor with the application context, pending purchases enabled and this
     * manager as listener; every request method dereferences it.
     */
    private BillingClient billingClient;
    /**
     * Purchases waiting for server verification, drained first-in first-out by the background
     * worker in verifyPurchase. Whether it was empty when an item is added decides whether a new
     * worker is started.
     */
    private List<Purchase> purchaseQueue = new LinkedList<>();

    /**
     * 防止重复连接
     */
    private volatile boolean connecting = false;

    /**
     * 回调缓存
     */
    private HashMap<String, WeakReference<PurchaseCallback>> callbacks = new HashMap<>(5);
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static BillingManager instance;

    /**
     * Double-checked locking on the class object; the first call creates the manager, and that in
     * turn schedules construction of the billing client.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Client construction is handed to ThreadUtils.runOnMainThread rather than done inline.
     */
    private BillingManager() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                billingClient = BillingClient.newBuilder(ValnoVia.getInstance().getApplication())
                        .enablePendingPurchases()
                        .setListener(BillingManager.this)
                        .build();
            }
        });
    }

    /**
     * 消费已购买的物品
     *
     * @param productId 物品ID
     */
    public void queryOwnedPurchase(final String productId,
                                   final ConsumeCallback consumeCallback, Object extra) {

        // Despite its name, this method consumes the caller's purchase of productId. productId is
        // also passed as the token for the connection-failure callback.
        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                // The history list itself is never read; only its response code gates the local
                // queryPurchases call below.
                billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                            final List<Purchase> purchases = purchasesResult.getPurchasesList();

                            // An empty list produces one failure callback, and the loop below then
                            // does nothing. A non-empty list with no entry for productId produces
                            // no callback at all.
                            if (purchases.size() <= 0) {
                                if (consumeCallback != null) {
                                    consumeCallback.onConsumeFailed(productId, billingResult.getResponseCode(), billingResult.getDebugMessage() + "没有查到购买凭证");
                                }
                            }

                            // Only the first purchase whose sku equals productId is looked at, and
                            // the break ends the search whether or not it was consumed. A matching
                            // purchase that is not PURCHASED, such as a pending one, gets no
                            // consume call and no callback.
                            for (Purchase purchase : purchases) {
                                if (TextUtils.equals(purchase.getSku(), productId)) {//同一物品
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {//已购买
                                        // The purchase token and developer payload are copied from
                                        // the owned purchase, so the consume applies to exactly
                                        // that purchase.
                                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                .setDeveloperPayload(purchase.getDeveloperPayload())
                                                .build();
                                        ConsumeResponseListener consumeResponseListener
                                                = new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    if (consumeCallback != null) {
                                                        consumeCallback.onConsumeSuccess(productId);
                                                    }
                                                } else {
                                                    if (consumeCallback != null) {
                                                        consumeCallback.onConsumeFailed(productId, billingResult.getResponseCode(), billingResult.getDebugMessage());
                                                    }
                                                }
                                            }
                                        };
                                        // Asynchronous. An OK response reports onConsumeSuccess;
                                        // any other code reports onConsumeFailed with that code
                                        // and the debug message.
                                        billingClient.consumeAsync(consumeParams, consumeResponseListener);
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (consumeCallback != null) {
                                consumeCallback.onConsumeFailed(productId, billingResult.getResponseCode(), billingResult.getDebugMessage());
                            }
                        }
                    }
                });
            }
        }, consumeCallback, productId);
    }


    /**
     * 发起购买流程，结果通过接口回调
     *
     * @param productId 物品ID
     * @param callback  回调接口
     * @param activity  当前发起请求的activity
     */
    public void launchPurchaseFlow(final Activity activity, final String productId,
                                   final PurchaseCallback callback) {
        // A null activity is rejected at once with code -999 and never touches the client or the
        // callback map.
        if (activity == null) {
            if (callback != null) {
                callback.onPurchaseError(productId, -999, "activity is null");
            }
            return;
        }
        // An activity that ActivityUtils reports as unavailable is answered with onPurchasePending
        // rather than an error, and no flow is started.
        if (!ActivityUtils.isAvailable(activity)) {
            if (callback != null) {
                callback.onPurchasePending(productId);
            }
            return;
        }

        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                // The details query asks for just this one product.
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType("inapp");
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    SkuDetails skuDetail = null;
                                    // Every entry is scanned with no break, so if several entries
                                    // share the sku, the last one wins.
                                    for (SkuDetails detail : skuDetailsList) {
                                        if (TextUtils.equals(productId, detail.getSku())) {
                                            skuDetail = detail;
                                        }
                                    }
                                    // Both lookup failures use code -2. A missing sku passes a
                                    // null detail; a non-OK query response, handled further down,
                                    // passes the library's debug message.
                                    if (skuDetail != null) {
                                        BillingFlowParams purchaseParams =
                                                BillingFlowParams.newBuilder()


                                                        .setSkuDetails(skuDetail)
                                                        .build();
                                        if (callback != null) {
                                            // The callback must be stored before the flow
                                            // launches, because onPurchasesUpdated finds it by
                                            // sku. A second purchase of the same product id
                                            // replaces the earlier callback, so only the newest
                                            // caller is notified.
                                            synchronized (this) {
                                                BillingManager.this.callbacks.put(productId, new WeakReference<PurchaseCallback>(callback));
                                            }
                                        }
                                        // Drops map entries whose callbacks have been
                                        // garbage-collected, so product ids from abandoned
                                        // purchases do not pile up.
                                        cleanCallbacks();
                                        // This call only opens the purchase screen. The outcome
                                        // arrives later in onPurchasesUpdated, not here.
                                        billingClient.launchBillingFlow(activity, purchaseParams);
                                    } else {
                                        Logger2.logError(TAG, "buy failure!");
                                        if (callback != null) {
                                            callback.onPurchaseError(productId, -2, null);
                                        }
                                    }
                                } else {
                                    Logger2.logError(TAG, "buy failure!");
                                    if (callback != null) {
                                        callback.onPurchaseError(productId, -2, billingResult.getDebugMessage());
                                    }
                                }
                            }
                        }
                );
            }
        }, callback, productId);
    }

    /**
     * 查询物品信息
     *
     * @param skuList       物品ID列表
     * @param querySkuType  SkuType.INAPP  SkuType.SUBS
     * @param queryCallback 回调接口
     */
    public void querySkuDetails(final List<String> skuList, final String querySkuType,
                                final SkuQueryCallback queryCallback) {
        // If the connection fails, queryCallback is notified with skuList as the request token.
        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                requestSkuDetails(skuList, querySkuType, queryCallback);
            }
        }, queryCallback, skuList);
    }

    /**
     * 查询物品状态
     *
     * @param querySkuType SkuType.INAPP  SkuType.SUBS
     * @param callback     回调接口
     */

    public void queryPurchaseState(final String querySkuType, final PurchaseQueryCallback callback) {
        // Reads the client's cached purchases directly inside the task, with no history round
        // trip, and hands them to callHandleQueryResult.
        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                Purchase.PurchasesResult result = billingClient.queryPurchases(querySkuType);
                callHandleQueryResult(result, callback);
            }
        }, callback, querySkuType);
    }

    /**
     * 查询所有的购买信息
     *
     * @param querySkuType SkuType.INAPP  SkuType.SUBS
     * @param callback     回调接口
     */
    public void queryPurchase(final String querySkuType, final PurchaseQueryCallback callback) {
        // Unlike queryPurchaseState, this goes through requestPurchases, which queries purchase
        // history before reading cached purchases.
        executeOrQueue(new Runnable() {
            @Override
            public void run() {
                requestPurchases(querySkuType, callback);
            }
        }, callback, querySkuType);
    }

    /**
     * Failures split two ways: a non-OK response goes to onSkuDetailsQueryFailed, and an exception
     * thrown while building or sending the request goes to onSkuDetailsQueryError. With a null
     * callback the result is discarded.
     */
    private void requestSkuDetails(List<String> skuList, String skuType,
                                   final SkuQueryCallback queryCallback) {
        try {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

            params.setSkusList(skuList).setType(skuType);

            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult result,
                                                         List<SkuDetails> skuDetailsList) {
                            if (queryCallback != null) {
                                if (result.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                                    queryCallback.onSkuDetailsQueried(skuDetailsList);
                                } else {
                                    queryCallback.onSkuDetailsQueryFailed(result);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (queryCallback != null) {
                queryCallback.onSkuDetailsQueryError(e);
            }
        }
    }


    /**
     * callback and o belong to the request that triggered this connection; only that request hears
     * about a setup failure or a later disconnect. connecting is set under the manager's monitor,
     * so executeOrQueue queues further requests instead of starting a second attempt.
     */
    private void startConnection(final StoreCallback callback, final Object o) {
        synchronized (BillingManager.this) {
            connecting = true;
        }
        billingClient.startConnection(new BillingClientStateListener() {

            // Clearing both the queue and the flag lets the next request start a fresh connection
            // attempt.
            private void resetState() {
                synchronized (this) {
                    pendingTasks.clear();
                    connecting = false;
                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "Setup finished. Response code: " + billingResult.getResponseCode());

                if (billingResult.getResponseCode()
                        == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                    // Tasks run on the setup callback's thread. Each one finds the client ready,
                    // so calls it makes to executeOrQueue run directly.
                    for (int i = 0; i < pendingTasks.size(); i++) {
                        pendingTasks.get(i).run();
                    }
                } else {
                    if (callback != null) {
                        callback.onConnectionFailed(o);
                    }
                }
                // Runs after success and after failure alike; on failure the queued tasks are
                // discarded without their own callbacks firing.
                resetState();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect, even long after a successful setup, is reported to the callback
                // captured when this connection started.
                if (callback != null) {
                    callback.onConnectionFailed(o);
                }
                resetState();
            }
        });
    }

    /**
     * 已连接时直接执行任务，否则将任务排队并发起连接
     *
     * @param runnable       具体任务
     * @param storeCallback  连接失败时的回调
     * @param calledFunToken 请求标识
     */
    private void executeOrQueue(final Runnable runnable, final StoreCallback storeCallback,
                                final Object calledFunToken) {

        // For example, two requests arrive while disconnected. The first queues its task and
        // starts a connection; the second queues and returns because connecting is true. Both
        // tasks run in order once setup returns OK.
        if (billingClient.isReady()) {
            runnable.run();
        } else {
            // The task is queued before connecting is checked, so a request that starts no
            // connection of its own is still flushed by the attempt already in progress.
            pendingTasks.add(runnable);

            synchronized (this) {
                if (connecting) {
                    return;
                }
            }
            startConnection(storeCallback, calledFunToken);

        }
    }

    /**
     * billingResult is not read here; the routing depends only on each purchase's own state. Null
     * entries are skipped.
     */
    private void processPurchases(BillingResult billingResult,
                                  @NonNull List<Purchase> purchases) {


        for (final Purchase purchase : purchases) {
            if (purchase == null) {
                continue;
            }
            switch (purchase.getPurchaseState()) {
                case Purchase.PurchaseState.PURCHASED:
                    // The callback looked up here serves only as the connection-failure callback
                    // for executeOrQueue. The verification result itself is delivered later
                    // through notifyFailed or notifyPurchased.
                    if (!purchase.isAcknowledged()) {
                        PurchaseCallback callback;
                        synchronized (BillingManager.this) {
                            callback = getCallback(purchase.getSku());
                        }
                        executeOrQueue(new Runnable() {
                            @Override
                            public void run() {
                                BillingManager.this.verifyPurchase(purchase);
                            }
                        }, callback, purchase.getSku());
                    } else {
                        // Already acknowledged purchases need no verification and are reported as
                        // successful right away.
                        notifyPurchased(purchase);
                    }
                    break;
                case Purchase.PurchaseState.PENDING:
                    // A pending purchase goes to notifyConsumed, which calls onPurchaseCancel and
                    // removes the stored callback, so the caller hears a cancel for it.
                    notifyConsumed(purchase.getSku());
                    break;
                default:
                    Log.w(
                            TAG, "onPurchasesUpdated() got unknown purchase state: " + purchase.getSku() + "-" + purchase.getPurchaseState());
                    break;

            }
        }
    }

    /**
     * Queries purchase history first. Only when that succeeds does it read the client's cached
     * purchases of the same type.
     */
    private void requestPurchases(final String skuType,
                                  final PurchaseQueryCallback callback) {
        try {
            billingClient.queryPurchaseHistoryAsync(
                    skuType,
                    new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
                            if (result.getResponseCode()
                                    == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {

                                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(skuType);
                                if (purchasesResult != null
                                        && purchasesResult.getBillingResult() != null
                                        && purchasesResult.getBillingResult().getResponseCode() == BillingResponseCode.OK) {
                                    List<Purchase> list2 = purchasesResult.getPurchasesList();
                                    // Shows a long toast from a string resource when history holds
                                    // records but nothing is cached as owned, for example 2
                                    // history records and 0 cached purchases. It does not change
                                    // what the callback receives.
                                    if (list2 != null && list != null && list2.size() == 0 && list.size() > 0) {
                                        if (ValnoVia.getInstance().getApplication() != null) {
                                            Toast.makeText(ValnoVia.getInstance().getApplication(), R.string.app_valnovia_consume_dialog_accompl, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                // Called even when the cached query failed; callHandleQueryResult
                                // does its own checks and reports that case as a failure.
                                callHandleQueryResult(purchasesResult, callback);

                            } else {
                                // A failed history query passes the history result itself to
                                // onPurchasesQueryFailed.
                                if (callback != null) {
                                    callback.onPurchasesQueryFailed(result);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (callback != null) {
                callback.onPurchasesQueryError(e);
            }
        }
    }

    /**
     * 处理查询结果：已确认的购买回调给外部，未确认的先进行验证
     */

    private void callHandleQueryResult(Purchase.PurchasesResult purchasesResult,
                                       PurchaseQueryCallback callback) {

        // A null result, or a null or non-OK billing result, counts as a failure. The callback
        // then receives the billing result, or null if the whole result was null.
        if(purchasesResult == null
                || purchasesResult.getBillingResult() == null
                || purchasesResult.getBillingResult().getResponseCode() != BillingResponseCode.OK){
            if (callback != null) {
                callback.onPurchasesQueryFailed(purchasesResult != null ? purchasesResult.getBillingResult() : null);
            }
        }else{

            final List<Purchase> resultPurchases = new ArrayList<>();

            List<Purchase> list = purchasesResult.getPurchasesList();
            if (list != null) {
                for (Purchase purchase : list) {

                    // Only PURCHASED entries are considered; pending and other states are dropped
                    // silently. Unacknowledged ones go to verification and are left out of the
                    // returned list, so their outcome reaches the purchase callbacks keyed by sku,
                    // not this query callback.
                    if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                        if (purchase.isAcknowledged()){
                            resultPurchases.add(purchase);
                        }else{
                            verifyPurchase(purchase);
                        }
                    }

                }
            }

            // The list may be empty, for example when every owned purchase still awaited
            // acknowledgement.
            if(callback != null){
                callback.onPurchasesQueried(resultPurchases);
            }
        }

    }

    /**
     * 请求线下验证，并返回信息给GP
     */
    private void verifyPurchase(final Purchase newPurchase) {
        // A null purchase is only logged; no callback can be found without a sku.
        if (newPurchase == null) {
            Logger2.error("check signature Unknown data null error!");
        } else if (billingClient == null || !billingClient.isReady()) {
            Logger2.error("check: can't connect google play");
            notifyFailed(newPurchase, -1, null);
        } else {
            boolean sendRequest;
            synchronized (BillingManager.this) {
                // sendRequest is true only when the queue was empty before this add. Otherwise the
                // new item is left for the worker already draining the queue.
                sendRequest = purchaseQueue.size() <= 0;
                purchaseQueue.add(newPurchase);
            }


            if (sendRequest) {

                ThreadUtils.runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        // Each pass takes the head of the queue under the monitor, then verifies
                        // and acknowledges outside it, so a slow verification does not block other
                        // threads that need the monitor.
                        while (true) {
                            Purchase purchase = null;
                            synchronized (BillingManager.this) {
                                if (purchaseQueue.size() > 0) {
                                    purchase = purchaseQueue.remove(0);
                                } else {
                                    break;
                                }
                            }
                            if (purchase != null) {

                                final Purchase finalPurchase = purchase;
                                // A synchronous call on the background thread. A null result or an
                                // unsuccessful one reports code -4 with the result's message, or
                                // an empty string if the result is null. The loop then ends
                                // without taking further items.
                                VerifyResult verifyResult = PurchaseVerifier.verifyPurchase(purchase);
                                if (verifyResult == null || !verifyResult.isSuccess()) {
                                    BillingManager.this.notifyFailed(finalPurchase, -4, verifyResult != null ? verifyResult.message : "");
                                    break;
                                }


                                /**
                                 * 确认订单信息
                                 */
                                AcknowledgePurchaseParams params =
                                        AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(finalPurchase.getPurchaseToken())
                                                .build();

                                // Asynchronous, and the loop moves to the next item without
                                // waiting. A non-OK response reports code -3; OK reports the
                                // purchase through notifyPurchased.
                                billingClient.acknowledgePurchase(
                                        params,
                                        new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                                                    Logger2.error(billingResult.getResponseCode() + billingResult.getDebugMessage());
                                                    BillingManager.this.notifyFailed(finalPurchase, -3, billingResult.getDebugMessage());
                                                } else {
                                                    Logger2.debug("acknowledge over");
                                                    BillingManager.this.notifyPurchased(finalPurchase);
                                                }
                                            }
                                        });
                            }


                            // This check reads the queue without the lock; the check at the top of
                            // the loop, done under the lock, also ends the loop once the queue is
                            // empty.
                            if (purchaseQueue.size() <= 0) {
                                break;
                            }
                        }

                    }
                });


            }

        }
    }

    /**
     * Returns null when no entry exists or the callback has been collected. Every caller shown
     * holds the manager's monitor around this call.
     */
    private PurchaseCallback getCallback(String callbackKey) {
        WeakReference<PurchaseCallback> purchaseCallbackWeakReference = callbacks.get(callbackKey);
        return purchaseCallbackWeakReference != null ? purchaseCallbackWeakReference.get() : null;

    }

    private void cleanCallbacks() {
        synchronized (BillingManager.this) {
            Set<String> keys = callbacks.keySet();
            // Iterates over a copy of the keys, so removing entries inside the loop does not throw
            // ConcurrentModificationException.
            for (String key : new ArrayList<>(keys)) {
                WeakReference<PurchaseCallback> purchaseCallbackWeakReference = this.callbacks.get(key);
                if (purchaseCallbackWeakReference != null) {
                    if (purchaseCallbackWeakReference.get() == null) {
                        callbacks.remove(key);
                    }
                } else {
                    callbacks.remove(key);
                }
            }
        }
    }

    /**
     * Callbacks fire once: the entry is removed after it fires, so a later result for the same sku
     * finds nothing. Codes used in this class: -999 null activity, -2 item lookup, -1 client not
     * ready, -4 verification, -3 acknowledgement; otherwise the billing response code.
     */
    private void notifyFailed(@NonNull Purchase purchase, int errorCode, @Nullable String detail) {
        synchronized (BillingManager.this) {
            PurchaseCallback purchaseCallback = getCallback(purchase.getSku());
            if (purchaseCallback != null) {
                purchaseCallback.onPurchaseError(purchase.getSku(), errorCode, detail);
                callbacks.remove(purchase.getSku());
            }
        }
    }

    /**
     * Delivers the purchase object to the callback stored for its sku, then removes the entry so
     * it cannot fire twice.
     */
    private void notifyPurchased(@NonNull Purchase purchase) {
        synchronized (BillingManager.this) {
            PurchaseCallback purchaseCallback = getCallback(purchase.getSku());
            if (purchaseCallback != null) {
                purchaseCallback.onPurchaseUpdated(purchase.getSku(), purchase);
                callbacks.remove(purchase.getSku());
            }
        }
    }

    /**
     * Behaves exactly like notifyCancelled; it is reached for PENDING purchases and reports them
     * through onPurchaseCancel.
     */
    private void notifyConsumed(@NonNull String productId) {
        synchronized (BillingManager.this) {
            PurchaseCallback purchaseCallback = getCallback(productId);
            if (purchaseCallback != null) {
                purchaseCallback.onPurchaseCancel(productId);
                callbacks.remove(productId);
            }
        }
    }

    /**
     * Reached when the user cancels and the update carries purchases; each sku's callback fires
     * once and is removed.
     */
    private void notifyCancelled(@NonNull String productId) {
        synchronized (BillingManager.this) {
            PurchaseCallback purchaseCallback = getCallback(productId);
            if (purchaseCallback != null) {
                purchaseCallback.onPurchaseCancel(productId);
                callbacks.remove(productId);
            }
        }
    }

    /**
     * Every live callback receives the error, but unlike the per-purchase notify methods no entry
     * is removed. The key set is iterated directly, which works because nothing is removed during
     * the loop.
     */
    private void notifyAllFailed(int errorCode, String detail) {
        synchronized (BillingManager.this) {
            Set<String> strings = callbacks.keySet();
            Logger2.info("current callback:" + strings.size());
            for (String productId : strings) {
                PurchaseCallback purchaseCallback = getCallback(productId);
                if (purchaseCallback != null) {
                    purchaseCallback.onPurchaseError(productId, errorCode, detail);
                }
            }
        }
    }

    /**
     * Same pattern as notifyAllFailed: every live callback hears a cancel and the entries stay in
     * the map.
     */
    private void notifyAllCancelled() {
        synchronized (BillingManager.this) {
            Set<String> strings = callbacks.keySet();
            for (String productId : strings) {
                PurchaseCallback purchaseCallback = getCallback(productId);
                if (purchaseCallback != null) {
                    purchaseCallback.onPurchaseCancel(productId);
                }
            }
        }
    }

    /**
     * The owned item can be matched to a caller only when exactly one callback is stored. That
     * callback gets onPurchaseUpdated with a null purchase and is removed. With zero or several
     * stored callbacks the case is only logged.
     */
    private void handleAlreadyOwned() {
        synchronized (BillingManager.this) {
            if (callbacks != null && callbacks.size() == 1) {
                Iterator iterator = callbacks.keySet().iterator();
                if (iterator.hasNext()) {
                    String productId = (String) iterator.next();
                    WeakReference<PurchaseCallback> purchaseCallbackWeakReference = callbacks.get(productId);
                    if (purchaseCallbackWeakReference != null) {
                        PurchaseCallback purchaseCallback = purchaseCallbackWeakReference.get();
                        if (purchaseCallback != null) {
                            purchaseCallback.onPurchaseUpdated(productId, null);
                            callbacks.remove(productId);
                        }
                    }
                }
            } else {
                Logger2.error("Unknown ITEM_ALREADY_OWNED info enter!");
            }
        }
    }

    /**
     * Billing-flow results arrive here. OK goes to processPurchases, user cancel goes to cancel
     * notifications, already-owned goes to processPurchases or handleAlreadyOwned, and every other
     * code becomes an error carrying that response code.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Log.i(TAG, "onPurchasesUpdated:" + billingResult.getResponseCode() + "," + billingResult.getDebugMessage());
        Log.d(TAG, "onPurchasesUpdated- purchases:" + purchases);

        switch (billingResult.getResponseCode()) {
            case com.android.billingclient.api.BillingClient.BillingResponseCode.OK:
                // An OK result with a null list does nothing and notifies no callback.
                if (purchases != null) {
                    processPurchases(billingResult, purchases);

                }
                break;
            case com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED:
                Logger2.logInfo(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                // With a purchase list, only those skus are cancelled; without one, every stored
                // callback hears a cancel.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase == null) {
                            continue;
                        }
                        notifyCancelled(purchase.getSku());
                    }
                } else {
                    notifyAllCancelled();
                }
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // Without purchase data the owned sku is unknown, so handleAlreadyOwned guesses
                // from the single stored callback; with data the purchases are routed like a
                // normal success.
                if (purchases == null) {
                    handleAlreadyOwned();
                } else {
                    processPurchases(billingResult, purchases);
                }
                break;
            default:
                Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());

                // Failures are reported per purchase sku when a list exists, and otherwise
                // broadcast to every stored callback with the raw response code and debug message.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase == null) {
                            continue;
                        }
                        notifyFailed(purchase, billingResult.getResponseCode(), billingResult.getDebugMessage());
                    }
                } else {
                    notifyAllFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
                break;
        }
    }

}
