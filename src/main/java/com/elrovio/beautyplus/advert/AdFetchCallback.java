/*
 * Handles the HTTP result of an advert fetch: it parses the body, updates the adverts held by a
 * HomeAdvertManager and stores their JSON through AdConfig. A body containing both "error" and
 * "error_code" is treated as an error. A body that is a JSON object is parsed twice, once for
 * share adverts and once for the advert list, and then the home filter runs over the list.
 * Failures, error bodies and exceptions all set the stored last-fetch time one hour back.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.IOException;

import app.settings.AdConfig;
import com.elrovio.util.common.JsonHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The four fields are fixed at construction and passed on to HomeAdvertManager and AdConfig. page
 * reaches both share-advert handling and filtering, while filterType reaches only the filter.
 */
class AdFetchCallback implements Callback {
    final Context context;
    final HomeAdvertManager manager;
    final String page;
    final int filterType;

    AdFetchCallback(HomeAdvertManager manager, Context context, String page, int filterType) {
        this.manager = manager;
        this.context = context;
        this.page = page;
        this.filterType = filterType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ANRTrace.e(32971);
        // Writes a last-fetch time 3,600,000 ms (one hour) before now and empties the stored
        // advert JSON.
        AdConfig.setDurationLastTime(context, System.currentTimeMillis() - 3600000L);
        AdConfig.setSpreadAdvertJson(context, "");
        ANRTrace.a(32971);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ANRTrace.e(32972);
        try {
            // string() reads the whole body. A null body throws here, and that exception ends in
            // the catch below, as a Gson parse error does.
            String json = response.body().string();
            Gson gson = new Gson();
            // This is a plain substring test on the raw text, with no JSON parsing: both quoted
            // key names only have to appear somewhere.
            if (!TextUtils.isEmpty(json) && json.contains("\"error\"") && json.contains("\"error_code\"")) {
                ErrorBean errorBean = gson.fromJson(json, ErrorBean.class);
                // Only error code 10001 also clears the cache, the manager's advert list and the
                // stored JSON. Any other error code leaves them as they are.
                if (errorBean.getErrorCode() == 10001) {
                    HomeAdvertManager.clearCache();
                    HomeAdvertManager.setAdverts(manager, null);
                    AdConfig.setSpreadAdvertJson(context, "");

                }
                AdConfig.setDurationLastTime(context, System.currentTimeMillis() - 3600000L);
            } else {
                // A body that is not a JSON object, such as an array or empty text, changes no
                // state at all.
                if (JsonHelper.isJsonObject(json)) {
                    AdvertCollection adCollection = gson.fromJson(json, new TypeToken<AdvertCollection>() {
                    }.getType());
                    if (adCollection != null) {
                        HomeAdvertManager.handleShareAdverts(adCollection.getShareAd(), context, page);
                    }

                    // The same text is parsed again as a FilterItem. If that result is null, the
                    // manager keeps its previous adverts, and the filter below runs on those.
                    FilterItem filterItem = gson.fromJson(json, new TypeToken<FilterItem>() {
                    }.getType());
                    if (filterItem != null) {
                        HomeAdvertManager.setAdverts(manager, filterItem.adverts);
                    }


                    HomeAdvertManager.applyHomeFilter(manager, HomeAdvertManager.getAdverts(manager), filterType, page, true);

                    if (HomeAdvertManager.getAdverts(manager) == null || HomeAdvertManager.getAdverts(manager).size() == 0) {
                        AdConfig.setSpreadAdvertJson(context, "");
                    } else {
                        AdConfig.setSpreadAdvertJson(context, gson.toJson(HomeAdvertManager.getAdverts(manager)));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception backdates the last-fetch time but, unlike onFailure, leaves the stored
            // advert JSON unchanged.
            AdConfig.setDurationLastTime(context, System.currentTimeMillis() - 3600000L);
            Debug.printStackTrace(e);
        }
        ANRTrace.a(32972);
    }

}
