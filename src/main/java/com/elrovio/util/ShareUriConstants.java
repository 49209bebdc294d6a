/*
 * Defines deep-link scheme strings and share field names, reads one query parameter from a URI
 * string, and tells whether a URL starts with one of the accepted schemes. getUriQueryParam
 * escapes '#' before parsing with Android's Uri, and isKnownScheme is a chain of prefix tests that
 * stops at the first match.
 */
package com.elrovio.util;

import android.net.Uri;
import android.text.TextUtils;

import com.res.ANRTrace;

/**
 * 分享的 URI scheme、query参数、分享类型等协议字段常量
 *
 */
public class ShareUriConstants {

    public static final String URL_HOME = "beautyplus://home";

    public static final String URL_ZIPAI = "beautyplus://zipai";

    public static final String URL_SHARE_PAGE_INFO = "mtcommand://sharePageInfo";

    public static final String URL_MEIYAN = "beautyplus://meiyan";

    public static final String URL_VIDEO = "beautyplus://video";

    public static final String URL_MAGIC = "beautyplus://magic";

    public static final String URL_FEEDBACK = "beautyplus://feedback";

    public static final String URL_MZXJ_PREFIX = "mzxj://";

    public static final String URL_DATOUTIE = "beautyplus://datoutie";

    public static final String URL_ADVERT = "beautyplus://advert";

    public static final String URL_DATOUTIE_MUBAN = "beautyplus://datoutiemuban";

    public static final String URL_FILTER_CENTER = "beautyplus://filterCenter";

    public static final String URL_MOVIE = "beautyplus://movie";

    public static final String TYPE_FILTER = "filter";

    public static final String TYPE_EDIT = "edit";

    public static final String TYPE_COLLAGE = "collage";

    public static final String TYPE_RELIGHT = "Relight";

    public static final String TYPE_ENHANCE = "enhance";

    public static final String TYPE_NATIVE = "native";

    public static final String TYPE_INTERSTITIAL = "interstitial";

    public static final String PLATFORM_FACEBOOK = "facebook";

    public static final String PLATFORM_TWITTER = "twitter";

    public static final String PLATFORM_INSTAGRAM = "instagram";

    public static final String KEY_PLATFORM = "platform";

    public static final String KEY_TEXT = "text";

    public static final String KEY_TITLE = "title";

    public static final String KEY_DESCRIPTION = "description";

    public static final String KEY_LINK = "link";

    public static final String KEY_IMAGE = "image";

    public static final String KEY_ITEM = "item";

    public static final String KEY_MODE = "mode";

    public static final String KEY_HTML = "html";

    private static String escapeHash(String uri) {
        ANRTrace.e(28351);
        String replaceAll = uri.replaceAll("#", "@_@");
        ANRTrace.a(28351);
        return replaceAll;
    }

    public static String getUriQueryParam(String uri, String param) {
        ANRTrace.e(28350);
        // The returned value still holds "@_@" wherever the input had '#'. A null uri fails in
        // replaceAll, and a missing parameter gives null.
        String queryParameter = Uri.parse(escapeHash(uri)).getQueryParameter(param);
        ANRTrace.a(28350);
        return queryParameter;
    }

    //是否是支持的scheme
    public static boolean isKnownScheme(String schemeUrl) {
        ANRTrace.e(28352);
        // TextUtils.isEmpty makes both null and empty input return false.
        if (TextUtils.isEmpty(schemeUrl)) {
            ANRTrace.a(28352);
            return false;
        }
        if (schemeUrl.startsWith(URL_HOME)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith(URL_MEIYAN)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith(URL_ZIPAI)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith(URL_MAGIC)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith(URL_FEEDBACK)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith(URL_DATOUTIE)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith(URL_MOVIE)) {
            ANRTrace.a(28352);
            return true;
        }
        if (schemeUrl.startsWith("beautyplus://webview")) {
            ANRTrace.a(28352);
            return true;
        }
        boolean startsWith = schemeUrl.startsWith(URL_VIDEO);
        ANRTrace.a(28352);
        return startsWith;
    }
}
