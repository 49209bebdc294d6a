/*
 * Static helpers for app deep links: two prefix checks on the raw URL string, a dispatcher for
 * numeric route targets, and a check of whether a link asks for a newer app version than the one
 * installed. They share no state, and the three that take a URL return false for a null or empty
 * one.
 */
package com.elrovio.beautyplus.web;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.AppLauncherUtil;
import com.elrovio.util.AppTools;
import com.renvozo.library.app.util.AppUtils;
import com.res.ANRTrace;

public class UrlSchemeUtils {

    public static boolean isBeautyPlusScheme(String url) {
        ANRTrace.begin(627);
        if (TextUtils.isEmpty(url)) {
            ANRTrace.end(627);
            return false;
        }

        boolean isBeautyPlusScheme = url.startsWith("beautyplus://");

        ANRTrace.end(627);
        return isBeautyPlusScheme;
    }

    public static boolean isFeatureScheme(String url) {
        ANRTrace.begin(629);
        if (TextUtils.isEmpty(url)) {
            ANRTrace.end(629);
            return false;
        }

        boolean isFeatureScheme =
                url.startsWith("beautyplus://groupselfies") ||
                        url.startsWith("beautyplus://handover") ||
                        url.startsWith("beautyplus://aiEditor?mode=rmvBackground") ||
                        url.startsWith("beautyplus://easyeditor") ||
                        url.startsWith("beautyplus://aiEditor?mode=colorPlus") ||
                        url.startsWith("beautyplus://aiEditor?mode=denoise") ||
                        url.startsWith("beautyplus://aiEditor?mode=imgRestore") ||
                        url.startsWith("beautyplus://aiEditor?mode=rmvPeople");

        ANRTrace.end(629);
        return isFeatureScheme;
    }

    public static void handleRouteTarget(Activity activity, int target, Uri uri, RouterEntity entity) {
        ANRTrace.begin(626);
        // Only target 6 has an action; any other value does nothing.
        switch (target) {
            case 6:
                // Opens the app if it is installed, otherwise its store page.
                if (AppLauncherUtil.isPackageInstalled(activity, "com.renvozo.makeup")) {
                    AppLauncherUtil.launchApp(activity, "com.renvozo.makeup");
                } else {
                    AppLauncherUtil.openMarketPage(activity, "com.renvozo.makeup");
                }
                break;
            default:
                break;
        }

        ANRTrace.end(626);
    }

    public static boolean isUpdateRequired(String url) {
        ANRTrace.begin(628);
        boolean updateRequired = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String currentVersion = AppUtils.getVersionName();
                String minVersion = uri.getQueryParameter("minVersion");
                if (TextUtils.isEmpty(minVersion)) {
                    // androidMinVersion is read only when minVersion is missing or empty.
                    minVersion = uri.getQueryParameter("androidMinVersion");
                }
                if (!TextUtils.isEmpty(minVersion) && !TextUtils.isEmpty(currentVersion)) {
                    int compare = AppTools.compareVersions(minVersion, currentVersion);
                    // An update is required only when compareVersions returns a positive value for
                    // (minVersion, currentVersion); a missing version on either side or a parse
                    // exception leaves it false.
                    updateRequired = compare > 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ANRTrace.end(628);
        return updateRequired;
    }
}
