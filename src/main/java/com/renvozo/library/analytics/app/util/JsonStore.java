/*
 * Turns JSON text into a JSONObject, or takes a given object, and hands it out in an Editor that
 * reads and writes that object directly. Text that is empty or does not parse yields an empty
 * object. Reads go through the opt methods, so a missing key yields the caller's default. Writes
 * chain by returning the editor, and a put that throws is printed and skipped. Every factory name
 * ends in parse or wrap.
 */
package com.renvozo.library.analytics.app.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject with forgiving reads and chained writes: a read of a missing or mistyped key gives
 * the default, a write that fails is skipped. Text that is not JSON gives an empty store.
 */
public class JsonStore {

    /**
     * Never fails: bad text such as "{oops" yields an editor over an empty object, so later reads
     * return their defaults.
     */
    public static Editor parse(String json) {
        return new Editor(toObject(json));
    }

    public static Editor fromString(String json) {
        return parse(json);
    }

    public static Editor fromJson(String json) {
        return parse(json);
    }

    public static Editor fromJson(JSONObject json) {
        return wrap(json);
    }

    public static Editor fromJsonObject(JSONObject json) {
        return wrap(json);
    }

    public static Editor of(JSONObject json) {
        return wrap(json);
    }

    public static Editor edit(JSONObject json) {
        return wrap(json);
    }

    /** Edits the given object itself (writes go into it), or a new one for null. */
    public static Editor wrap(JSONObject json) {
        return new Editor(json == null ? new JSONObject() : json);
    }

    private static JSONObject toObject(String json) {
        // Empty or null text skips the parser, which would throw on it.
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static class JsonStoreEditor {
        protected final JSONObject json;

        JsonStoreEditor(JSONObject json) {
            this.json = json;
        }

        public JSONObject get() {
            return json;
        }

        public String getString(String key, String defaultValue) {
            Object value = json.opt(key);
            // opt gives null for a missing key and JSONObject.NULL for an explicit JSON null, and
            // both give the default. Other values are turned to text, so {"n":5} read with
            // getString("n", "x") gives "5".
            return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
        }

        public int getInt(String key, int defaultValue) {
            return json.optInt(key, defaultValue);
        }

        public long getLong(String key, long defaultValue) {
            return json.optLong(key, defaultValue);
        }

        public double getDouble(String key, double defaultValue) {
            return json.optDouble(key, defaultValue);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return json.optBoolean(key, defaultValue);
        }

        public JSONObject getJson(String key) {
            return json.optJSONObject(key);
        }

        private JsonStoreEditor set(String key, Object value) {
            try {
                // put with a null value removes the key, so putString(k, null) deletes k. A null
                // key or a NaN or infinite double throws, and the object is left as it was.
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public JsonStoreEditor put(String key, String value) {
            return set(key, value);
        }

        public JsonStoreEditor putString(String key, String value) {
            return set(key, value);
        }

        public JsonStoreEditor putInt(String key, int value) {
            return set(key, value);
        }

        public JsonStoreEditor putLong(String key, long value) {
            return set(key, value);
        }

        public JsonStoreEditor putDouble(String key, double value) {
            return set(key, value);
        }

        public JsonStoreEditor putBoolean(String key, boolean value) {
            return set(key, value);
        }

        public JsonStoreEditor putJson(String key, JSONObject value) {
            return set(key, value);
        }

        public JsonStoreEditor remove(String key) {
            // A key that is not there is ignored, and the editor is still returned for chaining.
            json.remove(key);
            return this;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    /** The editor that JsonStore's factories hand out. */
    public static class Editor extends JsonStoreEditor {
        /**
         * The constructor is package-private, so editors come only from JsonStore's factories.
         */
        Editor(JSONObject json) {
            super(json);
        }
    }
}
