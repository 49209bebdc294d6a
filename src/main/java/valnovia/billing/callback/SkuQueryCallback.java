package valnovia.billing.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * The store's details of the products asked for, or why they could not be read.
 */
public interface SkuQueryCallback extends StoreCallback {
    void onSkuDetailsLoaded(List<SkuDetails> skuDetails);

    void onSkuDetailsFailed(BillingResult result);

    void onSkuDetailsException(Exception e);

    /**
     * These three defaults forward to onSkuDetailsLoaded, onSkuDetailsFailed and
     * onSkuDetailsException. Implementations override only those three.
     */
    default void onSkuDetailsQueried(List<SkuDetails> skuDetails) {
        onSkuDetailsLoaded(skuDetails);
    }

    default void onSkuDetailsQueryFailed(BillingResult result) {
        onSkuDetailsFailed(result);
    }

    default void onSkuDetailsQueryError(Exception e) {
        onSkuDetailsException(e);
    }
}
