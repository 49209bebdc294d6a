/*
 * Static string helpers for comparing, joining, and converting between a String map and a URL
 * query string. buildQueryString and parseQueryString are close inverses. Both use UTF-8 URL
 * encoding and both drop pairs whose value is empty, so a round trip keeps only the non-empty
 * values. No state is shared. Every method brackets its body with ANRTrace.enter and
 * ANRTrace.exit, passing the same number on every return path.
 */
package com.renvozo.library.analytics.app.util;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * String utility
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StringUtil {

    /**
     * Charset name given to URLEncoder and URLDecoder by both query methods.
     */
    public static final String CHARSET_UTF8 = "UTF-8";
    private static final String TAG = "StringUtil";

    /**
     * Compares two input strings and consider null equal to empty string.
     *
     * @param str1 The first input string.
     * @param str2 The second input string.
     * @return true if the two strings equal to each other, otherwise false.
     */
    public static boolean equalsIgnoreEmpty(String str1, String str2) {
        ANRTrace.enter(54296);
        // Treats null and "" as equal; otherwise the comparison is exact.
        boolean flag = (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) || TextUtils.equals(str1, str2);
        ANRTrace.exit(54296);
        return flag;
    }

    /**
     * Puts a single char between elements. A null array gives "" and an empty array also gives "",
     * since the loop never runs. For example, {"a", null} with '-' gives "a-null".
     */
    public static String join(String[] array, char separatorChar) {
        ANRTrace.enter(54295);
        if (null != array) {
            int arrayLen = array.length;
            // Capacity is only a starting hint; null elements are appended as the text "null".
            StringBuilder buffer = new StringBuilder(Math.max(16, arrayLen));
            for (int i = 0; i < arrayLen; i++) {
                if (i != 0) {
                    buffer.append(separatorChar);
                }

                buffer.append(array[i]);
            }
            String str = buffer.toString();
            ANRTrace.exit(54295);
            return str;
        } else {
            ANRTrace.exit(54295);
            return "";
        }
    }

    /**
     * Joins the same way as the char overload, but with a String separator. For {"a","b","c"} and
     * ", " the result is "a, b, c", and the sizing hint is (2 + 1) * 3 = 9, raised to 16. A null
     * array returns "" before the separator is read, so a null separator throws only when the
     * array is non-null.
     */
    public static String join(String[] array, String separator) {
        ANRTrace.enter(54294);
        if (null != array) {
            int arrayLen = array.length;
            // Sizing hint: one extra character per element for the separator. A null separator
            // throws here.
            int separatorLen = (separator.length() + 1) * arrayLen;
            StringBuilder buffer = new StringBuilder(Math.max(16, separatorLen));

            final char separatorChar;
            // A one-character separator is appended as a char; a separator equal to '\0' falls
            // through to the string path, with the same result.
            if (separator.length() == 1) {
                separatorChar = separator.charAt(0);
            } else {
                separatorChar = 0;
            }

            for (int i = 0; i < arrayLen; i++) {
                if (i != 0) {
                    if (separatorChar != 0) {
                        buffer.append(separatorChar);
                    } else {
                        // An empty separator also lands here and appends nothing, so the elements
                        // run together.
                        buffer.append(separator);
                    }
                }

                buffer.append(array[i]);
            }
            String str2 = buffer.toString();
            ANRTrace.exit(54294);
            return str2;
        } else {
            ANRTrace.exit(54294);
            return "";
        }
    }

    /**
     * Builds "k1=v1&k2=v2" with both sides URL-encoded. For example, {"a b": "x&y"} gives
     * "a+b=x%26y", because URLEncoder writes a space as '+' and '&' as %26. A null map throws at
     * keySet, and an empty map gives "".
     */
    public static String buildQueryString(Map<String, String> params) {
        ANRTrace.enter(54297);
        StringBuilder builder = new StringBuilder();
        // Entries with an empty key or value are skipped entirely; the order follows the map's
        // iteration order.
        for (String key : params.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            // An ampersand goes only between kept pairs, so no leading or trailing one appears.
            if (builder.length() > 0) {
                builder.append("&");
            }

            try {
                builder.append(URLEncoder.encode(key, CHARSET_UTF8));
                builder.append("=");
                builder.append(URLEncoder.encode(value, CHARSET_UTF8));
            } catch (UnsupportedEncodingException e) {
                AnalyticsLog.error(TAG, "This method requires UTF-8 encoding support");
            }

        }
        String query = builder.toString();
        ANRTrace.exit(54297);
        return query;
    }

    /**
     * Splits on '&', then on the first '=' of each part, and URL-decodes both sides. For example,
     * "a=1&b=&c&d=x+y" gives {a=1, d=x y}: "b=" has an empty value and "c" has no '='. An empty
     * string gives an empty map. A malformed escape such as "%zz" makes URLDecoder throw
     * IllegalArgumentException, which is not caught here.
     */
    public static Map<String, String> parseQueryString(String qs) {
        ANRTrace.enter(54298);
        Map<String, String> params = new HashMap<String, String>();
        // A null qs throws here; duplicate keys keep the last value.
        String[] parts = qs.split("&");
        for (String part : parts) {
            // The split on "=" drops any value text after a second unencoded '=', e.g. "a=b=c"
            // maps a to b; pairs with an empty value are skipped.
            String[] kvPair = part.split("=", 2);
            if (kvPair.length < 2 || kvPair[1].isEmpty()) {
                continue;
            }

            try {
                String key = URLDecoder.decode(kvPair[0], CHARSET_UTF8);
                // URLDecoder turns '+' into a space, so a value encoded by buildQueryString comes
                // back unchanged.
                String value = URLDecoder.decode(kvPair[1], CHARSET_UTF8);
                params.put(key, value);
            } catch (UnsupportedEncodingException e) {
                AnalyticsLog.error(TAG, "This method requires UTF-8 encoding support");
            }
        }
        ANRTrace.exit(54298);
        return params;
    }

}
