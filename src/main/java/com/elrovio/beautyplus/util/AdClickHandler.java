/*
 * Opens the landing page of a clicked ad, either in the app's web screen or through an external
 * handler for the URL. Only ads whose platform is "dfp" and whose URL is non-empty are acted on,
 * and the ad's action string picks the route.
 */
package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.beautyplus.web.WebActivity;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

/**
 * 处理广告跳转，web 或者系统默认浏览器
 */
public class AdClickHandler {

    public static void handleAdClick(Activity activity, AdData ad) {
        ANRTrace.e(37552);
        if (activity == null || ad == null) {
            ANRTrace.a(37552);
            return;
        }
        if (ad != null && !TextUtils.isEmpty(ad.getUrl()) && ad.getPlatform().equals("dfp")) {
            // Action defaults to 1 (in-app) when empty or not a number. "2" opens externally,
            // "abc" stays 1, and any other number such as 3 opens nothing.
            int actionType = 1;
            //广告，1为跳转内部页面;2为跳转外部页面
            if (!TextUtils.isEmpty(ad.getAction())) {
                try {
                    actionType = Integer.parseInt(ad.getAction());
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(ad.getUrl())) {
                if (actionType == 1) {
                    // The URL travels to WebActivity in the "url" extra.
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", ad.getUrl());
                    activity.startActivity(intent);
                } else if (actionType == 2) {
                    // A failure to start the external view, such as no app handling the URI, is
                    // logged and swallowed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(ad.getUrl()));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Debug.printThrowable(e);
                    }
                }
            }
        }
        ANRTrace.a(37552);
    }
}
