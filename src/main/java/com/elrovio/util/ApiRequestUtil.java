package com.elrovio.util;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.device.util.Md5Util;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.core.context.AppContext;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * The common parts of a request to the app's servers: headers that tell the app version,
 * platform, language and country, the device id on the query, and a signature over the form
 * parameters.
 */
public final class ApiRequestUtil {

    private static final String SOFT_ID = "104";

    private ApiRequestUtil() {
    }

    public static Map<String, String> getHeaderMap() {
        Context context = AppContext.getContext();
        HashMap<String, String> headers = new HashMap<>(8);
        // Empty or null values leave the header out rather than sending it empty.
        putIfPresent(headers, "version", AppUtils.getVersionName());
        headers.put("platform", "android");
        putIfPresent(headers, "lang", LanguageUtil.getLanguage(context));
        putIfPresent(headers, "country", LocationUtils.getCountryCode(context));
        return headers;
    }

    public static Headers toHeaders() {
        // putIfPresent keeps nulls out of the map, which Headers.of would reject.
        return Headers.of(getHeaderMap());
    }

    /**
     * The common headers plus the user's authorization, for pages the app opens itself.
     */
    public static Map<String, String> buildUserHeaders(Context context) {
        Map<String, String> headers = getHeaderMap();
        // With no device id the Authorization header is left out.
        putIfPresent(headers, "Authorization", computeAuthorization());
        return headers;
    }

    /**
     * Identifies this install to the servers: a digest of the device id, or "" when there is none.
     */
    public static String computeAuthorization() {
        String deviceId = getDeviceId();
        return TextUtils.isEmpty(deviceId) ? "" : Md5Util.md5String(deviceId);
    }

    /**
     * Adds the device id, soft id and language to the url's query; a url that already has a
     * query gets them after "&".
     */
    public static String appendDeviceIds(String url) {
        if (url == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Uri uri = Uri.parse(url);
        // An existing soft_id is kept. device_id and lang are appended regardless, so a url that
        // already has them carries both copies.
        if (uri.getQueryParameter("soft_id") == null) {
            builder.appendQueryParameter("soft_id", SOFT_ID);
        }
        builder.appendQueryParameter("device_id", orEmpty(getDeviceId()));
        builder.appendQueryParameter("lang", orEmpty(LanguageUtil.getLanguage(AppContext.getContext())));
        return builder.build().toString();
    }

    public static String buildRequestUrl(String url) {
        return appendDeviceIds(url);
    }

    /**
     * The params with the common ones added and "sig": a digest of the url's path and every
     * param, sorted by name, so the server can tell that none was changed on the way.
     */
    public static Map<String, String> addSignatures(String url, Map<String, String> params) {
        // The TreeMap sorts keys, so the signed text has a fixed order the server can rebuild.
        TreeMap<String, String> signed = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null keys are dropped, since a TreeMap rejects them; null values are signed and
                // sent as "".
                if (entry.getKey() != null) {
                    signed.put(entry.getKey(), orEmpty(entry.getValue()));
                }
            }
        }
        // Put after the caller's params, so these overwrite any of the same name. The timestamp is
        // in seconds.
        signed.put("soft_id", SOFT_ID);
        signed.put("device_id", orEmpty(getDeviceId()));
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        String path = url == null ? null : Uri.parse(url).getPath();
        // Example: path "/v1/x" with params {b=2, a=1} gives
        // "/v1/x&a=1&b=2&device_id=…&soft_id=…&timestamp=…". The query string is not part of it.
        text.append(orEmpty(path));
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            // Values go into the signed text raw, not url-encoded.
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        // sig is added after the digest, so it is not part of its own input.
        signed.put("sig", Md5Util.md5String(text.toString()));
        // The HashMap loses the sorted order; the signature does not depend on it.
        return new HashMap<>(signed);
    }

    public static RequestBody buildSignedFormBody(String url, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : addSignatures(url, params).entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static String getDeviceId() {
        Context context = AppContext.getContext();
        // Without a context the device id is null, which later becomes "".
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static void putIfPresent(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
