/*
 * Reads the store's purchase history in two steps, subscriptions and then in-app items, and
 * delivers one merged list to the listener given to queryPurchases. querySubsPurchases runs first
 * and calls queryInAppPurchases on success. Each path ends with deliverResult followed by
 * finishQuery, which drops the listener, so a query reports at most once. The constructor
 * registers the instance with the client only so that setup failures reach it.
 */
package app.billing.flow;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;
import app.billing.cache.BillingClient2;
import app.purchase.listener.BillingListener;
import app.purchase.listener.HistoryCallback;
import app.purchase.listener.PurchaseUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryQuery extends PurchaseQueryTask implements BillingListener {
    private static final String TAG = PurchaseHistoryQuery.class.getSimpleName();
    /**
     * Holds a single pending caller. A second queryPurchases before the first finishes replaces
     * it, and the earlier caller is never told.
     */
    private PurchaseUpdateListener listener;

    public PurchaseHistoryQuery(BillingClient2 client) {
        super(client);
        client.addBillingListener(this);
    }

    static void continueWithInApp(PurchaseHistoryQuery query, List<MTGPurchase> purchases) {
        query.queryInAppPurchases(purchases);
    }

    static void deliverResult(PurchaseHistoryQuery query, int resultCode, List<MTGPurchase> purchases) {
        query.notifyListener(resultCode, purchases);
    }

    static void finishQuery(PurchaseHistoryQuery query) {
        query.clearListener();
    }

    private void clearListener() {
        listener = null;
    }

    private void notifyListener(int resultCode, List<MTGPurchase> purchases) {
        if (listener != null) {
            listener.onUpdatePurchases(resultCode, purchases);
        }
    }

    /**
     * Queries the in-app purchase history and delivers it together with
     * the subscription purchases found before.
     *
     * @param purchases subscription purchases
     */
    private void queryInAppPurchases(List<MTGPurchase> purchases) {
        BillingLog.info(TAG, "queryIAPHistoryPurchase");
        final boolean hasPurchases = purchases != null && purchases.size() > 0;
        manager.queryPurchaseHistory("inapp", new HistoryCallback() {
            @Override
            public void onHistoryResult(int resultCode, List<MTGPurchase> subsPurchases) {
                if (resultCode == 0) {
                    // Subscription purchases come first, then the list this in-app query returned.
                    // Example: two subscriptions and one in-app item give a three-entry list.
                    List<MTGPurchase> purchaseList = new ArrayList<>();
                    if (hasPurchases) {
                        purchaseList.addAll(purchases);
                    }
                    if (subsPurchases != null && subsPurchases.size() > 0) {
                        purchaseList.addAll(subsPurchases);
                    }
                    deliverResult(PurchaseHistoryQuery.this, resultCode, purchaseList);
                } else if (hasPurchases) {
                    deliverResult(PurchaseHistoryQuery.this, resultCode, purchases);
                } else {
                    deliverResult(PurchaseHistoryQuery.this, resultCode, subsPurchases);
                }
                finishQuery(PurchaseHistoryQuery.this);
            }
        });
    }

    /**
     * Queries the subscription purchase history first.
     */
    private void querySubsPurchases() {
        BillingLog.info(TAG, "querySubsHistoryPurchase");
        manager.queryPurchaseHistory("subs", new HistoryCallback() {
            @Override
            public void onHistoryResult(int resultCode, List<MTGPurchase> purchases) {
                if (resultCode == 0) {
                    continueWithInApp(PurchaseHistoryQuery.this, purchases);
                } else {
                    // A failed subscription query ends the chain without asking for in-app
                    // history.
                    deliverResult(PurchaseHistoryQuery.this, resultCode, purchases);
                    finishQuery(PurchaseHistoryQuery.this);
                }
            }
        });
    }

    @Override
    public void queryPurchases(PurchaseUpdateListener l) {
        this.listener = l;
        querySubsPurchases();
    }

    @Override
    public void onSetupFinished(int code) {
        // A setup failure reports the code with a null list, but only while a query is pending.
        if (code != 0) {
            if (listener != null) {
                notifyListener(code, null);
                clearListener();
            }
        }
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onPurchasesUpdated(int resultCode, List<MTGPurchase> purchases) {

    }
}
