/*
 * Compares two long timestamps between paired ANRTrace enter and exit calls.
 */
package com.renvozo.hwbusinesskit.core.utils;

import com.res.ANRTrace;

public class DateUtil {
    //返回1表示参数1日期在参数2之后
    public static int compareTimestamp(long time1, long time2) {
        try {
            ANRTrace.enter(61121);
            // Yields -1, 0 or 1, e.g. compareTimestamp(5, 3) returns 1.
            return Long.compare(time1, time2);
        } finally {
            ANRTrace.exit(61121);
        }
    }
}
