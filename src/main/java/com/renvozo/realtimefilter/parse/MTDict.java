package com.renvozo.realtimefilter.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * One plist container as PlistParser builds it: a dict keyed by its key texts, or an array keyed
 * "item0", "item1"… in element order. Values are String (also for reals), Integer, Boolean, Date,
 * or a nested MTDict. A missing or unreadable number reads as 0.
 */
public class MTDict {

    /** "dict" or "array" (PlistParser's tags). */
    public String type;
    /** The values, a HashMap keyed as above. */
    public Object data;

    public MTDict() {
        this(PlistParser.tagDict, new HashMap<String, Object>());
    }

    public MTDict(String type, HashMap map) {
        this.type = type;
        this.data = map == null ? new HashMap<String, Object>() : map;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map() {
        // Data that is not a Map reads as an empty map, so getters return null or 0 instead of
        // throwing.
        return data instanceof Map ? (Map<String, Object>) data : new HashMap<String, Object>();
    }

    public String getType() {
        return type;
    }

    public int size() {
        return map().size();
    }

    public Object get(String key) {
        return map().get(key);
    }

    public Object getItem(int index) {
        // Array elements are keyed by the item tag plus the index; for example, index 2 looks up
        // tagItem + 2.
        return map().get(PlistParser.tagItem + index);
    }

    public String getItemString(int index) {
        Object value = getItem(index);
        return value == null ? null : value.toString();
    }

    public MTDict getDict(String key) {
        Object value = map().get(key);
        return value instanceof MTDict ? (MTDict) value : null;
    }

    public String getString(String key) {
        Object value = map().get(key);
        // A nested container has no string form here and reads as null. Reals, integers and
        // booleans give their text.
        return value == null || value instanceof MTDict ? null : value.toString();
    }

    public int getInt(String key) {
        Object value = map().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                // Parsed as a float and then truncated toward zero, so "2.9" gives 2 and "-2.9"
                // gives -2. Unparsable text gives 0.
                return (int) Float.parseFloat(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public float getFloat(String key) {
        Object value = map().get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
        return 0f;
    }

    @Override
    public String toString() {
        return type + data;
    }
}
