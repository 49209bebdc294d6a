/*
 * Adapts a singleton BillingManager to the StoreChannel interface for Google Play one-time
 * ("inapp") products. Outgoing SKU ids get ScriptResponses.SKU_PREFIX added before they reach
 * billing, and ids coming back in callbacks have it removed, so listeners mostly see unprefixed
 * ids. Buy, purchase-query and product-query results are posted to the main thread through
 * ThreadUtils. Consume results go to the listener directly, on whatever thread BillingManager
 * calls back on. Every method wraps its body in ANRTrace.begin/end with a matching id, and ends
 * the trace before each return.
 */
package app.billing.iap;

import android.app.Activity;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;
import com.renvozo.valnovia.core.models.ValidProductsModel;
import com.renvozo.valnovia.web.scripts.ScriptResponses;
import com.res.ANRTrace;

import valnovia.billing.callback.ConsumeCallback;
import valnovia.billing.callback.PurchaseCallback;
import valnovia.billing.callback.PurchaseQueryCallback;
import valnovia.billing.callback.SkuQueryCallback;
import app.billing.util.IapLog;
import app.valnovia.util.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play in-app store channel. SKUs are passed to billing with the store prefix
 * and reported back to listeners without it.
 */
public class GoogleIapStore implements com.renvozo.valnovia.core.StoreChannel {
    /**
     * True only for a non-empty id that starts with SKU_PREFIX; null or "" give false, so a
     * purchase with a missing SKU is never treated as this store's.
     */
    private boolean hasPrefix(String str) {
        ANRTrace.begin(49266);
        boolean z = !TextUtils.isEmpty(str) && str.startsWith(ScriptResponses.SKU_PREFIX);
        ANRTrace.end(49266);
        return z;
    }

    /**
     * Null or empty input yields "" rather than the bare prefix, so a blank id never turns into a
     * prefix-only SKU.
     */
    private String addPrefix(String str) {
        ANRTrace.begin(49267);
        if (TextUtils.isEmpty(str)) {
            ANRTrace.end(49267);
            return "";
        }
        String str2 = ScriptResponses.SKU_PREFIX + str;
        ANRTrace.end(49267);
        return str2;
    }

    /**
     * Drops as many leading characters as SKU_PREFIX has, without checking what they are; null or
     * empty input yields "". For SKU_PREFIX + "gem" the result is "gem".
     */
    private String removePrefix(String str) {
        ANRTrace.begin(49268);
        if (TextUtils.isEmpty(str)) {
            ANRTrace.end(49268);
            return "";
        }
        String substring = str.substring(ScriptResponses.SKU_PREFIX.length());
        ANRTrace.end(49268);
        return substring;
    }

    /**
     * Static bridge that takes the instance explicitly; the anonymous callbacks below use it to
     * strip the prefix from ids that billing reports back.
     */
    static String unprefixSku(GoogleIapStore googleIapStore, String skuId) {
        ANRTrace.begin(49269);
        String str = googleIapStore.removePrefix(skuId);
        ANRTrace.end(49269);
        return str;
    }

    /**
     * Static bridge to hasPrefix, used when filtering queried purchases down to this store's SKUs.
     */
    static boolean isStoreSku(GoogleIapStore googleIapStore, String skuId) {
        ANRTrace.begin(49270);
        boolean z = googleIapStore.hasPrefix(skuId);
        ANRTrace.end(49270);
        return z;
    }

    @Override
    public void buy(String str, BuyCallback listener, Activity activity) {
        ANRTrace.begin(49264);
        // The id is prefixed before the flow is launched. Every callback below turns billing's
        // answer into a BuyCallback call that is posted to the main thread.
        BillingManager.getInstance().launchPurchaseFlow(activity, addPrefix(str), new PurchaseCallback() {
            @Override
            public void onConnectFailed(Object obj) {
                ANRTrace.begin(49251);
                // The object is cast to String and reported as received, without prefix removal,
                // under ERROR_PLAY_CONNECT.
                String skuId = (String) obj;
                reportError(skuId, ScriptResponses.ERROR_PLAY_CONNECT, "gooogle play can't connect!");
                ANRTrace.end(49251);
            }

            @Override
            public void onPurchaseUpdated(final String str, @Nullable Purchase purchase) {
                ANRTrace.begin(49246);
                StringBuilder sb = new StringBuilder();
                sb.append("onBuySuccess:");
                sb.append(str);
                IapLog.debug(sb.toString());
                // The listener runs on the main thread with the unprefixed id; the Purchase object
                // itself is not forwarded.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ANRTrace.begin(49230);
                        listener.onBuySuccess(unprefixSku(GoogleIapStore.this, str));
                        ANRTrace.end(49230);
                    }
                });
                ANRTrace.end(49246);
            }

