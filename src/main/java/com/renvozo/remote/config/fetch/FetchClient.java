/*
 * Builds and interprets requests for a namespace's remote config fetch, and leaves the network
 * call to subclasses through fetchConfig. A factory picks one of two implementations. The
 * constructor derives the fetch URL and the millisecond limits from the given config and seconds.
 * buildRequestBody gathers device, locale and app details into the JSON body, and shared helpers
 * turn a JSON response into a FetchResponse and decide from its state field whether the config
 * changed. The public fetch method forwards to fetchConfig with default A/B and app-info
 * arguments.
 */
package com.renvozo.remote.config.fetch;

import android.content.Context;
import android.os.Build.VERSION;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import app.analytics.abtest.AbTestingSource;
import app.remote.RemoteConfig;
import app.remote.util.AppInfo;

import com.renvozo.remote.config.RemoteConfigClientException;
import com.renvozo.remote.config.RemoteConfigException;
import com.renvozo.remote.config.fetch.language.LanguageTags;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class FetchClient {

    /**
     * These header names are package-private, so subclasses in this package can use them when
     * sending requests and reading responses.
     */
    static final String ETAG_HEADER = "ETag";
    static final String IF_NONE_MATCH_HEADER = "If-None-Match";
    static final String PACKAGE_NAME_HEADER = "X-Android-Package";
    static final String CERT_HEADER = "X-Android-Cert";
    static final String ABT_REQUEST_HEADER = "X-Meitu-Abt-Req";
    static final String ABT_RESPONSE_HEADER = "X-Meitu-Abt-Res";

    /**
     * Both limits are set once at construction, so a different interval or timeout needs a new
     * client.
     */
    final long minimumIntervalMillis;
    final long timeoutMillis;
    final String fetchUrl;

    protected final Context appContext;
    private final String appId;

    FetchClient(
            Context context,
            RemoteConfig remoteConfig,
            String namespace,
            long minimumFetchIntervalInSeconds,
            long fetchTimeoutInSeconds) {
        this.appContext = context;
        appId = remoteConfig.getAppId();
        // The value is converted from seconds to millis, so the field holds the unit its name
        // states.
        minimumIntervalMillis = TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds);
        // Converted to millis like the interval above.
        timeoutMillis = TimeUnit.SECONDS.toMillis(fetchTimeoutInSeconds);
        String projectId = remoteConfig.getProjectId();
        // With base URL B, project P and namespace N, the URL is
        // B/v1/projects/P/namespaces/N/fetch, and none of the parts are escaped.
        this.fetchUrl =
                String.format("%s/v1/projects/%s/namespaces/%s/fetch", remoteConfig.getBaseUrl(), projectId, namespace);
    }

    public static FetchClient create(
            Context context,
            RemoteConfig remoteConfig,
            String namespace,
            long minimumFetchIntervalInSeconds,
            long fetchTimeoutInSeconds) {
        // Either subclass gets the same five arguments, and only the feature check decides which
        // implementation serves fetches.
        if (FetchFeatureCheck.isModernFetchEnabled()) {
            return new ModernFetchClient(context, remoteConfig, namespace, minimumFetchIntervalInSeconds, fetchTimeoutInSeconds);
        }
        return new HttpConfigFetcher(context, remoteConfig, namespace, minimumFetchIntervalInSeconds, fetchTimeoutInSeconds);
    }

    @VisibleForTesting
    public long getMinimumIntervalMillis() {
        return minimumIntervalMillis;
    }

    @VisibleForTesting
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * A missing "entries" or "experimentDescriptions" key is tolerated by skipping the matching
     * setter, so a response of {} still builds a FetchResponse with only the fetch time and
     * namespace set.
     */
    protected static FetchResponse parseFetchResponse(JSONObject response, Date fetchTime, String namespace)
            throws RemoteConfigClientException {
        try {
            FetchResponse.FetchResponseBuilder responseBuilder = FetchResponse.builder().setFetchTime(fetchTime);

            JSONObject entries = null;
            try {
                // getJSONObject throws when the key is absent or its value is not an object, and
                // in both cases entries stays null.
                entries = response.getJSONObject("entries");
            } catch (JSONException ignored) {
            }
            if (entries != null) {
                responseBuilder.setEntries(entries);
            }

            JSONArray experimentDescriptions = null;
            try {
                experimentDescriptions = response.getJSONArray("experimentDescriptions");
            } catch (JSONException ignored) {
            }
            if (experimentDescriptions != null) {
                responseBuilder.setExperimentDescriptions(experimentDescriptions);
            }
            responseBuilder.setNamespace(namespace);
            return responseBuilder.build();

        } catch (JSONException ex) {
            throw new RemoteConfigClientException("Fetch failed: fetch response could not be parsed.", ex);
        }
    }

    boolean isConfigChanged(JSONObject response) {
        try {
            // A state of "NO_CHANGE" returns false, and any other state value counts as changed.
            return !response.get("state").equals("NO_CHANGE");
        } catch (JSONException ex) {
            // state field not present.
        }
        // This is reached only when the state key is absent, and that case is treated as changed,
        // so a response without a state is never mistaken for an unchanged one.
        return true;
    }

    JSONObject buildRequestBody(String appInstanceId, Map<String, String> analyticsUserProperties)
            throws RemoteConfigClientException {
        Map<String, Object> params = new HashMap<>();

        // Add required parameters.
        if (appInstanceId != null) {
            params.put("appInstanceId", appInstanceId);
            params.put("appId", appId);
            Locale locale = appContext.getResources().getConfiguration().locale;
            // For an en_US locale this sends "US", and the language code is derived separately
            // from the same locale.
            params.put("countryCode", locale.getCountry());
            params.put("languageCode", LanguageTags.getInstance(locale).toLanguageTag());
            // The SDK level is sent as a string, so API 33 becomes "33".
            params.put("platformVersion", Integer.toString(VERSION.SDK_INT));
            params.put("timeZone", TimeZone.getDefault().getID());
            params.put("modelCode", AppInfo.getDeviceInfo());
            params.put("appVersion", AppInfo.getVersionName(appContext));
            params.put("packageName", AppInfo.getAppPackageName(appContext));
            params.put("sdkVersion", "1.0");
            params.put("analyticsUserProperties", new JSONObject(analyticsUserProperties));
        } else {
            throw new RemoteConfigClientException("Fetch failed: instance id is null.");
        }

        // For config service, map must be passed in as JSON, so we must convert the map to a JSON
        // object.
        return new JSONObject(params);
    }

    abstract ConfigFetcher.FetchOutcome fetchConfig(
            String installationId,
            Map<String, String> analyticsUserProperties,
            AbTestingSource.AbConfig abConfig,
            String firstOpenTime,
            Map<String, String> appInfo,
            Date currentTime)
            throws RemoteConfigException;



    /** Fetches the namespace's config for this installation (the local ETag may be null). */
    public ConfigFetcher.FetchOutcome fetch(String installationId, Map<String, String> analyticsUserProperties,
                                            String localETag, Date currentTime) throws RemoteConfigException {
        // This passes null for the A/B config and a fresh empty app-info map, so callers of this
        // method send no extra app info.
        return fetchConfig(installationId, analyticsUserProperties, null, localETag,
                new HashMap<String, String>(), currentTime);
    }
}
