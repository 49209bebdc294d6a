/*
 * Holds the manager, purchase and callback of one consume request, so that when the billing
 * library reports the consume result, PurchaseManager.onConsumeResponse gets them together with
 * the result and the token.
 */
package app.billing.cache;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import app.purchase.listener.ConsumeCallback;

/**
 * 商品消耗结果监听回调处理，并通知到 ConsumeCallback 中
 */
public final class ConsumeResultHandler implements ConsumeResponseListener {

    public final PurchaseManager manager;
    public final MTGPurchase purchase;
    public final ConsumeCallback consumeCallback;

    public ConsumeResultHandler(
        PurchaseManager manager, MTGPurchase purchase,
        ConsumeCallback consumeCallback
    ) {
        this.manager = manager;
        this.purchase = purchase;
        this.consumeCallback = consumeCallback;
    }

    @Override
    public final void onConsumeResponse(
        BillingResult billingResult,
        String purchaseToken
    ) {
        // Unlike the static acknowledge path, this is an instance call on the manager captured at
        // construction, with the captured values first and the library's arguments after.
        manager.onConsumeResponse(
            purchase,
            consumeCallback,
            billingResult,
            purchaseToken
        );
    }
}
