/*
 * Creates one TagLogger tagged "HLog" during class initialization and exposes it through the
 * public static field and through getLogger, which reads that field.
 */
package com.renvozo.hubble.log;

import com.renvozo.library.log.TagLogger;
import com.res.ANRTrace;

public class LoggerHolder {
    private static final String TAG = "HLog";
    public static TagLogger logger;

    static {
        ANRTrace.e(195);
        logger = new TagLogger();
        logger.setTag(TAG);
        ANRTrace.a(195);
    }

    public static TagLogger getLogger() {
        ANRTrace.e(194);
        TagLogger tagLogger = logger;
        ANRTrace.a(194);
        return tagLogger;
    }
}
