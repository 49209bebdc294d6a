package app.analytics;

import app.settings.AppSettings;

/**
 * What the analytics may collect, from the user's privacy choices.
 */
public final class AnalyticsSettings {

    private AnalyticsSettings() {
    }

    /**
     * The advertising id is read only with the user's consent to data use, and not when they
     * opted out of its sale (CCPA).
     */
    public static boolean isAdIdEnabled() {
        // Both choices are read on each call, so a change applies at the next call.
        return AppSettings.isUserDataPrivacyAgreed() && !AppSettings.isCcpaOptOut();
    }
}
