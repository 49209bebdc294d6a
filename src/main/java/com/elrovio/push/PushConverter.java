/*
 * Maps a push-kit PushInfo into a NotificationBarPush. Text fields are copied directly, the extra
 * JSON is parsed with Gson into an ExtraBean for the thumbnail and deep-link parameters, and
 * resolveUri computes the in-app URI that the notification opens. A null PushInfo gives null.
 */
package com.elrovio.push;

import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.beautyplus.web.UrlSchemeUtils;
import com.elrovio.push.bean.ExtraBean;
import com.elrovio.util.common.GeometryUtils;
import com.google.gson.Gson;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.res.ANRTrace;

public class PushConverter {

    public static NotificationBarPush fromPushInfo(PushInfo pushInfo) {
        ANRTrace.enter(28823);
        if (pushInfo == null) {
            ANRTrace.exit(28823);
            return null;
        }
        NotificationBarPush notificationBarPush = new NotificationBarPush();
        notificationBarPush.setTaskId(pushInfo.id);
        notificationBarPush.setTaskType(pushInfo.taskType);
        notificationBarPush.setTitle(pushInfo.title);
        notificationBarPush.setContent(pushInfo.desc);
        notificationBarPush.setUrl(pushInfo.url);
        notificationBarPush.setPic(pushInfo.attachment);
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, which skips the thumbnail; malformed JSON
        // throws and the exception propagates to the caller.
        ExtraBean extraBean = gson.fromJson(pushInfo.extra, ExtraBean.class);
        if (extraBean != null) {
            notificationBarPush.setSmallpic(extraBean.getThumbnail());
        }
        String result = resolveUri(pushInfo.uri, pushInfo.url, extraBean);
        notificationBarPush.setUri(result);
        ANRTrace.exit(28823);
        return notificationBarPush;
    }


    /**
     * Always returns a non-null in-app URI. A protocol URI uses the extra's url when it is an app
     * scheme and home otherwise; any other app-scheme URI is copied with query parameters added;
     * anything else, including null, becomes home.
     */
    public static String resolveUri(String uri, String url, ExtraBean extraBean) {
        ANRTrace.enter(28824);
        String resolveUri;
        if (uri != null && uri.startsWith("beautyplus://protocol")) {//protocol
            if (extraBean != null && UrlSchemeUtils.isBeautyPlusScheme(extraBean.getUrl())) {
                resolveUri = extraBean.getUrl();
            } else {
                resolveUri = "beautyplus://home";
            }
        } else if (uri != null && UrlSchemeUtils.isBeautyPlusScheme(uri)) {//app scheme
            Uri parse = Uri.parse(uri);
            Uri.Builder builder = parse.buildUpon();

            if (uri.startsWith("beautyplus://picturelink") || uri.startsWith("beautyplus://webview")
                    || "16".equalsIgnoreCase(parse.getHost())) {//webview
                builder.appendQueryParameter("url", url);
            } else if (extraBean != null) {
                if (!TextUtils.isEmpty(extraBean.getMode())) {
                    builder.appendQueryParameter("mode", extraBean.getMode());
                }
                // mode is added whenever it is non-empty, but item and theme only when they
                // contain digits alone. With mode "edit", item "12" and theme "x1", the result
                // ends in "?mode=edit&item=12".
                if (!TextUtils.isEmpty(extraBean.getItem()) && GeometryUtils.isDigitsOnly(extraBean.getItem())) {
                    builder.appendQueryParameter("item", extraBean.getItem());
                }
                if (!TextUtils.isEmpty(extraBean.getTheme()) && GeometryUtils.isDigitsOnly(extraBean.getTheme())) {
                    builder.appendQueryParameter("theme", extraBean.getTheme());
                }
            }
            resolveUri = builder.toString();
        } else {//非 app scheme
            resolveUri = "beautyplus://home";
        }
        ANRTrace.exit(28824);
        return resolveUri;
    }
}
