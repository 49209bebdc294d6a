package com.elrovio.beautyplus.setting.test;

import com.elrovio.billing.pro.PurchaseListener;

import app.toast.ToastUtils;

/**
 * Result of the test screen's purchase of a one-time product: says whether the store completed it.
 */
public final class PurchaseCallback implements PurchaseListener<Boolean> {
    @Override
    public void onResult(Boolean result) {
        // A null result counts as not completed.
        ToastUtils.showShortCentered(Boolean.TRUE.equals(result) ? "Purchase completed" : "Purchase not completed");
    }
}
