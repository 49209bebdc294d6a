/*
 * Passes a URL from a web page to other apps, first as an intent: URI and otherwise as a tel: or
 * market: link opened with ACTION_VIEW. Each path returns whether it took the URL, so a false
 * result leaves the URL to the caller.
 */
package com.renvozo.webview.mtscript;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class IntentLauncher {

    private static final String TEL_PREFIX = "tel:";
    private static final String MARKET_PREFIX = "market:";

    public static boolean tryOpenUrl(Context context, String url) {
        // An intent: URL never matches tel: or market:, so at most one path acts.
        return tryOpenIntentUri(context, url) || tryOpenSchemeIntent(context, url);
    }

    public static boolean startViewIntent(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            // Any failure here, such as no activity for the URI, is caught and reported as false.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private static boolean tryOpenSchemeIntent(Context context, String url) {
        if (context != null && isTelOrMarketUrl(url) && startViewIntent(context, url)) {
            return true;
        }
        return false;
    }

    private static boolean tryOpenIntentUri(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url) && url.startsWith("intent:")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // a web page must not pick an explicit component, nor one that takes no browsable links
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared, only action, data, categories and package
                // pick the target.
                intent.setComponent(null);
                intent.setSelector(null);
                // Starts only when the package has a launch activity, yet returns true either way
                // once parsing succeeds.
                if (context.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        return false;
    }

    private static boolean isTelOrMarketUrl(String url) {
        // Prefix matching is case-sensitive, so TEL: is rejected.
        return !TextUtils.isEmpty(url) && (url.startsWith(TEL_PREFIX) || url.startsWith(MARKET_PREFIX));
    }
}
