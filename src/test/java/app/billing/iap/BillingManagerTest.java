/*
 * Drives the BillingManager singleton against PlayStoreStandIn, whose INAPP purchase list each
 * test sets, and records every callback it hears, in order, in one list that the assertions
 * compare whole. A test idles the main looper after each call so the outcomes posted there are
 * heard before it asserts. The store's list is static and outlives a test, so it is emptied after
 * every test.
 */
package app.billing.iap;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import valnovia.billing.callback.ConsumeCallback;
import valnovia.billing.callback.PurchaseCallback;
import valnovia.billing.callback.PurchaseQueryCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {

    /**
     * Log of callback events in arrival order. JUnit makes a new test instance for each test
     * method, so each test starts with an empty log.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Resets the store's static INAPP list so the next test starts with no purchases, which
     * theUnpaidStoreOwnsNothing depends on.
     */
    @After
    public void emptyTheStore() {
        PlayStoreStandIn.setPurchases(BillingClient.SkuType.INAPP, Collections.<Purchase>emptyList());
    }

    /**
     * Builds a Purchase from its JSON fields and a fixed signature string; e.g. purchase("coins",
     * "t4", 0, true) gives productId coins, token t4, purchaseState 0 and acknowledged true.
     */
    private static Purchase purchase(String sku, String token, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    /**
     * Logs one owned line per reported purchase and then the count, so two reported purchases log
     * two owned lines followed by queried 2. Each failure path logs a single word.
     */
    private PurchaseQueryCallback queryCallback() {
        return new PurchaseQueryCallback() {
            public void onPurchasesQueried(List<Purchase> purchases) {
                for (Purchase p : purchases) heard.add("owned " + p.getSku());
                heard.add("queried " + purchases.size());
            }
            public void onQueryFailed(BillingResult result) { heard.add("failed"); }
            public void onQueryException(Exception e) { heard.add("exception"); }
            public void onConnectFailed(Object extra) { heard.add("connect failed"); }
        };
    }

    @Test
    public void buyingAProductTheStoreDoesNotKnowEndsInThePurchaseError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.getInstance().launchPurchaseFlow(activity, "pro_yearly", new PurchaseCallback() {
            public void onPurchaseError(String productId, int errorCode, String errMsg) { heard.add("error " + productId + " " + errorCode); }
            public void onPurchaseSuccess(String productId) { heard.add("success"); }
            public void onPurchaseCancel(String productId) { heard.add("cancel"); }
            public void onNetworkError(String productId) { heard.add("network error " + productId); }
            public void onPurchasePending(String productId) { heard.add("pending"); }
            public void onPurchaseUpdated(String productId, Purchase purchase) { heard.add("updated"); }
            public void onConnectFailed(Object extra) { heard.add("connect failed"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The unknown product ends in exactly one event: onPurchaseError with the product id and
        // code -2. No connect, cancel, pending or success callback fires.
        assertEquals(Collections.singletonList("error pro_yearly -2"), heard);
    }

    @Test
    public void theUnpaidStoreOwnsNothing() {
        BillingManager.getInstance().queryPurchase(BillingClient.SkuType.INAPP, queryCallback());
        shadowOf(Looper.getMainLooper()).idle();
        // An empty store still gives one onPurchasesQueried call, with an empty list, so no owned
        // line comes before the count.
        assertEquals(Collections.singletonList("queried 0"), heard);
    }

    @Test
    public void anAcknowledgedPurchaseIsReportedAndAPendingOneIsLeftOut() throws Exception {
        PlayStoreStandIn.setPurchases(BillingClient.SkuType.INAPP, Arrays.asList(
                purchase("filter_pack", "t1", 0, true), purchase("sticker_pack", "t2", 4, false)));
        BillingManager.getInstance().queryPurchaseState(BillingClient.SkuType.INAPP, queryCallback());
        shadowOf(Looper.getMainLooper()).idle();
        // Only filter_pack, with state 0 and acknowledged, is passed on. sticker_pack, with state
        // 4 and not acknowledged, is dropped, so the count is 1, not 2.
        assertEquals(Arrays.asList("owned filter_pack", "queried 1"), heard);
    }

    @Test
    public void consumingFindsTheOwnedPurchaseByItsSkuAndFailsWhenNoneIsOwned() throws Exception {
        ConsumeCallback callback = new ConsumeCallback() {
            public void onConsumeSuccess(String productId) { heard.add("consumed " + productId); }
            public void onConsumeFailed(String productId, int code, String message) { heard.add("not consumed " + productId); }
            public void onConnectFailed(Object extra) { heard.add("connect failed"); }
        };
        // The store is empty here, so no purchase matches coins and onConsumeFailed fires.
        BillingManager.getInstance().queryOwnedPurchase("coins", callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        PlayStoreStandIn.setPurchases(BillingClient.SkuType.INAPP, Arrays.asList(
                purchase("gems", "t3", 0, true), purchase("coins", "t4", 0, true)));
        // Now gems and coins are owned. The lookup picks coins by its SKU, not the first entry,
        // and consumes it.
        BillingManager.getInstance().queryOwnedPurchase("coins", callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("not consumed coins", "consumed coins"), heard);
        // The assertion follows with no looper idle, so it holds only if this query's callback has
        // run before the call returns. gems must still be listed and the consumed coins must not.
        BillingManager.getInstance().queryPurchaseState(BillingClient.SkuType.INAPP, queryCallback());
        assertTrue(heard.contains("owned gems") && !heard.contains("owned coins"));
    }
}
