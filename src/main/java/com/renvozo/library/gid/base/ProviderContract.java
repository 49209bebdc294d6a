package com.renvozo.library.gid.base;

import android.content.Context;

/**
 * 约束URI，参数名，URI参数名。
 */
public final class ProviderContract {
    private static final String URI_FORMAT = "content://%s/%s";

    /**
     * Filled lazily without synchronization; threads racing the first call with the same package
     * compute equal strings.
     */
    private static String authority;

    public static final String NOTIFY = "notify";
    public static final String RETURN = "return";
    public static final String CREATE = "create";
    public static final String DESTROY = "destroy";
    public static final String START = "start";
    public static final String STOP = "stop";
    public static final String CRASH = "crash";

    public static final String SET_START_SOURCE = "setStartSource";
    public static final String SET_AUTO_EVENT_PARAMS = "setAutoEventParams";

    /**
     * Numeric event codes carried in the "key" query parameter of the notify URI;
     * AppLifecycleMonitor reacts only to START and STOP.
     */
    public static final int EVENT_CREATE = 101;
    public static final int EVENT_START = 102;
    public static final int EVENT_STOP = 103;
    public static final int EVENT_CRASH = 104;

    public static final String APP_CHANGED = "appChanged";
    /**
     * These values equal AppStateAnalyzer's STATE_IDLE, STATE_BACKGROUND and STATE_FOREGROUND.
     */
    public static final int STATE_IDLE_CODE = 0;
    public static final int STATE_BACKGROUND_CODE = 1;
    public static final int STATE_FOREGROUND_CODE = 2;

    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = -1;

    /**
     * Query parameter name; ActivityTaskNotifier puts "pid:id" here, while AppLifecycleMonitor
     * parses an event code from it.
     */
    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final String INTENT = "intent";
    public static final String START_SOURCE = "startSource";
    public static final String EVENT = "event";
    public static final String SESSION_ID = "sessionId";
    public static final String TIME = "time";
    public static final String NOW_SIZE = "nowSize";
    public static final String PREV_SIZE = "prevSize";
    public static final String NOW_STATE = "nowState";
    public static final String PREV_STATE = "prevState";

    public static final String SUMMARY = "summary";
    public static final String DETAIL = "detail";

    public static String getAuthority(Context context) {
        if (authority != null) {
            return authority;
        }
        String packageName = context.getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append(packageName).append(".gid.activityTaskProvider");
        authority = builder.toString();
        return authority;
    }

    public static String buildUri(Context context, String taskName) {
        return String.format(URI_FORMAT, getAuthority(context), taskName);
    }
}
