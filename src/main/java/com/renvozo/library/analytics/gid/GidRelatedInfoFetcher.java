/*
 * Queries the server for the gid request history. It builds a request with GidLocalWrapper and
 * posts it to the context's gid query URL. It decodes the reply through the same wrapper, adds the
 * response value under httpCode and maps the JSON to GidRelatedInfo.
 */
package com.renvozo.library.analytics.gid;

import android.text.TextUtils;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.OkHttpClientFactory;
import com.renvozo.library.analytics.net.HttpClient.HttpResponse;
import com.renvozo.library.analytics.app.util.GsonHelper;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * gid 相关操作集合
 *
 */
public class GidRelatedInfoFetcher {
    private static final String TAG = "GidApi";

    /**
     * 根据请求 Gid 相关的信息，失败返回 null
     */
    public static GidRelatedInfo fetchGidRelatedInfo(TeemoContext context) {
        ANRTrace.enter(52485);
        GidLocalWrapper wrapper = new GidLocalWrapper(context);
        byte[] requestBody = wrapper.buildRequestData();
        String url = context.getGidQueryUrl();
        // A null or empty URL returns null without posting, even though the body has already been
        // built.
        if (TextUtils.isEmpty(url)) {
            AnalyticsLog.error(TAG, "getGidRelatedInfo failed, url is null");
            ANRTrace.exit(52485);
            return null;
        }
        HttpResponse result = OkHttpClientFactory.newHttpClientForUrl(url).post3(url, requestBody);
        byte[] bytes = result.getBody();
        // This value is what gets recorded as httpCode in the result.
        int http = result.getMaxBufferSize();
        String gidMessage = wrapper.parseResponse(bytes);

        // The added httpCode key lets the conversion fill GidRelatedInfo's httpCode field
        // alongside the server's own fields.
        gidMessage = JsonStore.parse(gidMessage)
                .putInt("httpCode", http)
                .toString();

        GidRelatedInfo gidRelatedInfo = GsonHelper.fromJson4(gidMessage, GidRelatedInfo.class);
        AnalyticsLog.debug(TAG, "getGidRelatedInfo: " + (gidRelatedInfo == null ? "" : gidRelatedInfo.toString()));
        // The trace exit runs on both return paths, so each enter is matched.
        ANRTrace.exit(52485);
        return gidRelatedInfo;
    }
}
