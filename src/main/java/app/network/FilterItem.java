package app.network;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an ad's target: a market link in the store app, or any intent without failing when
 * nothing handles it.
 */
public final class FilterItem {
    private FilterItem() {
    }

    /** Opens a market: link in the store app (the given package, when set). */
    public static boolean openMarketUrl(String url, Context context, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (storePackage != null) {
            // Only that app may take the link. If it is absent, nothing else is tried and false
            // comes back.
            intent.setPackage(storePackage);
        }
        return startActivitySafely(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        // A non-Activity context needs a new task. The flag goes on the caller's own intent.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
