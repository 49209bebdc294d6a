/*
 * Wraps JSON of the form {"properties": [...]}, where each element is an object with name, value,
 * timeToLive and creationTimestamp. fromJson takes the array from a parsed object and wraps it in
 * a new JSONObject kept as json. Elements are decoded into PropertyEntry on each getProperties or
 * getProperty call, so a malformed element fails only when it is read. PropertyEntry.toJson writes
 * the same four keys that fromJson reads, so an entry round-trips.
 */
package app.analytics.event;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户属性表
 */
final class ConditionalPropertyList {
    private static final String PROPERTIES_KEY = "properties";

    // :properties
    private JSONArray properties;

    // { "properties": [] }
    private JSONObject json;

    /**
     * 构造函数
     *
     * @param properties 属性列表
     */
    private ConditionalPropertyList(JSONArray properties) throws JSONException {
        // Builds a new wrapper object and puts the given array under "properties"; the same array
        // is also kept in the properties field.
        JSONObject object = new JSONObject();

        object.put(PROPERTIES_KEY, properties);

        this.json = object;
        this.properties = properties;
    }

    /**
     * 将JSON格式转换为用户属性表
     *
     * @return 用户属性表
     */
    static ConditionalPropertyList fromJson(JSONObject json) throws JSONException {
        ANRTrace.e(55257);
        // getJSONArray throws when "properties" is absent or not an array, so a missing list fails
        // here instead of giving an empty table.
        ConditionalPropertyList list = new ConditionalPropertyList(json.getJSONArray(PROPERTIES_KEY));
        ANRTrace.a(55257);
        return list;
    }

    /**
     * 获取JSON
     *
     * @return JSON
     */
    public JSONObject getJson() {
        ANRTrace.e(55261);
        JSONObject result = json;
        ANRTrace.a(55261);
        return result;
    }

    /**
     * 获取条件属性列表
     *
     * @return 属性列表
     */
    public List<PropertyEntry> getProperties() throws JSONException {
        ANRTrace.e(55260);
        int length = properties.length();

        List<PropertyEntry> result = new ArrayList<>(length);

        for (int i = 0; i < length; i++) {
            // Each element is cast to JSONObject, so a non-object element throws
            // ClassCastException rather than JSONException; an empty array gives an empty list.
            result.add(PropertyEntry.fromJson((JSONObject) properties.get(i)));
        }

        ANRTrace.a(55260);
        return result;
    }

    /**
     * 获取元素数量
     *
     * @return 元素数量
     */
    public int size() {
        ANRTrace.e(55258);
        // Counts the raw elements without decoding them.
        int length = properties.length();
        ANRTrace.a(55258);
        return length;
    }

    /**
     * 获取索引位置的属性条目
     *
     * @param index 索引位置
     * @return 索引位置的属性条目
     * @throws JSONException JSON异常
     */
    public PropertyEntry getProperty(int index) throws JSONException {
        ANRTrace.e(55259);
        // An index outside 0 to size()-1 makes JSONArray.get throw JSONException.
        PropertyEntry entry = PropertyEntry.fromJson((JSONObject) properties.get(index));
        ANRTrace.a(55259);
        return entry;
    }

    /**
     * 控制属性
     */
    public static class PropertyEntry {
        /**
         * 名称键
         */
        private static final String NAME_KEY = "name";

        /**
         * 值键
         */
        private static final String VALUE_KEY = "value";

        /**
         * TTL键
         */
        private static final String TTL_KEY = "timeToLive";

        /**
         * 创建时间
         */
        private static final String CREATION_KEY = "creationTimestamp";

        // 名称
        public final String name;

        // 值
        public final String value;

        // TTL
        public final long timeToLive;

        // 创建时间
        public final long creationTimestamp;

        /**
         * Stores the fields without checks; null name or value are accepted.
         */
        public PropertyEntry(String name, String value, long timeToLive, long creationTimestamp) {
            this.name = name;
            this.value = value;
            this.timeToLive = timeToLive;
            this.creationTimestamp = creationTimestamp;
        }

        /**
         * 将JSON对象转换为属性条目
         *
         * @param json JSON对象
         * @return 属性条目
         * @throws JSONException JSON异常
         */
        static PropertyEntry fromJson(JSONObject json) throws JSONException {
            ANRTrace.e(55255);
            // All four keys are required; a missing key, or a non-numeric value for either long,
            // throws JSONException.
            PropertyEntry entry = new PropertyEntry(
                json.getString(NAME_KEY),
                json.getString(VALUE_KEY),
                json.getLong(TTL_KEY),
                json.getLong(CREATION_KEY)
            );
            ANRTrace.a(55255);
            return entry;
        }

        /**
         * 将属性条目转换为JSON
         */
        JSONObject toJson() throws JSONException {
            ANRTrace.e(55256);
            // A null name or value is left out by put, so fromJson on the result would then throw
            // for the missing key.
            JSONObject json = new JSONObject();
            {
                json.put(NAME_KEY, name);
                json.put(VALUE_KEY, value);
                json.put(TTL_KEY, timeToLive);
                json.put(CREATION_KEY, creationTimestamp);
            }
            ANRTrace.a(55256);
            return json;
        }
    }
}
