package com.sdk.imp.request;

import com.sdk.api.ApiConfig;
import com.sdk.api.Const;
import com.sdk.imp.internal.loader.Ad;

import app.network.SdkLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports ad SDK events (load, parse, download, impression, ...) for a placement. Every event is
 * written to the SDK log and handed to the {@link Sink} the host installed with
 * {@link #setSink}, which sends it to the app's analytics.
 */
public final class AdEventReporter {

    /**
     * Tag for the SDK log lines written by report.
     */
    private static final String TAG = "AdEventReporter";

    /** Receives every event; called on the reporting thread. */
    public interface Sink {
        void onEvent(String event, Map<String, String> params);
    }

    /**
     * Volatile so a sink set on one thread is seen by the reporting threads; while null, events
     * only reach the log.
     */
    private static volatile Sink sink;

    private AdEventReporter() {
    }

    public static void setSink(Sink newSink) {
        sink = newSink;
    }

    public static void report(Const.Event event, Ad ad, String posId, int subType, long time) {
        report(event, ad, posId, subType, time, null);
    }

    /**
     * @param ad      the ad the event is about, or null for placement-level events
     * @param subType event specific code (error code, AdEventType, ...)
     * @param time    duration in milliseconds, 0 when not measured
     * @param extra   additional parameters, may be null
     */
    public static void report(Const.Event event, Ad ad, String posId, int subType, long time,
                              Map<String, String> extra) {
        // A null event is neither logged nor sent.
        if (event == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Every event carries posid, sub_type, time, channel and test; a null posId is sent as an
        // empty string.
        params.put("posid", posId == null ? "" : posId);
        params.put("sub_type", String.valueOf(subType));
        params.put("time", String.valueOf(time));
        params.put("channel", ApiConfig.getChannel());
        params.put("test", ApiConfig.isTestMode() ? "1" : "0");
        if (ad != null) {
            params.put("pkg", ad.getPkg() == null ? "" : ad.getPkg());
            params.put("res_type", String.valueOf(ad.getResType()));
            params.put("mt_type", String.valueOf(ad.getMtType()));
        }
        // Extras go in last, so an extra key such as "time" replaces the standard value; null
        // values become "".
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        // Locale.US keeps the name the same on every device locale, e.g. GET_VIEW becomes
        // "get_view".
        String name = event.name().toLowerCase(java.util.Locale.US);
        SdkLog.debug(TAG, name + " " + params);
        // Read once, so a setSink(null) from another thread between the check and the call cannot
        // reach a null.
        Sink current = sink;
        if (current != null) {
            // The sink gets a read-only view and cannot change the map.
            current.onEvent(name, Collections.unmodifiableMap(params));
        }
    }
}
