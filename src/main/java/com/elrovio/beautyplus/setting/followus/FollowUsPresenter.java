/*
 * Chooses how to open a social platform's page. It checks the network, reads the platform's URL
 * from string resources, then either targets the platform's app package with a view intent or
 * opens the URL in a web page. The last platform asked for is kept so refresh can run the same
 * open again. Each step that fails reports to the view and stops.
 */
package com.elrovio.beautyplus.setting.followus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.AppLauncherUtil;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.provider.ResSTRING;

/**
 * Opens the app's page on a social platform: in the platform's own app when it is installed,
 * otherwise on the web. Without a network the page is told so, and refresh tries the last
 * platform again.
 */
public class FollowUsPresenter {

    public enum FollowPlatformEnum {
        FACEBOOK,
        TWITTER,
        INSTAGRAM,
        TIKTOK,
        YOUTUBE
    }

    private final Context context;
    private final FollowUsContract.View view;
    /**
     * Set before the network check, so refresh also retries a platform that failed for lack of a
     * network.
     */
    private FollowPlatformEnum lastPlatform;

    public FollowUsPresenter(Context context, FollowUsContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void openFacebook() {
        open(FollowPlatformEnum.FACEBOOK);
    }

    public void openTwitter() {
        open(FollowPlatformEnum.TWITTER);
    }

    public void openInstagram() {
        open(FollowPlatformEnum.INSTAGRAM);
    }

    public void openYoutube() {
        open(FollowPlatformEnum.YOUTUBE);
    }

    /** Tries the last platform again, after the user confirmed. */
    public void refresh() {
        if (lastPlatform != null) {
            open(lastPlatform);
        }
    }

    private void open(FollowPlatformEnum platform) {
        lastPlatform = platform;
        if (!NetworkUtils.canNetwork(context)) {
            view.onNetworkUnavailable();
            return;
        }
        // The resource comes from getUrlRes, so the URL and the package for one platform both
        // follow the same mapping.
        String url = context.getString(getUrlRes(platform));
        // An empty resource string produces the request-error message in the retry dialog instead
        // of opening anything.
        if (TextUtils.isEmpty(url)) {
            view.showConfirmDialog(context.getString(ResSTRING.request_error));
            return;
        }
        String packageName = getPackageName(platform);
        // Only an installed app gets the targeted intent; the view still receives the URL so it
        // can fall back to the browser if no activity in that package handles it.
        if (packageName != null && AppLauncherUtil.isPackageInstalled(context, packageName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(packageName);
            view.startActivityOrFallback(intent, url);
        } else {
            view.openWebPage(url);
        }
    }

    private static String getPackageName(FollowPlatformEnum platform) {
        // Switches on the value PlatformOrdinalMap holds at the platform's ordinal, not on the
        // ordinal itself; any value other than 1 to 4 falls to the YouTube package.
        switch (PlatformOrdinalMap.platformOrdinals[platform.ordinal()]) {
            case 1:
                return "com.facebook.katana";
            case 2:
                return "com.twitter.android";
            case 3:
                return "com.instagram.android";
            case 4:
                return "com.zhiliaoapp.musically";
            default:
                return "com.google.android.youtube";
        }
    }

    private static int getUrlRes(FollowPlatformEnum platform) {
        // Must follow the same mapping values as getPackageName, or a platform's app would be sent
        // another platform's URL.
        switch (PlatformOrdinalMap.platformOrdinals[platform.ordinal()]) {
            case 1:
                return ResSTRING.facebook_app_attention_url;
            case 2:
                return ResSTRING.twitter_attention_url;
            case 3:
                return ResSTRING.instagram_attention_url;
            case 4:
                return ResSTRING.tiktok_attention_url;
            default:
                return ResSTRING.youtube_attention_url;
        }
    }
}
