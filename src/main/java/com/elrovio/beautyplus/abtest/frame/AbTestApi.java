/*
 * Fetches the A/B test item list over HTTP as an ArBaseRequestTask and hands it to an
 * AbTestCallback, falling back to a copy saved in AbTestStorage. A successful raw body goes
 * through cacheResponse, which stores it under the storage's online data key. The parsed
 * AbTestResponse then reaches handleResponse, which keeps its items and notifies the callback.
 * When the request errors, or a response leaves no items held, loadCachedData parses the stored
 * JSON instead and notifies the callback with whatever it found, which may be null.
 */
package com.elrovio.beautyplus.abtest.frame;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.abtest.model.AbTestItem;
import com.elrovio.beautyplus.abtest.frame.model.AbTestResponse;
import com.elrovio.beautyplus.abtest.storage.AbTestStorage;
import com.elrovio.camera.ardata.ArBaseRequestTask;
import com.elrovio.util.AppTools;
import com.elrovio.util.LanguageUtil;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResSTRING;

import app.http.HttpRequest;
import app.language.LanguageCodeMapper;
import app.log.Logger;

import java.util.List;

public class AbTestApi extends ArBaseRequestTask<AbTestResponse> {
    private AbTestCallback callback;
    /** The last items received or read from the cache; what the callback is given. */
    private List<AbTestItem> items;

    public AbTestApi(Context context, AbTestCallback callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    @NonNull
    protected String getTag() {
        return "ABFrameApi";
    }

    @Override
    protected String getUrl(Context context) {
        if (context == null) return null;
        String url;
        // The normalized language code fills the second format slot of either URL template, after
        // the app version name and before the app key.
        String lang= LanguageCodeMapper.normalizeLanguageCode(LanguageUtil.getLanguage(context));
        // When AppTools.isTestFeatureDisabled() returns true the ab_test_url_test template is
        // used, otherwise ab_test_url; both receive the same three arguments.
        if (AppTools.isTestFeatureDisabled()) {
            String appkey = "YOUR_AB_TEST_APP_KEY";
            url = String.format(context.getString(ResSTRING.ab_test_url_test), AppUtils.getVersionName(), lang, appkey);
        } else {
            String appkey = "YOUR_AB_TEST_APP_KEY";
            url = String.format(context.getString(ResSTRING.ab_test_url), AppUtils.getVersionName(), lang, appkey);
        }
        Debug.e("ABFrameApi","LanguageUtil.getLanguage(context)=" + lang);
        return url;
    }

    private void loadCachedData(Context context) {
        String dataJson = AbTestStorage.getDataJson(context);
        Debug.e("ABFrameApi","dataJson=" + dataJson);
        if (!TextUtils.isEmpty(dataJson)) {
            AbTestResponse response = (AbTestResponse) GsonUtils.fromJson6(dataJson, AbTestResponse.class);
            if (response != null) {
                items = response.items;
            }
        }
        // Still called when nothing is stored or parsing gives null, so the callback is answered
        // anyway, then with the items held before or null.
        notifyCallback();
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onDataLoaded(items);
        }
    }

    @Override
    protected void cacheResponse(Context context, String s) {
        Logger.tag("ABFrameApi").debug(s);
        super.cacheResponse(context, s);
        // Writing the raw body to AbTestStorage is what lets a later error or empty response be
        // answered from it.
        saveCache(context, s);
    }

    private void saveCache(Context context, String result) {
        AbTestStorage.putDataJson(context, result);
    }


    @Override
    protected void handleError(Context context)
    {
        super.handleError(context);
        Debug.e("ABFrameApi","onError");
        loadCachedData(context);
    }


    @Override
    protected void handleFailure(HttpRequest httpRequest, Exception e) {
        super.handleFailure(httpRequest, e);
    }

    /**
     * Casts the untyped result to AbTestResponse; another object type throws ClassCastException,
     * while null passes through to handleResponse.
     */
    protected void handleUntypedResponse(Context context, @Nullable Object object) {

        handleResponse(context, (AbTestResponse)object);
    }

    protected void handleResponse(Context context, @Nullable AbTestResponse response) {

        super.handleResponse(context, response);
        // A null response leaves items from an earlier call on this instance in place, so a second
        // request with a null response re-notifies the first request's items instead of reading
        // the cache.
        if (response != null) {
            items = response.items;
        }
        // Only when no items are held at all does it fall back to the stored JSON.
        if (items == null) {
            loadCachedData(context);
        } else {
            notifyCallback();
        }
    }

    /**
     * Receives the item list, which may be null when neither the network nor the cache gave items.
     */
    public interface AbTestCallback {
        void onDataLoaded(List<AbTestItem> items);
    }
}
