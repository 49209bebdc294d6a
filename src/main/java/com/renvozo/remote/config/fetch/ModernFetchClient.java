/*
 * Sends the config request as a JSON POST through OkHttp, using the FetchClient members fetchUrl,
 * timeoutMillis, the header names, buildRequestBody, isConfigChanged and parseFetchResponse. A
 * non-2xx reply becomes a RemoteConfigServerException, and I/O or JSON errors become a
 * RemoteConfigClientException. Otherwise the outcome is "not modified" when isConfigChanged says
 * so, or "fetched" with the parsed response and the reply's ETag header.
 */
package com.renvozo.remote.config.fetch;

import android.content.Context;

import com.renvozo.remote.config.RemoteConfigClientException;
import com.renvozo.remote.config.RemoteConfigException;
import com.renvozo.remote.config.RemoteConfigServerException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.analytics.abtest.AbTestingSource;
import app.remote.RemoteConfig;
import app.remote.util.AppInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches the config with OkHttp: the same request and answer as HttpConfigFetcher.
 */
class ModernFetchClient extends FetchClient {

    private static final MediaType JSON = MediaType.parse("application/json");

    ModernFetchClient(Context context, RemoteConfig remoteConfig, String namespace,
                      long minimumFetchIntervalInSeconds, long fetchTimeoutInSeconds) {
        super(context, remoteConfig, namespace, minimumFetchIntervalInSeconds, fetchTimeoutInSeconds);
    }

    @Override
    ConfigFetcher.FetchOutcome fetchConfig(String installationId, Map<String, String> analyticsUserProperties,
                                           AbTestingSource.AbConfig abConfig, String localETag,
                                           Map<String, String> customHeaders, Date currentTime)
            throws RemoteConfigException {
        // A new client is built for each call, and the call timeout bounds the whole call.
        // Math.max keeps it at least 1 ms, because OkHttp treats 0 as no timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(Math.max(1, timeoutMillis), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(fetchUrl)
                .post(RequestBody.create(JSON, buildRequestBody(installationId, analyticsUserProperties).toString()))
                .header(PACKAGE_NAME_HEADER, AppInfo.getAppPackageName(appContext))
                .header(CERT_HEADER, AppInfo.getSignatureHash(appContext))
                .header("Accept", "application/json");
        // If-None-Match is sent only when an ETag is stored.
        if (localETag != null) {
            builder.header(IF_NONE_MATCH_HEADER, localETag);
        }
        if (abConfig != null) {
            // The A/B header is added only when an A/B config is given, using its code string.
            builder.header(ABT_REQUEST_HEADER, abConfig.toCodeString());
        }
        // Custom headers are applied last with header(), which replaces values of the same name,
        // so they can override the package, certificate and Accept headers.
        if (customHeaders != null) {
            for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // isSuccessful covers only codes 200 to 299, so any other status, 304 included,
                // ends here with the code and message.
                throw new RemoteConfigServerException(response.code(), response.message());
            }
            // A missing body is parsed as an empty object and then goes through the same
            // isConfigChanged check.
            JSONObject json = new JSONObject(response.body() != null ? response.body().string() : "{}");
            if (!isConfigChanged(json)) {
                return ConfigFetcher.FetchOutcome.notModified(currentTime);
            }
            return ConfigFetcher.FetchOutcome.fetched(
                    parseFetchResponse(json, currentTime, response.header(ABT_RESPONSE_HEADER)),
                    response.header(ETAG_HEADER));
        } catch (IOException | JSONException e) {
            // This wraps network failures, including the call timeout, and malformed JSON bodies,
            // keeping the original as the cause.
            throw new RemoteConfigClientException("The client had an error while calling the backend!", e);
        }
    }
}
