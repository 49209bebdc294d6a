/*
 * Builds the store's endpoint URLs and fetches product details and the subscription summary
 * through ApiClient. configure chooses the base URL and replaces ApiClient's common parameters
 * with app, device and locale fields. Both fetch methods read baseUrl, so configure must run
 * first. Without it the URL has no scheme, URL parsing fails, and the fetch returns null.
 */
package valnovia.http;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.renvozo.valnovia.core.models.ProductListBean;
import com.renvozo.valnovia.core.models.SubsShortWrapBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StoreApi {

    /**
     * Null until configure runs; fetch methods then fall back to "".
     */
    private static String baseUrl;

    private StoreApi() {
        throw new UnsupportedOperationException();
    }

    public static void setCommonParams(HashMap<String, String> params) {
        // An empty or null map is ignored; otherwise entries merge into ApiClient's shared set.
        if (params == null || params.size() <= 0) {
            return;
        }
        ApiClient.setCommonParams(params);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    @WorkerThread
    public static ProductListBean fetchProductList(List<String> productIdList) {
        // Throws NullPointerException if the list itself is null.
        return fetchProductDetails(productIdList.toArray(new String[0]));
    }

    @WorkerThread
    public static ProductListBean fetchProductDetails(String... productIds) {
        String base = StoreApi.baseUrl;
        if (base == null) {
            base = "";
        }
        StringBuilder builder = new StringBuilder(base);
        builder.append("/store/client/get/details/5/");
        // Ids are joined unencoded with commas, e.g. ("a", "b") gives ".../5/a,b". With no ids,
        // deleteCharAt removes the path's trailing '/' instead.
        for (String productId : productIds) {
            builder.append(productId).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);

        String url = builder.toString();
        // Null per-call params, so the query holds only the common parameters.
        ProductListBean result = ApiClient.getJson(url, null, ProductListBean.class);
        return result;
    }

    @WorkerThread
    public static SubsShortWrapBean fetchSubsShort() {
        String base = StoreApi.baseUrl;
        if (base == null) {
            base = "";
        }
        StringBuilder builder = new StringBuilder(base);
        builder.append("/store/client/get/subshort");

        String url = builder.toString();
        SubsShortWrapBean result = ApiClient.getJson(url, null, SubsShortWrapBean.class);
        return result;
    }

    /**
     * Ends with resetCommonParams, which discards anything added earlier through setCommonParams,
     * so extra parameters must be merged after this call.
     */
    public static void configure(boolean isDebug, String testUrl,
            String appKey, String packageName, String appVersion,
            String gid, boolean debugArcore) {
        if (isDebug) {
            StoreApi.baseUrl = TextUtils.isEmpty(testUrl) ? "https://pre-api.shop.example"
                    : testUrl;
        } else {
            StoreApi.baseUrl = "https://api.shop.example";
        }

        Map<String, String> params = new HashMap<>(10);
        if (!TextUtils.isEmpty(appKey)) {
            params.put("appKey", appKey);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            params.put("appVersion", appVersion);
        }
        params.put("sdkVersion", "0.1.0");
        if (!TextUtils.isEmpty(packageName)) {
            params.put("packageName", packageName);
        }
        params.put("platform", "Android");
        if (!TextUtils.isEmpty(gid)) {
            params.put("gid", gid);
        }
        // Sent as "true" or "false", unlike the other optional fields, which are skipped when
        // empty.
        params.put("arcore", String.valueOf(debugArcore));

        String country = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(country)) {
            params.put("locale", country);
        }

        // Spaces become '_', the form the server has always been sent.
        String model = Build.MODEL;
        model = model.replaceAll(" ", "_");
        if (!TextUtils.isEmpty(model)) {
            params.put("model", model);
        }
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("system", "" + Build.VERSION.SDK_INT);

        try {
            Locale locale = Locale.getDefault();
            String currentLanguage = locale.getLanguage();
            // Yields values like "en-US"; a locale without a country gives "en-".
            currentLanguage = currentLanguage.replaceAll("#", "_");
            String currentCountry = locale.getCountry();
            StringBuilder langBuilder = new StringBuilder();
            langBuilder.append(currentLanguage);
            langBuilder.append("-");
            langBuilder.append(currentCountry);
            params.put("lang", langBuilder.toString());
        } catch (Exception e) {
        }

        // Replaces rather than merges the shared parameters.
        ApiClient.resetCommonParams(params);
    }
}
