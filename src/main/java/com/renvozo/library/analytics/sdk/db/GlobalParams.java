/*
 * Keeps a small map of global string parameters together with a cached JSON string of it, so
 * toString does no serialization. Keys and values are cut to 100 characters, and an empty value
 * removes its key. putAllParams and removeParams refresh the cache after a change. putParam alone
 * does not, so a change made only through it appears in toString after the next refresh.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentValues;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class GlobalParams {
    private static final String TAG = "AppGlobalParams";

    /**
     * MAX_COUNT limits only how many entries go into the JSON; the map itself has no limit, and
     * putAllParams only warns.
     */
    public static final int MAX_COUNT = 10;
    public static final int MAX_LENGTH = 100;

    private HashMap<String, String> params = new HashMap<>(MAX_COUNT);
    private String cachedJson = "{}";

    GlobalParams() {
        // empty
    }

    /**
     * 将最多 {@link #MAX_COUNT} 个参数重新序列化为缓存的 json（即{@link #cachedJson}）
     */
    private void rebuildJson(){
        // HashMap iteration order is unspecified, so with more than 10 entries you cannot predict
        // which 10 are written.
        ANRTrace.e(54423);
        JsonStore.JsonStoreEditor editor = JsonStore.wrap(new JSONObject());
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            editor.put(entry.getKey(), entry.getValue());
            if (++i >= MAX_COUNT) {
                break;
            }
        }
        cachedJson = editor.get().toString();
        ANRTrace.a(54423);
    }

    /**
     * Returns how many of the given keys were present; a repeated key counts once, because its
     * second remove finds nothing.
     */
    int removeParams(String[] groupArgs) {
        ANRTrace.e(54421);
        if (groupArgs == null || groupArgs.length == 0) {
            ANRTrace.a(54421);
            return 0;
        }

        int removed = 0;
        for (String groupArg : groupArgs) {
            if (params.remove(groupArg) != null) {
                ++removed;
            }
        }
        if (removed > 0) {
            rebuildJson();
        }
        ANRTrace.a(54421);
        return removed;
    }

    int count() {
        ANRTrace.e(54422);
        int size = params.size();
        ANRTrace.a(54422);
        return size;
    }

    int putAllParams(ContentValues values) {
        ANRTrace.e(54419);
        Set<Map.Entry<String, Object>> valueSet = values.valueSet();
        int count = 0;
        for (Map.Entry<String, Object> entry : valueSet) {
            putParam(entry.getKey(), entry.getValue().toString());
            ++count;
        }
        // The check uses >=, so exactly 10 entries already logs the warning even though all of
        // them fit in the JSON.
        if (params.size() >= MAX_COUNT) {
            AnalyticsLog.warnFormat(TAG, "Global params' count exceeded %d", MAX_COUNT);
        }
        if (count > 0) {
            rebuildJson();
        }
        ANRTrace.a(54419);
        return count;
    }

    /**
     * Always returns 1, even when the call removed a key. Truncation happens first, so a
     * 150-character key is stored or removed under its first 100 characters.
     */
    int putParam(String key, String value) {
        ANRTrace.e(54420);
        if (key.length() > MAX_LENGTH) {
            AnalyticsLog.warnFormat(TAG, "Key length exceeded %d", MAX_LENGTH);
            key = key.substring(0, MAX_LENGTH);
        }

        if (value.length() > MAX_LENGTH) {
            AnalyticsLog.warnFormat(TAG, "value length exceeded %d", MAX_LENGTH);
            value = value.substring(0, MAX_LENGTH);
        }

        if (value.length() == 0) {
            params.remove(key);
        } else {
            params.put(key, value);
        }

        ANRTrace.a(54420);
        return 1;
    }

    @Override public String toString() {
        ANRTrace.e(54424);
        String json = cachedJson;
        ANRTrace.a(54424);
        return json;
    }
}
