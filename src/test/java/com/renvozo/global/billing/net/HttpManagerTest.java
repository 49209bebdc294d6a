/*
 * Drives the billing HTTP layer without a network. Requests are built with ApiRequest.Builder, and
 * ready-made answers are fed straight into HttpManager.onGetResult. The test then inspects the
 * model handed to the callback's onSuccess, which receives error results as well as data. Setup
 * registers the application context and a fixed provider before each test, so every request is
 * built against the same values. A further test checks that a POST carries an MD5 secret computed
 * over its other parameters and that its URL is built from a string resource.
 */
package com.renvozo.global.billing.net;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvozo.global.billing.net.data.ResponseSubInfo;
import com.renvozo.global.billing.net.http.ApiRequest;
import com.renvozo.global.billing.net.http.AppInfo;
import com.renvozo.global.billing.net.http.NetConfig;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.util2.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpManagerTest {

    /**
     * Set by onSuccess on each answer, and overwritten by the next. JUnit builds a new instance
     * per test, so it starts out null in each one.
     */
    private DataModel<ResponseSubInfo> delivered;

    @Before
    public void initLikeBilling() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // the app's own config (BillingNetConfig) is not in the build yet: its keys, as the app gives them
        AppInfo.getInstance().setProvider(new NetConfig() {
            public String getBillingKey() { return "YOUR_BILLING_KEY"; }
            public String getChannel() { return "104"; }
            public String getLanguage() { return "en"; }
            public String getGid() { return ""; }
            public String getAdId() { return ""; }
            public String getFirebaseId() { return ""; }
            public String getAppsFlyerId() { return ""; }
            public List<String> getProductIds() { return Collections.emptyList(); }
            public List<String> getSubscriptionProductIds() { return Collections.emptyList(); }
        });
    }

    /**
     * Feeds a GET for /subcenter/sub_info through onGetResult with the given success flag, error
     * and body. A null body passes no ResponseBody at all.
     */
    private GetRequest<ResponseSubInfo> answer(boolean success, HttpConstant.ErrorMsg error, String body) {
        GetRequest<ResponseSubInfo> request = new ApiRequest.Builder<ResponseSubInfo>("/subcenter/sub_info")
                .setEntityClass(ResponseSubInfo.class).toGetRequest();
        ResponseBody response = body == null ? null : ResponseBody.create(MediaType.parse("application/json"), body);
        HttpManager.getInstance().onGetResult(new DataCallback<ResponseSubInfo>() {
            public void onSuccess(DataModel<ResponseSubInfo> model) { delivered = model; }
            public void onResult(boolean ok, String code, String msg, DataModel<ResponseSubInfo> model) { }
        }, request, success, error, response);
        return request;
    }

    @Test
    public void dataIsReadOnlyWhenTheServerAnswersCodeZero() {
        // With code "0", the data is parsed into ResponseSubInfo and its first purchase carries
        // "pro_monthly".
        answer(true, null, "{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"purchaseInfoList\":"
                + "[{\"productId\":\"pro_monthly\",\"inGracePeriod\":true}]}}");
        assertEquals("0", delivered.code);
        assertEquals("pro_monthly", delivered.data.getPurchaseInfoList().get(0).getProductId());

        // A nonzero code keeps the code and message but delivers null data, even though the body
        // holds a data object.
        answer(true, null, "{\"code\":\"20001\",\"message\":\"sign error\",\"data\":{\"purchaseInfoList\":[]}}");
        assertEquals("20001", delivered.code);
        assertEquals("sign error", delivered.msg);
        assertNull(delivered.data);
    }

    @Test
    public void failuresAndUnreadableAnswersBecomeErrorCodes() {
        // A transport failure with TIMEOUT and no body maps to code "-4".
        answer(false, HttpConstant.ErrorMsg.TIMEOUT, null);
        assertEquals("-4", delivered.code);
        // A body that parses but has no code gives "-2", and an empty body gives "-2" as well.
        answer(true, null, "{\"message\":\"no code\"}");
        assertEquals("-2", delivered.code);
        answer(true, null, "");
        assertEquals("-2", delivered.code);
    }

    @Test
    public void aPostCarriesTheMd5OfItsSortedParametersAsItsSecret() throws Exception {
        PostRequest<ResponseSubInfo> request = new ApiRequest.Builder<ResponseSubInfo>("/subcenter/submit_android_sub_info")
                .setEntityClass(ResponseSubInfo.class).addParam("type", 1).addParam("adId", "a b")
                .toPostRequest();
        // Rebuilds the query from every parameter except secret, in the map's own iteration order,
        // with each value URL-encoded as UTF-8. For example, "a b" becomes "a+b".
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : request.params.entrySet()) {
            if (!e.getKey().equals("secret")) {
                query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        // BigInteger with signum 1 keeps the digest positive. The %032x format pads it to 32
        // lowercase hex digits, so leading zero bytes still show.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(query.toString().getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), request.params.get("secret"));
        // the purchase server's address is the setting billing_service_url
        assertEquals(RuntimeEnvironment.getApplication().getString(com.elrovio.beautyplus.R.string.billing_service_url)
                + "/subcenter/submit_android_sub_info", request.url);
    }
}
