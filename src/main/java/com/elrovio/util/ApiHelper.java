/*
 * Builds API URLs, sends GET requests and turns their JSON replies into typed results. fetchJson
 * picks a host with buildUrl, adds the soft_id and device-id query through withSoftId, and queues
 * the request on HttpClientManager. The response's "code" and "data" fields are then unpacked,
 * parsed with the Gson from createGson, and delivered through ResultCallback. A network error or a
 * reply that cannot be parsed reaches the callback as code -1 with null data.
 */
package com.elrovio.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.PreReleaseConfig;

import java.lang.reflect.Type;

import org.json.JSONObject;

import app.core.context.AppContext;
import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.sdk.net.http.api.ResponseHandler;

/**
 * api请求辅助类
 */
public class ApiHelper {

    private static final String PRE_URL = "https://pre.api.service.example/";
    private static final String BETA_URL = "https://beta.api.service.example/";
    private static final String BETA_PRE_URL = "https://betapre.api.service.example/";
    /**
     * get请求
     * @param api api
     * @param callback 请求回调
     * @param dataTypeClass 数据类型
     * @param <T> 数据类型
     */
    public static <T> void fetchJson(final String api, @NonNull final ApiHelper.ResultCallback<T> callback, final Class<T> dataTypeClass) {
        String url = buildUrl(api, true);
        // requestId is the URL before withSoftId runs, so the debug log shows the bare API URL
        // while the sent request carries the query.
        final String requestId = url;
        // fetchJson always asks buildUrl for the pre-release choice, so the pre-release hosts are
        // used whenever PreReleaseConfig allows them.
        HttpRequest request = new HttpRequest("GET", withSoftId(requestId),
                ApiRequestUtil.getHeaderMap());

        HttpClientManager.getInstance().enqueue(request, new ResponseHandler() {

            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    String responseBody = response.getBodyString();
                    Debug.logDebug("WebService", requestId + ":" + responseBody);
                    JSONObject resObj = new JSONObject(responseBody);
                    // A body that is not JSON, or that has no integer "code", throws here and is
                    // reported as -1 by the catch below.
                    int code = resObj.getInt("code");
                    // Only code 0 with a non-null class yields data; any other code is passed
                    // through unchanged with null data.
                    if (code == 0 && dataTypeClass != null) {
                        // "data" is read as text and then either handed over as is or parsed again
                        // by Gson. A missing "data" key throws and becomes -1.
                        String data = resObj.getString("data");
                        // String is final, so this branch runs only when dataTypeClass is String
                        // itself, and the unchecked cast below holds.
                        if (String.class.isAssignableFrom(dataTypeClass)) {
                            if (callback != null) {
                                callback.onResult(code, (T)data);
                            }
                        } else {
                            // Parsed with the lenient integer adapter, so Integer and int fields
                            // in T accept "" or "null" as 0.
                            T resultData = createGson().fromJson(data, dataTypeClass);
                            if (callback != null) {
                                callback.onResult(code, resultData);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(code, null);
                        }
                    }
                } catch (Exception e) {
                    Debug.printException(e);
                    if (callback != null) {
                        callback.onResult(-1, null);
                    }
                }
            }

            @Override
            public void onError(HttpRequest request, Exception error) {
                // Network failures report the same -1 as parse failures, so callers cannot tell
                // the two apart by code.
                callback.onResult(-1, null);
            }
        });

    }

    /**
     * A new Gson is built on every call. The adapter is registered for both the boxed and the
     * primitive type so that int fields are covered as well.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .create();
    }

    /**
     * Chooses among four hosts. For example, with test features disabled, isPreRelease true and
     * PreReleaseConfig verified, "user/info" becomes BETA_PRE_URL + "user/info". Only the last
     * branch adds a "/", because the three constant hosts already end with one.
     */
    public static String buildUrl(String api, boolean isPreRelease) {
        String toUrl;
        if(AppTools.isTestFeatureDisabled()){
            if(isPreRelease && PreReleaseConfig.isVerifiedOutsideFormal()){
                toUrl = BETA_PRE_URL + api;
            }else{
                toUrl = BETA_URL + api;
            }
        }else{
            if (isPreRelease && PreReleaseConfig.isVerifiedOutsideFormal()) {
                toUrl = PRE_URL + api;
            } else {
                toUrl = AppTools.getApiBaseUrl(AppContext.getContext()) + "/" + api;
            }
        }

        return toUrl;
    }

    public static String withSoftId(String url) {
        String requestId = url;
        // Starts the query string with "?", so the URL passed in must not already contain one.
        requestId += "?soft_id=104";
        requestId = ApiRequestUtil.appendDeviceIds(requestId);
        return requestId;
    }

    /**
     * Integer解析：空字符串或"null"按0处理
     */
    public static class IntegerTypeAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

        /**
         * Maps "" and "null" to 0 and otherwise defers to getAsInt. For example, "12" gives 12,
         * while "abc" raises a NumberFormatException that is rethrown as JsonSyntaxException.
         */
        public Integer parseInt(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return Integer.valueOf(0);
                }
            } catch (Exception e) {
            }
            try {
                return Integer.valueOf(json.getAsInt());
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public JsonElement toJsonElement(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            // Serialization is plain: the Integer is wrapped as a JSON number, with no special
            // case for 0.
            return new JsonPrimitive(src);
        }

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseInt(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }
    }

    public interface ResultCallback<T> {
        /**
         * 请求结果
         *
         * @param code errorCode
         * @param data 正常返回只能是String，或者和声明的类型T一致
         */
        void onResult(int code, T data);
    }
}
