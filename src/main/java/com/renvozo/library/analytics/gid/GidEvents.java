/*
 * Holds the event names and the broadcast action string used for gid change notifications; the
 * fields are plain public statics set once in the static initializer, inside an ANRTrace section.
 */
package com.renvozo.library.analytics.gid;

import com.res.ANRTrace;

/**
 * Gid广播事件列表
 *
 */
public class GidEvents {

    public static String EVENT_MDID_CHANGED;

    public static String EVENT_GID_INFO_CHANGED;

    /**
     * 监听 {@link GidInfo} 变更广播的 ACTION
     */
    public static String ACTION_GID_INFO_CHANGED;

    static {
        ANRTrace.e(52484);
        EVENT_MDID_CHANGED = "T_MDID_CHANGED_EVENT";
        EVENT_GID_INFO_CHANGED = "T_GID_INFO_CHANGED_EVENT";
        ACTION_GID_INFO_CHANGED = "com.renvozo.library.analytics.gid.GID_INFO_CHANGED";
        ANRTrace.a(52484);
    }
}
