/*
 * Wraps a ReportCallback so SDK code can send analytics events as a map, a single key-value pair
 * or JSON, each method forwarding straight to the matching callback method. Two helpers build
 * fixed events: an EGL error code sent in hex, and an engine-size error that bundles a position
 * with the stored traceId and the callback's session id. Until setTraceId is called, that traceId
 * is sent as null.
 */
package com.renvozo.library.camera.statistics2;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 事件上报
 */
public class EventReporter {

    public static final String STAGE_RELEASE = "release";
    public static final String STAGE_PREPARE = "prepare";
    public static final String GET_MASTER_ENGINE = "getMasterEngine";
    public static final String GET_PRE_ENGINE = "getPreEngine";
    public static final String GET_NEXT_ENGINE = "getNextEngine";

    public static final String GET_CURR_ENGINE = "getCurrEngine";

    private static final String EVENT_EGL_ERROR = "event_name_egl_error";
    private static final String EGL_ERROR = "egl_error";
    private static final String EVENT_ENGINE_SIZE_ERROR = "event_name_engine_size_error";

    /**
     * 上报回调
     */
    private final ReportCallback reporter;
    /**
     * Read only by reportEngineSizeError; stays null until setTraceId is called.
     */
    private String traceId;

    public EventReporter(@NonNull ReportCallback reporter) {
        this.reporter = reporter;
    }

    protected ReportCallback getReporter() {
        // Exposes the callback to subclasses without letting them replace it, since the field is
        // final.
        ANRTrace.begin(46371);
        ReportCallback callback = reporter;
        ANRTrace.end(46371);
        return callback;
    }

    /**
     * 设置随引擎尺寸错误一起上报的traceId
     */
    public void setTraceId(String traceId) {
        ANRTrace.begin(46365);
        this.traceId = traceId;
        ANRTrace.end(46365);
    }

    /**
     * 埋点上报使用Map
     */
    public void reportMap(String eventName, Map<String, String> attributes) {
        ANRTrace.begin(46370);
        reporter.onReport(eventName, attributes);
        ANRTrace.end(46370);
    }

    /**
     * 使用key-value对格式上报
     */
    public void reportError(String eventName, String key, String value) {
        ANRTrace.begin(46368);
        reporter.onReportError(eventName, key, value);
        ANRTrace.end(46368);
    }

    /**
     * 使用json格式上报
     *
     * @param eventCategory category
     * @param attributes    json格式
     * @param eventName     事件名称
     */
    public void reportJson(String eventCategory, JSONObject attributes, String eventName) {
        ANRTrace.begin(46369);
        reporter.onReportJson(eventCategory, attributes, eventName);
        ANRTrace.end(46369);
    }

    public void reportEglError(int sdkCode) {
        ANRTrace.begin(46367);
        // The code is sent in lower-case hex without a prefix, e.g. 255 becomes "ff".
        reporter.onReportError(EVENT_EGL_ERROR, EGL_ERROR, Integer.toHexString(sdkCode));
        ANRTrace.end(46367);
    }

    /**
     * 上报引擎尺寸错误
     */
    public void reportEngineSizeError(String position) {
        ANRTrace.begin(46366);
        // Goes through reportMap, so it reaches the callback's onReport like any other map event;
        // the session id is fetched from the callback on each call.
        Map<String, String> attribute = new HashMap<>(4);
        attribute.put("position", position);
        attribute.put("traceId", traceId);
        attribute.put("sessionId", reporter.getSessionId());
        reportMap(EVENT_ENGINE_SIZE_ERROR, attribute);
        ANRTrace.end(46366);
    }

    /**
     * 上报回调
     */
    public interface ReportCallback {
        /**
         * 获取上报的SessionId
         */
        String getSessionId();

        /**
         * 单个Key-Value上报
         */
        void onReportError(String eventName, String key, String value);

        /**
         * Json格式上报
         */
        void onReportJson(String eventCategory, JSONObject attributes, String eventName);

        /**
         * Map格式上报
         */
        void onReport(String eventName, Map<String, String> attributes);
    }
}
