package com.elrovio.beautyplus.setting.test;

import android.view.View;

import app.settings.SubscribeManager;
import app.toast.ToastUtils;

/**
 * Test screen row: shows the stored subscription: product, payment state and expiry time.
 */
public final class PurchaseInfoClickListener implements View.OnClickListener {

    /**
     * The listener is stateless, so one shared instance serves every row.
     */
    public static final PurchaseInfoClickListener instance = new PurchaseInfoClickListener();

    @Override
    public void onClick(View v) {
        // Values are read fresh on each tap, so they reflect the latest stored subscription.
        ToastUtils.showLongCentered("product=" + SubscribeManager.getSubscribeProductId()
                + " payment=" + SubscribeManager.getSubPaymentState()
                + " expiry=" + SubscribeManager.getSubExpiryTime()
                + " subscribed=" + SubscribeManager.isSubscribed());
    }
}
