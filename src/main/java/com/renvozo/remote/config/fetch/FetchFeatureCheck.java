package com.renvozo.remote.config.fetch;

/**
 * Whether the config is fetched with OkHttp (when the app carries it) or with HttpURLConnection.
 */
final class FetchFeatureCheck {

    private FetchFeatureCheck() {
    }

    static boolean isModernFetchEnabled() {
        try {
            // The false argument only checks that the class is present; it does not initialize it.
            Class.forName("okhttp3.OkHttpClient", false, FetchFeatureCheck.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
