/*
 * Keeps a map from flow key to IntTriple, parsed from a JSON string that FireBaseConfig stores and
 * held through a SoftReference so it can be rebuilt after the map is cleared. Every public reader
 * except setCache first calls ensureLoaded, which parses the stored JSON whenever the reference is
 * absent or cleared. hitGroup first checks a comma-separated release list and then the cached map
 * to decide whether an experiment group applies. On a map match it sets that triple's third value
 * to 1 and writes the whole map back as JSON, as saveCache does for every entry.
 */
package com.elrovio.beautyplus.util;

import android.text.TextUtils;

import app.core.context.AppContext;
import com.elrovio.advertisiting.FireBaseConfig;
import com.elrovio.beautyplus.util.bean.FireBaseABTestEnum;
import com.elrovio.beautyplus.util.bean.IntTriple;
import com.google.gson.reflect.TypeToken;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Ab 测试缓存管理类
 */
public class AbTestCache {

    /**
     * Null until a load or setCache succeeds, and it stays null when the stored JSON is empty, so
     * every reader then returns null or false.
     */
    private static SoftReference<Map<String, IntTriple>> cache;

    public static Map<String, IntTriple> getCache() {
        ANRTrace.e(20763);
        ensureLoaded();
        // Returns the live map itself, so changes made to it are seen by later calls and written
        // out by saveCache or hitGroup.
        if (cache != null && cache.get() != null) {
            Map<String, IntTriple> map = cache.get();
            ANRTrace.a(20763);
            return map;
        }
        ANRTrace.a(20763);
        return null;
    }

    public static IntTriple getFlow(String flowKey) {
        ANRTrace.e(20761);
        ensureLoaded();
        if (cache != null && cache.get() != null) {
            // Null both when the key is absent and when nothing could be loaded.
            IntTriple triple = cache.get().get(flowKey);
            ANRTrace.a(20761);
            return triple;
        }
        ANRTrace.a(20761);
        return null;
    }

    public static boolean saveCache() {
        ANRTrace.e(20759);
        ensureLoaded();
        if (cache != null && cache.get() != null) {
            // Each triple's third value is set to 1 before the whole map is serialized and stored.
            Set<Map.Entry<String, IntTriple>> set = cache.get().entrySet();
            for (Map.Entry<String, IntTriple> entry : set) {
                IntTriple triple = entry.getValue();
                triple.setThird(1);
            }
            FireBaseConfig.setFireBaseAbCode(AppContext.getContext(), GsonUtils.getGson().toJson(cache.get()));
        }
        ANRTrace.a(20759);
        return false;
    }

    public static boolean hitGroup(FireBaseABTestEnum typeEnum) {
        ANRTrace.e(20758);
        if(!FireBaseConfig.isAbTestEnabled(AppContext.getContext())){
            ANRTrace.a(20758);
            return false;
        }
        String s = FireBaseConfig.getReleaseAbCodes(AppContext.getContext());
        if(!TextUtils.isEmpty(s)){
            // Release entries have the form code_group; for "12_2,15_1", an enum with code 15 and
            // group code 1 matches and returns true without reading or touching the cache.
            String[] releaseCodeArray = s.trim().split(",");
            for (int i = 0; i < releaseCodeArray.length; i++) {
                String[] splits = releaseCodeArray[i].split("_");
                // An entry without an underscore or with non-numeric parts makes splits[1] or
                // Integer.valueOf throw out of hitGroup. The Integer is unboxed, so == compares
                // numeric values.
                if(typeEnum.getCode() == Integer.valueOf(splits[0]) && typeEnum.getGroupCode() == Integer.valueOf(splits[1])){
                    ANRTrace.a(20758);
                    return true;
                }
            }
        }
        ensureLoaded();
        if (cache != null && cache.get() != null) {
            IntTriple triple = cache.get().get(typeEnum.getFlowKey());
            // Only the group code has to equal the triple's second value; the hit is recorded at
            // once by setting third to 1 and saving the map.
            if (triple != null && typeEnum.getGroupCode() == triple.getSecond()) {
                triple.setThird(1);
                FireBaseConfig.setFireBaseAbCode(AppContext.getContext(), GsonUtils.getGson().toJson(cache.get()));
                ANRTrace.a(20758);
                return true;
            }
        }
        ANRTrace.a(20758);
        return false;
    }

    private static void ensureLoaded() {
        ANRTrace.e(20760);
        try {
            // The outer test skips the lock once a map is held; the inner test stops a second
            // thread that also saw an empty reference from parsing again.
            if (cache == null || cache.get() == null) {
                synchronized (AbTestCache.class) {
                    if (cache == null || cache.get() == null) {
                        String valueString = FireBaseConfig.getFireBaseAbCode(AppContext.getContext());
                        if (!TextUtils.isEmpty(valueString)) {
                            // The TypeToken makes Gson build IntTriple values rather than generic
                            // maps.
                            Map<String, IntTriple> temp = GsonUtils.fromJson6(valueString, new TypeToken<HashMap<String, IntTriple>>() {
                            }.getType());
                            cache = new SoftReference<>(temp);
                        }
                    }
                }
            }
        } finally {
            ANRTrace.a(20760);
        }
    }

    public static void setCache(Map<String, IntTriple> cache) {
        ANRTrace.e(20762);
        // Replaces the held map without persisting it; ensureLoaded keeps using it while the
        // SoftReference still holds it.
        AbTestCache.cache = new SoftReference<>(cache);
        ANRTrace.a(20762);
    }
}
