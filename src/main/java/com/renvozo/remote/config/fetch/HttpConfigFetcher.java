/*
 * Fetches remote configuration over HTTP by POSTing a JSON body to fetchUrl and turning the reply
 * into a FetchOutcome. fetchConfig drives the steps in order: createUrlConnection opens the
 * connection, configureConnection sets the timeouts, the If-None-Match ETag and the headers,
 * writeRequestBody sends the UTF-8 body, and on a 200 the response headers and JSON body are read
 * before the connection is released. The URL, the app context and the timeouts come from fields
 * inherited from FetchClient. Each traced method calls ANRTrace.exit before it returns normally.
 */
package com.renvozo.remote.config.fetch;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import app.remote.RemoteConfig;
import app.analytics.abtest.AbTestingSource;
import app.remote.util.AppInfo;

import com.renvozo.remote.config.RemoteConfigClientException;
import com.renvozo.remote.config.RemoteConfigException;
import com.renvozo.remote.config.RemoteConfigServerException;
import com.res.ANRTrace;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpConfigFetcher extends FetchClient {

    public HttpConfigFetcher(Context appContext,
                             RemoteConfig remoteConfig,
                             String fetchUrl,
                             long connectTimeoutInSeconds,
                             long readTimeoutInSeconds) {
        super(appContext, remoteConfig, fetchUrl,
                connectTimeoutInSeconds, readTimeoutInSeconds);
    }

    /**
     * Wraps a malformed URL or a failure to open the connection in RemoteConfigException, so
     * callers see one checked type. The cast assumes fetchUrl uses an http or https scheme.
     */
    private HttpURLConnection createUrlConnection() throws RemoteConfigException {
        ANRTrace.enter(52987);
        HttpURLConnection connection;
        try {
            URL url = new URL(fetchUrl);
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            RemoteConfigException exception = new RemoteConfigException(e.getMessage());
            ANRTrace.exit(52987);
            throw exception;
        }
        ANRTrace.exit(52987);
        return connection;
    }

    /**
     * Reads the whole body one char at a time as UTF-8 and parses it as a single JSON object. A
     * body that is not a JSON object, including an empty one, raises JSONException, and a failed
     * read raises IOException; fetchConfig handles both.
     */
    private JSONObject readJsonResponse(URLConnection urlConnection) throws IOException, JSONException {
        ANRTrace.enter(52993);
        BufferedReader rd = new BufferedReader(
                new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
        StringBuilder result = new StringBuilder();
        int ch;
        while ((ch = rd.read()) != -1) {
            result.append((char) ch);
        }
        JSONObject json = new JSONObject(result.toString());
        ANRTrace.exit(52993);
        return json;
    }

    /**
     * Sends the package name and the value of AppInfo.getSignatureHash, and declares JSON for both
     * the request and the response bodies.
     */
    private void setRequestHeaders(HttpURLConnection urlConnection) {
        ANRTrace.enter(52990);
        urlConnection.setRequestProperty("X-Android-Package",
                AppInfo.getAppPackageName(appContext));
        urlConnection.setRequestProperty("X-Android-Cert",
                AppInfo.getSignatureHash(appContext));
        urlConnection.setRequestProperty("Content-Type",
                "application/json");
        urlConnection.setRequestProperty("Accept",
                "application/json");
        ANRTrace.exit(52990);
    }

    /**
     * Runs after the default headers, and setRequestProperty replaces an existing value, so a
     * custom Content-Type or If-None-Match overrides the earlier one. customHeaders must not be
     * null.
     */
    private void addHeaders(HttpURLConnection urlConnection,
                            Map<String, String> customHeaders) {
        ANRTrace.enter(52991);
        for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        ANRTrace.exit(52991);
    }

    private void writeRequestBody(HttpURLConnection urlConnection,
                                  byte[] body) throws IOException {
        ANRTrace.enter(52992);
        // Fixed-length mode must be set before getOutputStream opens the stream. It sends the byte
        // count as Content-Length, so a 2-byte body {} gives Content-Length 2, and it streams the
        // body instead of buffering the whole request.
        urlConnection.setFixedLengthStreamingMode(body.length);
        OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
        out.write(body);
        out.flush();
        out.close();
        ANRTrace.exit(52992);
    }

    private void configureConnection(HttpURLConnection httpURLConnection,
                                     String localETag,
                                     Map<String, String> customHeaders,
                                     AbTestingSource.AbConfig abt) {
        ANRTrace.enter(52989);
        // Enabling output lets writeRequestBody get an output stream, which makes
        // HttpURLConnection send a POST.
        httpURLConnection.setDoOutput(true);
        // The same timeoutMillis bounds both connecting and each read. The cast to int is needed
        // because these setters take int milliseconds.
        httpURLConnection.setConnectTimeout(
                (int) timeoutMillis
        );
        httpURLConnection.setReadTimeout(
                (int) timeoutMillis
        );
        httpURLConnection.setRequestProperty("If-None-Match", localETag);
        setRequestHeaders(httpURLConnection);
        addHeaders(httpURLConnection, customHeaders);
        // The A/B config header is set last, so it replaces any custom header with the same name.
        // With no config, the header is simply left out.
        if (abt != null) {
            httpURLConnection.setRequestProperty(
                    "X-Meitu-Abt-Req",
                    abt.toCodeString()
            );
        }
        ANRTrace.exit(52989);
    }

    @Override
    ConfigFetcher.FetchOutcome fetchConfig(String installationId,
                                           Map<String, String> remoteConfigNamespaces,
                                           AbTestingSource.AbConfig abt,
                                           String localETag,
                                           Map<String, String> customHeaders,
                                           Date fetchedTime) throws RemoteConfigException {
        // Returns notModified or fetched. Any IO or JSON failure becomes
        // RemoteConfigClientException, and any status other than 200, including 304, becomes
        // RemoteConfigServerException carrying the code and the message.
        ANRTrace.enter(52988);
        HttpURLConnection httpURLConnection = createUrlConnection();
        configureConnection(httpURLConnection, localETag, customHeaders, abt);

        String fetchedETag = null;
        String fetchedAbt = null;
        JSONObject fetchedConfigs = null;
        // Closes the trace for any exception that leaves the request.
        try {
            try {
                writeRequestBody(httpURLConnection,
                        buildRequestBody(installationId, remoteConfigNamespaces).toString().getBytes("utf-8"));
                httpURLConnection.connect();
                int httpStatusCode = httpURLConnection.getResponseCode();

                if (httpStatusCode == HttpURLConnection.HTTP_OK) {
                    // Both headers are read before the body, and a header that is absent yields
                    // null.
                    fetchedAbt = httpURLConnection.getHeaderField("X-Meitu-Abt-Res");
                    fetchedETag = httpURLConnection.getHeaderField("ETag");
                    fetchedConfigs = readJsonResponse(httpURLConnection);

                } else {
                    RemoteConfigServerException exception = new RemoteConfigServerException(httpStatusCode,
                            httpURLConnection.getResponseMessage());
                    ANRTrace.exit(52988);
                    throw exception;
                }

            } catch (IOException e) {
                RemoteConfigClientException exception = new RemoteConfigClientException(
                        "The client had an error while calling the backend!", e
                );
                ANRTrace.exit(52988);
                throw exception;
            } catch (JSONException e) {
                RemoteConfigClientException exception = new RemoteConfigClientException(
                        "The client had an error while calling the backend!", e
                );
                ANRTrace.exit(52988);
                throw exception;
            } finally {
                // The finally block runs on success and on every throw, releasing the connection.
                // An error while closing the input stream is ignored, so it cannot replace the
                // result or the exception already in flight.
                httpURLConnection.disconnect();

                try {
                    httpURLConnection.getInputStream().close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        } catch (Throwable t) {
            ANRTrace.exit(52988);
            throw t;
        }

        // isConfigChanged on the parsed body chooses the outcome: notModified keeps only
        // fetchedTime, while fetched stores the parsed configs and fetchedAbt together with the
        // new ETag.
        if (!isConfigChanged(fetchedConfigs)) {
            ConfigFetcher.FetchOutcome outcome = ConfigFetcher.FetchOutcome.notModified(fetchedTime);
            ANRTrace.exit(52988);
            return outcome;
        }
        ConfigFetcher.FetchOutcome outcome = ConfigFetcher.FetchOutcome.fetched(
                parseFetchResponse(fetchedConfigs, fetchedTime, fetchedAbt),
                fetchedETag
        );
        ANRTrace.exit(52988);
        return outcome;
    }

    /**
     * These accessors, exposed for tests, return the interval and timeout values held by
     * FetchClient, wrapped in trace calls.
     */
    @VisibleForTesting
    @Override
    public long getMinimumIntervalMillis() {
        ANRTrace.enter(52985);
        long value = minimumIntervalMillis;
        ANRTrace.exit(52985);
        return value;
    }

    @VisibleForTesting
    @Override
    public long getTimeoutMillis() {
        ANRTrace.enter(52986);
        long value = timeoutMillis;
        ANRTrace.exit(52986);
        return value;
    }
}
