package com.elrovio.billing.pro;

import androidx.annotation.Nullable;

import com.renvozo.global.billing.purchase.data.MTGPurchase;

/**
 * How a product purchase ended: the billing result code and, on success, the purchase.
 */
public final class PurchaseResult {

    public final int code;
    @Nullable
    public final MTGPurchase purchase;

    public PurchaseResult(int code, @Nullable MTGPurchase purchase) {
        this.code = code;
        this.purchase = purchase;
    }
}
