/*
 * Sends subscription purchases to the server. Purchases are first turned into one request string:
 * each becomes a RequestPurchaseInfo, the list is written as JSON with Gson and then
 * Base64-encoded. That string goes to submitPurchase for a new purchase, with attribution IDs and
 * the price, or to submitRestoredPurchase for restored ones. Both post to a path chosen by the
 * billing platform.
 */
package app.util2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvozo.global.billing.net.HttpManager;
import com.renvozo.global.billing.net.data.RequestPurchaseInfo;
import com.renvozo.global.billing.net.data.ResponseSubInfo;
import com.renvozo.global.billing.net.http.ApiRequest;
import com.renvozo.global.billing.net.http.AppInfo;
import com.renvozo.global.billing.net.http.ResponseCallback;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import billing.core.Billing;
import billing.core.BillingLog;
import app.billing.cache.PurchaseVerifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅信息请求
 *
 */

public class SubInfoRequests {

    /**
     * Wraps a single purchase in a one-item list so it shares the encoding of buildRequestParams.
     */
    public static String toRequestParam(MTGPurchase mtgPurchase) {
        List<MTGPurchase> purchaseList = new ArrayList<>();
        purchaseList.add(mtgPurchase);
        return buildRequestParams(purchaseList);
    }

    public static String buildRequestParams(List<MTGPurchase> purchaseList) {
        List<RequestPurchaseInfo> requestList = new ArrayList<>();
        for (MTGPurchase singlePurchase : purchaseList) {
            BillingLog.debug(PurchaseVerifier.TAG,
                    " Add to request param  - " + singlePurchase.getProductId());
            RequestPurchaseInfo info;
            // On the "HUA_WEI" platform the subscription ID and payment type are sent too; other
            // platforms send only product ID and token.
            if (TextUtils.equals(Billing.getPlatform(), "HUA_WEI")) {
                info = new RequestPurchaseInfo(
                        singlePurchase.getProductId(),
                        singlePurchase.getPurchaseToken(),
                        singlePurchase.getSubscriptionId(),
                        singlePurchase.getPaymentType()
                );
            } else {
                info = new RequestPurchaseInfo(
                        singlePurchase.getProductId(),
                        singlePurchase.getPurchaseToken());
            }
            requestList.add(info);
        }
        // An empty list still gives a request string, the encoding of "[]".
        String requestContent = new Gson().toJson(requestList);
        return EncodeUtils.encodeBase64(requestContent);
    }

    private static String getSubmitPath() {
        // Uses the same platform test as buildRequestParams, so the endpoint always matches the
        // fields that were encoded.
        return TextUtils.equals(Billing.getPlatform(), "HUA_WEI") ?
                "/subcenter/submit_huawei_sub_info" : "/subcenter/submit_android_sub_info";
    }

    public static void submitPurchase(String purchaseInfoList, long priceAmountMicros, String priceCurrencyCode, ResponseCallback<ResponseSubInfo> callback) {
        // Type 0 carries attribution IDs and the price for a new purchase; submitRestoredPurchase
        // sends type 1 with the same keys but empty IDs, price 0 and an empty currency.
        final ApiRequest.Builder<ResponseSubInfo> builder
                = new ApiRequest.Builder<ResponseSubInfo>(getSubmitPath())
                .setEntityClass(ResponseSubInfo.class)
                .addParam("purchaseInfoList", purchaseInfoList)
                .addParam("type", 0)
                .addParam("appsflyerId", AppInfo.getInstance().getAppsflyerId())
                .addParam("adId", AppInfo.getInstance().getAdId())
                .addParam("firebaseId", AppInfo.getInstance().getFirebaseId())
                .addParam("productPrice", priceAmountMicros)
                .addParam( "productCurrency", priceCurrencyCode);
        HttpManager.getInstance()
                .sendPost(builder, callback);
    }

    public static void submitRestoredPurchase(String purchaseInfoList, ResponseCallback<ResponseSubInfo> callback) {
        final ApiRequest.Builder<ResponseSubInfo> builder
                = new ApiRequest.Builder<ResponseSubInfo>(getSubmitPath())
                .setEntityClass(ResponseSubInfo.class)
                .addParam("purchaseInfoList", purchaseInfoList)
                .addParam("type", 1)
                .addParam("appsflyerId", "")
                .addParam("adId", "")
                .addParam("firebaseId", "")
                .addParam("productPrice", 0L)
                .addParam( "productCurrency", "");
        HttpManager.getInstance()
                .sendPost(builder, callback);
    }
}
