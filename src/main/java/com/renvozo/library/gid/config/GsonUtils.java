/*
 * Thin wrappers that build a new Gson on each call to convert JSON to objects, maps or lists and
 * back.
 */
package com.renvozo.library.gid.config;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.gid.base.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GsonUtils {

    private static String TAG = "GsonHelper";

    /**
     * Returns null on any failure, because the return in finally discards whatever was thrown.
     */
    public static <T> T fromJson(String json, Class<T> classType) {
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, classType);
        } catch (Exception e) {
            Logger.warn(TAG, e.toString());
        } finally {
            return result;
        }
    }

    /**
     * Unlike fromJson, malformed JSON throws out of this method.
     */
    public static <K,V> HashMap fromJsonToHashMap(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<K, V>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static <T> List fromJsonToList(String json, Class<T> classType) {
        Gson gson = new Gson();
        List<T> mList = new ArrayList<T>();
        // getAsJsonArray throws if the parsed JSON is not an array.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        // An empty array returns null, not an empty list.
        if (array != null && array.size() > 0) {
            Iterator it = array.iterator();
            while (it.hasNext()) {
                JsonElement e = (JsonElement) it.next();
                mList.add(gson.fromJson(e, classType));
            }
            return mList;
        }
        return null;
    }

    /**
     * Gson writes a null object as the text null.
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
