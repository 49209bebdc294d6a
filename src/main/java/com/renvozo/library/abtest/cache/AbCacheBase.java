package com.renvozo.library.abtest.cache;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * A set of A/B codes with their counts, and the JSON texts built from it: values[0] holds every
 * code, values[1] only the codes that are not blocked. Changes mark it dirty; the texts are built
 * again on the next read. After timeout milliseconds without access the codes count as stale and
 * their counts start again.
 */
public abstract class AbCacheBase {
    protected static final int VALUE_COUNT = 2;
    private static final String CODES_KEY = "ab_codes";

    protected AbCode[] codes;
    protected boolean dirty;
    protected String[] values = new String[VALUE_COUNT];
    protected long lastAccess;
    protected long timeout;

    public abstract String[] getValues();

    protected boolean isStale() {
        // A timeout of zero or less never goes stale. With timeout 60000 and the last access 61000
        // ms ago, the codes count as stale.
        return timeout > 0 && System.currentTimeMillis() - lastAccess > timeout;
    }

    /** True when no codes are held or they went stale: time to ask the server again. */
    public boolean needsRequest() {
        // hit and contains take this same lock. refreshStale and find take no lock, so their
        // callers must hold it.
        synchronized (this) {
            return codes == null || codes.length == 0 || isStale();
        }
    }

    /** Starts the stale codes' counts again and opens a new timeout window. */
    protected void refreshStale() {
        if (codes != null) {
            for (AbCode code : codes) {
                code.reset();
            }
        }
        // This restarts the timeout window from now.
        lastAccess = System.currentTimeMillis();
        // Set so that the JSON texts are built again with the reset counts.
        dirty = true;
    }

    /** The code's entry, or null. */
    protected AbCode find(int code) {
        if (codes != null) {
            for (AbCode c : codes) {
                if (c.getCode() == code) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Counts a use of the code when it is held; true when it is held and not blocked. */
    public boolean hit(int code) {
        synchronized (this) {
            AbCode c = find(code);
            // A blocked code is neither counted nor allowed to push lastAccess forward.
            if (c == null || c.isBlocked()) {
                return false;
            }
            c.incrementCount();
            // Each hit holds off staleness for another timeout period.
            lastAccess = System.currentTimeMillis();
            dirty = true;
            return true;
        }
    }

    /** Whether the code is held and not blocked, without counting. */
    public boolean contains(int code) {
        synchronized (this) {
            AbCode c = find(code);
            return c != null && !c.isBlocked();
        }
    }

    /**
     * Builds the JSON texts from the cache's codes (with its timeout metadata), else from the
     * assignment's.
     */
    protected static String[] buildValues(AbCodeCache cache, AbAssignment assignment) {
        // The cache wins whenever it is non-null, even when it holds no codes.
        AbCacheBase source = cache != null ? cache : assignment;
        String[] result = new String[VALUE_COUNT];
        JSONStringer all = new JSONStringer();
        JSONStringer open = new JSONStringer();
        try {
            all.object().key(CODES_KEY).array();
            open.object().key(CODES_KEY).array();
            if (source != null && source.codes != null) {
                for (AbCode code : source.codes) {
                    code.writeTo(all);
                    if (!code.isBlocked()) {
                        code.writeTo(open);
                    }
                }
            }
            all.endArray();
            open.endArray();
            // With no source, both texts are just an empty ab_codes array, with no timeout or
            // last_access keys.
            if (source != null) {
                all.key("timeout").value(source.timeout).key("last_access").value(source.lastAccess);
                open.key("timeout").value(source.timeout).key("last_access").value(source.lastAccess);
            }
            all.endObject();
            open.endObject();
            result[0] = all.toString();
            result[1] = open.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
