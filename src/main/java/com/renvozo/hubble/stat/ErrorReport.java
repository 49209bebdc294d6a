/*
 * Builds error records and hands them to HubbleImpl.notifyPluginInfo. Ordinary exceptions are sent
 * as kind 1 at most once per process, and fatal ones as kind 2 with a stack trace on every call.
 */
package com.renvozo.hubble.stat;

import com.renvozo.hubble.HubbleImpl;
import com.renvozo.hubble.log.NetUtils;

import org.json.JSONObject;

public class ErrorReport {
    /**
     * 异常种类
     */
    public int kind;

    /**
     * 异常类名
     */
    public String exceptionName;
    /**
     * 异常message
     */
    public String message;
    /**
     * 异常信息
     */
    public String stackTrace;

    /**
     * Static and never reset here, so after the first reportException every later call returns
     * early.
     */
    public static boolean reported = false;

    public static void reportException(Throwable t) {
        if (reported) {
            // 每次进程生命周期上报一次
            return;
        }
        reported = true;

        ErrorReport report = new ErrorReport();
        report.kind = 1;
        // A null throwable still produces a kind 1 report, with name and message left null.
        if (t != null) {
            report.exceptionName = t.getClass().getSimpleName();
            report.message = t.getMessage();
        }
        HubbleImpl.notifyPluginInfo(report);
    }

    public JSONObject toJson() {
        // 暂不定义
        return new JSONObject();
    }

    public static void reportFatal(Throwable throwable) {
        ErrorReport report = new ErrorReport();
        report.kind = 2;
        report.exceptionName = throwable.getClass().getSimpleName();
        report.message = throwable.getMessage();
        report.stackTrace = NetUtils.getStackTraceString(throwable);
        HubbleImpl.notifyPluginInfo(report);
    }
}
