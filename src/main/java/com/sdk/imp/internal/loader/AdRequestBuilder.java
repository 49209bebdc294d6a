/*
 * Builds the query parameters and URI for an ad request. AdRequestParams collects device, locale,
 * network, privacy and app values in its constructor. Callers then add size, placement and extra
 * pairs through the chained setters and addParams. buildUri or buildUriFromString joins the stored
 * pairs into a query on an endpoint. The outer class is an eagerly created singleton, and the
 * static testCountry is read only when an AdRequestParams is constructed, so it must be set before
 * the params are built.
 */
package com.sdk.imp.internal.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.http.NameValue;
import app.http.QueryFormatter;
import app.http.UriFactory;
import app.network.DeviceInfo;
import app.network.DigestMethod;
import app.network.NetworkUtil;
import app.network.ScreenInfo;
import com.sdk.api.ApiConfig;

import java.net.URI;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AdRequestBuilder {

    private static AdRequestBuilder instance = new AdRequestBuilder();
    private Runnable pendingTask;
    private AdRequestBuilder() {

    }

    public static AdRequestBuilder getInstance() {
        return instance;
    }

    /**
     * Empty means no test_country pair is sent; any non-empty value is added to every request
     * built after it is set.
     */
    public static String testCountry = "";

    /**
     * base make a request.
     */
    public static class AdRequestParams extends BaseParams {

        String httpsScheme = "https";
        String httpScheme = "http";




        public AdRequestParams() {

            Context context = ApiConfig.getContext();
             String ln = DeviceInfo.getLanguage(context);
             String co = DeviceInfo.getCountry(context);

             addParam("sdk", "1");
             // Joins language and country with an underscore, for example "en" and "US" give
             // "en_US".
             addParam("lan", String.format("%s_%s", ln, co));

             String mak = Build.BRAND;
             if (!TextUtils.isEmpty(mak)) {
                addParam("mak", mak);
              }

             String mod = Build.MODEL;
             if (!TextUtils.isEmpty(mod)) {
                addParam("mod", mod);
              }
             addParam("aid", DeviceIds.getAndroidId());
             addParam("cver", DeviceInfo.getAppVersion(context));
             addParam("mcc", DeviceInfo.getMcc(context));
             addParam("mnc", DeviceInfo.getMnc(context));
             addParam("osv", Build.VERSION.SDK_INT);
             // 1 when on Wi-Fi, 2 for any other state, including no connection.
             addParam("nt", NetworkUtil.isWifiConnected(context) ? 1 : 2);
             addParam("ch", ApiConfig.getChannel());
             addParam("res",  ScreenInfo.getResolution(context));
             addParam("ifa", DeviceIds.getAdvertisingId());
             addParam("tag", 3);
             addParam("per", DeviceIds.getPerFlag());
             addParam("eu", DeviceIds.getEuFlag());

             if(!TextUtils.isEmpty(testCountry))
                addParam("test_country", testCountry);
            if (ApiConfig.isTestMode()) {
                addParam("test", "1");
            }

             addParam("lat", DeviceIds.getLatitude());
             addParam("lon", DeviceIds.getLongitude());
             addParam("us_privacy",  ApiConfig.getUsPrivacy(context));

            // Any failure here, including a null name passed to URLEncoder, is logged and skips
            // the remaining pairs, so bud can be absent while appn was already added.
            try {
                String apn = DeviceInfo.getAppName(context);
                String bundle = DeviceInfo.getPackageName(context);
                 addParam("appn", URLEncoder.encode(apn, "UTF-8"));
                 addParam("bud", URLEncoder.encode(bundle, "UTF-8"));
            } catch (Exception e) {
                 DigestMethod.logError("encode error");
            }
             addParam("os", "android");
        }


        /**
         * Empty or null keys are dropped silently, and a null value is sent as an empty string;
         * for example addParam("h", 250) stores "h"="250".
         */
        private void addParam (String key, Object value) {
            if (!TextUtils.isEmpty(key)) {
                    this.params.add(new NameValue(key, value != null? String.valueOf(value) : ""));
            }
        }

        /**
         * The "Z" pattern yields the default zone's offset from UTC in the form +hhmm or -hhmm.
         */
        @SuppressLint("SimpleDateFormat")
        private String formatTimezone () {
            SimpleDateFormat tz = new SimpleDateFormat("Z", Locale.US);
            tz.setTimeZone(TimeZone.getDefault());
            Date date = new Date();
            return tz.format(date);

        }

        /**
         * A null or empty map is ignored, and any exception while copying entries is swallowed,
         * leaving whatever pairs were already added.
         */
        public void addParams (Map<String, String> params) {
            try {
                if (params != null && params.size() > 0) {
                    for (String key : params.keySet()) {
                        addParam(key, params.get(key));
                    }
                }
            }catch (Exception e) {

            }

        }
        public AdRequestParams setHeight(int y) {
            addParam("h", y);
            return this;
        }

        public AdRequestParams setAppName(String appname) {
            addParam("na", appname);
            return this;
        }

        public AdRequestParams setPosId(String posId) {
            addParam("posid", posId);
            return this;
        }

        public URI buildUri() {
            try {
                String host = this.host;
                String path = this.path;
                String scheme = AdServerConfig.getScheme();
                // An unset or unknown scheme, such as null or "ftp", falls back to useHttp: false
                // gives "https".
                if (!(httpScheme.equalsIgnoreCase(scheme) || httpsScheme.equalsIgnoreCase(scheme))) {
                    if (AdServerConfig.useHttp) {
                        scheme = httpScheme;
                    } else {
                        scheme = httpsScheme;
                    }
                }

                String query = QueryFormatter.format(this.params, "UTF-8");
                return UriFactory.create(scheme, host, this.port, path, query, null);
            } catch (Throwable e) {
                // Any failure, including in formatting or URI creation, yields null instead of
                // throwing.
                return null;
            }
        }

        /**
         * Keeps the scheme, host, port and path of the given URL but replaces its query with the
         * stored pairs and drops its fragment; a null or malformed URL makes URI.create throw,
         * which returns null.
         */
        public URI buildUriFromString(String url) {
            try {
                URI _url = URI.create(url);
                if (_url == null) return null;
                String path = _url.getPath();
                String host = _url.getHost();
                String scheme = _url.getScheme();

                String query = QueryFormatter.format(this.params, "UTF-8");

                // getPort is -1 when the URL names no port.
                return UriFactory.create(scheme, host, _url.getPort(), path, query, null);
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        public String toString() {
            // Prints "null" when buildUri fails.
            return String.valueOf(buildUri());
        }


        public AdRequestParams setWidth (int x) {
            addParam("w", x);
            return this;
        }


    }


    public static final boolean LOG_FLAG = false;
    public static final boolean DEBUG_FLAG = false;

    public static final int SCHEMA_VERSION = 1;

}
