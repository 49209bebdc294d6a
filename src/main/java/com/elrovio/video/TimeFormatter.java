/*
 * Turns a millisecond position into clock text such as "02:05" or "01:02:05". formatTime splits
 * the position and formats it, and the two fixed-format helpers call it. formatPattern and
 * formatDuration switch to the hour form from one hour (3,600,000 ms) up. Callers use
 * DEFAULT_INSTANCE, since the constructor is private.
 */
package com.elrovio.video;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {
    @NonNull
    public static final String FORMAT_MM_SS = "%02d:%02d";
    @NonNull
    public static final String FORMAT_HH_MM_SS = "%02d:%02d:%02d";
    private static final long SECONDS_PER_HOUR = 3600L;

    @NonNull
    public final String formatPattern(long position) {
        ANRTrace.begin(26779);
        // Whole seconds are compared, so 3,599,999 ms still gets the minutes form and 3,600,000 ms
        // the hours form.
        String pattern = (int) (position / 1000) >= 3600L ? FORMAT_HH_MM_SS : FORMAT_MM_SS;
        ANRTrace.end(26779);
        return pattern;
    }

    @NonNull
    public final String formatTime(@NonNull String pattern, long position) {
        ANRTrace.begin(26780);
        // Negative positions format as zero.
        position = position < 0 ? 0L : position;
        int totalSeconds = (int) (position / 1000);

        // For 3,725,000 ms: 3725 s gives second 5, minute 2 and hour 1.
        int second = totalSeconds % 60;
        int minute = totalSeconds / 60 % 60;
        int hour = totalSeconds / 3600;
        String timeString;
        if (Intrinsics.areEqual("%02d:%02d", pattern)) {
            // Minutes wrap at 60 here and hours are dropped, so 3,725,000 ms prints "02:05".
            timeString = String.format(pattern, minute, second);
            ANRTrace.end(26780);
            return timeString;
        }
        if (Intrinsics.areEqual("%02d:%02d:%02d", pattern)) {
            timeString = String.format(pattern, hour, minute, second);
            ANRTrace.end(26780);
            return timeString;
        }
        // Any other pattern receives hour, minute and second in that order, and an empty or null
        // pattern falls back to the hours form. String.format uses the default locale.
        String usePattern = pattern;
        if (TextUtils.isEmpty(pattern)) {
            usePattern = TimeFormatter.FORMAT_HH_MM_SS;
        }
        timeString = String.format(usePattern, hour, minute, second);
        ANRTrace.end(26780);
        return timeString;
    }

    @NonNull
    public final String formatMinutesSeconds(long position) {
        ANRTrace.begin(26776);
        String timeString = formatTime(FORMAT_MM_SS, position);
        ANRTrace.end(26776);
        return timeString;
    }

    @NonNull
    public final String formatHoursMinutesSeconds(long position) {
        ANRTrace.begin(26777);
        String timeString = formatTime(FORMAT_HH_MM_SS, position);
        ANRTrace.end(26777);
        return timeString;
    }

    @NonNull
    public final String formatDuration(long position) {
        ANRTrace.begin(26778);
        // Tests the raw position before formatTime clamps it, so a negative one takes the minutes
        // form and prints "00:00".
        String timeString = (int) (position / 1000) >= 3600L ? formatHoursMinutesSeconds(position) : formatMinutesSeconds(position);
        ANRTrace.end(26778);
        return timeString;
    }

    private TimeFormatter() {
        super();
    }

    public static final TimeFormatter DEFAULT_INSTANCE;

    static {
        ANRTrace.begin(26781);
        DEFAULT_INSTANCE = new TimeFormatter();
        ANRTrace.end(26781);
    }
}
