/*
 * Static HTTP helper for JSON-over-HTTP calls. Every GET and POST URL gets the shared common
 * parameters as an encoded query string through buildUrl, and request headers through
 * applyHeaders. Response bodies are read as text by readStream and then parsed with Gson by
 * getJson and postJson. Empty, failed or unparsable responses end as null from the JSON methods,
 * so callers only need a null check.
 */
package valnovia.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;

import app.valnovia.util.Logger2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiClient {

    /**
     * Shared by every request and by every thread. Because ConcurrentHashMap rejects nulls, putAll
     * throws NullPointerException if a caller's map holds a null key or value.
     */
    private static final ConcurrentHashMap<String, String> COMMON_PARAMS = new ConcurrentHashMap<>(10);
    private static final Gson GSON = new Gson();

    private static final String USER_AGENT = "Mozilla/5.0 (ValnoVia;Android;)";
    private static final String CHARSET = "UTF-8";

    public static int SUCCESS_CODE = 200;

    private ApiClient() {
        throw new UnsupportedOperationException();
    }

    /**
     * Merges into the existing set: keys already present are overwritten and all other keys stay.
     */
    public static void setCommonParams(Map<String, String> params) {
        if (params != null) {
            COMMON_PARAMS.putAll(params);
        }
    }

    /**
     * Must run before connect, because HttpURLConnection refuses request property changes once
     * connected.
     */
    private static void applyHeaders(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        connection.setRequestProperty("User-Agent", USER_AGENT);
        connection
                .setRequestProperty("Accept",
                        "application/json,text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3");
        connection.setRequestProperty("Content-type", "application/json");
        connection.setRequestProperty("Accept-Charset", "utf-8;q=0.5");
        connection.setRequestProperty("Keep-Alive", "timeout=5, max=1000");
        connection.setRequestProperty("Connection", "keep-alive");
    }

    @WorkerThread
    public static <Model> Model getJson(String url, Map<String, String> params, Class<Model> clazz) {
        // Null for an empty URL and "" on failure both fall into the isEmpty check, so the caller
        // sees null.
        String jsonString = getString(url, params);
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return GSON.fromJson(jsonString, clazz);
        } catch (Exception e) {
            Logger2.error("Get method failure!", e);
        }
        return null;
    }

    @WorkerThread
    public static String getString(String url, @Nullable Map<String, String> params) {
        // Returns null here but "" on a network or HTTP failure below, so callers should test with
        // isEmpty rather than for null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Common parameters come first and per-call ones after, so a key present in both is sent
        // twice.
        String urlWithParams = buildUrl(url, COMMON_PARAMS, params);
        Logger2.debug(urlWithParams);

        try {
            URL urlObj = new URL(urlWithParams);
            HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.setDoOutput(false);
            con.setUseCaches(false);
            applyHeaders(con);
            // For a status of 400 or above, getInputStream throws IOException, which lands in the
            // catch and yields "".
            return readStream(con.getInputStream());
        } catch (Exception e) {
            Logger2.error("Get method failure!", e);
        }
        return "";
    }

    /**
     * Returns the live shared map, so writes through it change the parameters of every later
     * request.
     */
    public static Map<String, String> getCommonParams() {
        return COMMON_PARAMS;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Keys and values are URL encoded, so values holding '&', '=' or spaces reach the server
     * escaped. Entries with an empty key or value are skipped.
     */
    private static String buildUrl(String url, Map<String, String>... params) {
        StringBuilder builder = new StringBuilder(256);

        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf("?");
            if (index > 0) {
                url = url.substring(0, index);
            }
            builder.append(url);
            builder.append("?");
        }

        for (Map<String, String> map : params) {
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    builder.append(encode(entry.getKey()))
                            .append("=")
                            .append(encode(entry.getValue()))
                            .append("&");
                }
            }
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private static final String readStream(@NonNull InputStream is) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, CHARSET));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line terminators, so a multi-line body comes back joined with no
            // newlines.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            Logger2.error("receive data string failure!", e);
        }
        return "";
    }

    @WorkerThread
    public static <Model, Body> Model postJson(String url, Body data, Class<Model> clazz) {
        // Here null covers both an empty URL and a failed request. Parse errors below are
        // swallowed without logging, unlike getJson.
        String json = postString(url, data);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception ignore) {
        }
        return null;
    }

    @WorkerThread
    public static <Body> String postString(String url, Body data) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only common parameters go into the query; the body object travels as JSON in the request
        // body.
        String strUrl = buildUrl(url, COMMON_PARAMS);
        try {
            URL urlObj = new URL(strUrl);

            HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);

            applyHeaders(con);

            con.connect();

            // Serialized with a fresh Gson rather than the shared one; a null body is sent as the
            // text "null".
            String line = new Gson().toJson(data);
            Logger2.debug(line);

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(con.getOutputStream(), CHARSET));
            writer.write(line);
            // Closing flushes the body to the connection before the response code is read.
            writer.close();

            // Only an exact 200 is read as success; any other status is logged and yields null.
            int responseCode = con.getResponseCode();
            if (responseCode == 200) {
                return readStream(con.getInputStream());
            } else {
                Logger2.error("post data failure: " + responseCode + ", " + con.getResponseMessage());
            }
        } catch (Exception e) {
            Logger2.error("post data failure", e);
        }
        return null;
    }

    /**
     * Replaces the whole set, unlike setCommonParams, so previously merged keys are lost.
     */
    public static void resetCommonParams(Map<String, String> params) {
        COMMON_PARAMS.clear();
        if (params != null) {
            COMMON_PARAMS.putAll(params);
        }
    }
}
