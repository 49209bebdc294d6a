/*
 * Hands out one lazily built, shared Gson. Its factory wraps the default adapter of every type in
 * SafeTypeAdapter, so a malformed value becomes null instead of failing the whole parse. fromJson3
 * adds a second guard: it catches anything the parse still throws and returns null.
 */
package com.elrovio.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.lang.reflect.Type;

public class GsonHolder {
    /**
     * volatile makes the double-checked creation in initGson publish a fully built instance to
     * other threads.
     */
    private static volatile Gson gson;

    static {
        ANRTrace.enter(13163);
        gson = null;
        ANRTrace.exit(13163);
    }

    /**
     * Returns null when parsing throws. Values that SafeTypeAdapter could not read come back as
     * null fields inside an otherwise filled result.
     */
    public static <T> T fromJson3(String json, Type typeOfT) {
        ANRTrace.enter(13162);
        T t = null;
        try {
            t = getGson().fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(13162);
        return t;
    }

    /** Same as {@link #fromJson3}. */
    public static <T> T fromJson(String json, Type typeOfT) {
        return fromJson3(json, typeOfT);
    }

    /** Same as {@link #getGson}. */
    public static Gson getInstance() {
        return getGson();
    }

    public static Gson getGson() {
        ANRTrace.enter(13161);
        initGson();
        Gson result = gson;
        ANRTrace.exit(13161);
        return result;
    }

    private static void initGson() {
        ANRTrace.enter(13160);
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                            .create();
                }
            }
        }
        ANRTrace.exit(13160);
    }

    public static class SafeTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            ANRTrace.enter(42122);
            // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise
            // use, so the wrapping does not recurse into itself.
            SafeTypeAdapter<T> adapter = new SafeTypeAdapter<>(this, gson.getDelegateAdapter(this, type));
            ANRTrace.exit(42122);
            return adapter;
        }
    }
}
