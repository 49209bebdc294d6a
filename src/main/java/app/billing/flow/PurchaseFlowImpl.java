/*
 * Starts store purchases and consumptions through BillingClient2 and turns the store's answer into
 * calls on a ProductPurchaseCallback. initiatePurchaseFlow registers a PurchaseFlowListener for
 * the launch. When the store reports an update, the listener picks the purchase for the product
 * and hands it to PurchaseVerifier.submitGooglePurchase, then receives the verdict back as a
 * RestoreFlow. For an already-owned item it first reads owned purchases from the client's history
 * controller and submits the match found there.
 */
package app.billing.flow;

import android.app.Activity;
import android.text.TextUtils;

import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.BillingLog;
import app.billing.cache.BillingClient2;
import app.billing.cache.PurchaseVerifier;
import app.purchase.listener.BillingListener;
import app.purchase.listener.ConsumeCallback;
import app.purchase.listener.ProductPurchaseCallback;
import app.purchase.listener.PurchaseUpdateListener;
import app.purchase.listener.RestoreFlow;

import java.util.List;

public class PurchaseFlowImpl implements PurchaseFlow {
    private static final String TAG = PurchaseFlowImpl.class.getSimpleName();
    protected BillingClient2 client;

    public PurchaseFlowImpl(BillingClient2 client) {
        this.client = client;
    }

    @Override
    public void consumePurchase(MTGPurchase purchase, ConsumeCallback callback) {
        BillingLog.info(TAG, "consumePurchaseFlow - " + purchase.getProductId());
        client.consumePurchase(purchase, callback);
    }

    @Override
    public void initiatePurchaseFlow(final Activity activity, Product product, ProductPurchaseCallback callback) {
        BillingLog.info(TAG, "initiatePurchaseFlow - " + product.getProductId());
        // With a null callback nothing is registered and the billing flow is not launched at all.
        if(callback != null) {
            client.addBillingListener(new PurchaseFlowListener(product, callback));
            client.launchBillingFlow(activity, product);
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Serves one launch: it listens to the client until the first purchase update, then acts as
     * the RestoreFlow for the server check. alreadyOwned decides whether a verified result is
     * reported as already owned or as a new purchase.
     */
    class PurchaseFlowListener implements BillingListener, RestoreFlow {
        Product product;
        ProductPurchaseCallback callback;
        private boolean alreadyOwned;

        public PurchaseFlowListener(Product product, ProductPurchaseCallback callback) {
            this.product = product;
            this.callback = callback;
        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onPurchasesUpdated(int resultCode, List<MTGPurchase> purchases) {
            // Unregistering first means later purchase updates no longer reach this callback.
            client.removeBillingListener(this);
            BillingLog.info(getTag(), "onPurchasesUpdated resultCode = " + resultCode);
            if (resultCode == 0) {
                // OK
                submitPurchase(purchases);
            } else if (resultCode == 1) {
                // user canceled
                callback.onPurchaseFailed(resultCode);
            } else if (resultCode == 7) {
                // item already owned: look the purchase up and verify it
                alreadyOwned = true;
                // Setting alreadyOwned before the lookup makes onVerifySuccess report
                // onAlreadyOwned instead of onPurchaseSuccess.
                BillingLog.warn(getTag(), "ITEM_ALREADY_OWNED");
                queryOwnedPurchases();
            } else {
                callback.onPurchaseFailed(resultCode);
                BillingLog.error(getTag(), "onPurchasesUpdated() got unknown resultCode: " + resultCode);
            }
        }

        @Override
        public void onSetupFinished(int code) {

        }

        private MTGPurchase findPurchaseForProduct(List<MTGPurchase> purchases) {
            for (MTGPurchase purchase : purchases) {
                if(TextUtils.equals(product.getProductId(), purchase.getProductId())) {
                    return purchase;
                }
            }
            return null;
        }

        @Override
        public void onVerifySuccess(List<MTGPurchase> matchPurchase) {
            BillingLog.info(getTag(), "onVerifySuccess");
            callback.onVerifying(false);
            // An empty verified list becomes failure code 101; submitGooglePurchase returns one
            // when the server did not confirm the product. A verification error becomes 100.
            if(matchPurchase == null || matchPurchase.size() == 0) {
                callback.onPurchaseFailed(101);
                return;
            }
            if(alreadyOwned) {
                // Passes null if no verified purchase has this listener's product id.
                callback.onAlreadyOwned(findPurchaseForProduct(matchPurchase));
            } else {
                callback.onPurchaseSuccess(matchPurchase.get(0));
            }
        }

        @Override
        public void onVerifyFailed(String code, String error) {
            callback.onVerifying(false);
            callback.onPurchaseFailed(100);
        }

        /**
         * When no purchase matches the product id, nothing is submitted and the callback hears
         * nothing further.
         */
        private void submitPurchase(List<MTGPurchase> purchases) {
            MTGPurchase purchase = findPurchaseForProduct(purchases);
            if (purchase != null) {
                callback.onVerifying(true);
                BillingLog.info(getTag(), "submitPurchaseToServer - " + purchase.getProductId());
                PurchaseVerifier.submitGooglePurchase(purchase, product, this);
            }
        }

        private void queryOwnedPurchases() {
            // A successful, non-empty result has its purchase for this product submitted.
            // Otherwise onAlreadyOwned(null) reports the item as owned with no purchase.
            // onVerifying(true) is called again inside submitPurchase when a match is found.
            client.getHistoryController().requestPurchases(new PurchaseUpdateListener() {
                @Override
                public void onUpdatePurchases(int resultCode, List<MTGPurchase> purchases) {
                    if (resultCode == 0 && purchases != null && purchases.size() > 0) {
                        callback.onVerifying(true);
                        submitPurchase(purchases);
                    } else if (alreadyOwned) {
                        BillingLog.error(getTag(), "ITEM_ALREADY_OWNED but purchase is missing");
                        callback.onAlreadyOwned(null);
                    }
                }
            });
        }
    }
}
