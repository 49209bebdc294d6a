/*
 * Holds one TagLogger shared by the download and HTTP classes and builds a per-thread prefix for
 * log lines.
 */
package app.download.store;

import com.renvozo.library.log.TagLogger;
import com.res.ANRTrace;

public class LogHelper {

    public final static TagLogger logger;

    static {
        ANRTrace.e(56063);
        logger = new TagLogger();
        ANRTrace.a(56063);
    }

    /**
     * For a thread whose id is 12, this returns "[Thread-12]".
     */
    public static String getThreadTag() {
        ANRTrace.e(56062);
        StringBuilder builder = new StringBuilder();
        builder.append("[Thread-");

        builder.append(Thread.currentThread().getId());
        builder.append("]");
        ANRTrace.a(56062);
        return builder.toString();
    }
}
