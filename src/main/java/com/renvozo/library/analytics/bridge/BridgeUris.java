/*
 * Builds the content URIs that BridgeClient queries, taking the provider authority from the app's
 * package name and caching it in a static field.
 */
package com.renvozo.library.analytics.bridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BridgeUris {

    private BridgeUris() {
        // Throws even when reached by reflection, so the class stays a holder of static methods.
        throw new UnsupportedOperationException("can't be create!");
    }

    private static final String URI_FORMAT = "content://%s/%s/%d";

    /**
     * Set on the first call and reused afterwards, so the Context of later calls is not read.
     */
    private static String cachedAuthority;

    private static String getAuthority(Context context) {
        ANRTrace.e(52247);
        if (cachedAuthority != null) {
            ANRTrace.a(52247);
            return cachedAuthority;
        }
        final String packageName = context.getPackageName();
        cachedAuthority = packageName + ".analytics.zipper";
        ANRTrace.a(52247);
        return cachedAuthority;
    }

    public static Uri buildUri(Context context, int code) {
        ANRTrace.e(52248);
        Uri uri = Uri.parse(String.format(Locale.US, URI_FORMAT, getAuthority(context), "internal_bridge", code));
        ANRTrace.a(52248);
        return uri;
    }
}
