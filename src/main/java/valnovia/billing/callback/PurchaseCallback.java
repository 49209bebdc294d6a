/*
 * Defines what a purchase flow reports back: one method per outcome (error with code and optional
 * message, network error, cancel, pending, update) and negative error codes.
 */
package valnovia.billing.callback;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

public interface PurchaseCallback extends StoreCallback {

    int ERROR_UNKNOWN = -1;
    int ERROR_NETWORK = -2;
    int ERROR_TIMEOUT = -3;
    int ERROR_CANCELLED = -4;
    int ERROR_OTHER = -999;

    void onPurchaseError(String productId, int errorCode, @Nullable String errMsg);

    /**
     * Success carries no Purchase, so it reaches onPurchaseUpdated with null.
     */
    default void onPurchaseSuccess(String productId) {
        onPurchaseUpdated(productId, null);
    }

    void onNetworkError(String productId);

    void onPurchaseCancel(String productId);

    void onPurchasePending(String productId);

    void onPurchaseUpdated(String productId, @Nullable Purchase purchase);
}
