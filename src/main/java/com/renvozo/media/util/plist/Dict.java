/*
 * Stores a plist dict's entries in a LinkedHashMap, so iteration follows insertion order and a
 * repeated key replaces the earlier value in place.
 */
package com.renvozo.media.util.plist;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plist dict; a value of another type than asked for reads as missing (null).
 */
public class Dict extends PListObject {

    /**
     * Keys are java.lang.String because String in this package is the plist string type; the
     * String and Integer that the getters return are plist types too.
     */
    private final Map<java.lang.String, PListObject> values = new LinkedHashMap<>();

    public void put(java.lang.String key, PListObject value) {
        values.put(key, value);
    }

    public PListObject get(java.lang.String key) {
        return values.get(key);
    }

    public String getConfiguration(java.lang.String key) {
        PListObject value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Integer getConfigurationInteger(java.lang.String key) {
        PListObject value = values.get(key);
        return value instanceof Integer ? (Integer) value : null;
    }

    /**
     * A missing key, a plist String under the key, or any other type all give defaultValue.
     */
    public Integer getConfigurationIntegerWithDefault(java.lang.String key, Integer defaultValue) {
        Integer value = getConfigurationInteger(key);
        return value != null ? value : defaultValue;
    }
}
