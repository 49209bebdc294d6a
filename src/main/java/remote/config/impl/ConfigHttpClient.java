/*
 * Sends a JSON POST to a per-project endpoint built from the remote config's base URL and project
 * id, and accepts only status 200. A caller obtains a connection from openConnection and hands it
 * to performRequest. performRequest sets timeouts and headers, then encodes the installation id,
 * app id, filtered custom parameters and package name as UTF-8 JSON. It streams that body with a
 * fixed length and checks the response code. I/O errors, non-200 responses and a null installation
 * id all reach the caller as RemoteConfigClientException, and the connection is disconnected
 * before returning or throwing.
 */
package remote.config.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.renvozo.remote.config.RemoteConfigClientException;
import com.renvozo.remote.config.RemoteConfigException;
import com.renvozo.remote.config.RemoteConfigServerException;

import app.remote.RemoteConfig;
import app.remote.util.AppInfo;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

final class ConfigHttpClient {

    @VisibleForTesting
    public long getFetchTimeoutMs() {
        return fetchTimeoutMs;
    }
    @VisibleForTesting
    public long getCacheTimeoutMs() {
        return cacheTimeoutMs;
    }

    /**
     * Both limits are 60 seconds and are applied to every connection in configureConnection.
     */
    private static final int CONNECT_TIMEOUT_MS = 60000;
    private static final int READ_TIMEOUT_MS = 60000;
    private static final String HEADER_PACKAGE = "X-Android-Package";
    private static final String HEADER_CERT = "X-Android-Cert";
    private static final String URL_TEMPLATE = "%s/v1/projects/%s/iid";

    private final Context appContext;

    private final String endpoint;

    private final String projectId;

    private final String appId;

    private final long fetchTimeoutMs;

    private final long cacheTimeoutMs;

    public ConfigHttpClient(Context applicationContext, RemoteConfig remoteConfig, long fetchTimeoutMs, long cacheTimeoutMs) {
        // Stores the application-level context, which lives as long as the process, rather than
        // the context passed in.
        appContext = applicationContext.getApplicationContext();
        endpoint = remoteConfig.getBaseUrl();
        projectId = remoteConfig.getProjectId();
        appId = remoteConfig.getAppId();
        this.fetchTimeoutMs = fetchTimeoutMs;
        this.cacheTimeoutMs = cacheTimeoutMs;
    }

    void performRequest(HttpURLConnection connection, String installationId, Map<String, String> customParameters, Map<String, String> customHeaders) throws RemoteConfigClientException {
        // Headers must be set before the body is written, because HttpURLConnection rejects
        // request properties once output has started.
        configureConnection(connection, customHeaders);
        try {
            // buildRequestBody can throw RemoteConfigClientException for a null id, which is
            // printed and rethrown unchanged. The IOException catch covers encoding, writing,
            // connecting and reading the status.
            writeBody(connection, buildRequestBody(installationId, customParameters)
                    .toString().getBytes("utf-8"));
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only 200 counts as success, so a 204 or 304 still becomes a server exception
            // carrying the code and message.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return;
            }
            throw new RemoteConfigServerException(responseCode, connection.getResponseMessage());
        } catch (IOException e) {
            throw new RemoteConfigClientException("The client had an error while calling the backend!", e);
        } catch (RemoteConfigClientException e) {
            // 打印后向上抛出
            e.printStackTrace();
            throw e;
        } catch (RemoteConfigServerException e) {
            // 打印后包装为客户端异常向上抛出
            e.printStackTrace();
            // A non-200 status is rewrapped so callers see one checked exception type, with the
            // server exception kept as the cause.
            throw new RemoteConfigClientException("The backend returned an error response!", e);
        } finally {
            // Runs on success and on every exception. The later close of the input stream may
            // throw for an error status, and that IOException is ignored.
            connection.disconnect();
            try {
                connection.getInputStream().close();
            } catch (IOException e) {
            }
        }
    }

    private void setDefaultHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("X-Android-Package", AppInfo.getAppPackageName(appContext));
        connection.setRequestProperty("X-Android-Cert", AppInfo.getSignatureHash(appContext));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
    }

    private void setHeaders(HttpURLConnection connection, Map<String, String> customHeaders) {
        // Applied after the defaults, so a custom key such as Content-Type replaces the default
        // value.
        Iterator iterator = customHeaders.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry<String, String> entry = (Entry) iterator.next();
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }

    }

    private void configureConnection(HttpURLConnection connection, Map<String, String> customHeaders) {
        // Enabling output makes HttpURLConnection send a request body, which it issues as a POST
        // by default.
        connection.setDoOutput(true);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        setDefaultHeaders(connection);
        setHeaders(connection, customHeaders);
    }

    private JSONObject buildRequestBody(String installationId, Map<String, String> customParameters) throws RemoteConfigClientException {
        Map<String, Object> jsonMap = new HashMap();
        if (installationId != null) {
            jsonMap.put("appInstanceId", installationId);
            jsonMap.put("appId", appId);
            Iterator iterator = customParameters.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<String, String> entry = (Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Null or empty keys and values are dropped. A custom key named appInstanceId or
                // appId replaces the earlier value, while packageName is written last and cannot
                // be overridden.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    jsonMap.put(key, value);
                }
            }

            jsonMap.put("packageName", AppInfo.getAppPackageName(appContext));
            return new JSONObject(jsonMap);
        } else {
            throw new RemoteConfigClientException("Fetch failed: instance id is null.");
        }
    }

    private void writeBody(HttpURLConnection connection, byte[] postBody) throws IOException {
        // The length is counted in UTF-8 bytes rather than characters, and declaring it sends
        // Content-Length and streams the body without internal buffering.
        connection.setFixedLengthStreamingMode(postBody.length);
        BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
        outputStream.write(postBody);
        outputStream.flush();
        outputStream.close();
    }

    HttpURLConnection openConnection() throws RemoteConfigException {
        try {
            // With base B and project P this yields B/v1/projects/P/iid. The cast expects an http
            // or https base URL.
            return  (HttpURLConnection) (new URL(String.format("%s/v1/projects/%s/iid", endpoint, projectId))).openConnection();
        } catch (IOException e) {
            // Only the message of a malformed-URL or open failure is carried into the new
            // exception.
            throw new RemoteConfigException(e.getMessage());
        }
    }

}
