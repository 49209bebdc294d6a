package com.renvozo.http.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.giphy.sdk.core.network.api.GPHApiClient;
import com.renvozo.library.application.BaseApplication;

import app.net.ApiClient;
import app.net.ResponseCallback;

/**
 * The AR material service: the hot list and its words, searching materials, and the Giphy
 * stickers offered beside them.
 */
public class ArApi {

    /**
     * The meta-data name in the app's manifest. It is not the key itself.
     */
    private static final String GIPHY_KEY = "giphy_api_key";

    /**
     * Created on first use by the synchronized getGiphyClient, so all callers share one client.
     */
    private GPHApiClient giphyClient;

    private String url(String path) {
        return ApiClient.getHost() + path;
    }

    public void fetchHotConfig(ResponseCallback<?> callback) {
        ApiClient.getInstance().putRequest(url("/v1/ar/hot_config"))
                .addParam("app_id", "YOUR_APP_ID")
                .enqueue(callback);
    }

    public void fetchHotWords(ResponseCallback<?> callback) {
        ApiClient.getInstance().putRequest(url("/v1/ar/hot_words"))
                .addParam("app_id", "YOUR_APP_ID")
                .enqueue(callback);
    }

    public void searchArMaterials(String keyword, ResponseCallback<?> callback) {
        ApiClient.getInstance().putRequest(url("/v1/ar/search"))
                .addParam("app_id", "YOUR_APP_ID")
                .addParam("keyword", keyword)
                .enqueue(callback);
    }

    /** Tells the service what was searched, for its search robot; the answer is not used. */
    public void sendRobotSearch(String keyword) {
        // No callback is given, because the answer is not used.
        ApiClient.getInstance().putRequest(url("/v1/ar/robot_search"))
                .addParam("keyword", keyword)
                .enqueue(null);
    }

    /** Reports a Giphy sticker shown (or picked) from a search response. */
    public void reportGiphyMedia(String responseId, boolean picked, String mediaId, boolean fromSearch) {
        // Fire and forget, like sendRobotSearch.
        ApiClient.getInstance().putRequest(url("/v1/ar/giphy_report"))
                .addParam("response_id", responseId)
                .addParam("media_id", mediaId)
                .addParam("action", picked ? "pick" : "show")
                .addParam("source", fromSearch ? "search" : "trending")
                .enqueue(null);
    }

    /**
     * Reports a Giphy sticker of the Giphy material page: shown (true) or clicked (false), from
     * the trending list or a search.
     */
    public void sendGiphyAnalytics(String responseId, boolean trending, String mediaId, boolean shown) {
        // A click counts as a pick, and anything not from trending counts as a search. For
        // example, (id, true, m, true) reports action "show" and source "trending".
        reportGiphyMedia(responseId, !shown, mediaId, !trending);
    }

    /** The Giphy client, with the key the app's manifest gives under "giphy_api_key". */
    public synchronized GPHApiClient getGiphyClient() {
        if (giphyClient == null) {
            // The key is "" when the manifest has no entry, and the client is still created.
            giphyClient = new GPHApiClient(readGiphyKey(BaseApplication.getApplication()));
        }
        return giphyClient;
    }

    private static String readGiphyKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString falls back to "" when the entry is missing or not a string.
            return info.metaData != null ? info.metaData.getString(GIPHY_KEY, "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
