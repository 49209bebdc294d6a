/*
 * Lookups by key go straight to the LinkedHashMap, while lookups by index first copy the keys into
 * a list in insertion order. The typed readers convert whatever object is stored, so a missing or
 * unconvertible value comes back as null, 0 or false instead of an exception.
 */
package com.renvozo.core.parse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed plist dict or array (MtePlistParser). key holds the kind ("dict" or "array"), keyValue
 * the entries in document order; an array's entries are keyed item0, item1, … . Reals are kept as
 * text and converted when read as numbers.
 */
public class MteDict<T> {

    public enum DICT_TYPE {
        TYPE_DICT, TYPE_ARRAY
    }

    public String key;
    public LinkedHashMap<String, T> keyValue;

    public MteDict() {
        this.key = MtePlistParser.TAG_DICT;
        this.keyValue = new LinkedHashMap<>();
    }

    public MteDict(String key, LinkedHashMap<String, T> keyValue) {
        this.key = key;
        // A null map is replaced, so a dict from either constructor has a map to read.
        this.keyValue = keyValue == null ? new LinkedHashMap<String, T>() : keyValue;
    }

    public DICT_TYPE type() {
        // Only a key equal to TAG_ARRAY counts as an array; any other key, null included, reads as
        // a dict.
        return MtePlistParser.TAG_ARRAY.equals(key) ? DICT_TYPE.TYPE_ARRAY : DICT_TYPE.TYPE_DICT;
    }

    public int size() {
        return keyValue.size();
    }

    private List<String> keys() {
        // Builds a new list on each call, so a loop over all indexes costs time quadratic in the
        // entry count.
        return new ArrayList<>(keyValue.keySet());
    }

    public int indexOfKey(String name) {
        return keys().indexOf(name);
    }

    public String keyForIndex(int index) {
        List<String> keys = keys();
        // Null for an index outside 0..size-1.
        return index >= 0 && index < keys.size() ? keys.get(index) : null;
    }

    public T objectForKey(String name) {
        return keyValue.get(name);
    }

    public T objectForIndex(int index) {
        String name = keyForIndex(index);
        // A present key with a null value also gives null.
        return name == null ? null : keyValue.get(name);
    }

    public MteDict dictForKey(String name) {
        Object value = objectForKey(name);
        return value instanceof MteDict ? (MteDict) value : null;
    }

    public String stringValueForKey(String name) {
        Object value = objectForKey(name);
        return value == null ? null : value.toString();
    }

    public String stringValueForIndex(int index) {
        Object value = objectForIndex(index);
        return value == null ? null : value.toString();
    }

    /**
     * 0 when missing or not a number.
     */
    public int intValueForKey(String name) {
        // The cast truncates toward zero: "2.9" gives 2 and "-2.9" gives -2; values past the int
        // range clamp to its limits, and NaN gives 0.
        return (int) number(objectForKey(name));
    }

    public float floatValueForKey(String name) {
        return (float) number(objectForKey(name));
    }

    public float floatValueForIndex(int index) {
        return (float) number(objectForIndex(index));
    }

    /**
     * A plist true/false, or a number other than 0, or the text "true"/"YES".
     */
    public boolean booleanValueForKey(String name) {
        Object value = objectForKey(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // Text is checked case-insensitively, then as a number: "1.0" is true, while "no" and
            // "abc" parse to 0 and are false.
            return "true".equalsIgnoreCase(text) || "yes".equalsIgnoreCase(text) || number(text) != 0;
        }
        return false;
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                // Trims first, so " 3 " reads as 3; parseDouble also accepts "NaN", which is not 0
                // and so counts as true in booleanValueForKey.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Puts the map text after the kind, e.g. array{item0=a, item1=b}.
        return key + keyValue;
    }
}
