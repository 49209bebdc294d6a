/*
 * Holds the names shared with the page-tracking content provider: its authority and URI builder,
 * action names, state and result codes, and extra keys. The authority is derived from the package
 * name on first use and kept in a static field for every later call.
 */
package com.renvozo.library.analytics.core.provider;

import android.content.Context;

public final class ProviderUris {

    private static String authority;

    private static final String URI_FORMAT = "content://%s/%s";

    /**
     * Example: package com.example.app gives com.example.app.analytics.activityTaskProvider; later
     * calls return the cached value whatever context is passed.
     */
    static String getAuthority(Context context) {
        if (authority != null) {
            return authority;
        }
        String packageName = context.getPackageName();
        return (authority = packageName + ".analytics.activityTaskProvider");
    }

    public static String buildUri(Context context, String uri) {
        return String.format(URI_FORMAT, getAuthority(context), uri);
    }

    public static final String ACTION_NOTIFY = "notify";
    public static final String ACTION_RETURN = "return";

    //页面相关操作
    public static final String ACTION_CREATE = "create";
    public static final String ACTION_DESTROY = "destroy";
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";
    //应用崩溃
    public static final String ACTION_CRASH = "crash";

    public static final String ACTION_SET_START_SOURCE = "setStartSource";
    public static final String ACTION_SET_AUTO_EVENT_PARAMS = "setAutoEventParams";

    /**
     * AppAnalyzerImpl returns STATE_ONE after the first page is created or the app goes to the
     * background, STATE_TWO after it comes to the foreground, and STATE_NONE initially and after
     * the last page is destroyed.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public static final int RESULT_ZERO = 0;
    public static final int RESULT_NEGATIVE = -1;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;

    public static final String EXTRA_KEY = "key";

    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_INTENT = "intent";

    public static final String EXTRA_START_SOURCE = "startSource";
    public static final String EXTRA_EVENT = "event";

    public static final String EXTRA_PREV_SIZE = "prevSize";
    public static final String EXTRA_NOW_SIZE = "nowSize";

    public static final String EXTRA_PREV_STATE = "prevState";
    public static final String EXTRA_NOW_STATE = "nowState";

    public static final String EXTRA_APP_CHANGED = "appChanged";

    public static final String EXTRA_SESSION_ID = "sessionId";

    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_DETAIL = "detail";
}
