/*
 * Keeps a process-wide list of URL prefixes and tells whether a URL starts with any of them. Only
 * http or https URLs are accepted, each normalized through OkHttp's HttpUrl, and duplicates are
 * skipped.
 */
package com.renvozo.hubble.report;

import android.webkit.URLUtil;

import com.renvozo.hubble.HubbleConfig;
import com.renvozo.hubble.log.LoggerHolder;

import java.util.LinkedList;

import okhttp3.HttpUrl;

/**
 * URL黑名单，按前缀匹配
 */
public class UrlBlacklist {
    public final static int CODE_ADD = 444;
    public final static int CODE_CHECK = 445;
    private static LinkedList<String> blackUrls = new LinkedList<String>();

    public static void addBlackUrls(String... urls) {
        if (urls == null || urls.length == 0) {
            return;
        }
        for (String url : urls) {
            if (URLUtil.isNetworkUrl(url)) {
                // Normalizing, for example lowercasing the host, means a checked URL must be in
                // the same form to match.
                url = HttpUrl.parse(url).toString();
                if (!blackUrls.contains(url)) {
                    blackUrls.add(url);
                    if (HubbleConfig.isStrict()) {
                        LoggerHolder.getLogger().debug("addBlackUrl: " + url);
                    }
                }
            }
        }
    }

    /**
     * @return true-以黑名单中某个URL开头 false-未命中或匹配出错
     */
    public static boolean isBlackUrl(String url) {
        // A null url throws inside the try and counts as a miss.
        try {
            for (String b : blackUrls) {
                if (url.startsWith(b)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            // 匹配出错时视为未命中
        }
        return false;
    }

}
