package com.renvozo.library.hwanalytics.spm;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parameters a screen sets for the next SPM report (for example where a click came from); they
 * are taken once.
 */
public final class SpmParamTracker {
    public static final SpmParamTracker INSTANCE = new SpmParamTracker();

    private final Map<String, String> params = new ConcurrentHashMap<>();

    private SpmParamTracker() {
    }

    public void putParam(String key, String value) {
        // ConcurrentHashMap takes no null keys or values, so such pairs are dropped here.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /** The parameters set since the last call, which are then cleared. */
    public Map<String, String> takeParams() {
        Map<String, String> taken = new HashMap<>(params);
        // Removes by key rather than clear(), so keys first put after the copy stay for the next
        // take.
        params.keySet().removeAll(taken.keySet());
        return taken;
    }
}
