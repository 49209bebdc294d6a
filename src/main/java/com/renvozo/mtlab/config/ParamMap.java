/*
 * Wraps a String-to-String map used as span tags. The Builder collects pairs into a HashMap, and
 * build hands that same map to the new ParamMap.
 */
package com.renvozo.mtlab.config;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Map封装
 */
public class ParamMap {
    private Map<String, String> entries;
    public ParamMap(Map<String, String> entries) {
        this.entries = entries;
    }

    public Map<String, String> getEntries() {
        ANRTrace.e(56174);
        Map<String, String> entries = this.entries;
        ANRTrace.a(56174);
        return entries;
    }


    public static class Builder {
        Map<String, String> entries = new HashMap<>();

        public Builder() {}

        /**
         * A repeated key replaces the earlier value, since a HashMap keeps one value per key.
         */
        public Builder put(String key, String value) {
            ANRTrace.e(56386);
            entries.put(key, value);
            ANRTrace.a(56386);
            return this;
        }

        /**
         * The map is passed by reference, so puts made after build also appear in maps already
         * built.
         */
        public ParamMap build() {
            ANRTrace.e(56387);
            ParamMap paramMap = new ParamMap(entries);
            ANRTrace.a(56387);
            return paramMap;
        }
    }
}
