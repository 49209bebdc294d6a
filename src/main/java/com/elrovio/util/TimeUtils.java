/*
 * Helpers that turn a millisecond time into a UTC date string or a local compact timestamp string,
 * and map a float score to an integer level.
 */
package com.elrovio.util;

import com.res.ANRTrace;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/*
 * 时间相关工具类
 */
public class TimeUtils {

    /** 日期字符串的格式化实例（yyyy-MM-dd）  */
    private static DateFormat createDateFormat() {
        ANRTrace.e(4033);
        // A new instance is made per call, so no SimpleDateFormat is shared between threads. GMT
        // makes formatDate(0) return "1970-01-01" on any device.
        DateFormat result = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        result.setTimeZone(TimeZone.getTimeZone("GMT"));
        ANRTrace.a(4033);
        return result;
    }

    /**
     * 对时间戳进行日期(yyyy-MM-dd)的格式化
     *
     * @param timeStamp  要格式化的时间戳
     * @return  日期(yyyy-MM-dd)
     */
    public static String formatDate(long timeStamp) {
        ANRTrace.e(4032);
        DateFormat format = TimeUtils.createDateFormat();
        String result = format.format(timeStamp);
        ANRTrace.a(4032);
        return result;
    }

    /**
     * 根据正浮点数分数获取等级
     * @param score  分数
     * @return  等级
     */
    public static int levelFromScore(float score) {
        ANRTrace.e(4035);
        int level;

        if (score < 5) {
            // Half-point steps: 3.2 gives 6 and 4.9 gives 9. The cast truncates toward zero, so
            // -0.3 gives 0.
            level = (int) (score / 0.5); /* (5 / 0.5) = 10个等级  */
        } else if (score < 10) {
            // Whole-point steps from 10: 5.0 gives 10, 7.5 gives 12 and 9.9 gives 14. NaN fails
            // both tests and gets 15.
            level = (int) ((score - 4) / 1 + 9);
        } else {
            level = 15;
        }
        ANRTrace.a(4035);
        return level;
    }

    public static String formatTimestamp(long timeStamp) {
        ANRTrace.e(4034);
        // Uses the device's default time zone and locale, giving 17 digits from year to
        // milliseconds with no separators.
        String result = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(timeStamp));
        ANRTrace.a(4034);
        return result;
    }
}
