/*
 * Converts an ISO 8601-style duration string into an approximate day count: after uppercasing and
 * checking for the leading P, each of the year, month, week and day patterns adds its first match
 * at 365, 30, 7 and 1 days per unit. Null or empty input, a missing P, or any thrown error returns
 * defaultValue.
 */
package com.elrovio.util

import com.renvozo.library.util.Debug.Debug
import java.util.Locale
import java.util.regex.Pattern

object ISO8061Period {
    // P1Y2M3WT4H5D
    // 年，月，周，日，时
    private val yearPattern by lazy {
        Pattern.compile("\\d+Y")
    }
    private val monthPattern by lazy {
        Pattern.compile("\\d+M")
    }
    private val weekPattern by lazy {
        Pattern.compile("\\d+W")
    }
    private val dayPattern by lazy {
        Pattern.compile("\\d+D")
    }

    fun parseDays(from: String?, defaultValue: Int): Int {
        try {
            if (!from.isNullOrEmpty()) {
                // Uppercasing lets lowercase units such as 1y match the uppercase patterns.
                var str = from.uppercase(Locale.getDefault())
                if (str.startsWith("P", true)) {
                    var days = 0
                    // 年
                    var matcher = yearPattern.matcher(str)
                    // find takes only the first match, so P1Y2Y counts one year.
                    if (matcher.find()) {
                        val day = matcher.group()
                        if (day.isNotEmpty()) {
                            // The digits come from \d+, but toInt can still throw on numbers too
                            // long for Int, and the catch then yields defaultValue.
                            val year = day.replace("Y", "").toInt()
                            days += 365 * year
                        }
                    }

                     matcher = monthPattern.matcher(str)
                    if (matcher.find()) {
                        val day = matcher.group()
                        if (day.isNotEmpty()) {
                            val month = day.replace("M", "").toInt()
                            days += 30 * month
                        }
                    }

                    matcher = weekPattern.matcher(str)
                    if (matcher.find()) {
                        val day = matcher.group()
                        if (day.isNotEmpty()) {
                            val week = day.replace("W", "").toInt()
                            days += 7 * week
                        }
                    }
                    // 只考虑天，周，月，年
                    val leftDayPart = str
                    matcher = dayPattern.matcher(leftDayPart)
                    if (matcher.find()) {
                        val tempDay = matcher.group()
                        if (tempDay.isNotEmpty()) {
                            days += tempDay.replace("D", "").toInt()
                        }
                    }
                    // Worked example: P1Y2M3W4D gives 365 + 60 + 21 + 4 = 450; a bare P returns 0
                    // rather than defaultValue.
                    return days
                }
            }
        } catch (e: Throwable) {
            // Errors stop here, and control falls through to return defaultValue.
            Debug.q(e)
        }
        return defaultValue
    }
}
