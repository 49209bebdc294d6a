/*
 * Runs one ad request as an AsyncTask. doInBackground tries the shared cache unless isFromNetwork
 * is set; otherwise it builds a request with n and mode plus the caller's extras, fetches the body
 * with get and turns it into ads with parse. onPostExecute then chooses between the two callbacks
 * by error code. The cache is filled only in the base onLoadFinished, so a subclass override that
 * skips super leaves it empty.
 */
package com.sdk.imp.internal.loader;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.imp.request.AdListResult;

import app.network.SdkLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the ads of one position: from the in-memory cache while the position's last response is
 * younger than {@link AdCacheManager#getCacheExpireTime}, otherwise from the ad server. Expired
 * ads are dropped. Subclasses get the outcome on the main thread through {@link #onLoadFailed}
 * and {@link #onLoadFinished}.
 *
 * <p>Error codes: 115 no network answer, 116 http error, 117 unreadable response, 114 no ads.
 */
public abstract class AdLoader extends AsyncTask<Void, Void, AdListResult> {

    private static final String TAG = "AdLoader";

    public static final int ERROR_NO_ADS = 114;
    public static final int ERROR_NETWORK = 115;
    public static final int ERROR_HTTP = 116;
    public static final int ERROR_PARSE = 117;

    /**
     * time is the wall-clock millis when the entry was stored, and ads is a copy of the loaded
     * list.
     */
    private static final class CacheEntry {
        final long time;
        final List<Ad> ads;

        CacheEntry(long time, List<Ad> ads) {
            this.time = time;
            this.ads = ads;
        }
    }

    /**
     * The map is keyed by posId and shared by every loader. Each access locks the map itself,
     * because doInBackground reads it on a worker thread while onLoadFinished writes on the main
     * thread.
     */
    private static final Map<String, CacheEntry> CACHE = new HashMap<>();

    protected final int loadMode;
    protected final int requestCount;
    protected final String posId;
    /** True skips the cache and always asks the server. */
    protected final boolean isFromNetwork;
    protected final int timeOutSecond;
    protected final Map<String, String> extraParam;
    /** When the load started, for the duration report. */
    protected long startTime;
    /** Whether the ads came from the cache. */
    protected boolean usedCache;

    /**
     * The raw map is stored as Map<String, String> without its entries being checked.
     */
    @SuppressWarnings("unchecked")
    protected AdLoader(int loadMode, int requestCount, String posId, boolean isFromNetwork,
                       int timeOutSecond, Map extraParam) {
        this.loadMode = loadMode;
        this.requestCount = requestCount;
        this.posId = posId;
        this.isFromNetwork = isFromNetwork;
        // A zero or negative timeout becomes 15 seconds, which get uses as both the connect and
        // the read timeout.
        this.timeOutSecond = timeOutSecond > 0 ? timeOutSecond : AdServerConfig.DEFAULT_TIMEOUT_SECONDS;
        this.extraParam = extraParam;
        this.startTime = System.currentTimeMillis();
    }

    /** Drops the cached ads of a position, e.g. after they were shown. */
    public static void clearCache(String posId) {
        synchronized (CACHE) {
            CACHE.remove(posId);
        }
    }

    @Override
    protected void onPreExecute() {
        // Setting it again here measures from when the task runs rather than from when it was
        // built.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected AdListResult doInBackground(Void... voids) {
        if (!isFromNetwork) {
            List<Ad> cached = readCache();
            if (cached != null) {
                usedCache = true;
                return new AdListResult(cached);
            }
        }
        // Resetting this lets onLoadFinished know that these ads came from the network and should
        // be cached.
        usedCache = false;
        AdRequestBuilder.AdRequestParams request = new AdRequestBuilder.AdRequestParams()
                .setPosId(posId);
        Map<String, String> extra = new HashMap<>();
        // These go in first, so an extraParam key named n or mode replaces them.
        extra.put("n", String.valueOf(requestCount));
        extra.put("mode", String.valueOf(loadMode));
        if (extraParam != null) {
            extra.putAll(extraParam);
        }
        request.addParams(extra);
        URI uri = request.buildUri();
        // A request whose URI cannot be built is reported with code 117, even though nothing was
        // parsed.
        if (uri == null) {
            return new AdListResult(ERROR_PARSE);
        }
        String body;
        try {
            body = get(uri.toString());
        } catch (HttpError e) {
            SdkLog.debug(TAG, "ad request http " + e.code);
            return new AdListResult(ERROR_HTTP);
        } catch (IOException e) {
            SdkLog.debug(TAG, "ad request failed: " + e.getMessage());
            return new AdListResult(ERROR_NETWORK);
        }
        List<Ad> ads;
        try {
            ads = parse(body);
        } catch (RuntimeException e) {
            SdkLog.debug(TAG, "ad response unreadable: " + e.getMessage());
            return new AdListResult(ERROR_PARSE);
        }
        // This is the outcome both when the body has no ads array and when every ad in it has
        // expired; either way the code is 114.
        if (ads.isEmpty()) {
            return new AdListResult(ERROR_NO_ADS);
        }
        return new AdListResult(ads);
    }

    @Override
    protected void onPostExecute(AdListResult result) {
        // A null result is treated as no ads, code 114.
        if (result == null || result.getErrorCode() != 0) {
            onLoadFailed(result == null ? ERROR_NO_ADS : result.getErrorCode());
        } else {
            onLoadFinished(result);
        }
    }

    /** Load failed with one of the error codes above. */
    public abstract void onLoadFailed(int error);

    /** Ads loaded; the base implementation stores network results in the cache. */
    public void onLoadFinished(AdListResult data) {
        // Only network results are stored, so a cache hit does not refresh its own timestamp; the
        // stored time is when this callback runs.
        if (!usedCache && data != null && data.getAds() != null && !data.getAds().isEmpty()) {
            synchronized (CACHE) {
                CACHE.put(posId, new CacheEntry(System.currentTimeMillis(), new ArrayList<>(data.getAds())));
            }
        }
    }

    private List<Ad> readCache() {
        CacheEntry entry;
        synchronized (CACHE) {
            entry = CACHE.get(posId);
        }
        if (entry == null) {
            return null;
        }
        // A negative age, from the clock being set back, also drops the entry. With the default
        // 1800 seconds, anything older than 1,800,000 ms is removed.
        long age = System.currentTimeMillis() - entry.time;
        if (age < 0 || age > AdCacheManager.getCacheExpireTime(posId) * 1000L) {
            clearCache(posId);
            return null;
        }
        // The entry stays in the map even when all of its ads have expired; the null result then
        // sends the load to the network.
        List<Ad> valid = new ArrayList<>();
        for (Ad ad : entry.ads) {
            if (ad.isAvailAble()) {
                valid.add(ad);
            }
        }
        return valid.isEmpty() ? null : valid;
    }

    /** Reads {"ads":[...]}, {"data":{"ads":[...]}} or a bare array of ads. */
    static List<Ad> parse(String body) {
        JsonElement root = JsonParser.parseString(body);
        JsonArray array = null;
        if (root.isJsonArray()) {
            array = root.getAsJsonArray();
        } else if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            // "data" is unwrapped first, so both wrapped and plain shapes work. A "data" that is
            // not an object is ignored, and "ads" is then looked up at the top level.
            if (object.has("data") && object.get("data").isJsonObject()) {
                object = object.getAsJsonObject("data");
            }
            if (object.has("ads") && object.get("ads").isJsonArray()) {
                array = object.getAsJsonArray("ads");
            }
        }
        List<Ad> ads = new ArrayList<>();
        if (array == null) {
            return ads;
        }
        Gson gson = new Gson();
        for (JsonElement element : array) {
            // Gson fills fields by name and skips the transient videoOnlyWifi, so that flag is
            // always false on a freshly parsed ad.
            Ad ad = gson.fromJson(element, Ad.class);
            if (ad != null && ad.isAvailAble()) {
                ads.add(ad);
            }
        }
        return ads;
    }

    private static final class HttpError extends IOException {
        final int code;

        HttpError(int code) {
            super("http " + code);
            this.code = code;
        }
    }

    private String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setConnectTimeout(timeOutSecond * 1000);
        connection.setReadTimeout(timeOutSecond * 1000);
        try {
            int code = connection.getResponseCode();
            // Any status from 200 to 299 counts as success here; others carry their code to
            // doInBackground.
            if (code < 200 || code >= 300) {
                throw new HttpError(code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
