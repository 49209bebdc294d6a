/*
 * Single-instance helpers for links. They guess a file name from a URL, read a query parameter
 * with exceptions turned into null, and rebuild a Uri or uri string without one query key.
 */
package com.elrovio.beautyplus.router;

import android.net.Uri;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.Iterator;
import java.util.Set;

public final class UrlUtils {

    public static final UrlUtils INSTANCE;

    static {
        ANRTrace.e(18748);
        INSTANCE = new UrlUtils();
        ANRTrace.a(18748);
    }

    private UrlUtils() {
    }

    @NonNull
    public final String getFileName(@NonNull String url) {
        ANRTrace.e(18745);
        // With no content disposition and no mime type, the name comes from the URL's last path
        // segment; for example, a URL ending in /img/cat.jpg gives cat.jpg.
        String fileName = URLUtil.guessFileName(url, (String) null, (String) null);
        ANRTrace.a(18745);
        return fileName;
    }

    @Nullable
    public final String getQueryParam(@NonNull Uri uri, @NonNull String keyStr) {
        ANRTrace.e(18744);
        String value;
        try {
            value = uri.getQueryParameter(keyStr);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        ANRTrace.a(18744);
        return value;
    }

    @NonNull
    public final Uri removeQueryParam(@NonNull Uri uri, @NonNull String key) {
        ANRTrace.e(18747);
        Set queryParameterNames = uri.getQueryParameterNames();
        // clearQuery drops every parameter. The loop then adds back all names except key, in the
        // order getQueryParameterNames returns them.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        Iterator iterator = ((Iterable) queryParameterNames).iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            if (!name.equals(key)) {
                // getQueryParameter returns only the first value of a name, so a repeated key such
                // as ?k=1&k=2 comes back as k=1 alone. Values are re-encoded by
                // appendQueryParameter.
                builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }

        Uri result = builder.build();
        ANRTrace.a(18747);
        return result;
    }

    @NonNull
    public final String removeQueryParamFromString(@NonNull String uriStr, @NonNull String key) {
        ANRTrace.e(18746);
        Uri uri = Uri.parse(uriStr);
        // Uri.parse does not validate its input. The rebuilt Uri is then turned back into a
        // string.
        String result = this.removeQueryParam(uri, key).toString();
        ANRTrace.a(18746);
        return result;
    }
}
