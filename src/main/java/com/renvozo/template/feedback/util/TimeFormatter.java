/*
 * Converts between epoch timestamps, Dates and strings, with a new SimpleDateFormat for each call.
 * formatTimestamp and formatDate format in the device's default zone. parseTime reads "yyyy-MM-dd
 * HH:mm" as GMT+08 time and returns null when parsing fails.
 */
package com.renvozo.template.feedback.util;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {

	private static final String TAG = TimeFormatter.class.getName();

	/**
	 * 小于13位的时间戳按秒处理，换算为毫秒
	 */
	public static String formatTimestamp(long timestamp) {
		ANRTrace.enter(37109);
		// Example: 1700000000 is below 10^12, so it is multiplied to 1700000000000 milliseconds;
		// 1700000000000 itself is used unchanged.
		if (timestamp < 1000000000000L) {
			timestamp *= 1000L;
		}
		Date date = new Date(timestamp);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String formatted = formatter.format(date);
		ANRTrace.exit(37109);
		return formatted;
	}

	public static String formatDate(Date date) {
		ANRTrace.enter(37107);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String formatted = formatter.format(date);
		ANRTrace.exit(37107);
		return formatted;
	}

	public static Date parseTime(String time) {
		ANRTrace.enter(37108);
		Date date = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
		try {
			// Unparseable text throws here; the exception is caught and logged, and null is
			// returned.
			date = format.parse(time);
		} catch (Exception e) {
			Debug.printThrowable(e);
		}
		ANRTrace.exit(37108);
		return date;
	}
}