            @Override // valnovia.billing.callback.PurchaseCallback
            public void onNetworkError(String str) {
                ANRTrace.begin(49250);
                // Network failures are reported under ERROR_VALIDATE, the same code used for
                // purchase errors.
                reportError(unprefixSku(GoogleIapStore.this, str), ScriptResponses.ERROR_VALIDATE, "net is error!");
                ANRTrace.end(49250);
            }

            @Override // valnovia.billing.callback.PurchaseCallback
            public void onPurchaseError(String str, int i, @Nullable String str2) {
                ANRTrace.begin(49249);
                // The billing error code i is not passed on; the listener gets ERROR_VALIDATE and
                // the message str2, which may be null.
                reportError(unprefixSku(GoogleIapStore.this, str), ScriptResponses.ERROR_VALIDATE, str2);
                ANRTrace.end(49249);
            }

            @Override
            public void onPurchasePending(final String str) {
                ANRTrace.begin(49247);
                StringBuilder sb = new StringBuilder();
                sb.append("onBuyPending:");
                sb.append(str);
                IapLog.debug(sb.toString());
                // Pending purchases, and cancelled ones below, follow the success pattern: log,
                // then post the unprefixed id to the listener on the main thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ANRTrace.begin(49231);
                        listener.onBuyPending(unprefixSku(GoogleIapStore.this, str));
                        ANRTrace.end(49231);
                    }
                });
                ANRTrace.end(49247);
            }

            @Override
            public void onPurchaseCancel(final String str) {
                ANRTrace.begin(49248);
                StringBuilder sb = new StringBuilder();
                sb.append("onBuyUserCancel:");
                sb.append(str);
                IapLog.debug(sb.toString());
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ANRTrace.begin(49224);
                        listener.onBuyUserCancel(unprefixSku(GoogleIapStore.this, str));
                        ANRTrace.end(49224);
                    }
                });
                ANRTrace.end(49248);
            }

            // Shared error path for the purchase callbacks. It logs the id and message, then posts
            // onBuyError to the main thread, but only if a listener was given.
            private void reportError(final String str, final int i, final String str2) {
                ANRTrace.begin(49252);
                StringBuilder sb = new StringBuilder();
                sb.append("reportError:");
                sb.append(str);
                sb.append(",");
                sb.append(str2);
                IapLog.debug(sb.toString());
                if (listener != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ANRTrace.begin(49232);
                            listener.onBuyError(str, i, str2);
                            ANRTrace.end(49232);
                        }
                    });
                }
                ANRTrace.end(49252);
            }
        });
        ANRTrace.end(49264);
    }

    @Override
    public void prepare(boolean z) {
        ANRTrace.begin(49261);
        // Registers a MessageQueue.IdleHandler through ThreadUtils; returning false from queueIdle
        // removes it after its first run, so the query happens once. The boolean argument is not
        // used.
        ThreadUtils.addIdleHandler6(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                ANRTrace.begin(49317);
                // With a null callback, nothing in this class receives the results of this query.
                BillingManager.getInstance().queryPurchase("inapp", null);
                ANRTrace.end(49317);
                return false;
            }
        });
        ANRTrace.end(49261);
    }

    @Override
    public void queryPurchases(int i, QueryPurchasesCallback listener, Activity activity) {
        ANRTrace.begin(49263);
        final QueryPurchasesCallback callback = listener;
        // Shared by both query modes below. Each outcome reaches the caller's
        // QueryPurchasesCallback on the main thread, with failures mapped to an error code and a
        // message.
        PurchaseQueryCallback queryCallback = new PurchaseQueryCallback() {

            @Override // valnovia.billing.callback.PurchaseQueryCallback
            public void onPurchasesQueried(List<Purchase> list) {
                ANRTrace.begin(49254);
                notifyPurchases(list);
                ANRTrace.end(49254);
            }

            @Override
            public void onQueryFailed(@Nullable BillingResult result) {
                ANRTrace.begin(49257);
                // Uses the BillingResult's debug message when one is supplied, else a fixed text.
                // This path and the exception path both report ERROR_CANCELLED.
                notifyError(ScriptResponses.ERROR_CANCELLED, result != null ? result.getDebugMessage() : "search fail!");
                ANRTrace.end(49257);
            }

            @Override
            public void onQueryException(Exception exc) {
                ANRTrace.begin(49258);
                IapLog.error("query failed", exc);
                notifyError(ScriptResponses.ERROR_CANCELLED, "search fail!");
                ANRTrace.end(49258);
            }

            @Override
            public void onConnectFailed(Object obj) {
                ANRTrace.begin(49256);
                notifyError(ScriptResponses.ERROR_PLAY_CONNECT, "can't connect to google play");
                ANRTrace.end(49256);
            }

            // Keeps only non-null purchases whose SKU carries the store prefix, and reports them
            // unprefixed. For SKUs SKU_PREFIX + "gem" and "other", the callback gets ["gem"]. A
            // null list yields an empty list, not an error.
            private void notifyPurchases(List<Purchase> list) {
                ANRTrace.begin(49255);
                final ArrayList arrayList = new ArrayList();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null) {
                            String sku = list.get(i).getSku();
                            if (isStoreSku(GoogleIapStore.this, sku)) {
                                arrayList.add(unprefixSku(GoogleIapStore.this, sku));
                            }
                        }
                    }
                }
                // With a null callback, the filtered list is built but nobody is notified.
                if (callback != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ANRTrace.begin(49227);
                            callback.onPurchasesFound(arrayList);
                            ANRTrace.end(49227);
                        }
                    });
                }
                ANRTrace.end(49255);
            }

            private void notifyError(final int i, final String str) {
                ANRTrace.begin(49259);
                if (callback != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ANRTrace.begin(49253);
                            callback.onPurchasesFailed(i, str);
                            ANRTrace.end(49253);
                        }
                    });
                }
                ANRTrace.end(49259);
            }
        };
        // Mode 2 calls queryPurchase and any other value calls queryPurchaseState; both use
        // product type "inapp" and the same callback.
        if (i != 2) {
            BillingManager.getInstance().queryPurchaseState("inapp", queryCallback);
        } else {
            BillingManager.getInstance().queryPurchase("inapp", queryCallback);
        }
        ANRTrace.end(49263);
    }

    @Override
    public void queryProducts(final String[] strArr, final ProductsCallback listener, Activity activity) {
        ANRTrace.begin(49262);
        // With no ids, the listener gets empty valid and invalid lists at once and billing is
        // never contacted.
        if (strArr == null || strArr.length <= 0) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ANRTrace.begin(49271);
                    listener.onProductsLoaded(new ArrayList(), new ArrayList(0), 1);
                    ANRTrace.end(49271);
                }
            });
        } else {
            // Null and empty entries are skipped here, so billing only sees prefixed, non-blank
            // ids.
            ArrayList arrayList = new ArrayList();
            for (String str : strArr) {
                if (!TextUtils.isEmpty(str)) {
                    arrayList.add(addPrefix(str));
                }
            }
            ((BillingManager) null).getInstance().querySkuDetails(arrayList, "inapp", new SkuQueryCallback() {

                @Override // valnovia.billing.callback.SkuQueryCallback
                public void onSkuDetailsLoaded(List<SkuDetails> list) {
                    ANRTrace.begin(49238);
                    // arrayList collects the products that were found. arrayList2 starts as every
                    // requested id (unprefixed, blanks included) and loses each id billing
                    // returned, leaving the ones the store did not know. Requesting ["a","b"] when
                    // only SKU_PREFIX + "a" comes back leaves ["b"]. remove drops a single
                    // occurrence, so an id requested twice stays once in the list.
                    final ArrayList arrayList = new ArrayList();
                    final ArrayList arrayList2 = new ArrayList();
                    Collections.addAll(arrayList2, strArr);
                    // Divisor that turns Play's micro-units into whole currency units.
                    BigDecimal bigDecimal = new BigDecimal(1000000);
                    if (list != null) {
                        for (SkuDetails skuDetails : list) {
                            if (skuDetails != null) {
                                // The amount is micros divided by 1,000,000 at scale 3 with
                                // rounding mode 4 (ROUND_HALF_UP): 4,990,000 becomes "4.990" and
                                // 1,234,567 becomes "1.235". toPlainString keeps exponent notation
                                // out of the string.
                                arrayList.add(new ValidProductsModel(unprefixSku(GoogleIapStore.this, skuDetails.getSku()), skuDetails.getPrice(), skuDetails.getPriceCurrencyCode(), BigDecimal.valueOf(skuDetails.getPriceAmountMicros()).divide(bigDecimal, 3, 4).toPlainString()));
                                arrayList2.remove(unprefixSku(GoogleIapStore.this, skuDetails.getSku()));
                            }
                        }
                    }
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ANRTrace.begin(49229);
                            listener.onProductsLoaded(arrayList, arrayList2, 1);
                            ANRTrace.end(49229);
                        }
                    });
                    ANRTrace.end(49238);
                }

                @Override // valnovia.billing.callback.SkuQueryCallback
                public void onSkuDetailsFailed(BillingResult result) {
                    ANRTrace.begin(49240);
                    // Failures and exceptions report ERROR_PURCHASE and a connection failure
                    // reports ERROR_PLAY_CONNECT; all three go through notifyError.
                    notifyError(ScriptResponses.ERROR_PURCHASE, result != null ? result.getDebugMessage() : "sku fail!");
                    ANRTrace.end(49240);
                }

                @Override // valnovia.billing.callback.SkuQueryCallback
                public void onConnectFailed(Object obj) {
                    ANRTrace.begin(49239);
                    notifyError(ScriptResponses.ERROR_PLAY_CONNECT, "can't connect to google play");
                    ANRTrace.end(49239);
                }

                @Override // valnovia.billing.callback.SkuQueryCallback
                public void onSkuDetailsException(Exception exc) {
                    ANRTrace.begin(49241);
                    IapLog.error("sku failed", exc);
                    notifyError(ScriptResponses.ERROR_PURCHASE, "sku fail!");
                    ANRTrace.end(49241);
                }

                // Posts onProductsFailed to the main thread, only when a listener was supplied.
                private void notifyError(final int i, final String str) {
                    ANRTrace.begin(49242);
                    if (listener != null) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                ANRTrace.begin(49272);
                                listener.onProductsFailed(i, str);
                                ANRTrace.end(49272);
                            }
                        });
                    }
                    ANRTrace.end(49242);
                }
            });
        }
        ANRTrace.end(49262);
    }

    /**
     * Looks up the owned purchase for the prefixed id and calls the listener directly, not through
     * the main thread. Each callback checks the listener for null first.
     */
    @Override
    public void consume(String str, ConsumeListener listener, @Nullable Activity activity) {
        ANRTrace.begin(49265);
        ((BillingManager) null).getInstance().queryOwnedPurchase(addPrefix(str), new ConsumeCallback() {

            @Override // valnovia.billing.callback.ConsumeCallback
            public void onConnectFailed(Object obj) {
                ANRTrace.begin(49320);
                ConsumeListener target = listener;
                if (target != null) {
                    // The id from a connection failure is cast to String and passed without prefix
                    // removal, unlike the success and failure paths below.
                    target.onConsumeError((String) obj, ScriptResponses.ERROR_PLAY_CONNECT, "gooogle play can't connect!");
                }
                ANRTrace.end(49320);
            }

            @Override // valnovia.billing.callback.ConsumeCallback
            public void onConsumeSuccess(String skuId) {
                ANRTrace.begin(49318);
                ConsumeListener target = listener;
                if (target != null) {
                    target.onConsumed(unprefixSku(GoogleIapStore.this, skuId));
                }
                ANRTrace.end(49318);
            }

            @Override // valnovia.billing.callback.ConsumeCallback
            public void onConsumeFailed(String skuId, int type, String message) {
                ANRTrace.begin(49319);
                ConsumeListener target = listener;
                if (target != null) {
                    target.onConsumeError(unprefixSku(GoogleIapStore.this, skuId), type, message);
                }
                ANRTrace.end(49319);
            }
        }, null);
        ANRTrace.end(49265);
    }
}
