/*
 * Wraps the Google Play billing client: it connects to the store, queries products, owned
 * purchases and history, launches purchase flows, and acknowledges and consumes purchases. Results
 * are passed up through notify methods inherited from BillingClient. Most operations go through
 * runWhenReady, which runs the work at once when connected and otherwise starts a connection and
 * runs the work only after a successful setup. Purchases arrive from onPurchasesUpdated or from
 * fetchPurchases, and both paths feed handlePurchasesResult, which acknowledges, converts through
 * the BillingCache and reports them. The purchases list and the cache hold the same Purchase
 * objects, and a finished consumption removes a purchase from both.
 */
package app.billing.cache;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.renvozo.global.billing.net.DataCallback;
import com.renvozo.global.billing.net.DataModel;
import com.renvozo.global.billing.net.data.ResponseSubInfo;
import com.renvozo.global.billing.net.http.AppInfo;
import com.renvozo.global.billing.net.http.ResponseCallback;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;
import billing.core.MainThreadExecutor;
import app.billing.flow.PurchaseHistoryQuery;
import app.billing.flow.PurchaseSyncController;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.HistoryCallback;
import app.lib.pay.billing.product.request.RequestCallback;
import app.util2.EncodeUtils;
import app.util2.MainThread2;
import app.util2.SubInfoRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Google支付
 */
public class PurchaseManager extends BillingClient implements PurchasesUpdatedListener {
    
    /**
     * Starting value of setupResponseCode, returned by getSetupResponseCode until the first
     * connection attempt ends or throws.
     */
    public static final int UNSET_RESPONSE_CODE = -1;
    
    private static final String TAG = PurchaseManager.class.getSimpleName();
    
    // The billing client, which handles communication with Google Play
    private com.android.billingclient.api.BillingClient billingClient;
    
    // 缓存SKU详细信息和交易信息，以便稍后使用
    private final BillingCache cache;
    // 当前已知的交易列表
    private final List<Purchase> purchases = new ArrayList<>();
    
    // True if billing service is connected now.
    private boolean setupFinished;
    
    // Response code returned when connecting to the billing service.
    private int setupResponseCode = UNSET_RESPONSE_CODE;
    
    /**
     * Registers this object as the purchases-updated listener, so onPurchasesUpdated receives the
     * results of launched purchase flows. Building the client does not connect; startSetup,
     * reconnect or runWhenReady does that.
     */
    public PurchaseManager(Context context) {
        Log.d(TAG, "Creating Billing client.");
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        cache = new BillingCache();
    }
    
    /**
     * 确认支付
     */
    private void acknowledgePurchases(final List<Purchase> purchase) {
        if (purchase == null || purchase.size() == 0) {
            return;
        }
        for (final Purchase p : purchase) {
            acknowledgePurchase(p);
        }
    }
    
    /**
     * 确认支付的公用方法
     */
    private void acknowledge(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        billingClient.acknowledgePurchase(params, listener);
    }
    
    /**
     * setupFinished is set only after a setup that returns 0 and is cleared on disconnect, so
     * after a drop the next call reconnects first. If setup fails or throws, the runnable is
     * dropped and not retried.
     */
    private void runWhenReady(Runnable runnable) {
        if (setupFinished) {
            runnable.run();
        } else {
            // 如果没有准备好，请开始连接并运行操作
            connectBillingClient(runnable);
        }
    }
    
