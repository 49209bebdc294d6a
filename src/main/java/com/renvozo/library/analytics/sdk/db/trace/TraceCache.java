/*
 * Keeps one trace record per model id in a bounded, insertion-ordered map and publishes the
 * records as a cached JSON array string, where each record may be read only a limited number of
 * times. Each read through getCachedJson raises a shared pending counter. Each mutation (putTrace,
 * removeKeys, clear, flush) ends in rebuildJson, which charges that counter against every record's
 * limit, drops exhausted records, resets the counter and regenerates the string. All state is
 * static, and every public method takes the class lock.
 */
package com.renvozo.library.analytics.sdk.db.trace;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.app.util.RandomStringUtil;
import com.res.ANRTrace;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 事件的埋点信息缓存在内存中
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TraceCache {

    /**
     * 私有构造函数
     */
    private TraceCache () {
        // Throws even when reached by reflection, so the class is only used through its static
        // members.
        throw new UnsupportedOperationException();
    }

    private static final int DEFAULT_LIMIT = 1000;
    /**
     * Goes between the old and new text when putTrace appends, so one info string can hold several
     * pieces.
     */
    private static final char FIELD_SEPARATOR = (char) 0x07;
    /**
     * Cap on distinct model ids, checked only when putTrace adds a new key; updates and
     * replacements of an existing key never evict.
     */
    private static final int MAX_ENTRIES = 200;

    // 按业务标识缓存的埋点信息
    private static final LinkedHashMap<String, TraceInfo> traceCache;

    // 缓存 json
    private static volatile String cachedJson;

    /**
     * Reads of cachedJson not yet charged to the records' limits; raised in getCachedJson and set
     * back to zero at the end of each rebuildJson.
     */
    private static volatile int pendingCount;

    static {
        ANRTrace.enter(54332);
        traceCache = new LinkedHashMap<>(32);
        cachedJson = null;
        pendingCount = 0;
        ANRTrace.exit(54332);
    }

    public static void flush() {
        ANRTrace.enter(54330);
        try {
            synchronized (TraceCache.class) {
                rebuildJson();
            }
        } finally {
            ANRTrace.exit(54330);
        }
    }

    /**
     * Returns how many records were dropped; the rebuild leaves cachedJson as an empty JSON array
     * and discards pending reads.
     */
    public static int clear() {
        ANRTrace.enter(54326);
        int size;
        try {
            synchronized (TraceCache.class) {
                size = traceCache.size();
                traceCache.clear();
                rebuildJson();
            }
        } finally {
            ANRTrace.exit(54326);
        }
        return size;
    }

    /**
     * Returns how many of the given ids were present, and an id repeated in the arguments counts
     * once. The rebuild runs even when nothing matched, so pending reads are still charged.
     */
    public static int removeKeys(String... models) {
        ANRTrace.enter(54325);
        int removed = 0;
        try {
            synchronized (TraceCache.class) {
                for (String modelId : models) {
                    if (traceCache.containsKey(modelId)) {
                        traceCache.remove(modelId);
                        removed++;
                    }
                }
                rebuildJson();
            }
        } finally {
            ANRTrace.exit(54325);
        }
        return removed;
    }

    /**
     * 生成trace id
     */
    private static String generateTraceId() {
        // Hashes millisecond time and random text to an MD5 hex string, so each new record gets a
        // distinct id. With a context the Android id plus 16 random characters are used; without
        // one, 24 random characters.
        ANRTrace.enter(54331);
        TeemoContext context = TeemoContext.getInstance();
        if (context != null) {
            Context ctx = context.getContext();
            if (ctx != null) {
                String androidId = DeviceUtil.DeviceIds.getAndroidId(ctx, "null");
                String traceId = String.format(Locale.getDefault(), "%d_%s_%s", System.currentTimeMillis(),
                        androidId, RandomStringUtil.randomAlphanumeric(16));
                String md5 = Md5Util.md5HexString(traceId);
                ANRTrace.exit(54331);
                return md5;
            }
        }
        String traceId = String.format(Locale.getDefault(), "%d_%s", System.currentTimeMillis(), RandomStringUtil.randomAlphanumeric(24));
        String md5 = Md5Util.md5HexString(traceId);
        ANRTrace.exit(54331);
        return md5;
    }

    /**
     * Caller must hold the class lock. Each limit is reduced by all reads since the last rebuild:
     * a limit of 3 with pendingCount 5 becomes -2 and the record is removed, while 1000 becomes
     * 995 and stays. A record whose toJson returns null stays in the map but is left out of the
     * array.
     */
    private static void rebuildJson() {
        ANRTrace.enter(54327);
        JsonArray jsonArray = new JsonArray();
        List<String> toRemove = new LinkedList<>();
        for (Map.Entry<String, TraceInfo> infoEntry : traceCache.entrySet()) {
            TraceInfo traceInfo = infoEntry.getValue();
            if (traceInfo == null) {
                toRemove.add(infoEntry.getKey());
                continue;
            }
            traceInfo.limit -= pendingCount;
            if (traceInfo.limit <= 0) {
                if (AnalyticsLog.getLevel() < 4) {
                    AnalyticsLog.debug("Trace","trace info delete for overflow :"+traceInfo);
                }
                toRemove.add(infoEntry.getKey());
                continue;
            }
            JsonObject json = traceInfo.toJson();
            if (json == null) {
                continue;
            }
            jsonArray.add(json);
        }
        // Removal waits for this second loop because removing from the map while iterating its
        // entry set would throw ConcurrentModificationException.
        for (String key : toRemove) {
            traceCache.remove(key);
        }
        pendingCount = 0;
        cachedJson = jsonArray.toString();
        if (AnalyticsLog.getLevel() < 4) {
            AnalyticsLog.debug("Trace", "trace info new :"+cachedJson);
        }
        ANRTrace.exit(54327);
    }

    private static int getDefaultLimit() {
        ANRTrace.enter(54324);
        ANRTrace.exit(54324);
        return DEFAULT_LIMIT;
    }

    /**
     * 获取缓存中拷贝
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static LinkedHashMap<String, TraceInfo> copyCache() {
        // Shallow copy: the map is new but holds the same TraceInfo objects, so changing them
        // outside the lock changes the cached records.
        ANRTrace.enter(54328);
        LinkedHashMap<String, TraceInfo> map;
        try {
            synchronized (TraceCache.class) {
                map = new LinkedHashMap<>(traceCache);
            }
        } finally {
            ANRTrace.exit(54328);
        }
        return map;
    }

    public static String getCachedJson() {
        ANRTrace.enter(54329);
        String str;
        try {
            synchronized (TraceCache.class) {
                // Counts this read against every record, but the cost is applied at the next
                // rebuild, so the string returned can still list records that will be dropped
                // then. Returns null until the first rebuild.
                pendingCount++;
                str = cachedJson;
            }
        } finally {
            ANRTrace.exit(54329);
        }
        return str;
    }

    /**
     * 记录缓存中的内容。
     *
     * @param model      业务标识
     * @param from       触发来源
     * @param info       埋点信息
     * @param isUpdate   是否更新已有的信息
     * @param updateType 更新的方式
     */
    public static void putTrace(String model, String from, String info, boolean isUpdate, int updateType) {
        ANRTrace.enter(54323);
        try {
            synchronized (TraceCache.class) {
                TraceInfo traceInfo = traceCache.get(model);
                if (traceInfo != null) {
                    if (isUpdate) {
                        // Append and replace both keep the record's trace id and remaining limit;
                        // any type other than UPDATE_TYPE_APPEND replaces.
                        switch (updateType) {
                            case TraceInfo.UPDATE_TYPE_APPEND:
                                // 追加信息
                                traceInfo.from = from;
                                traceInfo.info += FIELD_SEPARATOR + info;
                                break;
                            default:
                                // 替换信息
                                traceInfo.from = from;
                                traceInfo.info = info;
                                break;
                        }
                    } else {
                        if (AnalyticsLog.getLevel() < 4) {
                            AnalyticsLog.debug("Trace", "modelId=" + model + " and from " + from + " replace without end");
                        }
                        // The old record is discarded for a new one with a fresh trace id and full
                        // limit; putting to an existing key keeps its original place in the
                        // insertion order.
                        traceInfo = new TraceInfo(generateTraceId(), model, from, info, getDefaultLimit() + pendingCount);
                    }
                } else {
                    if (traceCache.size() >= MAX_ENTRIES) {
                        // 缓存已满时移除最早加入的一条
                        traceCache.remove(traceCache.entrySet().iterator().next().getKey());
                    }
                    // Adding pendingCount offsets the subtraction in the rebuildJson call below:
                    // with 4 pending reads the limit starts at 1004 and ends at 1000, so a new
                    // record is not charged for reads made before it existed.
                    traceInfo = new TraceInfo(generateTraceId(), model, from, info, getDefaultLimit() + pendingCount);
                }
                traceCache.put(model, traceInfo);
                rebuildJson();
            }
        } finally {
            ANRTrace.exit(54323);
        }
    }

}
