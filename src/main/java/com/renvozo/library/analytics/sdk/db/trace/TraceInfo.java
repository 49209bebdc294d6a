/*
 * Holds one trace record: model id, source and info text, plus a trace id and a count of remaining
 * uses. It converts the record to JSON and to and from ContentValues. toJson exposes only four
 * fields, while toContentValues and fromContentValues carry all seven fields under the same keys,
 * so a record survives a round trip. getMaxLimit reads a configured limit from the tracker once
 * and caches it, and consumeLimit spends one use.
 */
package com.renvozo.library.analytics.sdk.db.trace;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.JsonObject;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

/**
 * 用于存储事件的埋点信息，包括业务标识临时缓存在内存中的数据
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TraceInfo {

    /**
     * 更新数据
     */
    public static final int UPDATE_TYPE_REPLACE = 1;
    /**
     * 追加数据
     */
    public static final int UPDATE_TYPE_APPEND = 1 << 1;

    /**
     * TraceCache sets this to a fresh MD5 hex string when it creates a record and keeps it across
     * appends and replacements.
     */
    public String traceId;
    /**
     * 业务模块
     */
    public String modelId;
    /**
     * 触发来源
     */
    public String from;
    /**
     * 每个业务携带的信息
     */
    public String info;
    /**
     * 消耗次数限制
     */
    public int limit;
    /**
     * 是否为更新操作
     */
    public boolean isUpdate;
    /**
     * 更新的方式 type ，追加 或者 单独替换
     */
    public int infoUpdateType;

    /**
     * 默认数量限制
     */
    public static final int DEFAULT_LIMIT = 300;

    private static final String KEY_TRACE_ID = "trace_id";
    private static final String KEY_MODEL_ID = "model_id";
    private static final String KEY_FROM = "from";
    private static final String KEY_INFO = "info";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_IS_UPDATE = "is_update";
    private static final String KEY_INFO_UPDATE_TYPE = "info_update_type";

    public static final int MAX_TRACE_COUNT = 100;

    public static final int MAX_FAILURE_COUNT = 5;

    /**
     * 不进行更新操作的属性
     *
     * @param trackId   一次上传操作的唯一标识
     * @param modelId   业务标识
     * @param from      触发来源标识
     * @param info      埋点事件数据
     * @param limit     消耗次数
     */
    public TraceInfo(String trackId, String modelId, String from, String info, final int limit) {
        traceId = trackId;
        this.modelId = modelId;
        this.from = from;
        this.info = info;
        this.limit = limit;
        // Records built with this constructor always start as non-updates with type
        // UPDATE_TYPE_REPLACE.
        this.isUpdate = false;
        this.infoUpdateType = UPDATE_TYPE_REPLACE;
    }

    /**
     * 需要更新操作的参数
     *
     * @param trackId   一次上传操作的唯一标识
     * @param modelId   业务标识
     * @param from      触发来源标识
     * @param info      埋点事件数据
     * @param limit     消耗次数
     * @param isUpdate  是否是更新操作
     * @param infoUpdateType 更新的方式
     */
    public TraceInfo(String trackId, String modelId, String from, String info, int limit, boolean isUpdate, int infoUpdateType) {
        this.traceId = trackId;
        this.modelId = modelId;
        this.from = from;
        this.info = info;
        this.limit = limit;
        this.isUpdate = isUpdate;
        this.infoUpdateType = infoUpdateType;
    }

    /**
     * 从ContentValues类型数据读取数据
     *
     * @param contentValues  包含 各种数据属性的类容值
     * @return  TraceInfo
     */
    public static TraceInfo fromContentValues(@NonNull ContentValues contentValues) {
        // Reads back the keys toContentValues writes and passes the values unchanged to the
        // seven-argument constructor.
        ANRTrace.enter(54432);
        if (contentValues == null) {
            ANRTrace.exit(54432);
            return null;
        }
        String traceId = contentValues.getAsString(KEY_TRACE_ID);
        String modelId = contentValues.getAsString(KEY_MODEL_ID);
        String from = contentValues.getAsString(KEY_FROM);
        String info = contentValues.getAsString(KEY_INFO);
        int limit = contentValues.getAsInteger(KEY_LIMIT);
        boolean isUpdate = contentValues.getAsBoolean(KEY_IS_UPDATE);
        // The update type is read back from its own key, which toContentValues always writes.
        int infoUpdateType = contentValues.getAsInteger(KEY_INFO_UPDATE_TYPE);
        TraceInfo traceInfo = new TraceInfo(traceId, modelId, from, info, limit, isUpdate, infoUpdateType);
        ANRTrace.exit(54432);
        return traceInfo;
    }

    /**
     * -1 marks the value as not loaded yet; getMaxLimit returns any value of zero or more as is.
     */
    private static int cachedMaxLimit;

    static {
        ANRTrace.enter(54433);
        cachedMaxLimit = -1;
        ANRTrace.exit(54433);
    }

    /**
     * 获取最大的存储次数，取到配置后缓存，未取到时返回默认值
     */
    public static int getMaxLimit() {
        ANRTrace.enter(54431);
        if (cachedMaxLimit >= 0) {
            ANRTrace.exit(54431);
            return cachedMaxLimit;
        }
        // Without a context or tracker this returns 300 and caches nothing, so a later call can
        // still pick up the configured value.
        TeemoContext context = TeemoContext.getInstance();
        if (context == null || context.getTracker() == null) {
            ANRTrace.exit(54431);
            return DEFAULT_LIMIT;
        }
        // 300 is passed to the tracker as its default. A negative result is not treated as cached
        // by the check above, so it is fetched again on the next call.
        cachedMaxLimit = context.getTracker().getTraceInfoNum(DEFAULT_LIMIT);
        ANRTrace.exit(54431);
        return cachedMaxLimit;
    }

    /**
     * Limit and update flags stay out of the JSON. On any exception this logs and returns null,
     * and TraceCache.rebuildJson then leaves the record out of the array.
     */
    public JsonObject toJson() {
        ANRTrace.enter(54429);
        JsonObject json;
        try {
            json = new JsonObject();
            json.addProperty(KEY_TRACE_ID, traceId);
            json.addProperty(KEY_MODEL_ID, modelId);
            json.addProperty(KEY_FROM, from);
            json.addProperty(KEY_INFO, info);
        } catch (Exception e) {
            AnalyticsLog.error("Trace", "error - flush json object" + modelId);
            ANRTrace.exit(54429);
            return null;
        }
        ANRTrace.exit(54429);
        return json;
    }

    /**
     * 消耗一次次数限制
     * @return boolean 是否还有剩余次数
     */
    public boolean consumeLimit() {
        ANRTrace.enter(54427);
        // Pre-decrement: a limit of 1 becomes 0 and returns false, and a limit of 2 becomes 1 and
        // returns true. Further calls keep going below zero.
        --limit;
        boolean hasRemaining = limit > 0;
        ANRTrace.exit(54427);
        return hasRemaining;
    }

    public ContentValues toContentValues() {
        ANRTrace.enter(54430);
        // Stores limit as well, so a restored record keeps its remaining uses.
        ContentValues values = new ContentValues();
        values.put(KEY_TRACE_ID, traceId);
        values.put(KEY_MODEL_ID, modelId);
        values.put(KEY_FROM, from);
        values.put(KEY_INFO, info);
        values.put(KEY_LIMIT, limit);
        // The update flag and the update type are stored under separate keys.
        values.put(KEY_IS_UPDATE, isUpdate);
        values.put(KEY_INFO_UPDATE_TYPE, infoUpdateType);
        ANRTrace.exit(54430);
        return values;
    }

    @Override
    public String toString() {
        // TraceCache logs this when a record is dropped; it prints every field, including the full
        // info text.
        ANRTrace.enter(54428);
        final StringBuilder sb = new StringBuilder("TraceInfo{");
        sb.append("traceId='").append(traceId).append('\'');
        sb.append(", modelId='").append(modelId).append('\'');
        sb.append(", from='").append(from).append('\'');
        sb.append(", info='").append(info).append('\'');
        sb.append(", limit=").append(limit).append('\'');
        sb.append(", isUpdate=").append(isUpdate).append('\'');
        sb.append(", infoUpdateType=").append(infoUpdateType);
        sb.append('}');
        String stringBuilder = sb.toString();
        ANRTrace.exit(54428);
        return stringBuilder;
    }
}
