/*
 * Implements an OkHttp interceptor that adds a shared set of app, device and user parameters to
 * every GET query string or POST form body before passing the request on. A fixed base set (app
 * id, device id, versions, manufacturer, model, OS) is computed once per interceptor and cached.
 * Each call copies that set and adds the bind time, language, country, imei, gid and uid from
 * prefs, each only when present. The static helpers read a single parameter back from the request
 * that produced a response.
 */
package com.renvozo.pushkit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common push parameters to GET query strings and POST form bodies.
 */

public class PushParamsInterceptor implements Interceptor {
    /**
     * Filled on the first call to getBaseParams and reused afterwards; buildCommonParams copies
     * it, so the cached map is never changed per request.
     */
    private HashMap<String, String> commonParams;
    /**
     * Holds the last params string that was logged, so the debug line is printed only when the
     * string changes.
     */
    private String lastVersion;

    /**
     * Optional values are left out when unset. For example, a bind time of 0 omits last_bind, and
     * a uid of 0 omits uid.
     */
    private HashMap<String, String> buildCommonParams() {
        HashMap<String, String> pushComParams = new HashMap<>(getBaseParams());

        long lastTime = PushPrefs.getInstance().getBindTokenLastTime();
        if (lastTime != 0) {
            pushComParams.put("last_bind", Long.toString(lastTime));
        }

        pushComParams.put("lang", PushControl.getLocale(PushConstants.APP_CONTEXT));
        pushComParams.put("country", PushControl.getCountry2(PushConstants.APP_CONTEXT));

        String lastImei = PushPrefs.getInstance().getImei();
        if (!TextUtils.isEmpty(lastImei)) {
            pushComParams.put("imei", lastImei);
        }

        String gid = PushPrefs.getInstance().getGid();
        if (!TextUtils.isEmpty(gid)) {
            pushComParams.put("gid", gid);
        }

        long uidLong = PushPrefs.getInstance().getUidLong();
        if (uidLong != 0) {
            pushComParams.put("uid", Long.toString(uidLong));
        }

        return pushComParams;
    }

    /**
     * os_type is always "2", and the other base values come from the context, Build and prefs on
     * the first call only.
     */
    private HashMap<String, String> getBaseParams() {
        if (commonParams != null) {
            return commonParams;
        }
        HashMap<String, String> baseParams = new HashMap<>();
        Context context = PushConstants.APP_CONTEXT;
        String appId = PushKitUtil.getPushAppId(context);
        baseParams.put("app_id", appId);
        baseParams.put("device_id", PushControl.getOrCreateUuid(context));
        baseParams.put("sdk_version", PushPrefs.sdkVersion);
        baseParams.put("source", PushPrefs.getInstance().getFlavor());

        baseParams.put("manufacturer", Build.MANUFACTURER);
        baseParams.put("device_model", Build.MODEL);
        baseParams.put("os_version", PushKitUtil.getSdkVersion());
        baseParams.put("os_type", Integer.toString(2));
        baseParams.put("version", PushServerApi.getMeiosVersion(context, appId));

        baseParams.put("version_code", Integer.toString(PushKitUtil.getVersionCode(context)));
        commonParams = baseParams;
        return commonParams;
    }

    public static String getCountry(Response response) {
        return getQueryOrFormValue(response, "country");
    }

    public static String getLang(Response response) {
        return getQueryOrFormValue(response, "lang");
    }

    /**
     * GET requests are searched in the URL query and POST requests in the body, which must be a
     * FormBody or the cast throws. The first match wins; query values come back decoded, form
     * values still encoded, and any other method yields null.
     */
    public static String getQueryOrFormValue(Response response, String key) {
        if (response == null || response.request() == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String method = response.request().method();
        if ("GET".equals(method)) {
            HttpUrl httpUrl = response.request().url();
            int querySize = httpUrl.querySize();
            for (int i = 0; i < querySize; i++) {
                if (key.equals(httpUrl.queryParameterName(i))) {
                    return httpUrl.queryParameterValue(i);
                }
            }
        } else if ("POST".equals(method)) {
            FormBody formBody = (FormBody) response.request().body();
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                if (key.equals(formBody.encodedName(i))) {
                    return formBody.encodedValue(i);
                }
            }
        }
        return null;
    }

    /**
     * Shortens the path to its last segment: "/push/bind" logs as "bind", but a path ending in "/"
     * is logged whole because nothing follows the slash.
     */
    private void logVersionChange(String path, String version) {
        if (TextUtils.isEmpty(version)) {
            return;
        }
        if (version.equals(lastVersion)) {
            return;
        }
        lastVersion = version;
        int off = path.lastIndexOf("/");
        if (off >= 0 && (off + 1) < path.length()) {
            path = path.substring(off + 1);
        }
        PushKitUtil.getLogger().debug(path + " -> " + lastVersion);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        HashMap<String, String> params = buildCommonParams();
        // The "version" logged here is the whole params map as a string, so any parameter change
        // produces a new log line.
        logVersionChange(request.url().encodedPath(), params.toString());

        Iterator iterator = params.keySet().iterator();
        String requestMethod = request.method();

        // GET parameters are appended to the existing query as already-encoded values. A key that
        // is already present is added again rather than replaced.
        if ("GET".equals(requestMethod)) {
            HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                httpUrlBuilder.addEncodedQueryParameter(key, params.get(key));
            }
            requestBuilder.url(httpUrlBuilder.build());
        } else if ("POST".equals(requestMethod)) {
            // Builds a new form: the old fields are copied in decoded form and re-encoded by add,
            // and then the common parameters are appended.
            FormBody.Builder builder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            for (int i = 0, size = oldFormBody.size(); i < size; i++) {
                builder.add(oldFormBody.name(i), oldFormBody.value(i));
            }
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                builder.add(key, params.get(key));
            }
            requestBuilder.post(builder.build());
        }
        // Requests that are neither GET nor POST pass through with only a rebuilt, unchanged copy.
        return chain.proceed(requestBuilder.build());
    }
}
