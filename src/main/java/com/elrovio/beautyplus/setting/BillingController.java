/*
 * Forwards setup and restore outcomes from the shared GmsManager to the settings view, and routes
 * consume result codes to it as well. The constructor builds one BillingManager.BillingListener
 * and adds it to GmsManager, and release hands that same object back for removal before releasing
 * GmsManager. Product and query callbacks are received but not acted on. Consume results enter
 * through notifyResult and reach the view through dispatchResult.
 */
package com.elrovio.beautyplus.setting;

import android.content.Context;

import com.elrovio.billing.BillingManager;
import com.elrovio.billing.pro.GmsManager;
import com.renvozo.global.billing.product.data.Product;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Bridges the shared GmsManager purchase callbacks to a SettingContract.View; it registers
 * itself on construction and must be released to unregister.
 */
public class BillingController {

    private Context context;
    private SettingContract.View listener;

    private int pendingType;
    private int pendingCode;

    /**
     * Held so release can pass removePurchaseListener the same instance that the constructor
     * added.
     */
    private BillingManager.BillingListener billingListener;

    public BillingController(Context context, SettingContract.View listener) {
        this.context = context;
        this.listener = listener;

        billingListener = new BillingManager.BillingListener() {
            @Override
            public void onConnected() {
                ANRTrace.enter(408);
                // Reads the field through the outer instance, so a view passed in as null is
                // skipped. A connection event is reported to the view as onGooglePlayError.
                if (BillingController.this.listener != null) {
                    BillingController.this.listener.onGooglePlayError();
                }
                ANRTrace.exit(408);
            }

            @Override
            public void onSetupResult(int code, int extra) {
                ANRTrace.enter(410);
                // Only setup code 6 produces feedback, a short network-error toast. Every other
                // code, and the extra value, is ignored.
                if (code == 6) {
                    ToastUtils.postShortRes(ResSTRING.web_net_error);
                }
                ANRTrace.exit(410);
            }

            @Override
            public void onProductsLoaded(int category, Map<String, Product> productMap) {
                // Product and query results arrive here and are dropped; the trace calls are the
                // whole body.
                ANRTrace.enter(409);
                ANRTrace.exit(409);
            }

            @Override
            public void onQueryFinished(int category, List<String> skuDetails) {
                ANRTrace.enter(412);
                ANRTrace.exit(412);
            }

            @Override
            public void onError2(int code) {
                ANRTrace.enter(411);
                // Maps the restore outcome code to one view callback: 1 is success, 4 is not
                // subscribed, 6 is network error and 0 is failed. Any other code is dropped. These
                // calls use the constructor's listener argument rather than the field.
                switch (code) {
                    case 1:
                        listener.onRestoreSuccess();
                        break;
                    case 4:
                        listener.onRestoreNotSubscribed();
                        break;
                    case 6:
                        // network error
                        listener.onRestoreNetError();
                        break;
                    case 0:
                        listener.onRestoreFailed();
                        break;
                    default:
                        break;
                }
                ANRTrace.exit(411);
            }
        };

        GmsManager.Companion.getInstanceLazy().addPurchaseListener(billingListener);
    }

    /**
     * A code of 0 is reported as a successful consume. Any other value, for example 7, is reported
     * as nothing to consume. Both branches skip the call when no view is set.
     */
    private void dispatchResult(int code) {
        ANRTrace.enter(34215);
        if (code == 0) {
            if (listener != null) {
                listener.onConsumeSuccess();
            }
        } else {
            if (listener != null) {
                listener.onNothingToConsume();
            }
        }
        ANRTrace.exit(34215);
    }

    public void loadProducts() {
        ANRTrace.enter(34213);
        // Gives GmsManager a fresh AdsorbentScrollListener holding this controller as its pro-core
        // listener each time it is called.
        GmsManager.Companion.getInstanceLazy().setProCoreListener(new AdsorbentScrollListener(this));
        ANRTrace.exit(34213);
    }

    public void notifyResult(int code) {
        dispatchResult(code);
    }

    public void release() {
        ANRTrace.enter(34214);
        // The listener is removed first, then the shared GmsManager itself is released. Only the
        // constructor registers, so a released controller stays unregistered; build a new one to
        // listen again.
        GmsManager.Companion.getInstanceLazy().removePurchaseListener(billingListener);
        GmsManager.Companion.getInstanceLazy().release();
        ANRTrace.exit(34214);
    }

    public void detach() {
        ANRTrace.enter(34212);
        // Despite the name, this restores: it asks GmsManager to refresh purchases with the stored
        // context, and the outcome comes back through onError2; it does not unregister anything.
        GmsManager.Companion.getInstanceLazy().refreshPurchases(context);
        ANRTrace.exit(34212);
    }
}
