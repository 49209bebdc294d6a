/*
 * Binds one HistoryCallback to a purchase-history request so that the library's response, with its
 * result and raw record list, reaches the static PurchaseManager.onPurchaseHistoryResponse
 * together with that callback.
 */
package app.billing.cache;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import app.purchase.listener.HistoryCallback;

/**
 * 查询商品的结果处理器，结果转交给 PurchaseManager 处理
 */
public final class PurchaseQueryResultHandler implements PurchaseHistoryResponseListener {

    public final HistoryCallback callback;

    public PurchaseQueryResultHandler(HistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPurchaseHistoryResponse(
        BillingResult billingResult,
        List list
    ) {
        PurchaseManager.onPurchaseHistoryResponse(
            callback,
            billingResult,
            list
        );
    }
}
