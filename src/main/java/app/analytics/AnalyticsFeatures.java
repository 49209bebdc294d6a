package app.analytics;

/**
 * Which analytics parts this build carries: each is on when its library is on the class path.
 */
final class AnalyticsFeatures {

    private AnalyticsFeatures() {
    }

    /** Firebase Analytics: its event sink and its app instance id. */
    static boolean isFirstPartyEnabled() {
        // Each check loads by name, so the build doesn't need the library to compile.
        return isPresent("com.google.firebase.analytics.FirebaseAnalytics");
    }

    /** The app maker's analytics: the conditional sink and the gid. */
    static boolean isAnalyticsEnabled() {
        return isPresent("com.renvozo.library.analytics.AnalyticsFacade");
    }

    /** The advertising id of Play services. */
    static boolean isLegacyEnabled() {
        return isPresent("com.google.android.gms.ads.identifier.AdvertisingIdClient");
    }

    /**
     * The A/B test core library.
     */
    static boolean isAbTestEnabled() {
        return isPresent("com.renvozo.library.abtest.ABTestCore");
    }

    private static boolean isPresent(String className) {
        try {
            // initialize=false: only checks that the class can be loaded, without running its
            // static code.
            Class.forName(className, false, AnalyticsFeatures.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
