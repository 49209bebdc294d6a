package valnovia.billing.callback;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The purchases the store holds for the user, or why they could not be read.
 */
public interface PurchaseQueryCallback extends StoreCallback {
    void onPurchasesQueried(List<Purchase> purchases);

    void onQueryFailed(@Nullable BillingResult result);

    void onQueryException(Exception e);

    /**
     * Forwards to onQueryFailed, so implementations only override the short names. The result may
     * be null.
     */
    default void onPurchasesQueryFailed(@Nullable BillingResult result) {
        onQueryFailed(result);
    }

    /**
     * Forwards to onQueryException unchanged.
     */
    default void onPurchasesQueryError(Exception e) {
        onQueryException(e);
    }
}
