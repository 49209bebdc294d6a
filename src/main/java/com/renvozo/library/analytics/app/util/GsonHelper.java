/*
 * Converts between JSON text and Java objects with Gson, creating a new Gson instance on every
 * call so no instance is shared between callers. Only fromJson4 catches parse failures; the other
 * methods let Gson's exceptions reach the caller.
 */
package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通过Gson json和各对象之间的转换
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GsonHelper {

    private static String TAG;

    static {
        ANRTrace.enter(54760);
        TAG = "GsonHelper";
        ANRTrace.exit(54760);
    }

    /**
     * Any Exception is logged as a warning and yields null; any other Throwable yields null
     * without logging, so callers must treat null as "could not parse".
     */
    public static <T> T fromJson4(String json, Class<T> clazz) {
        ANRTrace.enter(54758);
        try {
            T result = new Gson().fromJson(json, clazz);
            ANRTrace.exit(54758);
            return result;
        } catch (Exception ex) {
            try {
                AnalyticsLog.warn(TAG, ex.toString());
            } catch (Throwable th) {
                // logging failures are ignored, the result is null either way
            }
            ANRTrace.exit(54758);
            return null;
        } catch (Throwable th) {
            ANRTrace.exit(54758);
            return null;
        }
    }

    public static <K, V> HashMap fromJsonToHashMap(String json) {
        ANRTrace.enter(54756);
        // The anonymous TypeToken captures HashMap<K, V>, but K and V are type variables here, so
        // the caller's type arguments do not guide how keys and values are parsed.
        Type type = new TypeToken<HashMap<K, V>>() {
        }.getType();
        HashMap hashMap = new Gson().fromJson(json, type);
        ANRTrace.exit(54756);
        return hashMap;
    }

    public static <T> List fromJsonToList(String json, Class<T> clazz) {
        ANRTrace.enter(54757);
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // Throws if the text is not a JSON array, because getAsJsonArray does not accept an object
        // or primitive.
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        // An empty array returns null rather than an empty list; "[{...},{...}]" gives a list of
        // two elements, each parsed separately as clazz.
        if (jsonArray != null && jsonArray.size() > 0) {
            for (JsonElement jsonElement : jsonArray) {
                list.add(gson.fromJson(jsonElement, clazz));
            }
            ANRTrace.exit(54757);
            return list;
        } else {
            ANRTrace.exit(54757);
            return null;
        }
    }

    public static String toJson6(Object object) {
        ANRTrace.enter(54759);
        // Gson writes a null object as the text "null".
        String json = new Gson().toJson(object);
        ANRTrace.exit(54759);
        return json;
    }
}
