/*
 * Sends a Google Play purchase's original JSON and its signature to the store server and maps the
 * reply to a VerifyResult. The class offers only a static method; its private constructor throws,
 * so not even reflection can create an instance.
 */
package com.renvozo.valnovia.gplay.server;

import androidx.annotation.WorkerThread;

import com.android.billingclient.api.Purchase;
import com.res.ANRTrace;

import valnovia.http.ApiClient;
import valnovia.http.StoreApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 与服务端交互，完成验证购买记录
 */
public class PurchaseVerifier {

    private PurchaseVerifier() {
        throw new UnsupportedOperationException();
    }

    /**
     * 服务端请求，校验内购是否支付成功
     */
    @WorkerThread
    public static VerifyResult verifyPurchase(Purchase purchase) {
        ANRTrace.e(49243);
        // The keys are sent exactly as spelled here, so renaming one changes the request body.
        Map<String, Object> params = new HashMap<>();
        params.put("signtureData", purchase.getOriginalJson());
        params.put("signture", purchase.getSignature());
        StringBuilder sb = new StringBuilder();
        sb.append(StoreApi.getBaseUrl());
        sb.append("/payment/payment/verify/android/signature");
        // Posts params as JSON to the base URL plus the verify path and returns the mapped reply.
        // The @WorkerThread annotation marks this method for a background thread.
        VerifyResult result = ApiClient.postJson(sb.toString(), params, VerifyResult.class);
        ANRTrace.a(49243);
        return result;
    }
}
