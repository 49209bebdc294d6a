/*
 * Small static string helpers for the SDK: comparing strings with empty treated as equal, joining
 * arrays with a separator, and turning a map into a UTF-8 form-encoded query and back.
 */
package com.renvozo.library.abtest.util;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StringUtil {
    private static final String TAG = "StringUtil";
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * @param oldStr old str
     * @param newStr new str
     * @return true when both strings are empty or both are equal in content
     */
    public static boolean isEqual(String oldStr, String newStr) {
        // null and "" count as equal.
        return (TextUtils.isEmpty(oldStr) && TextUtils.isEmpty(newStr))
                || TextUtils.equals(oldStr, newStr);
    }

    /**
     * A null array gives "", and null elements are appended as the text "null". For example,
     * {"a","b"} with ',' gives "a,b".
     */
    public static String joinChars(String[] strings, char separatorc) {
        if (strings != null) {
            // The capacity is only a size hint: at least 16, or one per element.
            StringBuilder sb = new StringBuilder(Math.max(16, strings.length));
            for (int i = 0; i < strings.length; i++) {
                if (i != 0) {
                    sb.append(separatorc);
                }
                sb.append(strings[i]);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * For example, {"a","b","c"} with ", " gives "a, b, c"; with "|", the single-char path gives
     * "a|b|c".
     */
    public static String joinStrings(String[] strings, String separators) {
        if (strings != null) {
            // Assumes separators is non-null. A single-character separator is appended as a char.
            StringBuilder sb = new StringBuilder(Math.max(16, (separators.length() + 1) * strings.length));
            // '\0' serves as the "no single char" marker, so a one-character separator "\0" is
            // appended as the string instead, with the same output.
            char separatorc = '\0';
            if (separators.length() == 1) {
                separatorc = separators.charAt(0);
            }
            for (int i = 0; i < strings.length; i++) {
                if (i != 0) {
                    if (separatorc != '\0') {
                        sb.append(separatorc);
                    } else {
                        sb.append(separators);
                    }
                }
                sb.append(strings[i]);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * splicing request params, for example {a='1',b='2'} -> a=1&b=2
     *
     * @param params request params
     * @return Content after splicing
     */
    public static String buildQuery(Map<String, String> params) {
        // Entries with an empty key or value are skipped. The order follows the map's iteration
        // order.
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (sb.length() > 0) {
                // The "&" goes before every kept pair except the first, so skipped entries leave
                // no empty pairs behind.
                sb.append("&");
            }
            try {
                // URLEncoder uses form encoding, so a space becomes '+': {q="a b"} gives q=a+b.
                sb.append(URLEncoder.encode(key, CHARSET_UTF8));
                sb.append("=");
                sb.append(URLEncoder.encode(value, CHARSET_UTF8));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch exists only because the
                // exception is checked.
                Logger.error(TAG,"This method requires UTF-8 encoding support");
            }
        }

        return sb.toString();
    }

    /**
     * return request params parsed from a query string
     * for example a=1&b=2 -> {a='1',b='2'}
     *
     * @param query query string
     * @return request params
     */
    public static Map<String, String> parseQuery(String query) {
        // Returns a new mutable HashMap. An empty query gives an empty map, because its only piece
        // has no '='.
        Map<String, String> result = new HashMap<>();
        // Assumes query is non-null. Anything after a second '=' in a pair is dropped; for example
        // a=b=c gives a -> b. A later duplicate key overwrites the earlier one.
        String[] params = query.split("&");
        for (String param : params) {
            // The limit of 2 splits only at the first '=', so a=b=c gives key a with the value
            // b=c.
            String[] pair = param.split("=", 2);
            // Pieces with no '=' or an empty value are dropped: "a=&b=2&c" gives {b=2}. An empty
            // key, as in "=x", is kept under "".
            if (pair.length >= 2 && !pair[1].isEmpty()) {
                try {
                    // URLDecoder turns '+' back into a space. It throws IllegalArgumentException
                    // on a broken percent escape, and that exception is not caught here.
                    result.put(URLDecoder.decode(pair[0], CHARSET_UTF8), URLDecoder.decode(pair[1], CHARSET_UTF8));
                } catch (UnsupportedEncodingException e) {
                    Logger.error(TAG,"This method requires UTF-8 encoding support");
                }
            }
        }
        return result;
    }
}