    public void destroy() {
        BillingLog.info(TAG, "Destroying the manager.");
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
    
    /**
     * @return the last cached response code returned on connecting to the billing client.
     */
    public int getSetupResponseCode() {
        return setupResponseCode;
    }
    
    /**
     * 确认交易的回调。
     */
    static void onAcknowledgeResponse(BillingResult billingResult) {
        // Only success is logged and other codes are ignored, so a failed acknowledgement is
        // retried only when a later purchase result still finds the purchase unacknowledged.
        if (billingResult.getResponseCode() == 0) {
            BillingLog.info(TAG, "AcknowledgePurchase Success");
        }
    }
    
    /**
     * 调用以处理消费完成的回调。
     *
     * @param purchaseToken 被消费交易的token
     */
    void onConsumeResponse(MTGPurchase purchase, ConsumeCallback listener, BillingResult billingResult, String purchaseToken) {
        // Codes 0 and 8 are both treated as a finished consumption: the purchase is cleared from
        // the shared cache, reported to the server and dropped from the local list. The listener
        // gets the raw code in every case.
        if (billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 8) {
            BillingLog.info(TAG, "Consume Success! -" + purchase.getProductId());
            // onDataChanged fires only when deletePurchase reports that it removed something.
            if (PurchaseManager2.getCache().deletePurchase(purchase)) {
                //回调
                PurchaseManager2.getCache().onDataChanged();
            }
            
            // Sent before the local removal; the server call runs asynchronously and its outcome
            // is only logged.
            reportPurchaseToServer(purchase);
            
            //消费完成之后,在list缓存中删除
            removePurchase(purchase);
            
        }
        // A null listener is allowed; a finished consumption still updates the caches.
        if (listener != null) {
            listener.onResult(billingResult.getResponseCode());
        }
    }
    
    /**
     * 开始购买界面
     */
    private void startPurchaseFlow(Activity activity, Product mtgproduct) {
        //检查activity是否关闭
        if (activity.isFinishing()) {
            // The request is dropped without any callback when the activity is finishing.
            return;
        }

        // The SkuDetails come only from the cache, filled by an earlier queryProductAsync that
        // returned this product ID.
        final SkuDetails skuDetailsParams = cache.getSkuDetails(mtgproduct.getProductId());
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        String gid = AppInfo.getInstance().getGid();
        // When the app has a non-empty gid, its Base64 form is attached as the account identifier,
        // which Play Billing returns later in the purchase's account identifiers.
        if (gid != null && gid.length() > 0) {
            builder.setObfuscatedAccountId(EncodeUtils.encodeBase64(gid));
        }
        BillingFlowParams billingFlowParams = builder.setSkuDetails(skuDetailsParams).build();
        
        //调起支付界面
        billingClient.launchBillingFlow(activity, billingFlowParams);

    }
    
    /**
     * 获取购买历史的查询结果。
     *
     * @param historyCallback 历史回调
     */
    static void onPurchaseHistoryResponse(HistoryCallback historyCallback, BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // History records carry only product ID, purchase time and token. On a non-zero code the
        // callback gets an empty list, never null.
        List<MTGPurchase> records = new ArrayList<>();
        if (billingResult.getResponseCode() == 0) {
            for (PurchaseHistoryRecord sampleRecord : purchaseHistoryRecordList) {
                MTGPurchase.MTGPurchaseBuilder builder = new MTGPurchase.MTGPurchaseBuilder()
                        .setProductId(sampleRecord.getSku())
                        .setPurchaseTime(sampleRecord.getPurchaseTime())
                        .setPurchaseToken(sampleRecord.getPurchaseToken());
                records.add(builder.build());
            }
        }
        historyCallback.onResult(billingResult.getResponseCode(), records);
    }
    
    /**
     * 查询Sku详细信息。sku类型（应用内产品或订阅）。
     */
    private void querySkuDetails(final List skuList, String itemType, RequestCallback requestCallback) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(itemType);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                List<Product> products = null;
                // Products are built and cached only for a code-0, non-empty response; otherwise
                // the callback gets null products along with the code and debug message.
                if (result.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
                    products = cache.toProducts(skuDetailsList);
                }
                requestCallback.onResult(result.getResponseCode(), result.getDebugMessage(), products);
            }
        });
    }
    
    /**
     * 查询应用内商品和订阅的交易。
     */
    private void fetchPurchases() {
        // Start time for the elapsed-time logs of the two queries.
        long time = System.currentTimeMillis();
        
        //查询消耗品
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
        
        BillingLog.debug(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms");
        
        // If there are subscriptions supported, we add subscription rows as well
        if (areSubscriptionsSupported2()) {
            
            //查询订阅品
            Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases("subs");
            // The subscription list is merged into the in-app result only when it is present and
            // its code is 0.
            List subscription = subscriptionResult.getPurchasesList();
            
            
            BillingLog.debug(TAG, "Querying purchases and subscriptions elapsed time: " + (System.currentTimeMillis() - time) + "ms");
            
            if (subscription != null && subscriptionResult.getResponseCode() == 0) {
                BillingLog.info(TAG, "Querying subscriptions result code: " + subscriptionResult.getResponseCode() + " size: " + subscriptionResult.getPurchasesList().size());
                //没有消耗品时创建
                if (purchasesResult.getPurchasesList() == null) {
                    // The new result keeps the in-app BillingResult, and so its response code, but
                    // carries the subscription list.
                    purchasesResult = new Purchase.PurchasesResult(purchasesResult.getBillingResult(), subscriptionResult.getPurchasesList());
                } else {
                    // Appends into the list held by the in-app result, so the reported list has
                    // in-app purchases first, then subscriptions.
                    purchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                }
            } else {
                BillingLog.error(TAG, "Got an error response trying to query subscription purchases");
            }
        } else if (purchasesResult.getResponseCode() == 0) {
            // Reached only when subscriptions are unsupported; the in-app code decides whether
            // this is logged as a warning or an error.
            BillingLog.warn(TAG, "Skipped subscription purchases query since they are not supported");
        } else {
            BillingLog.error(TAG, "queryPurchases() got an error response code: " + purchasesResult.getResponseCode());
        }
        
        // The reported code is always the in-app query's code; a failed subscription query only
        // logs an error.
        notifyPurchaseQueryResult(purchasesResult.getResponseCode(), purchasesResult.getPurchasesList());
    }
    
    @Override
    public void queryPurchaseHistoryAsync(String type, HistoryCallback callback) {
        // Deferred until connected; if the connection fails, the callback is never called.
        runWhenReady(() -> fetchPurchaseHistory(type, callback));
    }
    
    /**
     * 查询购买历史.
     */
    private void fetchPurchaseHistory(String type, HistoryCallback callback) {
        billingClient.queryPurchaseHistoryAsync(type, (billingResult, purchaseHistoryRecordList) ->
                onPurchaseHistoryResponse(callback, billingResult, purchaseHistoryRecordList));
    }
    
    @Override
    public void consumeAsync(MTGPurchase purchase, ConsumeCallback listener) {

        BillingLog.info(TAG, "consumeAsync MTGPurchase-" + purchase.getProductId());
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // Does not go through runWhenReady, so it depends on an existing connection; the purchase
        // token selects what is consumed.
        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) ->
                onConsumeResponse(purchase, listener, billingResult, purchaseToken));
    }

    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Code 0 adds the new purchases to the known list before handling; any other code is
        // logged and passed on, and the list stays unchanged.
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    this.purchases.addAll(purchases);
                }
                // Only the purchases from this update are acknowledged and converted, not the
                // whole known list.
                handlePurchasesResult(responseCode, purchases);
                break;
            default:
                BillingLog.warn(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
                handlePurchasesResult(responseCode, purchases);
                break;
        }
    }
    
    @Override
    public void launchPurchase(Activity activity, Product product) {
        runWhenReady(() -> startPurchaseFlow(activity, product));
    }
    
    @Override
    public void queryProductAsync(String itemType, List<String> skuList, RequestCallback requestCallback) {
        BillingLog.info(TAG, "queryProductAsync itemType-" + itemType);
        runWhenReady(() -> querySkuDetails(skuList, itemType, requestCallback));
    }
    
    @Override
    public PurchaseSyncController getSyncController() {
        // Builds a new controller on each call; none is kept here.
        return new PurchaseSyncController(new PurchaseHistoryQuery(this));
    }

    /** Connects again after the service dropped (ReconnectTask); queued work runs on success. */
    public void reconnect() {
        // Uses the same connection path as startSetup, so a successful setup also runs the pending
        // tasks.
        connectBillingClient(() -> onSetupSuccess());
    }

    /** Reloads the owned purchases (RefreshTask), e.g. to pick up consumptions made elsewhere. */
    public void refresh() {
        queryPurchases();
    }

    /**
     * Reports the purchase history of one in-app product (ConsumeSetupTask), so the caller can
     * tell whether it still has to be consumed. Other products are left out of the result.
     */
    public void checkConsume(String productId, HistoryCallback callback) {
        if (callback == null) {
            return;
        }
        // History is always queried for in-app items and filtered here by exact product ID; a null
        // productId matches nothing, and the callback gets the code with a list that may be empty.
        queryPurchaseHistoryAsync("inapp", (responseCode, purchases) -> {
            java.util.List<MTGPurchase> matching = new ArrayList<>();
            if (purchases != null) {
                for (MTGPurchase purchase : purchases) {
                    if (purchase != null && productId != null && productId.equals(purchase.getProductId())) {
                        matching.add(purchase);
                    }
                }
            }
            callback.onHistoryResult(responseCode, matching);
        });
    }

    /** Product details for a list of ids (ProductQueryTask). */
    public void queryProducts(List<String> productIds, String productType, RequestCallback callback) {
        // Only reorders the arguments for queryProductAsync.
        queryProductAsync(productType, productIds, callback);
    }
    
    @Override
    public void startSetup() {
        Log.d(TAG, "Starting setup.");
        // onSetupSuccess runs only after a setup that returns code 0.
        connectBillingClient(() -> onSetupSuccess());
    }
    
    private void onSetupSuccess() {
        BillingLog.info(TAG, "Setup successful.");
        runPendingTasks();
    }
    
    /*
     * 建立谷歌商店连接。
     */
    public void connectBillingClient(Runnable runnable) {
        // Each call starts a new connection attempt with a new listener that carries its own
        // runnable.
        try {
            BillingClientStateListener params = new BillingClientStateListener() {
                
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // The shared login flag and the setup notification are updated on every setup
                    // result, before setupFinished changes.
                    PurchaseManager2.setLogin(billingResult.getResponseCode() == 0);
                    BillingLog.info(TAG, "Setup finished. Response code: " + billingResult.getResponseCode());
                    
                    notifySetupResult(billingResult.getResponseCode());
                    
                    if (billingResult.getResponseCode() == 0) {
                        // Set before the runnable runs, so work inside it that calls runWhenReady
                        // runs at once instead of starting another connection.
                        setupFinished = true;
                        // 连接成功后执行等待的操作
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else if (3 == billingResult.getResponseCode()) {
                        //billing不可用
                        PurchaseManager2.getCache().clear();
                        PurchaseManager2.getCache().onDataChanged();
                    }
                    // Recorded after the runnable, so code running inside it still sees the
                    // previous value from getSetupResponseCode.
                    setupResponseCode = billingResult.getResponseCode();
                    
                }
                
                @Override
                public void onBillingServiceDisconnected() {
                    // Only this flag changes on disconnect; the next runWhenReady call reconnects.
                    setupFinished = false;
                }
            };
            billingClient.startConnection(params);
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
            notifySetupResult(5);
            setupResponseCode = 5;
        } catch (IllegalArgumentException argumentException) {
            argumentException.printStackTrace();
            notifySetupResult(5);
            setupResponseCode = 5;
        }
    }
    
    @Override
    public void queryPurchases() {
        // queryAllPurchases is handed to MainThreadExecutor instead of running directly in the
        // caller.
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                queryAllPurchases();
            }
        });

    }
    
    private void queryAllPurchases() {
        BillingLog.info(TAG, "queryPurchases");
        runWhenReady(() -> fetchPurchases());
    }
    
    /**
     * 检查设备是否支持订阅。
     *
     * @return true：如果订阅受支持
     */
    public boolean areSubscriptionsSupported2() {
        // Any non-zero code counts as unsupported and is logged.
        int responseCode = billingClient.isFeatureSupported("subscriptions").getResponseCode();
        
        if (responseCode != 0) {
            BillingLog.warn(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == 0;
    }
    
    private void notifyPurchaseQueryResult(final int resultCode, final List<Purchase> purchases) {
        // The list update and the handling both run through MainThread2.runOnMainThread.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // On success the known list is replaced by the query result. On failure the old
                // list is kept and still passed on, but handlePurchasesResult reports no purchases
                // for a non-zero code.
                if (resultCode == 0) {
                    // Successfully queried purchases
                    BillingLog.info(TAG, "Query Purchase successful.");
                    PurchaseManager.this.purchases.clear();
                    PurchaseManager.this.purchases.addAll(purchases);
                }
                //直接处理
                handlePurchasesResult(resultCode, PurchaseManager.this.purchases);
            }
        });
    }
    
    /**
     * 处理购买结果：确认未确认的交易，并转换为MTGPurchase列表。
     */
    private void handlePurchasesResult(int resultCode, List<Purchase> activePurchases) {
        // Stays null on failure, so notifyPurchaseUpdate gets null rather than an empty list.
        List<MTGPurchase> offlineResult = null;
        if (resultCode == 0) {
            // Acknowledgement requests go out before conversion; their results arrive later and do
            // not change what is reported.
            acknowledgePurchases(activePurchases);
            offlineResult = cache.toMTGPurchases(activePurchases);
        }
        notifyPurchaseUpdate(resultCode, offlineResult);
    }
    
    /**
     * 确认已购买但尚未确认的交易。
     */
    private void acknowledgePurchase(com.android.billingclient.api.Purchase purchase) {
        // Only purchases in state 1 that are not yet acknowledged are sent for acknowledgement;
        // all others are skipped.
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                BillingLog.info(TAG, "start acknowledgePurchase = " + purchase.getSku());
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())//token
                                .build();
                acknowledge(acknowledgePurchaseParams, PurchaseManager::onAcknowledgeResponse);
            }
        }
    }
    
    private void removePurchase(MTGPurchase purchase) {
        BillingLog.warn(TAG, "removePurchase");
        // The order ID finds the cached Purchase, and that object is then removed from the list by
        // equality; a purchase the cache never converted leaves the list unchanged.
        Purchase remove = cache.removePurchase(purchase.getOrderId());
        if (remove != null) {
            boolean result = purchases.remove(remove);
            BillingLog.warn(TAG, "Remove Purchase = " + result);
        }
    }
    
    private void reportPurchaseToServer(MTGPurchase purchase) {
        BillingLog.info(TAG, "reportToServer");
        List<MTGPurchase> mRecordList = new ArrayList<>();
        mRecordList.add(purchase);

        // Submits this one purchase with 0L and an empty string as the second and third arguments;
        // success and failure are only logged.
        SubInfoRequests.submitPurchase(SubInfoRequests.toRequestParam(purchase), 0L, "", new ResponseCallback<ResponseSubInfo>() {
            @Override
            public void onResult(boolean success, String errorCode, String errorMsg, DataModel<ResponseSubInfo> result) {
                if (success) {
                    BillingLog.info(DataCallback.TAG, "reportToServer Success");
                } else {
                    BillingLog.info(DataCallback.TAG, "reportToServer Failed");
                    BillingLog.info(DataCallback.TAG, "errorCode = " + errorCode + "errorMessage = " + errorMsg);
                }
            }
        });
        
    }
}
