/*
 * A singleton that fills ArPopWindowLoader's overridable methods with ArDownloadConfig storage and
 * the server address. Those methods cover the last request time, the update tag, the downloaded
 * JSON and the request URL. The JSON saved here goes to the same business data entry that
 * ArPopWindowCache reads. applyMaterialIds passes each material id to the inherited load method.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;

import app.core.context.AppContext;
import app.settings.ArDownloadConfig;
import com.elrovio.util.AppTools;
import com.renvozo.http.api.MaterialApi;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import java.util.List;

public class ArUrlManager extends ArPopWindowLoader {
    private static ArUrlManager instance;

    private ArUrlManager() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ArUrlManager getInstance() {
        try {
            ANRTrace.e(33073);
            if (instance == null) {
                instance = new ArUrlManager();
            }
            return instance;
        } finally {
            ANRTrace.a(33073);
        }
    }

    @Override
    String getArCacheDir(Context context) {
        try {
            ANRTrace.e(33078);
            return ArDownloadConfig.getBusinessData(context);
        } finally {
            ANRTrace.a(33078);
        }
    }

    @Override
    int getLastRequestTime() {
        try {
            ANRTrace.e(33075);
            return ArDownloadConfig.getDownloadTime();
        } finally {
            ANRTrace.a(33075);
        }
    }

    @Override
    String getCachedId() {
        try {
            ANRTrace.e(33076);
            return ArDownloadConfig.getUpdateTag();
        } finally {
            ANRTrace.a(33076);
        }
    }

    @Override
    String getRequestUrl() {
        try {
            ANRTrace.e(33081);
            // Picks one of four addresses. In the test environment, a verified pre-release uses
            // the debug pre-release string and otherwise the debug string is used. Outside the
            // test environment, a verified pre-release uses the pre-release string, and in all
            // other cases the API base URL is prefixed to the confirm_ar_url resource. For
            // example, when both checks are false, the result is the base URL followed by the
            // confirm_ar_url path.
            String url;
            if (MaterialApi.Companion.isTestEnvironment()) {
                if (PreReleaseConfig.isVerifiedOutsideFormal()) {
                    url = AppContext.getContext().getString(ResSTRING.confirm_ar_url_debug_pre);
                } else {
                    url = AppContext.getContext().getString(ResSTRING.confirm_ar_url_debug);
                }
            } else if (PreReleaseConfig.isVerifiedOutsideFormal()) {
                url = AppContext.getContext().getString(ResSTRING.confirm_ar_url_pre);
            } else {
                // Only this branch builds the URL from two parts; the other three take a complete
                // string from the resources.
                StringBuilder sb = new StringBuilder();
                sb.append(AppTools.getApiBaseUrl(AppContext.getContext()));
                sb.append(AppContext.getContext().getString(ResSTRING.confirm_ar_url));
                url = sb.toString();
            }
            return url;
        } finally {
            ANRTrace.a(33081);
        }
    }

    @Override
    void saveResource(Context context, String json) {
        try {
            ANRTrace.e(33079);
            ArDownloadConfig.setBusinessData(context, json);
        } finally {
            ANRTrace.a(33079);
        }
    }

    @Override
    void setLastRequestTime(long millis) {
        try {
            ANRTrace.e(33074);
            // Stores the value through ArDownloadConfig.setDownloadTime, which takes an int, and
            // getLastRequestTime reads it back through getDownloadTime.
            ArDownloadConfig.setDownloadTime((int) millis);
        } finally {
            ANRTrace.a(33074);
        }
    }

    @Override
    void saveAreaId(String areaId) {
        try {
            ANRTrace.e(33077);
            ArDownloadConfig.setUpdateTag(areaId);
        } finally {
            ANRTrace.a(33077);
        }
    }


    /**
     * 对每个素材id调用加载
     */
    public void applyMaterialIds(Context context, List<Integer> materialIds) {
        try {
            ANRTrace.e(33080);
            // A null or empty list returns before load is called even once.
            if (materialIds == null || materialIds.isEmpty()) {
                return;
            }
            // Ids are loaded in list order, and an id that appears twice is loaded twice.
            for (int i = 0; i < materialIds.size(); i++) {
                Integer materialId = materialIds.get(i);
                load(context, materialId);
            }
        } finally {
            ANRTrace.a(33080);
        }
    }

}
