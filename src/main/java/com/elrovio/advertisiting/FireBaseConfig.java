package com.elrovio.advertisiting;

import android.content.Context;

import androidx.annotation.Nullable;

import com.elrovio.util.common.SharedPrefStore;

/**
 * Values taken from Firebase remote config and kept in the "FireBaseConfig" preferences file:
 * the AB test assignment cache (JSON written by AbTestCache), the switch that turns AB tests on,
 * the comma separated release codes ("code_group" entries that count as hit for everyone) and the
 * sale-off activity switch passed to the start screen.
 */
public final class FireBaseConfig {

    /**
     * All values share this one preferences file.
     */
    private static final String PREFS_NAME = "FireBaseConfig";

    /**
     * These pref keys have the same text as the remote config keys RemoteConfigApplier reads, but
     * the two sets are separate constants.
     */
    private static final String KEY_AB_CODE = "firebase_ab_code";
    private static final String KEY_AB_TEST_ENABLED = "firebase_ab_test_enabled";
    private static final String KEY_RELEASE_AB_CODES = "firebase_release_ab_codes";
    private static final String KEY_BUSINESS_SALE_OFF_ACTIVITY = "business_sale_off_activity";

    private FireBaseConfig() {
    }

    /** The stored AB assignment JSON, or null when none was ever saved. */
    @Nullable
    public static String getFireBaseAbCode(@Nullable Context context) {
        // Without a context every getter here returns its default and every setter does nothing.
        if (context == null) {
            return null;
        }
        return SharedPrefStore.readStringOr(context, PREFS_NAME, KEY_AB_CODE, null);
    }

    public static void setFireBaseAbCode(@Nullable Context context, @Nullable String json) {
        if (context == null) {
            return;
        }
        SharedPrefStore.commitString(context, PREFS_NAME, KEY_AB_CODE, json);
    }

    /** False until an AB assignment exists or remote config turns the tests on. */
    public static boolean isAbTestEnabled(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        return SharedPrefStore.readBooleanOr(context, PREFS_NAME, KEY_AB_TEST_ENABLED, false);
    }

    public static void setAbTestEnabled(@Nullable Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        SharedPrefStore.commitBoolean(context, PREFS_NAME, KEY_AB_TEST_ENABLED, enabled);
    }

    /** Comma separated "code_group" entries, or an empty string when remote config sent none. */
    public static String getReleaseAbCodes(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        // Empty until remote config sends codes; callers splitting on commas should expect an
        // empty string.
        return SharedPrefStore.readStringOr(context, PREFS_NAME, KEY_RELEASE_AB_CODES, "");
    }

    public static void setReleaseAbCodes(@Nullable Context context, @Nullable String codes) {
        if (context == null) {
            return;
        }
        // Null is stored as an empty string, so values written here never read back as null.
        SharedPrefStore.commitString(context, PREFS_NAME, KEY_RELEASE_AB_CODES, codes == null ? "" : codes);
    }

    /** Whether the business sale-off activity is running; off by default. */
    public static boolean isBusinessSaleOffActivity(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        return SharedPrefStore.readBooleanOr(context, PREFS_NAME, KEY_BUSINESS_SALE_OFF_ACTIVITY, false);
    }

    public static void setBusinessSaleOffActivity(@Nullable Context context, boolean on) {
        if (context == null) {
            return;
        }
        SharedPrefStore.commitBoolean(context, PREFS_NAME, KEY_BUSINESS_SALE_OFF_ACTIVITY, on);
    }
}
