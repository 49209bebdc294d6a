/*
 * Converts list and map columns to JSON text and back for Room, using one Gson instance.
 * listToString wraps the list in an object holding an items array and, if any element is non-null,
 * the class name of the first one. stringToList loads that class with Class.forName and decodes
 * every item as it. Both readers return null for empty text or any parse failure.
 */
package com.renvozo.room.database;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renvozo.template.bean.IconInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores the list and map columns of the material tables as JSON text. A list is written with
 * the class of its items ({"type": …, "items": […]}) so it reads back as the same objects; a
 * plain JSON array reads back as it is.
 */
public class ListConverter {

    private static final String KEY_TYPE = "type";
    private static final String KEY_ITEMS = "items";

    private final Gson gson = new Gson();

    @TypeConverter
    public String listToString(List<?> list) {
        if (list == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Only the first non-null element names the type, so a mixed list reads back with every
        // item decoded as that one class. A list of nulls gets no type.
        for (Object item : list) {
            if (item != null) {
                json.addProperty(KEY_TYPE, item.getClass().getName());
                break;
            }
        }
        json.add(KEY_ITEMS, gson.toJsonTree(list));
        return json.toString();
    }

    @TypeConverter
    @SuppressWarnings("unchecked")
    public <T> List<T> stringToList(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(value);
            if (root.isJsonArray()) {
                // A bare array carries no type, so Gson returns generic shapes, such as maps for
                // objects and Double for numbers.
                return gson.fromJson(root, new TypeToken<List<Object>>() {
                }.getType());
            }
            JsonObject json = root.getAsJsonObject();
            JsonArray items = json.getAsJsonArray(KEY_ITEMS);
            List<T> list = new ArrayList<>();
            // An object without an items array gives an empty list, not null.
            if (items == null) {
                return list;
            }
            // Without a type field, items decode as Object, giving the same generic shapes as a
            // bare array. An unknown class name throws, and the catch returns null.
            Class<?> type = json.has(KEY_TYPE) ? Class.forName(json.get(KEY_TYPE).getAsString()) : Object.class;
            for (JsonElement item : items) {
                list.add((T) gson.fromJson(item, type));
            }
            return list;
        } catch (Exception e) {
            // Any failure, including a stored class name that no longer loads, reads as null. A
            // bad row then loses this column's value instead of failing the whole read.
            return null;
        }
    }

    @TypeConverter
    public String mapToString(Map<String, IconInfo> map) {
        return map == null ? null : gson.toJson(map);
    }

    @TypeConverter
    public Map<String, IconInfo> stringToMap(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return gson.fromJson(value, new TypeToken<Map<String, IconInfo>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
