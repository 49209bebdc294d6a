/*
 * Reads and clears OAuth session data kept in the SharedPreferences file named "oauth". loadBean
 * builds an OauthBean from the stored tokens, expiry and uid, then always overwrites its access
 * token with AppSettings.getUnifiedPushToken. clear removes every entry in that file.
 * getDefaultUserId and isAvailable return fixed values, "0" and true, without reading the context.
 */
package com.renvozo.template.oauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.res.ANRTrace;

import app.settings.AppSettings;

public class OauthPrefs {

    /**
     * The methods below pass these key strings as literals rather than through the constants, so
     * changing a constant here does not change what loadBean reads.
     */
    private static final String KEY_ACCOUNT = "PREFERENCES_KEY_ACCOUNT";
    private static final String KEY_BIND_TOKEN = "PREFERENCES_KEY_BIND_TOKEN";
    private static final String KEY_EXPIRES = "PREFERENCES_KEY_EXPIRES";
    private static final String KEY_EXTERNAL_USER = "PREFERENCES_KEY_EXTERNAL_USER";
    private static final String KEY_LOGIN_TOKEN = "PREFERENCES_KEY_LOGIN_TOKEN";
    private static final String KEY_TOKEN = "PREFERENCES_KEY_TOKEN";
    private static final String KEY_UID = "PREFERENCES_KEY_UID";
    private static final String PREFS_NAME = "oauth";

    public static void clear(Context context) {
        ANRTrace.e(20588);
        // Mode 0 is Context.MODE_PRIVATE; commit writes the change to disk before returning.
        SharedPreferences.Editor editor = context.getSharedPreferences("oauth", 0).edit();
        editor.clear();
        editor.commit();
        ANRTrace.a(20588);
    }

    public static String getDefaultUserId(Context context) {
        ANRTrace.e(20591);
        ANRTrace.a(20591);
        return "0";
    }

    public static boolean isAvailable(Context context) {
        ANRTrace.e(20590);
        ANRTrace.a(20590);
        return true;
    }

    public static OauthBean loadBean(Context context) {
        ANRTrace.e(20589);
        OauthBean oauthBean = new OauthBean();
        // With a null context nothing is read, and the bean keeps its defaults: empty strings and
        // 0 for expiry and uid.
        if (context != null) {
            // Mode 4 is Context.MODE_MULTI_PROCESS, which makes Android reload the file when it
            // was changed by another process.
            SharedPreferences sharedPreferences = context.getSharedPreferences("oauth", 4);
            oauthBean.setAccessToken(sharedPreferences.getString("PREFERENCES_KEY_TOKEN", ""));
            oauthBean.setInitialBindToken(sharedPreferences.getString("PREFERENCES_KEY_BIND_TOKEN", ""));
            oauthBean.setInitialLoginToken(sharedPreferences.getString("PREFERENCES_KEY_LOGIN_TOKEN", ""));
            // Missing keys fall back to "" and 0L, the same values a fresh bean already holds.
            oauthBean.setExpiresAt(sharedPreferences.getLong("PREFERENCES_KEY_EXPIRES", 0L));
            oauthBean.setUid(sharedPreferences.getLong("PREFERENCES_KEY_UID", 0L));
        }
        // The stored access token is always replaced by the one from the app settings.
        oauthBean.setAccessToken(AppSettings.getUnifiedPushToken(context));
        ANRTrace.a(20589);
        return oauthBean;
    }
}
