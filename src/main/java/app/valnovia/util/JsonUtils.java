package app.valnovia.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON for the subscription store's columns.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson8(List<String> list) {
        // A null list gives null, not the text "null".
        return list == null ? null : GSON.toJson(list);
    }

    /** The items of a JSON array as the given class; empty for no or unreadable text. */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Text that is not a JSON array throws here and falls to the catch.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (RuntimeException e) {
            // Items read before the failure stay in the list, so bad input can give a partial
            // result.
            Logger2.error("fromJsonList failed", e);
        }
        return list;
    }
}
