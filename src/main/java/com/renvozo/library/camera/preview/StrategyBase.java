/*
 * Holds the two string keys that select which configured entries apply, with defaults taken from
 * DefaultKeys, and provides the map lookup the size strategies share: first an entry whose key a
 * KeyMatcher accepts, then a fallback key.
 */
package com.renvozo.library.camera.preview;

import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.DefaultKeys;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.res.ANRTrace;

import java.util.Map;

public class StrategyBase implements com.renvozo.library.camera.strategy.StrategyKeyListener {
    private String firstKey = DefaultKeys.getTertiaryDefault();
    private String secondKey = DefaultKeys.getSecondaryDefault();

    /**
     * Walks the entries in the map's iteration order and returns the value of the first key the
     * matcher accepts; if none is accepted, it returns the value stored under defaultKey, or null
     * when there is none. A null or empty map gives null without calling the matcher.
     */
    protected <K, V> V findMatch(Map<K, V> map, K defaultKey, KeyMatcher<K> matcher) {
        ANRTrace.begin(47257);
        if (map == null || map.isEmpty()) {
            ANRTrace.end(47257);
            return null;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (matcher.matches(entry.getKey())) {
                V value = entry.getValue();
                ANRTrace.end(47257);
                return value;
            }
        }
        V defaultValue = map.get(defaultKey);
        ANRTrace.end(47257);
        return defaultValue != null ? defaultValue : null;
    }

    /**
     * Builds the fallback key from the primary and secondary keys of the map's first key in
     * iteration order, so the fallback depends on how the map orders its keys.
     */
    protected SizeConfigValue findFirstMatch(Map<AspectRatio, SizeConfigValue> map, KeyMatcher<AspectRatio> matcher) {
        ANRTrace.begin(47256);
        if (map == null || map.isEmpty()) {
            ANRTrace.end(47256);
            return null;
        }
        AspectRatio defaultKey = map.keySet().iterator().next();
        SizeConfigValue result = findMatch(map,
                AspectRatio.createFromDefault(defaultKey.getPrimaryKey(), defaultKey.getSecondaryKey()), matcher);
        ANRTrace.end(47256);
        return result;
    }

    public String getSecondKey() {
        try {
            ANRTrace.begin(47253);
            return this.secondKey;
        } finally {
            ANRTrace.end(47253);
        }
    }

    public String getFirstKey() {
        try {
            ANRTrace.begin(47252);
            return this.firstKey;
        } finally {
            ANRTrace.end(47252);
        }
    }

    public void setSecondKey(String secondKey) {
        try {
            ANRTrace.begin(47255);
            this.secondKey = secondKey;
        } finally {
            ANRTrace.end(47255);
        }
    }

    /**
     * Both keys are replaced together, so a new firstKey is never paired with an old secondKey
     * through this call.
     */
    public void setKeys(String firstKey, String secondKey) {
        try {
            ANRTrace.begin(47254);
            this.firstKey = firstKey;
            this.secondKey = secondKey;
        } finally {
            ANRTrace.end(47254);
        }
    }

    /**
     * Predicate that findMatch applies to each map key in turn.
     */
    public interface KeyMatcher<T> {
        boolean matches(T key);
    }
}
