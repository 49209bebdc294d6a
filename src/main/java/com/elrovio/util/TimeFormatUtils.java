/*
 * Turns millisecond values into display strings: a duration as hh:mm:ss, and points in time as
 * Chinese-style or slash-separated dates. The duration path computes hours itself and takes
 * minutes and seconds from one shared UTC "mm:ss" formatter, while each date helper builds a new
 * formatter per call.
 */
package com.elrovio.util;

import com.res.ANRTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting helpers; date formats use the device default time zone.
 */
public class TimeFormatUtils {

    /**
     * Created on first use by formatMinuteSecond and reused afterwards.
     */
    private static SimpleDateFormat timeFormat = null;

    public static String formatDuration(long duration) {
        try {
            ANRTrace.e(2528);
            // Hours come from integer division, so they are not capped at 24. Example: 3,725,000
            // ms gives hour 1, padded to "01", then "02:05" from formatMinuteSecond, yielding
            // "01:02:05".
            int hour = (int) (duration / 1000 / 60 / 60);

            StringBuilder builder = new StringBuilder();
            // Only one zero is ever added, so 100 hours or more print with three digits.
            String s = hour < 10 ? "0" : "";
            return builder.append(s).append(hour).append(":").append(formatMinuteSecond(duration)).toString();
        } finally {
            ANRTrace.a(2528);
        }
    }

    public static String formatDateTimeChinese(long milliSecond) {
        try {
            ANRTrace.e(2530);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            return sdf.format(milliSecond);
        } finally {
            ANRTrace.a(2530);
        }
    }

    /**
     * 获取 yyyy/MM/dd 格式时间
     */
    public static String formatDateChinese(long milliSecond) {
        try {
            ANRTrace.e(2531);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.format(milliSecond);
        } finally {
            ANRTrace.a(2531);
        }
    }

    public static String formatMinuteSecond(long milliSecond) {
        try {
            ANRTrace.e(2529);
            if (timeFormat == null) {
                // mm:ss wraps every hour, which is why formatDuration prepends the hour count
                // separately.
                timeFormat = new SimpleDateFormat("mm:ss", new Locale("en"));
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            // Minutes and seconds come from a date formatted in UTC, so no zone offset shifts
            // the minutes.
            return timeFormat.format(new Date(milliSecond));
        } finally {
            ANRTrace.a(2529);
        }
    }

    public static String formatToday() {
        try {
            ANRTrace.e(2527);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(new Date(System.currentTimeMillis()));
        } finally {
            ANRTrace.a(2527);
        }

    }
}
