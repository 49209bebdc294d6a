/*
 * Exposes two event-name strings as public static fields, assigned in a static initializer
 * bracketed by ANRTrace enter and exit calls.
 */
package com.renvozo.library.gid.cache;

import com.res.ANRTrace;

public class GidEvents {
    public static String mdidChangedEvent;
    public static String gidInfoChangedEvent;

    static {
        ANRTrace.enter(49908);
        mdidChangedEvent = "MDID_CHANGED_EVENT";
        gidInfoChangedEvent = "GID_INFO_CHANGED_EVENT";
        ANRTrace.exit(49908);
    }
}
