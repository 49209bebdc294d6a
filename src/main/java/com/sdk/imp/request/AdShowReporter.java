package com.sdk.imp.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.api.ApiConfig;
import com.sdk.api.Const;
import com.sdk.imp.internal.loader.Ad;

/**
 * Records what happened to a loaded ad: shown, or abandoned (loaded but dropped without being
 * shown). Shows are counted per placement in preferences, and both outcomes are sent as events
 * through {@link AdEventReporter}.
 */
public final class AdShowReporter {

    /**
     * Counts and times live in this preferences file; renaming it starts every placement again at
     * 0.
     */
    private static final String PREFS = "ad_show_records";

    public enum AdStatus {
        SHOWN, ABANDON
    }

    private AdShowReporter() {
    }

    public static void report(String posId, Ad ad) {
        report(posId, ad, AdStatus.SHOWN);
    }

    public static void report(String posId, Ad ad, AdStatus status) {
        // A null status counts as a show.
        if (status == null) {
            status = AdStatus.SHOWN;
        }
        if (status == AdStatus.SHOWN) {
            recordShow(posId);
        }
        // subType is the status ordinal (SHOWN 0, ABANDON 1), so reordering AdStatus changes the
        // codes sent.
        AdEventReporter.report(status == AdStatus.SHOWN ? Const.Event.GET_VIEW : Const.Event.BS_ABANDON,
                ad, posId, status.ordinal(), 0L);
    }

    /** Shows counted for a placement since install. */
    public static int getShowCount(String posId) {
        SharedPreferences prefs = prefs();
        // No context yet reads 0; a null posId reads "count_null", which recordShow never writes,
        // so also 0.
        return prefs == null ? 0 : prefs.getInt("count_" + posId, 0);
    }

    /** When a placement last showed an ad, 0 if never. */
    public static long getLastShowTime(String posId) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0L : prefs.getLong("time_" + posId, 0L);
    }

    /**
     * Synchronized so two shows at once cannot both read n and both write n + 1.
     */
    private static synchronized void recordShow(String posId) {
        SharedPreferences prefs = prefs();
        if (prefs == null || posId == null) {
            return;
        }
        prefs.edit()
                .putInt("count_" + posId, prefs.getInt("count_" + posId, 0) + 1)
                .putLong("time_" + posId, System.currentTimeMillis())
                .apply();
    }

    private static SharedPreferences prefs() {
        Context context = ApiConfig.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
