/*
 * Shares one lazily created Gson instance and wraps parsing so that failures return null instead
 * of throwing. getGson, fromJson6 and fromJson all go through initGson. Gson also returns null for
 * null or empty input, so callers such as ParamCallback treat null as "no model".
 */
package com.renvozo.webview.utils;

import com.google.gson.Gson;
import com.res.ANRTrace;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * Volatile, so the double-checked creation in initGson publishes a fully built instance to
     * other threads.
     */
    private static volatile Gson gson;

    static {
        ANRTrace.begin(60232);
        gson = null;
        ANRTrace.end(60232);
    }

    public static Gson getGson() {
        ANRTrace.begin(60230);
        initGson();
        Gson result = gson;
        ANRTrace.end(60230);
        return result;
    }

    /**
     * Any parse or type error is printed and turned into null. The cast to T is unchecked, so a
     * wrong T only fails where the result is used.
     */
    public static <T> T fromJson6(String json, Type typeOfT) {
        ANRTrace.begin(60231);

        Object result;
        try {
            result = getGson().fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            ANRTrace.end(60231);
        }

        return (T)result;
    }

    private static void initGson() {
        ANRTrace.begin(60229);
        if (gson == null) {
            synchronized(GsonUtils.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }

        ANRTrace.end(60229);
    }

    /** Same as {@link #fromJson6}, for a plain class: null when the text can't be parsed. */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return fromJson6(json, classOfT);
    }
}
