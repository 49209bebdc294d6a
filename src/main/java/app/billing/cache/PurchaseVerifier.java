/*
 * Verifies Google Play purchases against a backend and keeps the shared cache returned by
 * PurchaseManager2.getCache() in step with the results. verifyPurchases first takes the purchases
 * the cache already holds as verified, then sends the rest through SubInfoRequests and matches the
 * returned PurchaseInfo entries back to purchases by product id. restorePurchases skips the cache
 * step, and submitGooglePurchase sends a single new purchase with its price. Results reach the
 * caller through RestoreFlow callbacks, called from inside the request's ResponseCallback.
 */
package app.billing.cache;

import android.text.TextUtils;

import com.renvozo.global.billing.net.DataModel;
import com.renvozo.global.billing.net.data.PurchaseInfo;
import com.renvozo.global.billing.net.data.ResponseSubInfo;
import com.renvozo.global.billing.net.http.ResponseCallback;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;
import app.purchase.listener.PurchaseInfoCallback;
import app.purchase.listener.RestoreFlow;
import app.util2.SubInfoRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PurchaseVerifier {
    public static final String TAG = PurchaseVerifier.class.getSimpleName();

    /**
     * Lets findMatchingPurchase results, which are null when no product id matches, be collected
     * without null entries.
     */
    private static void addIfNotNull(List<MTGPurchase> list, MTGPurchase purchase) {
        if (purchase != null) {
            list.add(purchase);
        }
    }

    public static void clearCache() {
        PurchaseManager2.getCache().clear();
        PurchaseManager2.getCache().save();
    }

    /**
     * Marks the given purchases as verified, then drops them from the order cache. The trimmed
     * order list is written back only when at least one entry remains, and nothing is done when
     * getOrderCache returns null.
     */
    private static void removeCachedPurchases(List<MTGPurchase> purchases) {
        BillingLog.info(TAG, "filterOrderCache");
        PurchaseManager2.getCache().updateVerifiedPurchases(purchases);
        List<MTGPurchase> purchaseHistoryList = PurchaseManager2.getCache().getOrderCache();
        if (purchaseHistoryList != null) {
            // removeAll compares entries with equals(), so MTGPurchase.equals decides which
            // entries are removed.
            purchaseHistoryList.removeAll(purchases);
            int size = purchaseHistoryList.size();
            if (size > 0) {
                PurchaseManager2.getCache().saveOrderCache(purchaseHistoryList);
            }
        }
    }

    /**
     * Returns the first purchase whose product id equals the info's, rebuilt with the server data
     * by reBuild, or null when none matches. TextUtils.equals treats two null ids as equal.
     * Several infos with one product id all map to the same first purchase.
     */
    private static MTGPurchase findMatchingPurchase(List<MTGPurchase> purchases, PurchaseInfo pi) {
        for (MTGPurchase item : purchases) {
            if (TextUtils.equals(pi.getProductId(), item.getProductId())) {
                BillingLog.debug(TAG, "onVerified productID =" + pi.getProductId());
                return item.reBuild(pi);
            }
        }
        return null;
    }

    /**
     * Saves only when removeOrder reports a removal, so a purchase absent from the cache causes no
     * write.
     */
    private static void removeCachedPurchase(MTGPurchase purchase) {
        boolean done = PurchaseManager2.getCache().removeOrder(purchase);
        if (done) {
            PurchaseManager2.getCache().save();
        }
    }

    // Takes purchases already verified in the cache out of the given list and returns them.
    private static List<MTGPurchase> verifyFromCache(List<MTGPurchase> purchases) {
        BillingLog.info(TAG, "verifyFromCache");
        List<MTGPurchase> historyList = new ArrayList<>();
        Iterator<MTGPurchase> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            MTGPurchase item = iterator.next();
            // Lookup is by order id and purchase token. A hit is the cached copy, which is given
            // the store purchase's current auto-renew flag.
            MTGPurchase mPurchase = PurchaseManager2.getCache().findVerifiedPurchase(item.getOrderId(), item.getPurchaseToken());
            if (mPurchase != null) {
                mPurchase.setAutoRenewing(item.isAutoRenewing());
                historyList.add(mPurchase);
                // Removing through the iterator shrinks the caller's list in place.
                // verifyPurchases relies on this: it sends only what remains to the server, and
                // treats an empty remainder as fully verified.
                iterator.remove();
                BillingLog.debug(TAG, " get A verified cache productID =" + mPurchase.getProductId());
            }
        }
        removeCachedPurchases(historyList);
        return historyList;
    }

    /**
     * Caches every matched purchase as verified whatever its payment status, but returns only
     * those whose info has payment status 1. Example: infos A (status 1) and B (status 0) that
     * both match purchases put both into the verified cache and return only the rebuilt A.
     */
    private static List<MTGPurchase> buildVerifiedPurchases(List<PurchaseInfo> piList, List<MTGPurchase> purchases) {
        cacheVerifiedPurchases(piList, purchases);
        List<MTGPurchase> results = new ArrayList<>();

        for (PurchaseInfo pi : piList) {
            if (pi.getPaymentStatus() == 1) {
                addIfNotNull(results, findMatchingPurchase(purchases, pi));
            } else {
                BillingLog.warn(TAG, "ProductId =" + pi.getProductId() + " onVerified PaymentStatus =" + pi.getPaymentStatus());
            }
        }
        return results;
    }

    /**
     * On success, passes the server's PurchaseInfo list, which may be null, to onReceived. It
     * expects dataModel.data to be set whenever success is true. On failure it forwards the code
     * and error to onFailed.
     */
    private static void verifyFromServer(String requestParams, final PurchaseInfoCallback callback) {
        SubInfoRequests.submitRestoredPurchase(requestParams,
            new ResponseCallback<ResponseSubInfo>() {
                @Override
                public void onResult(boolean success, String code, String error, DataModel<ResponseSubInfo> dataModel) {
                    if (success) {
                        BillingLog.info(TAG, "verifyGooglePurchase success");
                        List<PurchaseInfo> piList = dataModel.data.getPurchaseInfoList();
                        if (piList != null) {
                            BillingLog.debug(TAG, "requestPurchaseInfo List=" + piList.toString());
                        }
                        callback.onReceived(piList);
                    } else {
                        BillingLog.error(TAG, "verifyFromServer errorCode = " + code);
                        BillingLog.error(TAG, "verifyFromServer errorMsg = " + error);
                        callback.onFailed(code, error);
                    }
                }
            });
    }

    static List matchPurchases(List<PurchaseInfo> purchaseInfos, List<MTGPurchase> history) {
        return buildVerifiedPurchases(purchaseInfos, history);
    }

    private static void cacheVerifiedPurchases(List<PurchaseInfo> piList, List<MTGPurchase> purchaseHistoryList) {
        List<MTGPurchase> purchases = new ArrayList<>();
        for (PurchaseInfo pi : piList) {
            addIfNotNull(purchases, findMatchingPurchase(purchaseHistoryList, pi));
        }
        int size = purchases.size();
        if (size > 0) {
            PurchaseManager2.getCache().addVerifiedPurchases(purchases);
        }
    }

    static void removeVerifiedPurchase(MTGPurchase purchase) {
        removeCachedPurchase(purchase);
    }

    /**
     * Reports once through the callback, except for null or empty input, which only clears and
     * saves the cache and calls no callback. The given list is modified. Example: three purchases
     * with one cache hit leave two to send; if the request fails, onVerifySuccess still gets the
     * one hit, and onVerifyFailed runs only when there were no hits.
     */
    public static void verifyPurchases(final List<MTGPurchase> purchases, final RestoreFlow callback) {
        if (purchases == null || purchases.size() == 0) {
            PurchaseManager2.getCache().clear();
            PurchaseManager2.getCache().save();
            return;
        }
        final List<MTGPurchase> verified = new ArrayList<>(verifyFromCache(purchases));
        // Every purchase was found in the cache, so no request is made.
        if (purchases.size() == 0) {
            callback.onVerifySuccess(verified);
            return;
        }
        String params = SubInfoRequests.buildRequestParams(purchases);
        verifyFromServer(params, new PurchaseInfoCallback() {
            @Override
            public void onFailed(String code, String error) {
                BillingLog.warn(TAG, "time end=" + System.currentTimeMillis() / 1000);
                if (verified.size() > 0) {
                    callback.onVerifySuccess(verified);
                } else {
                    callback.onVerifyFailed(code, error);
                }
            }

            @Override
            public void onReceived(final List<PurchaseInfo> purchaseList) {
                boolean hasNew = false;
                if (purchaseList != null && purchaseList.size() > 0) {
                    List<MTGPurchase> list = matchPurchases(purchaseList, purchases);
                    if (list.size() > 0) {
                        hasNew = true;
                    }
                    verified.addAll(list);
                }
                // The cache is rewritten only when the server confirmed at least one purchase. It
                // then receives a copy of the combined list of cached and server-verified
                // purchases, with false as the second argument.
                if (hasNew) {
                    PurchaseManager2.getCache().savePurchases(new ArrayList<>(verified), false);
                }

                callback.onVerifySuccess(verified);
            }
        });

    }

    /**
     * Only the first returned PurchaseInfo is examined. It must have payment status 1 and the
     * pending purchase's product id; the rebuilt purchase is then removed from the order cache and
     * returned as the single entry. Any other successful response gives onVerifySuccess an empty
     * list, which PurchaseFlowImpl reports as code 101.
     */
    public static void submitGooglePurchase(final MTGPurchase pendingPurchase, Product product, final RestoreFlow callback) {
        SubInfoRequests.submitPurchase(SubInfoRequests.toRequestParam(pendingPurchase),
            product.getPriceAmountMicros(), product.getPriceCurrencyCode(), new ResponseCallback<ResponseSubInfo>() {
                @Override
                public void onResult(boolean success, String code, String error, DataModel<ResponseSubInfo> dataModel) {
                    if (success) {
                        List<MTGPurchase> purchases = new ArrayList<>();
                        BillingLog.info(TAG, "submitGooglePurchase success");
                        ResponseSubInfo subInfo = dataModel.data;
                        if (subInfo != null && subInfo.getPurchaseInfoList() != null && subInfo.getPurchaseInfoList().size() > 0) {
                            PurchaseInfo pi = subInfo.getPurchaseInfoList().get(0);
                            if (pi != null && pi.getPaymentStatus() == 1 &&
                                TextUtils.equals(pendingPurchase.getProductId(), pi.getProductId())) {
                                MTGPurchase purchase = pendingPurchase.reBuild(pi);
                                purchases.add(purchase);
                                BillingLog.info(TAG, "submitGooglePurchase productID =" + purchase.getProductId());
                                removeVerifiedPurchase(purchase);
                            }
                        }
                        callback.onVerifySuccess(purchases);
                    } else {
                        callback.onVerifyFailed(code, error);
                        BillingLog.error(TAG, "submitGooglePurchase errorCode = " + code);
                        BillingLog.error(TAG, "submitGooglePurchase errorMsg = " + error);
                    }
                }
            });
    }

    /**
     * Sends the whole list without consulting the cache. It always saves the matched result, even
     * an empty one, with true as the second argument. A null callback is tolerated, but purchases
     * must be non-null.
     */
    public static void restorePurchases(final List<MTGPurchase> purchases, final RestoreFlow callback) {
        BillingLog.info(TAG, "verifyRestorePurchase");
        String params = SubInfoRequests.buildRequestParams(purchases);
        BillingLog.debug(TAG, "Size = " + purchases.size());
        BillingLog.debug(TAG, "time start=" + System.currentTimeMillis() / 1000);
        verifyFromServer(params, new PurchaseInfoCallback() {
            @Override
            public void onFailed(String code, String error) {
                BillingLog.warn(TAG, "time end=" + System.currentTimeMillis() / 1000);
                if (callback != null) {
                    callback.onVerifyFailed(code, error);
                }
            }

            @Override
            public void onReceived(List<PurchaseInfo> purchaseList) {
                BillingLog.debug(TAG, "time end=" + System.currentTimeMillis() / 1000);
                List<MTGPurchase> list = new ArrayList<>();
                if (purchaseList != null && purchaseList.size() > 0) {
                    list.addAll(matchPurchases(purchaseList, purchases));
                }
                PurchaseManager2.getCache().savePurchases(new ArrayList<>(list), true);
                if (callback != null) {
                    callback.onVerifySuccess(list);
                }
            }
        });
    }
}
