/*
 * Defines the failure type and error code constants for gid fetching and sends a "gid_get_fail"
 * analytics event built from them. reportFailure creates a fresh EventCollector and subscribes it
 * to the TeemoContext dispatcher when a context instance exists. It then passes the collector an
 * IntentFilterRule whose entries hold the error code, type, retry count and error info as strings.
 */
package com.renvozo.library.analytics.gid;

import com.renvozo.library.analytics.applist.EventCollector;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * Gid 自监控打点
 *
 */
public class GidReporter {
    /**
     * 失败 - 类型
     */
    public static class FailType {
        /**
         * 网络异常
         */
        public static final int TYPE_1 = 1;
        /**
         * 返回失败
         */
        public static final int TYPE_2 = 2;
    }

    /**
     * 失败 - 错误码
     */
    public static class ErrorCode {
        /**
         * 创建http请求失败
         */
        public static final int ERROR_CODE_1001 = 1001; // 创建http请求失败
        /**
         * 操作http请求失败
         */
        public static final int ERROR_CODE_1002 = 1002;
        /**
         * http请求失败
         */
        public static final int ERROR_CODE_1003 = 1003;
        /**
         * 解析服务端返回数据异常
         */
        public static final int ERROR_CODE_1004 = 1004;
        /**
         * 服务器返回数据为空
         */
        public static final int ERROR_CODE_1005 = 1005;
        /**
         * 服务器返回响应码非200
         */
        public static final int ERROR_CODE_1007 = 1007;
        /**
         * gid支持同/异步两种方式获取，gid在timeOut时间内ans未返回，gid获取超时
         */
        public static final int ERROR_CODE_1008 = 1008;
        /**
         * 获取gid过程中，没有读写sdCard的权限
         */
        public static final int ERROR_CODE_1009 = 1009;
    }

    /**
     * 成功/失败 - mix 返回码 + 失败信息
     */
    public static void reportFailure(int errorCode, int type, int retryNum, String errorInfo) {
        ANRTrace.e(52486);
        // A new collector is created on every call, so each report starts from its own collector
        // and subscription.
        EventCollector collector = new EventCollector();
        TeemoContext context = TeemoContext.getInstance();
        // Without a TeemoContext instance the collector is left unsubscribed, yet trackEvent is
        // still called on it below.
        if (context != null) {
            context.getDispatcher().subscribeInfoEvents(collector);
        }
        // Numeric values go through String.valueOf, so error code 1003 with type 1 and retry 2
        // becomes the entries "1003", "1", "2"; errorInfo is passed unchanged. The leading 2, 1,
        // 0L and 0 arguments are the same for every failure report.
        collector.trackEvent(new IntentFilterRule(
                2,
                1,
                "gid_get_fail",
                0L,
                0,
                new IntentFilterRule.RuleEntry("error_code", String.valueOf(errorCode)),
                new IntentFilterRule.RuleEntry("type", String.valueOf(type)),
                new IntentFilterRule.RuleEntry("retry_num", String.valueOf(retryNum)),
                new IntentFilterRule.RuleEntry("error_info", errorInfo)
        ));
        ANRTrace.a(52486);
    }
}
